/*
 * ErrorReporter is a Thread whose run method sends an error report over an HttpURLConnection and,
 * if asked, ends the process with status 1. The request body is written through a BufferedWriter
 * in a fixed order: the message (or a fallback value), an optional log read for Launcher.a_2, two
 * rows built from looked-up values, the title and the error's stack trace. Then the response is
 * drained and the connection is dropped. Nearly every library call goes through a static stub
 * that, on first use, links a ConstantCallSite through bootstrap and caches the result or the
 * linkage error in a fixed Linkage.cells slot. Reflection holds a separate set of invokers that
 * find methods by name up the class hierarchy and cache them in its own array.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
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
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Extends Thread, so the report runs on a new thread only when start() is called; calling run()
 * directly does the upload on the caller's thread. The four fields are set once by the constructor
 * and only read by run.
 */
final class ErrorReporter extends Thread {
	/**
	 * When null, run sends the buildField value built from two literals instead of an encoded
	 * message.
	 */
	private String message;
	/**
	 * Always passed to encodeText, whether or not it is null; run makes no null check on it.
	 */
	private String title;
	/**
	 * When non-null, its stack trace is printed into a StringWriter and sent as the last section
	 * of the body; when null, that section is left out.
	 */
	private Throwable error;
	/**
	 * When true, run calls exitWith or exitWith2 with status 1 on both the success path and the
	 * failure path.
	 */
	private boolean exitOnFinish;

	/**
	 * Only stores its arguments; no connection is opened until the thread runs.
	 */
	ErrorReporter (String message, String title, Throwable error, boolean exitOnFinish) {
		super();
		this.message = message;
		this.title = title;
		this.error = error;
		this.exitOnFinish = exitOnFinish;
	}

	/**
	 * The order of the steps below matters: request settings and connect come before the output
	 * stream is taken, the body is fully written and the writer closed before getInputStream, and
	 * the response is read to its end before the stream is closed and the connection dropped.
	 */
	@Override public final void run() {
		try {
			// The URL string comes from g$G.G. The cast to HttpURLConnection depends on what
			// openConnection's target returns; a ClassCastException here is caught by the catch at
			// the end like any other failure.
			HttpURLConnection con = (HttpURLConnection)(openConnection(new URL(g$G.G(""))));
			// These three settings each pass the connection and a flag to a call site of type
			// (Object, boolean)void, and all three run before connect.
			setDoOutput(con, true);
			setDoInput(con, true);
			setUseCaches(con, false);
			// Both the property key and its value come from g$G.G, through a call site that takes
			// three Object arguments.
			setRequestProperty(con, g$G.G(""), g$G.G(""));
			setRequestMethod(con, g$G.G(""));
			// Nothing is sent before this point. A connection failure throws into the catch below
			// and skips the whole body.
			connect(con);
			// OutputStreamWriter is built without a charset, so it uses the platform default. The
			// 1024-char buffer holds text back until it fills or closeWriter runs.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(getOutputStream(con)), 1024);
			// Every write helper takes the writer as its first argument, so the order of these
			// calls is the order of the sections in the request body.
			beginWriter(writer, g$G.G(""));
			// A null message takes the else branch, which writes a value that buildField makes
			// from two literals, so the body always has this section.
			if (message != null) {
				writeBody(writer, encodeValue(message, g$G.G("")));
			} else {
				writeField(writer, buildField(g$G.G(""), g$G.G("")));
			}
			String log;
			// Because of &&, readProperty runs only when Launcher.a_2 is non-null, and its result
			// is assigned to log inside the condition. A null result also skips the block, so the
			// separator is written only together with the log.
			if (Launcher.a_2 != null && (log = readProperty(Launcher.a_2, Launcher.class, g$G.G(""), null, true, true)) != null) {
				writeSeparator(writer, g$G.G(""));
				writeLine(writer, appendText(log, g$G.G("")));
			}
			// Sections from here to the title are written unconditionally on every report.
			writeNewLine(writer, g$G.G(""));
			// readText gets two literals, and its result goes straight to writeSection.
			writeSection(writer, readText(g$G.G(""), g$G.G("")));
			writeSpacer(writer, g$G.G(""));
			// Arguments are evaluated innermost first. appendSb5 gets the new builder and
			// lookupText's result, and appendSb4, appendSb3, appendSb2 and appendSb each take the
			// builder returned by the step before. The pieces therefore reach it in the order
			// lookupText, literal, lookupText2, literal, lookupText3, before toText and joinText.
			writeRow(writer, joinText(toText(appendSb(appendSb2(appendSb3(appendSb4(appendSb5(new StringBuilder(), lookupText(g$G.G(""))), g$G.G("")), lookupText2(g$G.G(""))), g$G.G("")), lookupText3(g$G.G("")))), g$G.G("")));
			writeTail(writer, g$G.G(""));
			// Same shape as the row above, built from appendSb10 down to appendSb6, lookupText4 to
			// lookupText6, toText2 and joinWith. Each of these has its own call-site slot, so they
			// link separately from the first row.
			writeEnd(writer, joinWith(toText2(appendSb6(appendSb7(appendSb8(appendSb9(appendSb10(new StringBuilder(), lookupText4(g$G.G(""))), g$G.G("")), lookupText5(g$G.G(""))), g$G.G("")), lookupText6(g$G.G("")))), g$G.G("")));
			writeEnd2(writer, g$G.G(""));
			// The title section is the last one written when no error was given.
			writeEnd3(writer, encodeText(title, g$G.G("")));
			if (error != null) {
				// 1024 is only the starting capacity; the StringWriter grows to fit longer traces.
				StringWriter trace = new StringWriter(1024);
				// printTo receives the error and a PrintWriter over the StringWriter, and
				// readWriterString then takes the text gathered there.
				printTo(error, new PrintWriter(trace));
				String traceText = readWriterString(trace);
				writeMark(writer, g$G.G(""));
				// The trace text is passed through encodeText2 with a literal before it is
				// written.
				writeMark2(writer, encodeText2(traceText, g$G.G("")));
			}
			// Closing the writer pushes its buffered text into the request body. It must come
			// before getInputStream, so that the whole body is written before any of the response
			// is read.
			closeWriter(writer);
			// The 256-byte buffer of the BufferedInputStream matches the size of the read buffer
			// below.
			BufferedInputStream in = new BufferedInputStream(getInputStream(con), 256);
			byte[] buffer = new byte[256];
			// Read and discard the whole response.
			while (readInto(in, buffer) != -1) {
			}
			closeStream(in);
			// Runs only after the response has been read to end of stream.
			disconnect(con);
		} catch (Throwable ex) {
			// Any Throwable from the steps above ends here, including linkage errors that the
			// stubs rethrow. With exitOnFinish, the process exits with status 1; an exception
			// thrown by exitWith itself leaves run uncaught.
			if (exitOnFinish) exitWith(getRuntime(), 1);
			// Returning keeps the success-path exit below from also running after a failure.
			return;
		}
		// Reached only when every step succeeded. Its status is also 1, and exitWith2 and
		// getRuntime2 use their own slots (60 and 61), separate from 58 and 59 on the failure
		// path.
		if (exitOnFinish) exitWith2(getRuntime2(), 1);
	}

