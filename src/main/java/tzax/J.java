/*
 * Sets up logging and handles uncaught throwables and reported errors for the launcher. At startup
 * a() installs a handler object and wraps standard output and error together with one log file
 * stream. a(Throwable) first recovers one specific ArrayIndexOutOfBoundsException by rebuilding
 * display state and toggling the frame's extended state; otherwise it reports only the first
 * throwable, through a static method on handlerClass or a built-in report. a(String, Throwable,
 * String, boolean) reports through the same handlerClass-or-fallback route. Nearly every call runs
 * through a private helper that links a call site once via bootstrap, caches it or its
 * LinkageError in a numbered cell of LinkerBootstrap.bootstraps, and invokes it with invokeExact.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.swing.JFrame;

/**
 * Only static members. The handled flag and handlerClass are read by the two handlers, and every
 * helper shares the cell table in LinkerBootstrap.
 */
public final class J
{
    /**
     * Set by a(Throwable) on its first full pass, so later throwables return silently. The
     * ArrayIndexOutOfBoundsException recovery runs before this check, so the flag never blocks it.
     */
    private static volatile boolean handled;
    /**
     * When non-null, its static methods take over both handlers. Any reflective failure while
     * calling them falls back to the built-in path. It is volatile so a value set on one thread is
     * seen by handlers running on others.
     */
    static volatile Class handlerClass;

    /**
     * Startup entry: installs the handler, then opens the log. The FileOutputStream(File)
     * constructor truncates an existing file.
     */
    public static void a()
    {
        // Runs first and outside the try, so a failure here propagates out of a() instead of being
        // printed below.
        setHandler(new UncaughtHandler());

        // A failure while opening or wrapping the log is printed and swallowed, so startup
        // continues with whatever streams were set before the failure.
        try
        {
            // The File comes from cell 2, given a string and false. The two PrintStreams below
            // wrap this one FileOutputStream, each with autoflush on, so println output reaches
            // the file without an explicit flush.
            FileOutputStream fos = new FileOutputStream(logFile(w$i.X(""), false));
            setOut(new PrintStream(new TeeOutputStream(System.out, fos), true));
            setErr(new PrintStream(new TeeOutputStream(System.err, fos), true));
        }
        catch (Throwable t)
        {
            printLogFailure(System.out, w$i.X(""));
            printLogFailureTrace(t);
        }
        // Runs whether or not the log was opened.
        printLogStatus(System.out, w$i.X(""));
    }

    /**
     * Handles an uncaught throwable in this order: the frame-recovery case, then the once-only
     * guard, then the handlerClass method, then the built-in print and report.
     */
    public static void a(Throwable t)
    {
        // An ArrayIndexOutOfBoundsException thrown from one specific method is
        // recovered by restoring the frame instead of being reported.
        if (t instanceof ArrayIndexOutOfBoundsException)
        {
            // The cell 8 result is cast to StackTraceElement[]; stackTrace[0] is the frame where
            // the exception was thrown.
            StackTraceElement[] stackTrace = (StackTraceElement[]) stackTrace(t);
            // The length > 1 test comes first, so a trace with one frame or none goes through
            // normal handling. Both the method name and the class name of the top frame must match
            // before recovery is attempted.
            if (stackTrace.length > 1 && methodNameEquals(methodName(stackTrace[0]), g$G.G(""))
                    && classNameEquals(className(stackTrace[0]), g$G.G("")))
            {
                // Returning here skips the handled flag, so this recovery can repeat for every
                // matching throwable.
                restoreFrame();
                return;
            }
        }

        // Only the first throwable that gets past the recovery check is reported; later calls
        // return at once.
        if (handled) return;
        handled = true;

        // A handlerClass method taking one Throwable is looked up by name and invoked with a null
        // receiver, so it must be static. On success the built-in path is skipped.
        if (handlerClass != null)
        {
            try
            {
                invokeHandler(handlerMethod(handlerClass, g$G.G(""),
                    new Class[] {Throwable.class}), null, new Object[] {t});
                return;
            }
            catch (Throwable ignored)
            {
                // Continue.
            }
        }

        // Built-in path. handled stays true even if the printing or the report below fails.
        printUnhandled(System.out, g$G.G(""));
        printUnhandledTrace(t);

        // When this launcher flag is set, the Runtime from cell 18 and exit status 1 go to cell 17
        // before any report is built.
        if (Launcher.a_3.b)
        {
            halt(runtime(), 1);
        }
        // The path is read from Launcher.a_5 when the failure is handled, not at startup.
        final String path = Launcher.a_5;
        showError(new Reporter(t, path));
    }

