package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class LaunchTask implements Runnable {
   private m worker;
   private String url;

   LaunchTask(m worker, String url) {
      this.worker = worker;
      this.url = url;
   }

   public final void run() {
      String[] sp = (String[])invoke0(url, c$P.E(""));
      invoke1(worker.owner.state, Launcher.class, c$P.E(""), c$P.E(""));
      if (sp.length != 2) {
         invoke2(System.out, invoke3(invoke4(new StringBuilder(c$P.E("")), this.url)));
         if (worker.owner.state.cached != null && !Launcher.a) {
            if (!worker.owner.state.ready) {
               worker.owner.state.message = c$P.E("");
            }

            invoke5(worker.owner.state, (String)null);
         } else {
            invoke6(worker.owner.state, c$P.E(""),c$P.E(""), c$P.E(""), 0);
            invoke7(worker.owner.state, false, true);
         }
      } else {
         String offRaw = sp[0];
         boolean off = invoke8(invoke9(offRaw), c$P.E(""));
         if (off) {
            invoke10(worker.owner.state, c$P.E(""), c$P.E(""), c$P.E(""), 0);
            invoke11(worker.owner.state, false, true);
         } else if (invoke12(invoke13(offRaw), c$P.E(""))) {
            invoke14(worker.owner.state, c$P.E(""), c$P.E(""), c$P.E(""), 0);
            worker.owner.state.fresh = false;
            worker.owner.state.active = false;
         } else {
            String target = invoke15(offRaw);

            String host = target;
            boolean forced = worker.owner.state.forced;
            if (invoke16(target, c$P.E(""))) {
               forced = true;
               host = invoke17(target, 1);
            }

            long id = invoke18() - 1023400L - 81L;
            String type = sp[1];
            boolean typeUrl = invoke19(type, c$P.E(""));
            int t = 0;
            int typeLength = invoke20(type);

            // Carriage returns in the leading run are counted; bits 0 and 1 of the count set launcher flags
            for(int i = 0; i < typeLength; ++i) {
               char ch = invoke21(type, i);
               if (ch == '\r') {
                  ++t;
               } else if (!invoke22(ch)) {
                  break;
               }
            }

            Launcher.c = (t & 1) != 0;
            Launcher.b_2 = (t & 2) != 0;
            Launcher.a = invoke23(type, c$P.E(""));
            Launcher.d = invoke24(type, c$P.E(""));
            offRaw = invoke25(type);
            String resource = null;
            if (typeUrl && !invoke26(worker.owner.state.current, host)) {
               resource = host;
            } else if (worker.owner.state.cached != null && !invoke27(worker.owner.state.cached, host)) {
               resource = host;
            }

            // Each digit of the id is mapped to a letter to build the stored key
            String key = "";
            char[] digits = (char[])invoke28(invoke29(id));
            int length = digits.length;

            for(int i = 0; i < length; ++i) {
               char digit = digits[i];
               key = invoke30(invoke31(invoke32(new StringBuilder(), key), (char)((digit - 48 ^ 43) - 34 + 65)));
            }

            invoke33(worker.owner.state, Launcher.class, c$P.E(""), key);
            if (!worker.owner.state.ready || forced) {
               if (invoke43(offRaw) == 0) {
                  if (!Launcher.a_3.b) {
                     invoke44(System.out, invoke45(invoke46(new StringBuilder(c$P.E("")), invoke47(worker.owner.state.cached))));
                  }

                  invoke48(worker.owner.state, (String)null);
               } else if (typeUrl) {
                  invoke49(worker.owner.state, worker.owner.state.current, offRaw);
               } else {
                  String currentCache = worker.owner.state.cached;
                  worker.owner.state.cached = host;
                  if (!forced && !invoke50(host) && Launcher.a_3.a_2 == null && invoke51(worker.owner.state, false)) {
                     invoke52(System.out, invoke53(invoke54(new StringBuilder(c$P.E("")), invoke55(worker.owner.state.cached))));
                     invoke56(worker.owner.state, Launcher.class, c$P.E(""), worker.owner.state.cached);
                     invoke57(worker.owner.state, (String)null);
                  } else {
                     worker.owner.state.cached = currentCache;
                     invoke58(worker.owner.state, Launcher.class, c$P.E(""), worker.owner.state.cached);
                     invoke59(worker.owner.state, host, offRaw);
                  }
               }
            } else {
               if (resource != null && !Launcher.a_3.b) {
                  invoke34(System.out, invoke35(invoke36(new StringBuilder(c$P.E("")), invoke37(resource))));
               }

               invoke38(System.out, invoke39(invoke40(new StringBuilder(c$P.E("")), invoke41(worker.owner.state.cached))));
               invoke42(worker.owner.state, resource);
            }
         }
      }
   }

   // Decodes the call site descriptor and binds the site to the described method
   private static Object bootstrap(Object lookup, Object keySource, Object callType, Object descriptor) {
      MethodHandle mh = null;

      try {
         int s0 = 0;
         int s1 = 0;
         int s2 = 0;
         int s3 = 0;
         int[] key = new int[4];
         int attempt = 0;

         char[] keyChars;
         label227:
         while(true) {
            if (attempt != 0) {
               keyChars = ((String)keySource).toCharArray();
               break label227;
            }

            try {
               attempt += 2;
               keyChars = (char[])keySource;
               break;
            } catch (Exception ignored) {
            }
         }

         key[0] = keyChars[1] << 16 | keyChars[0];
         key[1] = keyChars[3] << 16 | keyChars[2];
         key[2] = keyChars[5] << 16 | keyChars[4];
         key[3] = keyChars[7] << 16 | keyChars[6];
         attempt = 0;

         char[] data;
         label213:
         while(true) {
            if (attempt != 0) {
               data = ((String)descriptor).toCharArray();
               break label213;
            }

            try {
               attempt += 2;
               data = (char[])descriptor;
               break;
            } catch (Exception ignored) {
            }
         }

         int i = 0;

         int length;
         for(length = data.length; i < length; ++i) {
            if (i % 8 == 0) {
               for(int round = 0; round <= 47; ++round) {
                  s1 += s0 + ((s0 << 6 ^ s0 >> 8) + (key[round % 4] + round));
                  s0 += s1 + ((s1 << 6 ^ s1 >> 8) + (key[round % 4] + round));
                  s3 += s2 + ((s2 << 6 ^ s2 >> 8) + (key[round % 4] + round));
                  s2 += s3 + ((s3 << 6 ^ s3 >> 8) + (key[round % 4] + round));
               }
            }

            switch(i % 8) {
            case 0:
               data[i] = (char)(s0 >> 16 ^ data[i]);
               break;
            case 1:
               data[i] = (char)(s1 ^ data[i]);
               break;
            case 2:
               data[i] = (char)(s2 >> 16 ^ data[i]);
               break;
            case 3:
               data[i] = (char)(s3 ^ data[i]);
               break;
            case 4:
               data[i] = (char)(s0 >> 16 ^ data[i]);
               break;
            case 5:
               data[i] = (char)(s1 ^ data[i]);
               break;
            case 6:
               data[i] = (char)(s2 >> 16 ^ data[i]);
               break;
            case 7:
               data[i] = (char)(s3 ^ data[i]);
            }
         }

         Class owner = Class.forName(new String(data, 2, data[1]));
         int opcode = data[0];
         if (opcode != 184) {
            mh = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]), MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3, data.length - (data[1] + data[data[1] + 2] + 3)), LaunchTask.class.getClassLoader()));
         } else {
            mh = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]), MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3, data.length - (data[1] + data[data[1] + 2] + 3)), LaunchTask.class.getClassLoader()));
         }

         mh = mh.asType((MethodType)callType);
      } catch (Exception e) {
         throw new BootstrapMethodError();
      }

      return new ConstantCallSite(mh);
   }

   private static Object invoke0(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 0;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type1(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (Object)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 1;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object handle = MethodHandles.lookup().findStatic(LaunchTask.class, "", type0());
            holder = Linkage.keep(index, (Object)handle, (LinkageError)null);
         } catch (ReflectiveOperationException failure) {
            holder = Linkage.keep(index, (Object)null, Linkage.failure(failure));
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      return (MethodHandle)holder.get();
   }

   private static MethodType type0() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class});
   }

   private static MethodType type1() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
   }
    
    private static void invoke1(Object param0, Object param1, Object param2, Object param3) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 2;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type2(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type2() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class, Object.class, Object.class});
   }
    
    private static void invoke2(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 3;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type3() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class});
   }
    
    private static String invoke3(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 4;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type4() {
      return MethodType.methodType(String.class, new Class[]{Object.class});
   }
    
    private static StringBuilder invoke4(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 5;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type5() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
   }
    
    private static void invoke5(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 6;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke6(Object param0, Object param1, Object param2, Object param3, int param4) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 7;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type6(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3, param4);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type6() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class, Object.class, Object.class, Integer.TYPE});
   }
    
    private static void invoke7(Object param0, boolean param1, boolean param2) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 8;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type7(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type7() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Boolean.TYPE, Boolean.TYPE});
   }
    
    private static boolean invoke8(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 9;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type8() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
   }
    
    private static String invoke9(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 10;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke10(Object param0, Object param1, Object param2, Object param3, int param4) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 11;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type6(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3, param4);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke11(Object param0, boolean param1, boolean param2) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 12;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type7(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static boolean invoke12(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 13;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke13(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 14;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke14(Object param0, Object param1, Object param2, Object param3, int param4) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 15;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type6(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3, param4);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke15(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 16;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static boolean invoke16(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 17;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke17(Object param0, int param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 18;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type9(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type9() {
      return MethodType.methodType(String.class, new Class[]{Object.class, Integer.TYPE});
   }
    
    private static long invoke18() {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 19;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type10(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (long)((CallSite)holder.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type10() {
      return MethodType.methodType(Long.TYPE, new Class[0]);
   }
    
    private static boolean invoke19(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 20;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static int invoke20(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 21;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type11(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (int)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type11() {
      return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
   }
    
    private static char invoke21(Object param0, int param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 22;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type12(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (char)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type12() {
      return MethodType.methodType(Character.TYPE, new Class[]{Object.class, Integer.TYPE});
   }
    
    private static boolean invoke22(char param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 23;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type13(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type13() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Character.TYPE});
   }
    
    private static boolean invoke23(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 24;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static boolean invoke24(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 25;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke25(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 26;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static boolean invoke26(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 27;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static boolean invoke27(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 28;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type8(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static Object invoke28(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 29;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type14(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (Object)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type14() {
      return MethodType.methodType(Object.class, new Class[]{Object.class});
   }
    
    private static String invoke29(long param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 30;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type15(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type15() {
      return MethodType.methodType(String.class, new Class[]{Long.TYPE});
   }
    
    private static String invoke30(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 31;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static StringBuilder invoke31(Object param0, char param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 32;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type16(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type16() {
      return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Character.TYPE});
   }
    
    private static StringBuilder invoke32(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 33;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke33(Object param0, Object param1, Object param2, Object param3) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 34;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type2(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke34(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 35;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke35(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 36;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static StringBuilder invoke36(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 37;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke37(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 38;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke38(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 39;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke39(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 40;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static StringBuilder invoke40(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 41;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke41(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 42;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke42(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 43;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static int invoke43(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 44;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type11(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (int)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke44(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 45;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke45(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 46;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static StringBuilder invoke46(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 47;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke47(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 48;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke48(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 49;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke49(Object param0, Object param1, Object param2) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 50;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type17(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type17() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class, Object.class});
   }
    
    private static boolean invoke50(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 51;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type18(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type18() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
   }
    
    private static boolean invoke51(Object param0, boolean param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 52;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type19(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType type19() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Boolean.TYPE});
   }
    
    private static void invoke52(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 53;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke53(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 54;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static StringBuilder invoke54(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 55;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type5(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static String invoke55(Object param0) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 56;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type4(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)holder.get()).getTarget().invokeExact(param0);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke56(Object param0, Object param1, Object param2, Object param3) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 57;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type2(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke57(Object param0, Object param1) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 58;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type3(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke58(Object param0, Object param1, Object param2, Object param3) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 59;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type2(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2, param3);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }
    
    private static void invoke59(Object param0, Object param1, Object param2) {
      AtomicReferenceArray cache = Linkage.cells;
      int index = 60;
      Linkage holder = (Linkage)cache.get(index);
      if (holder == null) {
         try {
            Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type17(), "");
            holder = Linkage.keep(index, site, (LinkageError)null);
         } catch (LinkageError error) {
            holder = Linkage.keep(index, (Object)null, error);
         }
      }

      try {
         ((CallSite)holder.get()).getTarget().invokeExact(param0, param1, param2);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

    private static class Reflect {
      private static transient volatile Object[] cache = new Object[25];
      private static transient volatile Class[] noArgs = new Class[0];

      static int access$000(Object target) {
         try {
            Class owner = null;
            while (cache[3] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(p$x.C(""));
                  }
                  cache[3] = owner.getDeclaredMethod(p$x.C(""), noArgs);
                  ((Method) cache[3]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Integer) ((Method) cache[3]).invoke(target);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static StringBuilder access$100(Object target, char value) {
         try {
            Class owner = null;
            while (cache[20] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(w$i.g(""));
                  }
                  cache[20] = owner.getDeclaredMethod(w$i.g(""), char.class);
                  ((Method) cache[20]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (StringBuilder) ((Method) cache[20]).invoke(target, value);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$200(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[21] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[21] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")));
                  ((Method) cache[21]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[21]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$300(Object target, boolean first, boolean second) {
         try {
            Class owner = null;
            while (cache[6] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[6] = owner.getDeclaredMethod(g$G.l(""), boolean.class, boolean.class);
                  ((Method) cache[6]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[6]).invoke(target, first, second);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$400(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[17] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[17] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")));
                  ((Method) cache[17]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[17]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static char access$500(Object target, int position) {
         try {
            Class owner = null;
            while (cache[1] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(w$i.g(""));
                  }
                  cache[1] = owner.getDeclaredMethod(w$i.g(""), int.class);
                  ((Method) cache[1]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Character) ((Method) cache[1]).invoke(target, position);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static String access$600(long value) {
         try {
            Class owner = null;
            while (cache[16] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(w$i.g(""));
                  }
                  cache[16] = owner.getDeclaredMethod(w$i.g(""), long.class);
                  ((Method) cache[16]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String) ((Method) cache[16]).invoke(null, value);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$700(Object target, boolean flag) {
         try {
            Class owner = null;
            while (cache[18] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(p$x.C(""));
                  }
                  cache[18] = owner.getDeclaredMethod(p$x.C(""), boolean.class);
                  ((Method) cache[18]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[18]).invoke(target, flag);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static String access$800(Object target, int position) {
         try {
            Class owner = null;
            while (cache[9] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(c$P.K(""));
                  }
                  cache[9] = owner.getDeclaredMethod(c$P.K(""),
                        int.class);
                  ((Method) cache[9]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String) ((Method) cache[9]).invoke(target, position);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static String access$900(Object arg) {
         try {
            Class owner = null;
            while (cache[13] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[13] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")));
                  ((Method) cache[13]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String) ((Method) cache[13]).invoke(null, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$1000(Object target, Object first, Object second) {
         try {
            Class owner = null;
            while (cache[22] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(w$i.g(""));
                  }
                  cache[22] = owner.getDeclaredMethod(w$i.g(""),
                        Class.forName(w$i.g("")),
                        Class.forName(w$i.g("")));
                  ((Method) cache[22]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[22]).invoke(target, first, second);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$1100(Object arg) {
         try {
            Class owner = null;
            while (cache[14] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[14] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")));
                  ((Method) cache[14]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[14]).invoke(null, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$1200(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[5] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[5] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")));
                  ((Method) cache[5]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[5]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static String access$1300(Object target) {
         try {
            Class owner = null;
            while (cache[12] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[12] = owner.getDeclaredMethod(g$G.l(""), noArgs);
                  ((Method) cache[12]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String) ((Method) cache[12]).invoke(target);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$1400(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[19] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(c$P.K(""));
                  }
                  cache[19] = owner.getDeclaredMethod(c$P.K(""),
                        Class.forName(c$P.K("")));
                  ((Method) cache[19]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[19]).invoke(target, arg);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static Object access$1500(Object target) {
         try {
            Class owner = null;
            while (cache[10] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(p$x.C(""));
                  }
                  cache[10] = owner.getDeclaredMethod(p$x.C(""),
                        noArgs);
                  ((Method) cache[10]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (char[]) ((Method) cache[10]).invoke(target);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$1600(Object first, Object second, Object third, Object fourth) {
         try {
            Class owner = null;
            while (cache[23] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[23] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")),
                        Class.forName(g$G.l("")),
                        Class.forName(g$G.l("")),
                        Class.forName(g$G.l("")));
                  ((Method) cache[23]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[23]).invoke(null, first, second, third, fourth);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$1700(char value) {
         try {
            Class owner = null;
            while (cache[24] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[24] = owner.getDeclaredMethod(g$G.l(""),
                        char.class);
                  ((Method) cache[24]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[24]).invoke(null, value);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static String access$1800(Object target) {
         try {
            Class owner = null;
            while (cache[2] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(w$i.g(""));
                  }
                  cache[2] = owner.getDeclaredMethod(w$i.g(""), noArgs);
                  ((Method) cache[2]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String) ((Method) cache[2]).invoke(target);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$1900(Object target, Object first, Object second, Object third, int number) {
         try {
            Class owner = null;
            while (cache[0] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[0] = owner.getDeclaredMethod(g$G.l(""),
                        Class.forName(g$G.l("")),
                        Class.forName(g$G.l("")),
                        Class.forName(g$G.l("")),
                        int.class);
                  ((Method) cache[0]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[0]).invoke(target, first, second, third, number);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static long access$2000() {
         try {
            Class owner = null;
            while (cache[11] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(g$G.l(""));
                  }
                  cache[11] = owner.getDeclaredMethod(g$G.l(""),
                        noArgs);
                  ((Method) cache[11]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Long) ((Method) cache[11]).invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static Object access$2100(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[8] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(c$P.K(""));
                  }
                  cache[8] = owner.getDeclaredMethod(c$P.K(""),
                        Class.forName(c$P.K("")));
                  ((Method) cache[8]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (String[]) ((Method) cache[8]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean access$2200(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[7] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(c$P.K(""));
                  }
                  cache[7] = owner.getDeclaredMethod(c$P.K(""),
                        Class.forName(c$P.K("")));
                  ((Method) cache[7]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (Boolean) ((Method) cache[7]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static void access$2300(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[4] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(p$x.C(""));
                  }
                  cache[4] = owner.getDeclaredMethod(p$x.C(""),
                        Class.forName(p$x.C("")));
                  ((Method) cache[4]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) cache[4]).invoke(target, arg);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static StringBuilder access$2400(Object target, Object arg) {
         try {
            Class owner = null;
            while (cache[15] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(c$P.K(""));
                  }
                  cache[15] = owner.getDeclaredMethod(c$P.K(""),
                        Class.forName(c$P.K("")));
                  ((Method) cache[15]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               return (StringBuilder) ((Method) cache[15]).invoke(target, arg);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   private static final class Linkage {
      static final AtomicReferenceArray cells = new AtomicReferenceArray(61);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, (Object)null, new Linkage(value, error));
         return (Linkage)cells.get(index);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         Object result;
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }

            if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }

            result = made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }

         return result;
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         Object result;
         try {
            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }

            result = MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }

         return result;
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