	// Resolves a call site: the spec holds the owner class, method name and descriptor,
	// enciphered with a key taken from the first eight characters of the name.
	private static Object bootstrap (Object lookup, Object name, Object type, Object spec) {
		MethodHandle handle;
		try {
			// Four running accumulators for the keystream. They start at zero and are never reset
			// between blocks, so each block's keystream depends on all the mixing before it.
			int mix0 = 0;
			int mix1 = 0;
			int mix2 = 0;
			int mix3 = 0;
			int[] key = new int[4];
			char[] nameChars;
			try {
				// Accepts either a char[] or a String. A char[] is cast, not copied, so it is
				// deciphered in place and changes for whoever passed it; toCharArray on a String
				// gives a new array.
				nameChars = (char[])name;
			} catch (Exception e) {
				nameChars = ((String)name).toCharArray();
			}
			// Each key word packs two name chars, the odd-indexed one in the high half. For name
			// chars 'a' (0x61) at 0 and 'b' (0x62) at 1, key[0] is 0x00620061. A name shorter than
			// eight chars throws ArrayIndexOutOfBoundsException here, which the outer catch turns
			// into BootstrapMethodError.
			key[0] = nameChars[1] << 16 | nameChars[0];
			key[1] = nameChars[3] << 16 | nameChars[2];
			key[2] = nameChars[5] << 16 | nameChars[4];
			key[3] = nameChars[7] << 16 | nameChars[6];
			char[] chars;
			try {
				chars = (char[])spec;
			} catch (Exception e) {
				chars = ((String)spec).toCharArray();
			}
			// The same loop serves any length; a final partial block uses only the first slots of
			// its keystream.
			int length = chars.length;
			for (int i = 0; i < length; i++) {
				// Fresh keystream is mixed at positions 0, 8, 16 and so on, so every block of
				// eight chars runs 48 rounds before it is XORed.
				if (i % 8 == 0) {
					// Each round adds key[round % 4] + round, which cycles through the four key
					// words twelve times over the 48 rounds. Int additions wrap on overflow, as
					// Java defines.
					for (int round = 0; round <= 47; round++) {
						// The accumulators work in pairs: mix1 takes from mix0, then mix0 from the
						// new mix1, and mix2 and mix3 do the same with the same key words. The two
						// pairs never read each other.
						mix1 += mix0 + (mix0 << 6 ^ mix0 >> 8) + (key[round % 4] + round);
						mix0 += mix1 + (mix1 << 6 ^ mix1 >> 8) + (key[round % 4] + round);
						mix3 += mix2 + (mix2 << 6 ^ mix2 >> 8) + (key[round % 4] + round);
						mix2 += mix3 + (mix3 << 6 ^ mix3 >> 8) + (key[round % 4] + round);
					}
				}
				// Slots 0 and 4 use the high 16 bits of mix0, 1 and 5 the low 16 bits of mix1, 2
				// and 6 the high half of mix2, and 3 and 7 the low half of mix3. The char cast
				// keeps the low 16 bits of each value. Since this is XOR with a keystream fixed by
				// name alone, running the routine twice on the same data restores it.
				switch (i % 8) {
					case 0 -> {
						chars[i] = (char)(mix0 >> 16 ^ chars[i]);
					}
					case 1 -> {
						chars[i] = (char)(mix1 ^ chars[i]);
					}
					case 2 -> {
						chars[i] = (char)(mix2 >> 16 ^ chars[i]);
					}
					case 3 -> {
						chars[i] = (char)(mix3 ^ chars[i]);
					}
					case 4 -> {
						chars[i] = (char)(mix0 >> 16 ^ chars[i]);
					}
					case 5 -> {
						chars[i] = (char)(mix1 ^ chars[i]);
					}
					case 6 -> {
						chars[i] = (char)(mix2 >> 16 ^ chars[i]);
					}
					case 7 -> {
						chars[i] = (char)(mix3 ^ chars[i]);
					}
					default -> {
					}
				}
			}
			// After deciphering, chars[0] is the call kind, chars[1] is the owner class name
			// length L, and the owner name fills chars 2 to L+1.
			int ownerLength = chars[1];
			// Class.forName with one argument uses the defining loader of this class, the same
			// loader given to fromMethodDescriptorString below.
			Class<?> owner = Class.forName(new String(chars, 2, ownerLength));
			// The method name length N sits right after the owner name, at L+2. The name fills L+3
			// to L+N+2, and the descriptor runs from L+N+3 to the end. With L = 5 and N = 3, the
			// name length is at 7, the name is chars 8 to 10, and the descriptor starts at 11.
			int nameLength = chars[ownerLength + 2];
			int descriptorStart = ownerLength + nameLength + 3;
			MethodHandle found;
			switch (chars[0]) {
				// 0xb8 is the invokestatic opcode.
				case '\u00b8' -> {
					// The descriptor is parsed with this class's loader, so its types resolve the
					// same way the owner class did.
					found = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(chars, ownerLength + 3, nameLength),
						MethodType.fromMethodDescriptorString(new String(chars, descriptorStart, chars.length - descriptorStart), ErrorReporter.class.getClassLoader()));
				}
				default -> {
					// Any other kind is taken as an instance method. findVirtual makes the
					// receiver the handle's first parameter, which is why the stubs pass the
					// target object first.
					found = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(chars, ownerLength + 3, nameLength),
						MethodType.fromMethodDescriptorString(new String(chars, descriptorStart, chars.length - descriptorStart), ErrorReporter.class.getClassLoader()));
				}
			}
			// asType adapts the exact handle to the call site's type, for example casting an
			// Object parameter to the real receiver class. A type that cannot be adapted throws
			// WrongMethodTypeException, which the catch turns into BootstrapMethodError.
			handle = found.asType((MethodType)type);
		} catch (Exception e) {
			// Only Exceptions are caught here, and the new error carries no cause. Errors raised
			// inside, such as a LinkageError from class loading, pass through as they are.
			throw new BootstrapMethodError();
		}
		// A ConstantCallSite keeps its target forever, so once a stub has linked, every later call
		// goes straight to the same handle.
		return new ConstantCallSite(handle);
	}

	/**
	 * Slot 0. Links its call site through bootstrap on first use and invokes it with invokeExact.
	 * The type from voidTypeObjectBoolean must match this method's parameter and return types
	 * exactly, or the call throws WrongMethodTypeException.
	 */
	private static void setDoOutput(Object arg, boolean value) {
		// Each stub owns a distinct slot in Linkage.cells, from 0 to 61; slot 1 belongs to
		// bootstrapHandle. Two stubs sharing an id would share one call site.
		int callSiteId = 0;
		Linkage site = Linkage.cells.get(callSiteId);
		// A null cell means not yet linked. Two threads may link at the same time, and
		// Linkage.keep returns whichever result was stored first.
		if (site == null) {
			try {
				// Linkage.site calls the bootstrap handle with this class's lookup, a name, the
				// expected type and a spec, and checks that the returned target has exactly that
				// type.
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObjectBoolean(), ""), null);
			} catch (LinkageError e) {
				// BootstrapMethodError is a LinkageError, so the failures that Linkage.site wraps
				// are cached too, and every later call rethrows the same error without trying to
				// link again.
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			// Linkage.pass rethrows the Throwable unchanged, checked exceptions included, so run's
			// catch sees the target's own exception.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 1 holds a MethodHandle to bootstrap itself rather than a call site. Every other stub
	 * fetches it here before linking, so a failure cached in this slot blocks all stubs that are
	 * not yet linked.
	 */
	private static MethodHandle bootstrapHandle() {
		int callSiteId = 1;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				// findStatic needs the four-Object signature from bootstrapType to match
				// bootstrap's parameters. A ReflectiveOperationException is mapped to a
				// LinkageError by Linkage.failure and cached like any other linkage error.
				site = Linkage.keep(callSiteId, MethodHandles.lookup().findStatic(ErrorReporter.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				site = Linkage.keep(callSiteId, null, Linkage.failure(e));
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		// Linkage.get throws the cached error instead of returning, when the lookup failed.
		return (MethodHandle) site.get();
	}

	/**
	 * Matches bootstrap(Object, Object, Object, Object) returning Object; changing bootstrap's
	 * signature would make the findStatic in bootstrapHandle fail.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[] {Object.class, Object.class, Object.class, Object.class});
	}

	/**
	 * Shared by setDoOutput, setDoInput and setUseCaches, whose (Object, boolean) parameters it
	 * mirrors.
	 */
	private static MethodType voidTypeObjectBoolean() {
		return MethodType.methodType(void.class, new Class[] {Object.class, boolean.class});
	}

	/**
	 * Slot 2. run passes the URL object and casts the returned URLConnection to HttpURLConnection.
	 */
	private static URLConnection openConnection(Object arg) {
		int callSiteId = 2;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", openConnectionType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (URLConnection)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Returns URLConnection so that invokeExact's result cast in openConnection matches the call
	 * site type exactly.
	 */
	private static MethodType openConnectionType() {
		return MethodType.methodType(URLConnection.class, new Class[] {Object.class});
	}

	/**
	 * Slot 3, the second flag setting that run applies before connect.
	 */
	private static void setDoInput(Object arg, boolean value) {
		int callSiteId = 3;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObjectBoolean(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 4, the third flag setting, which run calls with false.
	 */
	private static void setUseCaches(Object arg, boolean value) {
		int callSiteId = 4;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObjectBoolean(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 5, the only three-argument void stub; run passes the connection and two literals.
	 */
	private static void setRequestProperty(Object arg, Object arg2, Object arg3) {
		int callSiteId = 5;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeThreeObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2, arg3);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Used only by setRequestProperty.
	 */
	private static MethodType voidTypeThreeObjects() {
		return MethodType.methodType(void.class, new Class[] {Object.class, Object.class, Object.class});
	}

	/**
	 * Slot 6. run passes the connection and one literal.
	 */
	private static void setRequestMethod(Object arg, Object arg2) {
		int callSiteId = 6;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared by every two-argument void stub, from setRequestMethod through the write helpers to
	 * printTo and writeMark2.
	 */
	private static MethodType voidTypeTwoObjects() {
		return MethodType.methodType(void.class, new Class[] {Object.class, Object.class});
	}

	/**
	 * Slot 7. It runs after all request settings and before the output stream is requested.
	 */
	private static void connect(Object arg) {
		int callSiteId = 7;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared by the one-argument void stubs connect, closeWriter, closeStream and disconnect.
	 */
	private static MethodType voidTypeObject() {
		return MethodType.methodType(void.class, new Class[] {Object.class});
	}

	/**
	 * Slot 8, the first write to the writer after it is created.
	 */
	private static void beginWriter(Object arg, Object arg2) {
		int callSiteId = 8;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 9. Its OutputStream result is wrapped by run in an OutputStreamWriter and a
	 * BufferedWriter.
	 */
	private static OutputStream getOutputStream(Object arg) {
		int callSiteId = 9;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", outputStreamType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (OutputStream)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Returns OutputStream so that invokeExact in getOutputStream can be cast to that type
	 * exactly.
	 */
	private static MethodType outputStreamType() {
		return MethodType.methodType(OutputStream.class, new Class[] {Object.class});
	}

	/**
	 * Slot 10, used only when message is non-null.
	 */
	private static void writeBody(Object arg, Object arg2) {
		int callSiteId = 10;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 11. It takes the message and a literal and returns the String that writeBody sends.
	 */
	private static String encodeValue(Object arg, Object arg2) {
		int callSiteId = 11;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared by the stubs that take two Objects and return a String: encodeValue, buildField,
	 * appendText, readText, joinText, joinWith, encodeText and encodeText2.
	 */
	private static MethodType stringTypeTwoObjects() {
		return MethodType.methodType(String.class, new Class[] {Object.class, Object.class});
	}

	/**
	 * Slot 12, the fallback write used when message is null.
	 */
	private static void writeField(Object arg, Object arg2) {
		int callSiteId = 12;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 13. It returns the String written by writeField from two literals.
	 */
	private static String buildField(Object arg, Object arg2) {
		int callSiteId = 13;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 14, the stub with the widest signature: four Objects and two booleans. run passes
	 * Launcher.a_2, Launcher.class, a literal, null, true and true.
	 */
	private static String readProperty(Object arg, Object arg2, Object arg3, Object arg4, boolean value, boolean value2) {
		int callSiteId = 14;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeFourObjectsTwoBooleans(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2, arg3, arg4, value, value2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Both booleans stay primitive here; boxing them in the stub's signature would break
	 * invokeExact.
	 */
	private static MethodType stringTypeFourObjectsTwoBooleans() {
		return MethodType.methodType(String.class, new Class[] {Object.class, Object.class, Object.class, Object.class, boolean.class, boolean.class});
	}

	/**
	 * Slot 15, written just before the log line and only when a log was found.
	 */
	private static void writeSeparator(Object arg, Object arg2) {
		int callSiteId = 15;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 16. It writes the log after it has passed through appendText.
	 */
	private static void writeLine(Object arg, Object arg2) {
		int callSiteId = 16;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 17. It combines the log with a literal before writeLine.
	 */
	private static String appendText(Object arg, Object arg2) {
		int callSiteId = 17;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 18, the first of the sections that are written on every report.
	 */
	private static void writeNewLine(Object arg, Object arg2) {
		int callSiteId = 18;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 19. It writes the result of readText.
	 */
	private static void writeSection(Object arg, Object arg2) {
		int callSiteId = 19;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 20. It takes two literals and returns the String for writeSection.
	 */
	private static String readText(Object arg, Object arg2) {
		int callSiteId = 20;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 21, written between the readText section and the first built row.
	 */
	private static void writeSpacer(Object arg, Object arg2) {
		int callSiteId = 21;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 22. It writes the first built row after joinText.
	 */
	private static void writeRow(Object arg, Object arg2) {
		int callSiteId = 22;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 23. It takes the builder's text and a literal, and its result is what writeRow sends.
	 */
	private static String joinText(Object arg, Object arg2) {
		int callSiteId = 23;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 24. It turns the first row's builder into a String.
	 */
	private static String toText(Object arg) {
		int callSiteId = 24;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared by the one-Object stubs that return a String: toText, toText2, lookupText to
	 * lookupText6, and readWriterString.
	 */
	private static MethodType stringTypeObject() {
		return MethodType.methodType(String.class, new Class[] {Object.class});
	}

	/**
	 * Slot 25, the last of the five builder steps for the first row, so its argument is
	 * lookupText3's result.
	 */
	private static StringBuilder appendSb(Object arg, Object arg2) {
		int callSiteId = 25;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Returns StringBuilder so that each appendSb stub's result can feed the next stub as its
	 * first argument.
	 */
	private static MethodType stringBuilderTypeTwoObjects() {
		return MethodType.methodType(StringBuilder.class, new Class[] {Object.class, Object.class});
	}

	/**
	 * Slot 26, the fourth builder step of the first row, taking a literal.
	 */
	private static StringBuilder appendSb2(Object arg, Object arg2) {
		int callSiteId = 26;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 27, the third builder step of the first row, taking lookupText2's result.
	 */
	private static StringBuilder appendSb3(Object arg, Object arg2) {
		int callSiteId = 27;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 28, the second builder step of the first row, taking a literal.
	 */
	private static StringBuilder appendSb4(Object arg, Object arg2) {
		int callSiteId = 28;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 29, the first builder step of the first row; it receives the new StringBuilder.
	 */
	private static StringBuilder appendSb5(Object arg, Object arg2) {
		int callSiteId = 29;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 30. Its result is the first piece of the first row.
	 */
	private static String lookupText(Object arg) {
		int callSiteId = 30;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 31, the middle lookup of the first row.
	 */
	private static String lookupText2(Object arg) {
		int callSiteId = 31;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 32, the final lookup of the first row.
	 */
	private static String lookupText3(Object arg) {
		int callSiteId = 32;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 33, written between the two built rows.
	 */
	private static void writeTail(Object arg, Object arg2) {
		int callSiteId = 33;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 34. It writes the second built row.
	 */
	private static void writeEnd(Object arg, Object arg2) {
		int callSiteId = 34;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 35. It plays joinText's part for the second row, with its own slot.
	 */
	private static String joinWith(Object arg, Object arg2) {
		int callSiteId = 35;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 36. It turns the second row's builder into a String.
	 */
	private static String toText2(Object arg) {
		int callSiteId = 36;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 37, the last builder step of the second row, taking lookupText6's result.
	 */
	private static StringBuilder appendSb6(Object arg, Object arg2) {
		int callSiteId = 37;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 38, the fourth builder step of the second row.
	 */
	private static StringBuilder appendSb7(Object arg, Object arg2) {
		int callSiteId = 38;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 39, the third builder step of the second row, taking lookupText5's result.
	 */
	private static StringBuilder appendSb8(Object arg, Object arg2) {
		int callSiteId = 39;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 40, the second builder step of the second row.
	 */
	private static StringBuilder appendSb9(Object arg, Object arg2) {
		int callSiteId = 40;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 41, the first builder step of the second row; it receives the new StringBuilder.
	 */
	private static StringBuilder appendSb10(Object arg, Object arg2) {
		int callSiteId = 41;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 42. Its result is the first piece of the second row.
	 */
	private static String lookupText4(Object arg) {
		int callSiteId = 42;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 43, the middle lookup of the second row.
	 */
	private static String lookupText5(Object arg) {
		int callSiteId = 43;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 44, the final lookup of the second row.
	 */
	private static String lookupText6(Object arg) {
		int callSiteId = 44;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 45, written just before the title.
	 */
	private static void writeEnd2(Object arg, Object arg2) {
		int callSiteId = 45;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 46. It writes the encoded title.
	 */
	private static void writeEnd3(Object arg, Object arg2) {
		int callSiteId = 46;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 47. It takes the title and a literal.
	 */
	private static String encodeText(Object arg, Object arg2) {
		int callSiteId = 47;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 48. run passes the error and the PrintWriter wrapping its StringWriter.
	 */
	private static void printTo(Object arg, Object arg2) {
		int callSiteId = 48;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 49. It returns the text gathered in the StringWriter.
	 */
	private static String readWriterString(Object arg) {
		int callSiteId = 49;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 50, written just before the trace and only when error is non-null.
	 */
	private static void writeMark(Object arg, Object arg2) {
		int callSiteId = 50;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 51. It writes the encoded trace text.
	 */
	private static void writeMark2(Object arg, Object arg2) {
		int callSiteId = 51;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 52. It takes the trace text and a literal.
	 */
	private static String encodeText2(Object arg, Object arg2) {
		int callSiteId = 52;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTypeTwoObjects(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (String)((CallSite)site.get()).getTarget().invokeExact(arg, arg2);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 53. Its call is what finally pushes the buffered body out to the connection's stream.
	 */
	private static void closeWriter(Object arg) {
		int callSiteId = 53;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 54. Its InputStream result is buffered by run and read to end of stream.
	 */
	private static InputStream getInputStream(Object arg) {
		int callSiteId = 54;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", inputStreamType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (InputStream)((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Returns InputStream to match the cast in getInputStream exactly.
	 */
	private static MethodType inputStreamType() {
		return MethodType.methodType(InputStream.class, new Class[] {Object.class});
	}

	/**
	 * Slot 55. It returns the count that run's loop compares with -1 to detect the end of the
	 * response.
	 */
	private static int readInto(Object arg, byte[] value) {
		int callSiteId = 55;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readIntoType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (int)((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * The byte[] parameter and int result must match readInto's signature exactly for invokeExact.
	 */
	private static MethodType readIntoType() {
		return MethodType.methodType(int.class, new Class[] {Object.class, byte[].class});
	}

	/**
	 * Slot 56. It closes the response stream after it has been drained.
	 */
	private static void closeStream(Object arg) {
		int callSiteId = 56;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 57, the last step on the success path before the optional exit.
	 */
	private static void disconnect(Object arg) {
		int callSiteId = 57;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObject(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 58, used only on the failure path. It receives the Runtime from getRuntime and status
	 * 1.
	 */
	private static void exitWith(Object arg, int value) {
		int callSiteId = 58;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObjectInt(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared by exitWith and exitWith2, whose int status must stay primitive for invokeExact.
	 */
	private static MethodType voidTypeObjectInt() {
		return MethodType.methodType(void.class, new Class[] {Object.class, int.class});
	}

	/**
	 * Slot 59. It takes no arguments, so invokeExact is called with none, matching runtimeType's
	 * empty parameter list.
	 */
	private static Runtime getRuntime() {
		int callSiteId = 59;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runtimeType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (Runtime)((CallSite)site.get()).getTarget().invokeExact();
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * No parameters, since the target is called without a receiver.
	 */
	private static MethodType runtimeType() {
		return MethodType.methodType(Runtime.class, new Class[] {});
	}

	/**
	 * Slot 60, the success-path twin of exitWith. It has its own cached linkage, so a failure
	 * cached for one exit path does not affect the other.
	 */
	private static void exitWith2(Object arg, int value) {
		int callSiteId = 60;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTypeObjectInt(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			((CallSite)site.get()).getTarget().invokeExact(arg, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Slot 61, the success-path twin of getRuntime.
	 */
	private static Runtime getRuntime2() {
		int callSiteId = 61;
		Linkage site = Linkage.cells.get(callSiteId);
		if (site == null) {
			try {
				site = Linkage.keep(callSiteId, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runtimeType(), ""), null);
			} catch (LinkageError e) {
				site = Linkage.keep(callSiteId, null, e);
			}
		}
		try {
			return (Runtime)((CallSite)site.get()).getTarget().invokeExact();
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Reflective invokers; each resolves its method once, searching up the class hierarchy, and caches it.
	private static class Reflection {
		/**
		 * One slot per invoker, indices 0 to 22, each used by exactly one method below. A null
		 * slot means that method has not been resolved yet.
		 */
		private static transient volatile Object[] cache = new Object[23];
		/**
		 * An empty parameter list, passed to getDeclaredMethod by the invokers whose target
		 * methods take no arguments.
		 */
		private static transient volatile Class[] noParams = new Class[0];

		/**
		 * Slot 22. Resolves a method that takes an int on the class named by w$i.g, then invokes
		 * it on target with status.
		 */
		static void exit(Object target, int status) {
			try {
				Class<?> owner = null;
				// getDeclaredMethod ignores inherited methods, so each miss moves owner to its
				// superclass and tries again. The loop ends when a method is cached, or when no
				// superclass is left and the last NoSuchMethodException is rethrown.
				while (cache[22] == null) {
					try {
						// The class is loaded only on the first pass; later passes keep the
						// superclass set in the catch.
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[22] = owner.getDeclaredMethod(w$i.g(""), int.class);
						((Method)cache[22]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[22]).invoke(target, status);
				} catch (InvocationTargetException e) {
					// Unwraps the target's own exception, so callers see it rather than
					// InvocationTargetException.
					throw e.getCause();
				}
			} catch (Throwable e) {
				// rethrow passes any Throwable on without wrapping, so checked exceptions leave
				// without a throws clause.
				throw rethrow(e);
			}
		}

		/**
		 * Slot 8. The same search as exit, for a method that takes one boolean, with names from
		 * c$P.K.
		 */
		static void setFlag(Object target, boolean value) {
			try {
				Class<?> owner = null;
				while (cache[8] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						cache[8] = owner.getDeclaredMethod(c$P.K(""), boolean.class);
						((Method)cache[8]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[8]).invoke(target, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 19. Resolves a method with no parameters using noParams and invokes it on target,
		 * ignoring its return value.
		 */
		static void invokeVoid(Object target) {
			try {
				Class<?> owner = null;
				while (cache[19] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[19] = owner.getDeclaredMethod(w$i.g(""), noParams);
						((Method)cache[19]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[19]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 9. A boolean setter resolved through w$i.g names.
		 */
		static void setFlag2(Object target, boolean value) {
			try {
				Class<?> owner = null;
				while (cache[9] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[9] = owner.getDeclaredMethod(w$i.g(""), boolean.class);
						((Method)cache[9]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[9]).invoke(target, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 7. The parameter type is also loaded by name, so a class that cannot be loaded
		 * throws ClassNotFoundException, which is not caught by the NoSuchMethodException handler.
		 */
		static void invokeWith(Object target, Object arg) {
			try {
				Class<?> owner = null;
				while (cache[7] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						cache[7] = owner.getDeclaredMethod(p$x.C(""), Class.forName(p$x.C("")));
						((Method)cache[7]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[7]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 17. A no-argument method whose result is cast to URLConnection.
		 */
		static URLConnection openConnection(Object target) {
			try {
				Class<?> owner = null;
				while (cache[17] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[17] = owner.getDeclaredMethod(w$i.g(""), noParams);
						((Method)cache[17]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (URLConnection)((Method)cache[17]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 18. A no-argument void invoker with names from c$P.K.
		 */
		static void invokeVoid2(Object target) {
			try {
				Class<?> owner = null;
				while (cache[18] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						cache[18] = owner.getDeclaredMethod(c$P.K(""), noParams);
						((Method)cache[18]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[18]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 16. A no-argument void invoker with names from p$x.C.
		 */
		static void invokeVoid3(Object target) {
			try {
				Class<?> owner = null;
				while (cache[16] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						cache[16] = owner.getDeclaredMethod(p$x.C(""), noParams);
						((Method)cache[16]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[16]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 14. A no-argument method whose result is cast to InputStream, with names from
		 * g$G.l.
		 */
		static InputStream getInputStream(Object target) {
			try {
				Class<?> owner = null;
				while (cache[14] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						cache[14] = owner.getDeclaredMethod(g$G.l(""), noParams);
						((Method)cache[14]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (InputStream)((Method)cache[14]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 2. Another no-argument void invoker with names from c$P.K.
		 */
		static void invokeVoid4(Object target) {
			try {
				Class<?> owner = null;
				while (cache[2] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						cache[2] = owner.getDeclaredMethod(c$P.K(""), noParams);
						((Method)cache[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[2]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 20. Both parameter types are loaded by name before getDeclaredMethod runs.
		 */
		static void setRequestProperty(Object target, Object arg, Object arg2) {
			try {
				Class<?> owner = null;
				while (cache[20] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						cache[20] = owner.getDeclaredMethod(g$G.l(""), Class.forName(g$G.l("")), Class.forName(g$G.l("")));
						((Method)cache[20]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[20]).invoke(target, arg, arg2);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 6. A no-argument method whose result is cast to String.
		 */
		static String asString(Object target) {
			try {
				Class<?> owner = null;
				while (cache[6] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[6] = owner.getDeclaredMethod(w$i.g(""), noParams);
						((Method)cache[6]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (String)((Method)cache[6]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 13. Resolves a method with four named parameter types followed by two booleans.
		 */
		static String readProperty(Object arg, Object arg2, Object arg3, Object arg4, boolean value, boolean value2) {
			try {
				Class<?> owner = null;
				while (cache[13] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						cache[13] = owner.getDeclaredMethod(c$P.K(""),
							Class.forName(c$P.K("")),
							Class.forName(c$P.K("")),
							Class.forName(c$P.K("")),
							Class.forName(c$P.K("")),
							boolean.class, boolean.class);
						((Method)cache[13]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					// The receiver is null, so this works only for a static method; Method.invoke
					// on an instance method with a null receiver throws NullPointerException.
					return (String)((Method)cache[13]).invoke(null, arg, arg2, arg3, arg4, value, value2);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 4. A static no-argument method invoked with a null receiver, whose result is cast
		 * to Runtime.
		 */
		static Runtime getRuntime() {
			try {
				Class<?> owner = null;
				while (cache[4] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						cache[4] = owner.getDeclaredMethod(p$x.C(""), noParams);
						((Method)cache[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (Runtime)((Method)cache[4]).invoke(null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 11. The method's parameter type is loaded by name, and the result is unboxed from
		 * Integer.
		 */
		static int read(Object target, byte[] buffer) {
			try {
				Class<?> owner = null;
				while (cache[11] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[11] = owner.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")));
						((Method)cache[11]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					// The explicit Object array makes the byte buffer the single argument.
					return (Integer)((Method)cache[11]).invoke(target, new Object[] {buffer});
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 3. A no-argument method whose result is cast to OutputStream.
		 */
		static OutputStream getOutputStream(Object target) {
			try {
				Class<?> owner = null;
				while (cache[3] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[3] = owner.getDeclaredMethod(w$i.g(""), noParams);
						((Method)cache[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (OutputStream)((Method)cache[3]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 10. A no-argument method returning String, with names from c$P.K.
		 */
		static String asString2(Object target) {
			try {
				Class<?> owner = null;
				while (cache[10] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						cache[10] = owner.getDeclaredMethod(c$P.K(""), noParams);
						((Method)cache[10]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (String)((Method)cache[10]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 15. A static method with two named parameter types, invoked with a null receiver.
		 */
		static String encode(Object arg, Object arg2) {
			try {
				Class<?> owner = null;
				while (cache[15] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[15] = owner.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")), Class.forName(w$i.g("")));
						((Method)cache[15]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (String)((Method)cache[15]).invoke(null, arg, arg2);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 0. A one-argument void invoker with names from g$G.l.
		 */
		static void invokeWith2(Object target, Object arg) {
			try {
				Class<?> owner = null;
				while (cache[0] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						cache[0] = owner.getDeclaredMethod(g$G.l(""), Class.forName(g$G.l("")));
						((Method)cache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[0]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 1. A static one-argument method returning String.
		 */
		static String lookupValue(Object arg) {
			try {
				Class<?> owner = null;
				while (cache[1] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[1] = owner.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")));
						((Method)cache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (String)((Method)cache[1]).invoke(null, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 21. A one-argument void invoker with names from w$i.g.
		 */
		static void invokeWith3(Object target, Object arg) {
			try {
				Class<?> owner = null;
				while (cache[21] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						cache[21] = owner.getDeclaredMethod(w$i.g(""), Class.forName(w$i.g("")));
						((Method)cache[21]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[21]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 5. A boolean setter with names from g$G.l.
		 */
		static void setFlag3(Object target, boolean value) {
			try {
				Class<?> owner = null;
				while (cache[5] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						cache[5] = owner.getDeclaredMethod(g$G.l(""), boolean.class);
						((Method)cache[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)cache[5]).invoke(target, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Slot 12. A one-argument method whose result is cast to StringBuilder.
		 */
		static StringBuilder append(Object target, Object arg) {
			try {
				Class<?> owner = null;
				while (cache[12] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						cache[12] = owner.getDeclaredMethod(p$x.C(""), Class.forName(p$x.C("")));
						((Method)cache[12]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (StringBuilder)((Method)cache[12]).invoke(target, arg);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * T is inferred as RuntimeException at each call, so the compiler asks for no handling,
		 * and the unchecked cast throws e unchanged at run time. The RuntimeException return type
		 * lets callers write throw rethrow(e).
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T)e; }
	}

	// Lazily links each call site once and caches either its target or the linkage error.
	private static final class Linkage {
		/**
		 * 62 slots, one for each callSiteId from 0 to 61. A new stub needs an id below this size,
		 * or AtomicReferenceArray.get throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(62);
		/**
		 * The linked CallSite, or for slot 1 the bootstrap MethodHandle; null when error is set.
		 */
		final Object value;
		/**
		 * When non-null, get rethrows this same instance on every call, so a failed link is never
		 * retried.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills only an empty cell, so when two threads link the same site together,
		 * both get back the first stored Linkage and the other result is dropped.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Callers cast the returned value themselves: to CallSite in the stubs, and to
		 * MethodHandle in bootstrapHandle.
		 */
		Object get() {
			if (error != null) throw error;
			return value;
		}

		/**
		 * Runs the bootstrap handle with (lookup, name, type, spec) and accepts the result only if
		 * it is a CallSite whose target type equals args[2], the exact type the stub will pass to
		 * invokeExact.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object value = bootstrap.invokeWithArguments(args);
				if (!(value instanceof CallSite)) throw new ClassCastException();
				// Checking here turns a type mismatch into a linkage error cached in the cell,
				// instead of a WrongMethodTypeException on every call.
				if (!((CallSite)value).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return value;
			} catch (Error e) {
				// Errors, such as a LinkageError raised by bootstrap, pass through unchanged.
				throw e;
			} catch (Throwable e) {
				// The ClassCastException and WrongMethodTypeException thrown above are not Errors,
				// so they end here and become the cause of a BootstrapMethodError.
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is MethodHandles.Lookup and which has at
		 * least two parameters. It runs the bootstrap and passes the result through an identity
		 * handle for the class in args[2], which casts it to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as it is;
		 * otherwise the type picks the error, with IncompatibleClassChangeError as the default.
		 * For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
		 * cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError value = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) value = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) value = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) value = new NoSuchFieldError(e.getMessage());
			value.initCause(e.getCause() == null ? e : e.getCause());
			return value;
		}

		/**
		 * Same unchecked rethrow as Reflection.rethrow: T is inferred as RuntimeException, and the
		 * return type lets the stubs write throw Linkage.pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T)e; }
	}
}