    /**
     * Reports an error with a message. Unlike a(Throwable), it neither checks nor sets handled, so
     * every call reports.
     */
    public static void a(final String message, final Throwable t, final String path, final boolean doNotHalt)
    {
        // The handlerClass method receives the message, the throwable and the boxed doNotHalt
        // flag, but not path.
        if (handlerClass != null)
        {
            try
            {
                invokeReporter(reporterMethod(handlerClass, p$x.s(""),
                    new Class[] {String.class, Throwable.class, boolean.class}), null,
                    new Object[] {message, t, box(doNotHalt)});
                return;
            }
            catch (Throwable ignored)
            {
                // Continue.
            }
        }
        // The fallback inverts the flag. For example, a(msg, t, p, false) builds ErrorReporter(p,
        // msg, t, true).
        showReport(new ErrorReporter(path, message, t, !doNotHalt));
    }

    /**
     * Recovery for the matched ArrayIndexOutOfBoundsException: rebuild display state, invoke a
     * static reset method, then force the frame to re-apply its extended state. Only Exceptions
     * are caught; an Error escapes to a(Throwable).
     */
    private static void restoreFrame()
    {
        try
        {
            // The returned device is discarded. The call is made so that findDevice's fallbacks,
            // which may replace the cached environment, run before the reset below.
            findDevice(); // Initialize display objects.
            // Invoke a static method looked up by name.
            Method reset = resetMethod(resetClass(g$G.G("")), g$G.G(""), null);
            invokeReset(reset, null, null);

            // Un-minimize by maximizing and immediately restoring.
            Frame frame = frame();
            // The state toggle applies only to a JFrame that also passes the cell 27 check. The
            // reset above has already run either way.
            if (isFrameReady(frame) && frame instanceof JFrame)
            {
                // The test is exact equality with MAXIMIZED_BOTH (6). A maximized frame goes to
                // NORMAL and back to maximized. Any other state, such as ICONIFIED (1) or
                // ICONIFIED combined with MAXIMIZED_BOTH (7), goes maximized and then NORMAL, so
                // it ends normal.
                boolean maximized = extendedState(frame) == JFrame.MAXIMIZED_BOTH;
                if (!maximized) maximizeFrame(frame, JFrame.MAXIMIZED_BOTH);
                restoreFrameState(frame, JFrame.NORMAL);
                if (maximized) remaximizeFrame(frame, JFrame.MAXIMIZED_BOTH);
            }
        }
        catch (Exception ex)
        {
            // The failure is printed and swallowed, so a(Throwable) still returns normally after a
            // failed recovery.
            printRestoreFailure(System.out, g$G.G(""));
            printRestoreFailureTrace(ex);
        }
    }

    /** Returns the default screen device. If that fails, the cached environment is cleared
     * by reflection and created again; as a last resort the first screen device is used. */
    private static GraphicsDevice findDevice()
    {
        // env is replaced only if the refresh below reaches environmentAgain and succeeds;
        // otherwise both later fallbacks keep using this first environment.
        GraphicsEnvironment env = environment();
        try
        {
            // Only ArrayIndexOutOfBoundsException starts the fallbacks; any other exception from
            // this call leaves the method.
            return defaultDevice(env);
        }
        catch (ArrayIndexOutOfBoundsException ignored)
        {
        }

        // Like the other findDevice message, this goes to System.err rather than System.out.
        printNoDevice(System.err, c$P.E(""));
        // The outer try catches only ArrayIndexOutOfBoundsException from the second device lookup.
        // The inner try keeps reflective failures from reaching it.
        try
        {
            try
            {
                // A null receiver means the field is static. If any of these three steps throws,
                // the display-class changes and environmentAgain are both skipped, and the old env
                // is reused below.
                Field f = environmentField(GraphicsEnvironment.class,
                    c$P.E(""));
                makeEnvironmentFieldAccessible(f, true);
                clearEnvironmentField(f, null, null);

                // This inner block stands on its own: a failure here still lets environmentAgain
                // run afterwards.
                try
                {
                    Class clazz = displayClass(c$P.E(""));
                    Class typeClazz = typeClass(c$P.E(""));
                    f = typeField(clazz,
                        c$P.E(""));
                    makeTypeFieldAccessible(f, true);
                    // typeValue builds the stored value from typeClazz and the int 20. The next
                    // field, an int on the same class, is set to 0.
                    setTypeField(f, null, typeValue(typeClazz, 20));
                    f = intField(clazz,
                        c$P.E(""));
                    makeIntFieldAccessible(f, true);
                    setIntField(f, null, 0);
                }
                catch (Exception ignored)
                {
                }

                // Assigned only on success; a failure here leaves env as the first environment.
                env = environmentAgain();
            }
            catch (Exception ignored)
            {
            }
            // Returns on success. An ArrayIndexOutOfBoundsException falls through to the
            // first-device fallback, and other exceptions leave the method.
            return defaultDeviceAgain(env);
        }
        catch (ArrayIndexOutOfBoundsException ignored)
        {
            // Fall back to the first screen device.
        }

        printFirstDevice(System.err, c$P.E(""));
        // Last resort: the cell 53 result is cast to GraphicsDevice[]. An empty array throws a
        // RuntimeException instead of returning null.
        GraphicsDevice[] devices = (GraphicsDevice[]) screenDevices(env);
        if (devices.length == 0) throw new RuntimeException(c$P.E(""));
        return devices[0];
    }

