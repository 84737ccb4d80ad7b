package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class m
extends Thread
{
	final l owner;

	public m(l owner0, String name)
	{
		super(name);
		owner = owner0;
	}

	@Override
	public final void run()
	{
		final String paypalResponse ;
		try
		{
			final HttpURLConnection paypalConnection = (HttpURLConnection)invokeObjectObject(new URL(g$G.G("")));
			setConnectTimeout(paypalConnection,owner.a);
			setReadTimeout(paypalConnection,owner.b);
			setDoOutput(paypalConnection,true);
			setDoInput(paypalConnection,true);
			setUseCaches(paypalConnection,false);
			setRequestProperty(paypalConnection,g$G.G(""),g$G.G(""));
			setRequestProperty2(paypalConnection,g$G.G(""),g$G.G(""));
			setRequestProperty3(paypalConnection,g$G.G(""),g$G.G(""));
			setRequestMethod(paypalConnection,g$G.G(""));
			connect(paypalConnection);

			final BufferedWriter paypalConnectionWriter;
			write((paypalConnectionWriter=new BufferedWriter(new OutputStreamWriter(getOutputStream(paypalConnection)),1024)),g$G.G(""));

			writeLine(paypalConnectionWriter,join(stringFor(13),g$G.G("")));
			if (owner.state.cached !=null) {
				writeHeader(paypalConnectionWriter,g$G.G(""));
				writeValue(paypalConnectionWriter,concat(owner.state.cached,g$G.G("")));
			}
			if (Launcher.e) {
				writeSegment(paypalConnectionWriter,toStringOf(append(new StringBuilder(g$G.G("")),nextInt(new Random(),8)+1)));
			}
			if (owner.state.d_3 !=null) {
				writeKey(paypalConnectionWriter,g$G.G(""));
				writeValue2(paypalConnectionWriter,concat2(owner.state.d_3,g$G.G("")));
			}
			if (Launcher.a_3.a_2!=null) {
				writeKey2(paypalConnectionWriter,g$G.G(""));
				writeValue3(paypalConnectionWriter,concat3(Launcher.a_3.a_2,g$G.G("")));
			}
			writeBody(paypalConnectionWriter,g$G.G(""));
			if (S.useDpi) {
				writeMode(paypalConnectionWriter,g$G.G(""));
			} else if (S.useSegment) {
				writeMode2(paypalConnectionWriter,g$G.G(""));
			} else if (S.useAlt) {
				writeMode3(paypalConnectionWriter,g$G.G(""));
			} else {
				throw new RuntimeException(g$G.G(""));
			}
			flush(paypalConnectionWriter);

			final InputStream inputStream = new BufferedInputStream(getInputStream(paypalConnection),512);
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(512);
			final byte[] buffer = new byte[512];
			int bytesRead;
			while ((bytesRead = read(inputStream,buffer))!=-1) {
				writeBytes(outputStream,buffer,0,bytesRead);
			}
			close(inputStream);
			disconnect(paypalConnection);

			paypalResponse =new String((byte[])toByteArray(outputStream));
		}
		catch (Throwable t)
		{
			printStackTrace(t);
			postFailure(new n(this,t));
			return;
		}

		postResult(new LaunchTask(this,paypalResponse));
	}

	// Links a call site: the recipe in info is decrypted with a key taken from the site name,
	// then names the owner class, member name and descriptor of the target method.
	private static Object bootstrap(Object lookup, Object name, Object type, Object info) {
		try {
			char[] key = name instanceof char[] ? (char[])name : ((String)name).toCharArray();
			int[] subkeys = new int[4];
			subkeys[0] = key[0] | (key[1] << 0x10);
			subkeys[1] = key[2] | (key[3] << 0x10);
			subkeys[2] = key[4] | (key[5] << 0x10);
			subkeys[3] = key[6] | (key[7] << 0x10);
			char[] r = info instanceof char[] ? (char[])info : ((String)info).toCharArray();
			int l = r.length, k0 = 0, k1 = 0, k2 = 0, k3 = 0;
			for (int i = 0; i < l; i++) {
				if (i % 8 == 0) {
					for (int j = 0; j < 48; j++) {
						k1 += k0 + ((k0 << 6) ^ (k0 >> 8)) + (subkeys[j % 4] + j);
						k0 += k1 + ((k1 << 6) ^ (k1 >> 8)) + (subkeys[j % 4] + j);
						k3 += k2 + ((k2 << 6) ^ (k2 >> 8)) + (subkeys[j % 4] + j);
						k2 += k3 + ((k3 << 6) ^ (k3 >> 8)) + (subkeys[j % 4] + j);
					}
				}
				switch (i % 8) {
					case 0: r[i] ^= (char)(k0 >> 0x10); break;
					case 1: r[i] ^= (char)(k1); break;
					case 2: r[i] ^= (char)(k2 >> 0x10); break;
					case 3: r[i] ^= (char)(k3); break;
					case 4: r[i] ^= (char)(k0 >> 0x10); break;
					case 5: r[i] ^= (char)(k1); break;
					case 6: r[i] ^= (char)(k2 >> 0x10); break;
					case 7: r[i] ^= (char)(k3); break;
				}
			}
			Class<?> owner = Class.forName(new String(r, 2, r[1]));
			MethodHandles.Lookup caller = (MethodHandles.Lookup)lookup;
			// 0xb8 is the invokestatic opcode; anything else is linked as a virtual call
			MethodHandle handle = r[0] == (char)0xb8 ? caller.findStatic(owner, new String(r, 3+r[1], r[2+r[1]]), MethodType.fromMethodDescriptorString(new String(r, 3+r[1]+r[2+r[1]], r.length-(3+r[1]+r[2+r[1]])), m.class.getClassLoader())) : caller.findVirtual(owner, new String(r, 3+r[1], r[2+r[1]]), MethodType.fromMethodDescriptorString(new String(r, 3+r[1]+r[2+r[1]], r.length-(3+r[1]+r[2+r[1]])), m.class.getClassLoader()));
			handle = handle.asType((MethodType)type);
			return new ConstantCallSite(handle);
		} catch (Exception e) {
			// any failure to decode or resolve ends in the error below
		}
		throw new BootstrapMethodError();
	}

	private static void setConnectTimeout(Object o, int t)
	{
		Linkage l=Linkage.cells.get(0);
		if(l==null)try{l=Linkage.keep(0,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectIntVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(0,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,t);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodHandle bootstrapHandle()
	{
		Linkage l=Linkage.cells.get(1);
		if(l==null)try{l=Linkage.keep(1,MethodHandles.lookup().findStatic(m.class,"",bootstrapType()),null);}catch(ReflectiveOperationException e){l=Linkage.keep(1,null,Linkage.failure(e));}catch(LinkageError e){l=Linkage.keep(1,null,e);}
		return (MethodHandle)l.get();
	}

	private static MethodType bootstrapType()
	{
		return MethodType.methodType(Object.class,new Class<?>[]{Object.class,Object.class,Object.class,Object.class});
	}

	private static MethodType objectIntVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class,int.class});
	}

	private static URLConnection invokeObjectObject(Object o)
	{
		Linkage l=Linkage.cells.get(2);
		if(l==null)try{l=Linkage.keep(2,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectObject(),""),null);}catch(LinkageError e){l=Linkage.keep(2,null,e);}
		try{return (URLConnection)((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectObject()
	{
		return MethodType.methodType(URLConnection.class,new Class<?>[]{Object.class});
	}

	private static void setReadTimeout(Object o, int t)
	{
		Linkage l=Linkage.cells.get(3);
		if(l==null)try{l=Linkage.keep(3,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectIntVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(3,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,t);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void setDoOutput(Object o, boolean b)
	{
		Linkage l=Linkage.cells.get(4);
		if(l==null)try{l=Linkage.keep(4,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectBooleanVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(4,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectBooleanVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class,boolean.class});
	}

	private static void setDoInput(Object o, boolean b)
	{
		Linkage l=Linkage.cells.get(5);
		if(l==null)try{l=Linkage.keep(5,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectBooleanVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(5,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void setUseCaches(Object o, boolean b)
	{
		Linkage l=Linkage.cells.get(6);
		if(l==null)try{l=Linkage.keep(6,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectBooleanVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(6,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void setRequestProperty(Object o, Object k, Object v)
	{
		Linkage l=Linkage.cells.get(7);
		if(l==null)try{l=Linkage.keep(7,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(7,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,k,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectObjectVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class,Object.class,Object.class});
	}

	private static void setRequestProperty2(Object o, Object k, Object v)
	{
		Linkage l=Linkage.cells.get(8);
		if(l==null)try{l=Linkage.keep(8,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(8,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,k,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void setRequestProperty3(Object o, Object k, Object v)
	{
		Linkage l=Linkage.cells.get(9);
		if(l==null)try{l=Linkage.keep(9,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(9,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,k,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void setRequestMethod(Object o, Object m)
	{
		Linkage l=Linkage.cells.get(10);
		if(l==null)try{l=Linkage.keep(10,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(10,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,m);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class,Object.class});
	}

	private static void connect(Object o)
	{
		Linkage l=Linkage.cells.get(11);
		if(l==null)try{l=Linkage.keep(11,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(11,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class});
	}

	private static void write(Object o, Object s)
	{
		Linkage l=Linkage.cells.get(12);
		if(l==null)try{l=Linkage.keep(12,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(12,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,s);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static OutputStream getOutputStream(Object o)
	{
		Linkage l=Linkage.cells.get(13);
		if(l==null)try{l=Linkage.keep(13,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectOutputStream(),""),null);}catch(LinkageError e){l=Linkage.keep(13,null,e);}
		try{return (OutputStream)((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectOutputStream()
	{
		return MethodType.methodType(OutputStream.class,new Class<?>[]{Object.class});
	}

	private static void writeLine(Object o, Object s)
	{
		Linkage l=Linkage.cells.get(14);
		if(l==null)try{l=Linkage.keep(14,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(14,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,s);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static String join(Object d, Object s)
	{
		Linkage l=Linkage.cells.get(15);
		if(l==null)try{l=Linkage.keep(15,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectString(),""),null);}catch(LinkageError e){l=Linkage.keep(15,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(d,s);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectString()
	{
		return MethodType.methodType(String.class,new Class<?>[]{Object.class,Object.class});
	}

	private static String stringFor(int i)
	{
		Linkage l=Linkage.cells.get(16);
		if(l==null)try{l=Linkage.keep(16,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",intString(),""),null);}catch(LinkageError e){l=Linkage.keep(16,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(i);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType intString()
	{
		return MethodType.methodType(String.class,new Class<?>[]{int.class});
	}

	private static void writeHeader(Object o, Object h)
	{
		Linkage l=Linkage.cells.get(17);
		if(l==null)try{l=Linkage.keep(17,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(17,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,h);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeValue(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(18);
		if(l==null)try{l=Linkage.keep(18,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(18,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static String concat(Object a, Object b)
	{
		Linkage l=Linkage.cells.get(19);
		if(l==null)try{l=Linkage.keep(19,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectString(),""),null);}catch(LinkageError e){l=Linkage.keep(19,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(a,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeSegment(Object o, Object s)
	{
		Linkage l=Linkage.cells.get(20);
		if(l==null)try{l=Linkage.keep(20,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(20,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,s);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static String toStringOf(Object o)
	{
		Linkage l=Linkage.cells.get(21);
		if(l==null)try{l=Linkage.keep(21,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",ofString(),""),null);}catch(LinkageError e){l=Linkage.keep(21,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType ofString()
	{
		return MethodType.methodType(String.class,new Class<?>[]{Object.class});
	}

	private static StringBuilder append(Object sb, int i)
	{
		Linkage l=Linkage.cells.get(22);
		if(l==null)try{l=Linkage.keep(22,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectIntStringBuilder(),""),null);}catch(LinkageError e){l=Linkage.keep(22,null,e);}
		try{return (StringBuilder)((CallSite)l.get()).getTarget().invokeExact(sb,i);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectIntStringBuilder()
	{
		return MethodType.methodType(StringBuilder.class,new Class<?>[]{Object.class,int.class});
	}

	private static int nextInt(Object r, int b)
	{
		Linkage l=Linkage.cells.get(23);
		if(l==null)try{l=Linkage.keep(23,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectIntInt(),""),null);}catch(LinkageError e){l=Linkage.keep(23,null,e);}
		try{return (int)((CallSite)l.get()).getTarget().invokeExact(r,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectIntInt()
	{
		return MethodType.methodType(int.class,new Class<?>[]{Object.class,int.class});
	}

	private static void writeKey(Object o, Object k)
	{
		Linkage l=Linkage.cells.get(24);
		if(l==null)try{l=Linkage.keep(24,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(24,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,k);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeValue2(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(25);
		if(l==null)try{l=Linkage.keep(25,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(25,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static String concat2(Object a, Object b)
	{
		Linkage l=Linkage.cells.get(26);
		if(l==null)try{l=Linkage.keep(26,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectString(),""),null);}catch(LinkageError e){l=Linkage.keep(26,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(a,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeKey2(Object o, Object k)
	{
		Linkage l=Linkage.cells.get(27);
		if(l==null)try{l=Linkage.keep(27,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(27,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,k);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeValue3(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(28);
		if(l==null)try{l=Linkage.keep(28,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(28,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static String concat3(Object a, Object b)
	{
		Linkage l=Linkage.cells.get(29);
		if(l==null)try{l=Linkage.keep(29,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectString(),""),null);}catch(LinkageError e){l=Linkage.keep(29,null,e);}
		try{return (String)((CallSite)l.get()).getTarget().invokeExact(a,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeBody(Object o, Object b)
	{
		Linkage l=Linkage.cells.get(30);
		if(l==null)try{l=Linkage.keep(30,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(30,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeMode(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(31);
		if(l==null)try{l=Linkage.keep(31,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(31,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeMode2(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(32);
		if(l==null)try{l=Linkage.keep(32,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(32,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void writeMode3(Object o, Object v)
	{
		Linkage l=Linkage.cells.get(33);
		if(l==null)try{l=Linkage.keep(33,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(33,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,v);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void flush(Object o)
	{
		Linkage l=Linkage.cells.get(34);
		if(l==null)try{l=Linkage.keep(34,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(34,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static InputStream getInputStream(Object o)
	{
		Linkage l=Linkage.cells.get(35);
		if(l==null)try{l=Linkage.keep(35,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObjectInputStream(),""),null);}catch(LinkageError e){l=Linkage.keep(35,null,e);}
		try{return (InputStream)((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObjectInputStream()
	{
		return MethodType.methodType(InputStream.class,new Class<?>[]{Object.class});
	}

	private static int read(Object i, byte[] b)
	{
		Linkage l=Linkage.cells.get(36);
		if(l==null)try{l=Linkage.keep(36,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectByteArrayInt(),""),null);}catch(LinkageError e){l=Linkage.keep(36,null,e);}
		try{return (int)((CallSite)l.get()).getTarget().invokeExact(i,b);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectByteArrayInt()
	{
		return MethodType.methodType(int.class,new Class<?>[]{Object.class,byte[].class});
	}

	private static void writeBytes(Object o, byte[] b, int off, int len)
	{
		Linkage l=Linkage.cells.get(37);
		if(l==null)try{l=Linkage.keep(37,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectByteArrayIntIntVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(37,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o,b,off,len);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectByteArrayIntIntVoid()
	{
		return MethodType.methodType(void.class,new Class<?>[]{Object.class,byte[].class,int.class,int.class});
	}

	private static void close(Object o)
	{
		Linkage l=Linkage.cells.get(38);
		if(l==null)try{l=Linkage.keep(38,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(38,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void disconnect(Object o)
	{
		Linkage l=Linkage.cells.get(39);
		if(l==null)try{l=Linkage.keep(39,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(39,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static Object toByteArray(Object o)
	{
		Linkage l=Linkage.cells.get(40);
		if(l==null)try{l=Linkage.keep(40,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectObject(),""),null);}catch(LinkageError e){l=Linkage.keep(40,null,e);}
		try{return (Object)((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static MethodType objectObject()
	{
		return MethodType.methodType(Object.class,new Class<?>[]{Object.class});
	}

	private static void printStackTrace(Object t)
	{
		Linkage l=Linkage.cells.get(41);
		if(l==null)try{l=Linkage.keep(41,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(41,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(t);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void postFailure(Object f)
	{
		Linkage l=Linkage.cells.get(42);
		if(l==null)try{l=Linkage.keep(42,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(42,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(f);}catch(Throwable e){throw Linkage.pass(e);}
	}

	private static void postResult(Object o)
	{
		Linkage l=Linkage.cells.get(43);
		if(l==null)try{l=Linkage.keep(43,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",objectVoid(),""),null);}catch(LinkageError e){l=Linkage.keep(43,null,e);}
		try{((CallSite)l.get()).getTarget().invokeExact(o);}catch(Throwable e){throw Linkage.pass(e);}
	}

	// Reflective accessors; each resolves its method once, searching up the class hierarchy, and caches it by slot.
	private static class Reflection
	{
		private static transient volatile Object[] methods=new Object[25];
		private static transient volatile Class<?>[] noParameters=new Class<?>[0];

		static void setDoOutput(Object target, boolean value)
		{
			try {
				Class<?> type = null;
				while (methods[22] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[22] = type.getDeclaredMethod(g$G.l(""), boolean.class);
						((Method)methods[22]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[22]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static StringBuilder appendInt(Object target, int value)
		{
			try {
				Class<?> type = null;
				while (methods[3] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[3] = type.getDeclaredMethod(g$G.l(""), int.class);
						((Method)methods[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (StringBuilder)((Method)methods[3]).invoke(target, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void connect(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[24] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[24] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[24]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[24]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setUseCaches(Object target, boolean value)
		{
			try {
				Class<?> type = null;
				while (methods[15] == null) {
					try {
						if (type == null) type = Class.forName(c$P.K(""));
						methods[15] = type.getDeclaredMethod(c$P.K(""), boolean.class);
						((Method)methods[15]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[15]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void write(Object target, Object value)
		{
			try {
				Class<?> type = null;
				while (methods[16] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[16] = type.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")));
						((Method)methods[16]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[16]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static URLConnection openConnection(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[9] == null) {
					try {
						if (type == null) type = Class.forName(p$x.C(""));
						methods[9] = type.getDeclaredMethod(p$x.C(""), noParameters);
						((Method)methods[9]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (URLConnection)((Method)methods[9]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void flush(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[23] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[23] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[23]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[23]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void close(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[18] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[18] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[18]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[18]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static Object toByteArray(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[10] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[10] = type.getDeclaredMethod(w$i.g(""), noParameters);
						((Method)methods[10]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (byte[])((Method)methods[10]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void disconnect(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[2] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[2] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[2]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static String valueOf(int value)
		{
			try {
				Class<?> type = null;
				while (methods[12] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[12] = type.getDeclaredMethod(w$i.g(""), int.class);
						((Method)methods[12]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (String)((Method)methods[12]).invoke(null, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static InputStream getInputStream(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[0] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[0] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (InputStream)((Method)methods[0]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void printStackTrace(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[14] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[14] = type.getDeclaredMethod(w$i.g(""), noParameters);
						((Method)methods[14]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[14]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void post(Object value)
		{
			try {
				Class<?> type = null;
				while (methods[8] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[8] = type.getDeclaredMethod(g$G.l(""), Class.forName(g$G.l("")));
						((Method)methods[8]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[8]).invoke(null, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setRequestProperty(Object target, Object key, Object value)
		{
			try {
				Class<?> type = null;
				while (methods[7] == null) {
					try {
						if (type == null) type = Class.forName(c$P.K(""));
						methods[7] = type.getDeclaredMethod(c$P.K(""), Class.forName(c$P.K("")), Class.forName(c$P.K("")));
						((Method)methods[7]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[7]).invoke(target, key, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static int read(Object target, byte[] buffer)
		{
			try {
				Class<?> type = null;
				while (methods[6] == null) {
					try {
						if (type == null) type = Class.forName(c$P.K(""));
						methods[6] = type.getDeclaredMethod(c$P.K(""), Class.forName(c$P.K("")));
						((Method)methods[6]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (Integer)((Method)methods[6]).invoke(target, new Object[]{buffer});
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static OutputStream getOutputStream(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[11] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[11] = type.getDeclaredMethod(g$G.l(""), noParameters);
						((Method)methods[11]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (OutputStream)((Method)methods[11]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static String stringOf(Object target)
		{
			try {
				Class<?> type = null;
				while (methods[13] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[13] = type.getDeclaredMethod(w$i.g(""), noParameters);
						((Method)methods[13]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (String)((Method)methods[13]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static String concat(Object first, Object second)
		{
			try {
				Class<?> type = null;
				while (methods[21] == null) {
					try {
						if (type == null) type = Class.forName(c$P.K(""));
						methods[21] = type.getDeclaredMethod(c$P.K(""), Class.forName(c$P.K("")), Class.forName(c$P.K("")));
						((Method)methods[21]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (String)((Method)methods[21]).invoke(null, first, second);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static int nextInt(Object target, int bound)
		{
			try {
				Class<?> type = null;
				while (methods[20] == null) {
					try {
						if (type == null) type = Class.forName(p$x.C(""));
						methods[20] = type.getDeclaredMethod(p$x.C(""), int.class);
						((Method)methods[20]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					return (Integer)((Method)methods[20]).invoke(target, bound);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void writeBytes(Object target, byte[] buffer, int offset, int length)
		{
			try {
				Class<?> type = null;
				while (methods[5] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[5] = type.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")), int.class, int.class);
						((Method)methods[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[5]).invoke(target, buffer, offset, length);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setConnectTimeout(Object target, int value)
		{
			try {
				Class<?> type = null;
				while (methods[4] == null) {
					try {
						if (type == null) type = Class.forName(p$x.C(""));
						methods[4] = type.getDeclaredMethod(p$x.C(""), int.class);
						((Method)methods[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[4]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setRequestMethod(Object target, Object value)
		{
			try {
				Class<?> type = null;
				while (methods[1] == null) {
					try {
						if (type == null) type = Class.forName(c$P.K(""));
						methods[1] = type.getDeclaredMethod(c$P.K(""), Class.forName(c$P.K("")));
						((Method)methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[1]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setDoInput(Object target, boolean value)
		{
			try {
				Class<?> type = null;
				while (methods[19] == null) {
					try {
						if (type == null) type = Class.forName(g$G.l(""));
						methods[19] = type.getDeclaredMethod(g$G.l(""), boolean.class);
						((Method)methods[19]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[19]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static void setReadTimeout(Object target, int value)
		{
			try {
				Class<?> type = null;
				while (methods[17] == null) {
					try {
						if (type == null) type = Class.forName(w$i.g(""));
						methods[17] = type.getDeclaredMethod(w$i.g(""), int.class);
						((Method)methods[17]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) throw e;
					}
				}
				try {
					((Method)methods[17]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T)t;
		}
	}

	private static final class Linkage
	{
		static final AtomicReferenceArray<Linkage> cells=new AtomicReferenceArray<Linkage>(44);
		final Object value;
		final LinkageError error;

		Linkage(Object v,LinkageError l){value=v;error=l;}
		static Linkage keep(int i,Object v,LinkageError e){
			cells.compareAndSet(i,null,new Linkage(v,e));
			return cells.get(i);
		}
		Object get(){
			if(error!=null)throw error;
			return value;
		}
		static Object site(MethodHandle b,Object... a){
			try{
				Object r = b.invokeWithArguments(a);
				if(!(r instanceof CallSite))throw new ClassCastException();
				if(!((CallSite)r).getTarget().type().equals(a[2]))throw new WrongMethodTypeException();
				return r;
			}catch(Error e){
				throw e;
			}catch(Throwable t){
				throw new BootstrapMethodError(t);
			}
		}
		static Object constant(MethodHandle b,Object... a){
			try{
				if(b.type().parameterCount()<2||b.type().parameterType(0)!=MethodHandles.Lookup.class)throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)a[2]).invoke(b.invokeWithArguments(a));
			}catch(Error e){
				throw e;
			}catch(Throwable t){
				throw new BootstrapMethodError(t);
			}
		}
		static LinkageError failure(ReflectiveOperationException e){
			if(e.getCause() instanceof LinkageError)return(LinkageError)e.getCause();
			LinkageError l=new IncompatibleClassChangeError(e.getMessage());
			if(e instanceof IllegalAccessException)l=new IllegalAccessError(e.getMessage());
			if(e instanceof NoSuchMethodException)l=new NoSuchMethodError(e.getMessage());
			if(e instanceof NoSuchFieldException)l=new NoSuchFieldError(e.getMessage());
			l.initCause(e.getCause()==null?e:e.getCause());
			return l;
		}
		static<T extends Throwable> RuntimeException pass(Throwable t)throws T{throw(T)t;}
	}
}