    /** Links a call site by decoding its descriptor into an owner class, a method name and a method type. */
    private static Object bootstrap(Object lookup, Object key, Object type, Object descriptor)
    {
        // Any Exception while decoding or looking up becomes a BootstrapMethodError. Errors are
        // not caught and pass through unchanged.
        MethodHandle handle;
        try
        {
            // The four mixing words carry across the whole descriptor and are never reset between
            // blocks, so each block's values depend on every earlier round.
            int mix0 = 0;
            int mix1 = 0;
            int mix2 = 0;
            int mix3 = 0;
            int[] seeds = new int[4];
            char[] keyChars;
            // key and descriptor may each be a char[] or a String. A failed char[] cast falls back
            // to toCharArray; any other type fails the String cast as well and ends as
            // BootstrapMethodError.
            try
            {
                keyChars = (char[]) key;
            }
            catch (Exception e)
            {
                keyChars = ((String) key).toCharArray();
            }
            // Each seed packs two key chars, with the odd-indexed one in the high 16 bits. For
            // example, 'A' at index 0 and 'B' at index 1 give 0x42 << 16 | 0x41 = 0x00420041. A
            // key shorter than eight chars throws ArrayIndexOutOfBoundsException, which also
            // becomes BootstrapMethodError.
            seeds[0] = keyChars[1] << 16 | keyChars[0];
            seeds[1] = keyChars[3] << 16 | keyChars[2];
            seeds[2] = keyChars[5] << 16 | keyChars[4];
            seeds[3] = keyChars[7] << 16 | keyChars[6];
            // A char[] descriptor is rewritten in place, so the caller's array changes; a String
            // is first copied by toCharArray.
            char[] chars;
            try
            {
                chars = (char[]) descriptor;
            }
            catch (Exception e)
            {
                chars = ((String) descriptor).toCharArray();
            }
            int length = chars.length;
            for (int i = 0; i < length; i++)
            {
                // Before chars 0, 8, 16 and so on, 48 rounds (0 through 47) refresh all four
                // words. In each round a word adds its partner, a shift-and-xor mix of the
                // partner, and seeds[round % 4] + round.
                if (i % 8 == 0)
                {
                    for (int round = 0; round <= 47; round++)
                    {
                        mix1 += mix0 + (mix0 << 6 ^ mix0 >> 8) + (seeds[round % 4] + round);
                        mix0 += mix1 + (mix1 << 6 ^ mix1 >> 8) + (seeds[round % 4] + round);
                        mix3 += mix2 + (mix2 << 6 ^ mix2 >> 8) + (seeds[round % 4] + round);
                        mix2 += mix3 + (mix3 << 6 ^ mix3 >> 8) + (seeds[round % 4] + round);
                    }
                }
                // Each char is XORed with 16 bits of one word. Positions 0 and 4 use the high half
                // of mix0, 1 and 5 the low half of mix1, 2 and 6 the high half of mix2, and 3 and
                // 7 the low half of mix3; the char cast keeps only the low 16 bits. The default
                // branch is never reached, because i % 8 is always 0 to 7 here.
                switch (i % 8)
                {
                    case 0:
                        chars[i] = (char) (mix0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (mix1 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (mix2 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (mix3 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (mix0 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (mix1 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (mix2 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (mix3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            // Decoded layout: chars[0] is the call kind, chars[1] the owner name length, then the
            // owner name, then a one-char name length and the name, then a method descriptor
            // running to the end. Class.forName resolves the owner with J's defining loader.
            Class owner = Class.forName(new String(chars, 2, chars[1]));
            String name = new String(chars, chars[1] + 3, chars[chars[1] + 2]);
            // Worked example: an owner length of 5 and a name length of 3 put the owner at indexes
            // 2 to 6, the name length at 7, the name at 8 to 10, and typeStart at 5 + 3 + 3 = 11.
            int typeStart = chars[1] + chars[chars[1] + 2] + 3;
            // Types in the descriptor are resolved with J's class loader, so they must be visible
            // to it.
            MethodType methodType = MethodType.fromMethodDescriptorString(
                new String(chars, typeStart, chars.length - typeStart), J.class.getClassLoader());
            MethodHandle target;
            // Any kind other than the one below is looked up as virtual, and findVirtual adds the
            // receiver as the first parameter.
            switch (chars[0])
            {
                case '\u00b8': // invokestatic
                    target = ((MethodHandles.Lookup) lookup).findStatic(owner, name, methodType);
                    break;
                default:
                    target = ((MethodHandles.Lookup) lookup).findVirtual(owner, name, methodType);
                    break;
            }
            // asType adapts the handle to the call site's requested type, for example by widening
            // a parameter to Object. make then checks that the target's type equals that requested
            // type.
            handle = target.asType((MethodType) type);
        }
        catch (Exception e)
        {
            throw new BootstrapMethodError();
        }
        // A ConstantCallSite fixes its target, so each cell's call site is linked only once.
        return new ConstantCallSite(handle);
    }

    /**
     * Pattern shared by every cell helper below: read the cell; if it is empty, link a call site
     * through the bootstrap handle with this method's type and store either the result or the
     * LinkageError; then invokeExact the target. Cell 0 has type (Object)void and receives the
     * handler object at startup.
     */
    private static void setHandler(Object k0)
    {
        // Null means nothing has been stored yet. Two threads may both link, and load keeps
        // whichever result was stored first.
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(0);
        if (b == null)
        {
            try
            {
                // The bootstrap receives lookup, key, type and descriptor. make rejects a call
                // site whose target type is not objectToVoid().
                b = LinkerBootstrap.load(0, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                // The failure is cached, so later calls rethrow the same LinkageError from get()
                // without linking again.
                b = LinkerBootstrap.load(0, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            // pass rethrows the original throwable unchanged, whether checked or not; the throw
            // keyword only lets the method compile.
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 1 holds a MethodHandle, not a call site: a static method of J whose type matches
     * bootstrap's four-Object signature. Every other helper calls this while linking its own cell,
     * so a failure here ends up cached as that helper's LinkageError.
     */
    private static MethodHandle bootstrapHandle()
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(1);
        if (b == null)
        {
            try
            {
                // unwrap maps a reflective lookup failure to the matching LinkageError, so it can
                // be cached like any other link failure.
                b = LinkerBootstrap.load(1, MethodHandles.lookup().findStatic(J.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException e)
            {
                b = LinkerBootstrap.load(1, null, LinkerBootstrap.unwrap(e));
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(1, null, e);
            }
        }
        return (MethodHandle) b.get();
    }

    /**
     * (Object, Object, Object, Object)Object, the shape of bootstrap's parameters and result.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, k0);
    }

    /**
     * MethodType compares by value, so the fresh instance built here still equals the target type
     * that make checks. Used by every one-argument helper without a result.
     */
    private static MethodType objectToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 2, type (Object, boolean)File. a() passes a string and false, then opens the returned
     * File for writing.
     */
    private static File logFile(Object k0, boolean k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(2);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(2, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToFile(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(2, null, e);
            }
        }
        try
        {
            // The (File) cast and the primitive boolean are part of the exact symbolic type;
            // without them invokeExact would throw WrongMethodTypeException.
            return (File) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType objectBooleanToFile()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, boolean.class};
        return MethodType.methodType(File.class, k0);
    }

    /**
     * Cell 3, type (Object)void. a() passes the PrintStream built over System.out and the log
     * stream.
     */
    private static void setOut(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(3);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(3, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(3, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 4 has the same type as cell 3 but is linked separately. a() passes the PrintStream
     * built over System.err and the log stream.
     */
    private static void setErr(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(4);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(4, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(4, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 5, type (Object, Object)void. Given System.out and a string when the log cannot be
     * opened.
     */
    private static void printLogFailure(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(5);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(5, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(5, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object)void, shared by the six print helpers that take a stream and a string.
     */
    private static MethodType twoObjectsToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 6, type (Object)void. Given the throwable from the failed log setup.
     */
    private static void printLogFailureTrace(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(6);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(6, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(6, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 7, type (Object, Object)void. Called after the try in a(), whether or not the log
     * opened.
     */
    private static void printLogStatus(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(7);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(7, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(7, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 8, type (Object)Object. a(Throwable) casts the result to StackTraceElement[], so a
     * result of any other type fails there with ClassCastException.
     */
    private static Object stackTrace(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(8);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(8, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(8, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object)Object, also used for cell 53, whose result is cast to GraphicsDevice[].
     */
    private static MethodType objectToObject()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(Object.class, k0);
    }

    /**
     * Cell 9, type (Object, Object)boolean. Given the cell 10 result and a string; a(Throwable)
     * needs true from both this cell and cell 11 before it recovers.
     */
    private static boolean methodNameEquals(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(9);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(9, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToBoolean(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(9, null, e);
            }
        }
        try
        {
            return (boolean) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object)boolean, shared by cells 9 and 11.
     */
    private static MethodType twoObjectsToBoolean()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(boolean.class, k0);
    }

    /**
     * Cell 10, type (Object)String. Given stackTrace[0].
     */
    private static String methodName(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(10);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(10, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(10, null, e);
            }
        }
        try
        {
            return (String) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object)String, shared by cells 10 and 12.
     */
    private static MethodType objectToString()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(String.class, k0);
    }

    /**
     * Cell 11 has the same type as cell 9. Because of the &&, it is reached only when cell 9
     * returned true.
     */
    private static boolean classNameEquals(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(11);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(11, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToBoolean(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(11, null, e);
            }
        }
        try
        {
            return (boolean) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 12, type (Object)String, also given stackTrace[0].
     */
    private static String className(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(12);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(12, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToString(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(12, null, e);
            }
        }
        try
        {
            return (String) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 13, type (Object, Object, Object[])Object. a(Throwable) passes the Method from cell 14,
     * a null receiver and a one-element argument array, and ignores the result.
     */
    private static Object invokeHandler(Object k0, Object k1, Object[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(13);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(13, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectsToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(13, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object, Object[])Object, shared by cells 13, 20 and 24. The last parameter is
     * Object[], so the argument array passes as one value.
     */
    private static MethodType objectsToObject()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class, Object[].class};
        return MethodType.methodType(Object.class, k0);
    }

    /**
     * Cell 14, type (Object, Object, Class[])Method. Given handlerClass, a name string and
     * {Throwable.class}; any failure is caught in a(Throwable), which then takes the built-in
     * path.
     */
    private static Method handlerMethod(Object k0, Object k1, Class[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(14);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(14, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", lookupMethodType(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(14, null, e);
            }
        }
        try
        {
            return (Method) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object, Class[])Method, shared by cells 14, 21 and 25.
     */
    private static MethodType lookupMethodType()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class, Class[].class};
        return MethodType.methodType(Method.class, k0);
    }

    /**
     * Cell 15, type (Object, Object)void. Given System.out and a string on the built-in path.
     */
    private static void printUnhandled(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(15);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(15, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(15, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 16, type (Object)void. Given the unhandled throwable.
     */
    private static void printUnhandledTrace(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(16);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(16, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(16, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 17, type (Object, int)void. Given the Runtime from cell 18 and status 1 when
     * Launcher.a_3.b is true.
     */
    private static void halt(Object k0, int k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(17);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(17, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(17, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, int)void, shared by cell 17 and the frame-state cells 30 to 32.
     */
    private static MethodType objectIntToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, int.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 18, type ()Runtime. It takes no arguments, so the call site's parameter list is empty.
     */
    private static Runtime runtime()
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(18);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(18, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", noneToRuntime(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(18, null, e);
            }
        }
        try
        {
            return (Runtime) ((CallSite) b.get()).getTarget().invokeExact();
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType noneToRuntime()
    {
        Class<?>[] k0 = new Class<?>[] {};
        return MethodType.methodType(Runtime.class, k0);
    }

    /**
     * Cell 19, type (Object)void. Given the Reporter built from the throwable and Launcher.a_5.
     */
    private static void showError(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(19);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(19, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(19, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 20 has the same type as cell 13. It receives the Method from cell 21, a null receiver
     * and a three-element array whose last entry is the Boolean from cell 22.
     */
    private static Object invokeReporter(Object k0, Object k1, Object[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(20);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(20, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectsToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(20, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 21 has the same type as cell 14. The parameter list it receives names the primitive
     * boolean class, not Boolean.
     */
    private static Method reporterMethod(Object k0, Object k1, Class[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(21);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(21, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", lookupMethodType(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(21, null, e);
            }
        }
        try
        {
            return (Method) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 22, type (boolean)Boolean. The primitive flag is boxed here so it can sit in the
     * Object[] argument array.
     */
    private static Boolean box(boolean k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(22);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(22, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", booleanToBoolean(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(22, null, e);
            }
        }
        try
        {
            return (Boolean) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType booleanToBoolean()
    {
        Class<?>[] k0 = new Class<?>[] {boolean.class};
        return MethodType.methodType(Boolean.class, k0);
    }

    /**
     * Cell 23, type (Object)void. Given the ErrorReporter built when no handlerClass method ran.
     */
    private static void showReport(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(23);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(23, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(23, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 24 has the same type as cell 13. restoreFrame passes the reset Method with a null
     * receiver and a null argument array, and ignores the result.
     */
    private static Object invokeReset(Object k0, Object k1, Object[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(24);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(24, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectsToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(24, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 25 has the same type as cell 14, but restoreFrame calls it with a null Class[].
     */
    private static Method resetMethod(Object k0, Object k1, Class[] k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(25);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(25, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", lookupMethodType(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(25, null, e);
            }
        }
        try
        {
            return (Method) ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 26, type (Object)Class. Given a name string; the Class it returns goes on to cell 25.
     */
    private static Class resetClass(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(26);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(26, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToClass(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(26, null, e);
            }
        }
        try
        {
            return (Class) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object)Class, shared by cells 26, 41 and 42.
     */
    private static MethodType objectToClass()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(Class.class, k0);
    }

    /**
     * Cell 27, type (Object)boolean. Given the Frame from cell 28 before the JFrame check.
     */
    private static boolean isFrameReady(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(27);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(27, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToBoolean(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(27, null, e);
            }
        }
        try
        {
            return (boolean) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType objectToBoolean()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(boolean.class, k0);
    }

    /**
     * Cell 28, type ()Frame. Its result must pass cell 27 and an instanceof JFrame check before
     * any state change.
     */
    private static Frame frame()
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(28);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(28, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", noneToFrame(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(28, null, e);
            }
        }
        try
        {
            return (Frame) ((CallSite) b.get()).getTarget().invokeExact();
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType noneToFrame()
    {
        Class<?>[] k0 = new Class<?>[] {};
        return MethodType.methodType(Frame.class, k0);
    }

    /**
     * Cell 29, type (Object)int. restoreFrame compares the value with JFrame.MAXIMIZED_BOTH by
     * exact equality.
     */
    private static int extendedState(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(29);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(29, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToInt(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(29, null, e);
            }
        }
        try
        {
            return (int) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType objectToInt()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(int.class, k0);
    }

    /**
     * Cell 30, type (Object, int)void. Given MAXIMIZED_BOTH only when the frame was not already in
     * exactly that state.
     */
    private static void maximizeFrame(Object k0, int k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(30);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(30, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(30, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 31 has the same type. It is always given JFrame.NORMAL (0) once the frame has passed
     * the checks.
     */
    private static void restoreFrameState(Object k0, int k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(31);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(31, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(31, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 32 has the same type. Given MAXIMIZED_BOTH again only when the frame started maximized,
     * undoing the NORMAL step.
     */
    private static void remaximizeFrame(Object k0, int k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(32);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(32, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(32, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 33, type (Object, Object)void. Given System.out and a string when the recovery throws.
     */
    private static void printRestoreFailure(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(33);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(33, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(33, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 34, type (Object)void. Given the Exception caught in restoreFrame.
     */
    private static void printRestoreFailureTrace(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(34);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(34, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(34, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 35, type ()GraphicsEnvironment. This is findDevice's first environment, kept whenever
     * the refresh fails.
     */
    private static GraphicsEnvironment environment()
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(35);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(35, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", noneToEnvironment(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(35, null, e);
            }
        }
        try
        {
            return (GraphicsEnvironment) ((CallSite) b.get()).getTarget().invokeExact();
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType noneToEnvironment()
    {
        Class<?>[] k0 = new Class<?>[] {};
        return MethodType.methodType(GraphicsEnvironment.class, k0);
    }

    /**
     * Cell 36, type (Object)GraphicsDevice. An ArrayIndexOutOfBoundsException from this call
     * starts findDevice's fallbacks; pass rethrows it unchanged, so the catch there still matches.
     */
    private static GraphicsDevice defaultDevice(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(36);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(36, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToDevice(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(36, null, e);
            }
        }
        try
        {
            return (GraphicsDevice) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object)GraphicsDevice, shared by cells 36 and 51.
     */
    private static MethodType objectToDevice()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class};
        return MethodType.methodType(GraphicsDevice.class, k0);
    }

    /**
     * Cell 37, type (Object, Object)void. Given System.err and a string.
     */
    private static void printNoDevice(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(37);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(37, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(37, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 38, type (Object, boolean)void. Given the Field from cell 39 and true.
     */
    private static void makeEnvironmentFieldAccessible(Object k0, boolean k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(38);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(38, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(38, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, boolean)void, shared by the accessibility cells 38, 43 and 47.
     */
    private static MethodType objectBooleanToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, boolean.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 39, type (Object, Object)Field. Given GraphicsEnvironment.class and a name string.
     */
    private static Field environmentField(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(39);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(39, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToField(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(39, null, e);
            }
        }
        try
        {
            return (Field) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object)Field, shared by cells 39, 44 and 48.
     */
    private static MethodType twoObjectsToField()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(Field.class, k0);
    }

    /**
     * Cell 40, type (Object, Object, Object)void. Given the field, a null receiver and a null
     * value.
     */
    private static void clearEnvironmentField(Object k0, Object k1, Object k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(40);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(40, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", threeObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(40, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * (Object, Object, Object)void, shared by cells 40 and 45. The int setter in cell 49 needs its
     * own type.
     */
    private static MethodType threeObjectsToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class, Object.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 41, type (Object)Class. Given a name string; the returned Class owns both fields
     * changed afterwards.
     */
    private static Class displayClass(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(41);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(41, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToClass(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(41, null, e);
            }
        }
        try
        {
            return (Class) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 42, type (Object)Class. Its Class and the int 20 go to cell 46 to build the value
     * stored through cell 45.
     */
    private static Class typeClass(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(42);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(42, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToClass(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(42, null, e);
            }
        }
        try
        {
            return (Class) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 43, type (Object, boolean)void. Given the Field from cell 44 and true, before that
     * field is set through cell 45.
     */
    private static void makeTypeFieldAccessible(Object k0, boolean k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(43);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(43, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(43, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 44, type (Object, Object)Field. Given the Class from cell 41 and a name string.
     */
    private static Field typeField(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(44);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(44, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToField(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(44, null, e);
            }
        }
        try
        {
            return (Field) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 45, type (Object, Object, Object)void. Given the field, a null receiver and the value
     * from cell 46.
     */
    private static void setTypeField(Object k0, Object k1, Object k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(45);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(45, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", threeObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(45, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 46, type (Object, int)Object. Given the Class from cell 42 and 20.
     */
    private static Object typeValue(Object k0, int k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(46);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(46, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(46, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType objectIntToObject()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, int.class};
        return MethodType.methodType(Object.class, k0);
    }

    /**
     * Cell 47, type (Object, boolean)void. Given the Field from cell 48 and true.
     */
    private static void makeIntFieldAccessible(Object k0, boolean k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(47);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(47, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(47, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 48, type (Object, Object)Field. Given the Class from cell 41 and a second name string.
     */
    private static Field intField(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(48);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(48, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToField(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(48, null, e);
            }
        }
        try
        {
            return (Field) ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 49, type (Object, Object, int)void. The int stays primitive in the call-site type, so 0
     * passes without boxing.
     */
    private static void setIntField(Object k0, Object k1, int k2)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(49);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(49, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsIntToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(49, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1, k2);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    private static MethodType twoObjectsIntToVoid()
    {
        Class<?>[] k0 = new Class<?>[] {Object.class, Object.class, int.class};
        return MethodType.methodType(void.class, k0);
    }

    /**
     * Cell 50 has the same type as cell 35 but is linked separately. It is called only after the
     * environment field was cleared, and its result replaces env.
     */
    private static GraphicsEnvironment environmentAgain()
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(50);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(50, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", noneToEnvironment(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(50, null, e);
            }
        }
        try
        {
            return (GraphicsEnvironment) ((CallSite) b.get()).getTarget().invokeExact();
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 51 has the same type as cell 36. An ArrayIndexOutOfBoundsException from it leads to the
     * first-device fallback.
     */
    private static GraphicsDevice defaultDeviceAgain(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(51);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(51, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToDevice(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(51, null, e);
            }
        }
        try
        {
            return (GraphicsDevice) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 52, type (Object, Object)void. Given System.err and a string just before the
     * first-device fallback.
     */
    private static void printFirstDevice(Object k0, Object k1)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(52);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(52, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoid(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(52, null, e);
            }
        }
        try
        {
            ((CallSite) b.get()).getTarget().invokeExact(k0, k1);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * Cell 53, type (Object)Object. findDevice casts the result to GraphicsDevice[].
     */
    private static Object screenDevices(Object k0)
    {
        LinkerBootstrap b = LinkerBootstrap.bootstraps.get(53);
        if (b == null)
        {
            try
            {
                b = LinkerBootstrap.load(53, LinkerBootstrap.make(bootstrapHandle(), MethodHandles.lookup(), "", objectToObject(), ""), null);
            }
            catch (LinkageError e)
            {
                b = LinkerBootstrap.load(53, null, e);
            }
        }
        try
        {
            return (Object) ((CallSite) b.get()).getTarget().invokeExact(k0);
        }
        catch (Throwable e)
        {
            throw LinkerBootstrap.pass(e);
        }
    }

    /**
     * One cached link result per cell: either a value (a CallSite, or the MethodHandle in cell 1)
     * or the LinkageError raised while linking it. Entries are written once and never cleared, so
     * a failed link is never retried.
     */
    private static final class LinkerBootstrap
    {
        /**
         * 54 cells, indexes 0 through 53, one per helper in J. An index outside that range throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<LinkerBootstrap> bootstraps = new AtomicReferenceArray<>(54);

        /**
         * Exactly one of value and link is meaningful: every load call passes either a value with
         * a null error, or null with an error.
         */
        final Object value;
        final LinkageError link;

        LinkerBootstrap(Object value, LinkageError link)
        {
            this.value = value;
            this.link = link;
        }

        /** Stores the first result for a cell; later results are discarded. */
        static LinkerBootstrap load(int cell, Object value, LinkageError link)
        {
            // compareAndSet from null keeps the first stored entry. A losing thread discards its
            // own result, even a successful one, and returns the winner's, which may be an error.
            bootstraps.compareAndSet(cell, null, new LinkerBootstrap(value, link));
            return bootstraps.get(cell);
        }

        Object get()
        {
            // Rethrows the same cached error object on every call.
            if (link != null) throw link;
            return value;
        }

        /**
         * Invokes the bootstrap with (lookup, key, type, descriptor) and checks the result.
         * arguments[2] must be the requested MethodType: a non-CallSite result, or a target whose
         * type differs from it, is rejected and wrapped.
         */
        static Object make(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object cs = bootstrap.invokeWithArguments(arguments);
                if (!(cs instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) cs).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return cs;
            }
            catch (Error error)
            {
                // Errors, including BootstrapMethodError from bootstrap, pass through unchanged so
                // the callers' LinkageError catch can cache them; any other throwable becomes a
                // BootstrapMethodError.
                throw error;
            }
            catch (Throwable e)
            {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Requires a handle with at least two parameters whose first is MethodHandles.Lookup. Its
         * result is passed through an identity handle for the Class in arguments[2], and the
         * generic invoke casts to that class, so a result of another type fails and is wrapped.
         */
        static Object get(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                int parameterCount = bootstrap.type().parameterCount();
                if (parameterCount < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                MethodHandle identity = MethodHandles.identity((Class<?>) arguments[2]);
                return identity.invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable e)
            {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned as
         * is. Otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
         * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything
         * else becomes IncompatibleClassChangeError.
         */
        static LinkageError unwrap(ReflectiveOperationException r)
        {
            if (r.getCause() instanceof LinkageError) return (LinkageError) r.getCause();
            LinkageError err = new IncompatibleClassChangeError(r.getMessage());
            if (r instanceof IllegalAccessException) err = new IllegalAccessError(r.getMessage());
            if (r instanceof NoSuchMethodException) err = new NoSuchMethodError(r.getMessage());
            if (r instanceof NoSuchFieldException) err = new NoSuchFieldError(r.getMessage());
            // The new error's cause is the original cause if there is one, otherwise the exception
            // itself, so the trace is kept.
            err.initCause(r.getCause() == null ? r : r.getCause());
            return err;
        }

        /**
         * Throws any throwable without declaring it: the cast to T is erased, so checked
         * exceptions leave unwrapped. The RuntimeException return type lets callers write throw
         * pass(e), so the compiler sees that branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T
        {
            throw (T) e;
        }
    }
}
