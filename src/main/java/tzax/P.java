/*
 * Takes a file lock so that only one holder runs at a time, and passes a message on through a file
 * when the lock cannot be had. a(String) gets three File values, opens the third as the lock file,
 * and keeps the channel and lock in static fields until a() releases them. Both methods are
 * synchronized on the class, so acquiring and releasing never interleave. Almost every operation
 * goes through a dynamicCallN helper, which links its call site once through Linkage by calling
 * the static bootstrap rM with a fixed name, type and encoded description. Reflect offers the same
 * kinds of calls through cached reflection.
 */
package tzax;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class P {
    /**
     * Open channel on the lock file. While it is non-null, a(String) returns at once. Only a()
     * sets it back to null.
     */
    private static FileChannel channel;
    /**
     * Lock taken on channel, or null when the lock attempt returned none. a() releases it before
     * it closes the channel.
     */
    private static FileLock fileLock;

    /**
     * Takes the lock at most once per holder of the fields. When no lock is obtained and message
     * is non-null, it writes message into the first file before the two-file call and the Runtime
     * call run. Any Throwable is reported through a call site, and then a() releases whatever was
     * acquired.
     */
    public static synchronized void a(String message) {
        // Already set up: repeated calls do nothing until a() resets the fields.
        if (channel != null) {
            return;
        }
        // Each of the three File values comes from a call site typed (Object, boolean)File,
        // applied to a g$G.G string and false. The boolean results of the next calls are ignored.
        final File file = dynamicCall1(g$G.G(""), false);
        dynamicCall0(file);
        final File secondFile = dynamicCall3(g$G.G(""), false);
        dynamicCall2(secondFile);
        final File lockFile = dynamicCall5(g$G.G(""), false);
        dynamicCall4(lockFile);

        try {
            // FileOutputStream creates the lock file if it is absent and truncates it if present.
            // This happens before the channel is derived from the stream.
            final FileOutputStream fos = new FileOutputStream(lockFile);
            // Stored before the lock attempt, so the catch block's a() can release the channel
            // even if the lock call throws.
            channel = dynamicCall7(fos);
            // The lock is derived from the stored channel; a null result leads to the branch
            // below.
            fileLock = dynamicCall6(channel);

            // No lock obtained: another holder owns the lock file.
            if (fileLock == null) {
                // The channel is passed to an (Object)void call site. The field keeps its value,
                // so later calls to a(String) still return early until a() runs.
                dynamicCall8(channel);
                // With a null message, nothing is written and the method just returns after the
                // lock attempt.
                if (message != null) {
                    dynamicCall9(System.out, g$G.G(""));
                    // try-with-resources closes the writer before the two-file call below, so the
                    // message is complete in the file by the time that call sees it.
                    try (final FileWriter writer = new FileWriter(file)) {
                        dynamicCall10(writer, message);
                        dynamicCall11(writer);
                    }
                    // The first and second File values go to an (Object, Object)boolean call site;
                    // its result is not checked.
                    dynamicCall12(file, secondFile);
                    // The Runtime returned by dynamicCall14 and the int 0 go to an (Object,
                    // int)void call site.
                    dynamicCall13(dynamicCall14(), 0);
                }
            }
        } catch (final Throwable th) {
            // The throwable goes to an (Object)void call site first. a() then clears both fields,
            // so a later a(String) can try again.
            dynamicCall15(th);
            a();
        }
    }

    /**
     * Releases the lock, then closes the channel, each in its own try, so a failure on the lock
     * still lets the channel step run. Both fields are nulled at the end in every case, which
     * re-arms a(String).
     */
    public static synchronized void a() {
        try {
            // Null when a(String) never got a lock or already failed. In that case only the
            // channel step below runs.
            if (fileLock != null) {
                dynamicCall16(fileLock);
            }
        } catch (final Throwable th) {
            dynamicCall17(th);
        }
        try {
            if (channel != null) {
                dynamicCall18(channel);
            }
        } catch (final Throwable th) {
            dynamicCall19(th);
        }
        // Cleared even when release or close threw, because those throwables are handed to call
        // sites and not rethrown here.
        fileLock = null;
        channel = null;
    }

    // Bootstrap for the dynamic call sites: decodes the target description with the
    // given key and links either a static or a virtual method handle.
    private static Object rM(Object lookup, Object keySource, Object type, Object encoded) {
        // attempt is set to 2 right inside the loop. A failure that reaches continue therefore
        // leaves the loop and ends in BootstrapMethodError instead of retrying.
        int attempt = 0;
        while (attempt == 0) {
            MethodHandle target;
            try {
                attempt = 2;
                int state0 = 0;
                int state1 = 0;
                int state2 = 0;
                int state3 = 0;
                // Four 32-bit key words, each built from two chars of keySource. keySource needs
                // at least 8 chars; fewer cause an index exception, which turns into
                // BootstrapMethodError.
                final int[] key = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                // keySource is tried first as a char[]. If the cast fails, the loop runs again and
                // keyAttempt, now 2, selects the String path. A value of any other type fails the
                // String cast and ends linkage.
                while (true) {
                    if (keyAttempt != 0) {
                        keyChars = ((String) keySource).toCharArray();
                        break;
                    }
                    try {
                        keyAttempt = 2;
                        keyChars = (char[]) keySource;
                    } catch (Exception castError) {
                        continue;
                    }
                    break;
                }
                // High char shifted into the upper half. For example, chars 0x0041 at index 0 and
                // 0x0042 at index 1 give 0x00420041.
                key[0] = keyChars[1] << 16 | keyChars[0];
                key[1] = keyChars[3] << 16 | keyChars[2];
                key[2] = keyChars[5] << 16 | keyChars[4];
                key[3] = keyChars[7] << 16 | keyChars[6];
                // Same fallback as for the key. A char[] argument is decoded in place, while a
                // String is copied by toCharArray before decoding.
                int dataAttempt = 0;
                char[] array;
                while (true) {
                    if (dataAttempt != 0) {
                        array = ((String) encoded).toCharArray();
                        break;
                    }
                    try {
                        dataAttempt += 2;
                        array = (char[]) encoded;
                    } catch (Exception castError) {
                        continue;
                    }
                    break;
                }
                // Each char is XORed with 16 bits of a running keystream; the state variables are
                // never reset between blocks.
                final int length = array.length;
                for (int jx = 0; jx < length; jx++) {
                    // The state is advanced only at the start of each 8-char block, with 48 mixing
                    // rounds. A 20-char input therefore mixes at jx 0, 8 and 16.
                    if (jx % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            // Shifts bind tighter than ^, so this is (state0 << 6) ^ (state0 >>
                            // 8). Additions wrap around as 32-bit ints.
                            state1 += state0 + (state0 << 6 ^ state0 >> 8) + (key[round % 4] + round);
                            state0 += state1 + (state1 << 6 ^ state1 >> 8) + (key[round % 4] + round);
                            state3 += state2 + (state2 << 6 ^ state2 >> 8) + (key[round % 4] + round);
                            state2 += state3 + (state3 << 6 ^ state3 >> 8) + (key[round % 4] + round);
                        }
                    }
                    // Positions 0 and 4 use the upper half of state0, 1 and 5 the lower half of
                    // state1, 2 and 6 the upper half of state2, and 3 and 7 the lower half of
                    // state3. The char cast keeps the low 16 bits.
                    switch (jx % 8) {
                        case 0: {
                            array[jx] = (char) (state0 >> 16 ^ array[jx]);
                            break;
                        }
                        case 1: {
                            array[jx] = (char) (state1 ^ array[jx]);
                            break;
                        }
                        case 2: {
                            array[jx] = (char) (state2 >> 16 ^ array[jx]);
                            break;
                        }
                        case 3: {
                            array[jx] = (char) (state3 ^ array[jx]);
                            break;
                        }
                        case 4: {
                            array[jx] = (char) (state0 >> 16 ^ array[jx]);
                            break;
                        }
                        case 5: {
                            array[jx] = (char) (state1 ^ array[jx]);
                            break;
                        }
                        case 6: {
                            array[jx] = (char) (state2 >> 16 ^ array[jx]);
                            break;
                        }
                        case 7: {
                            array[jx] = (char) (state3 ^ array[jx]);
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Decoded layout: [0] kind, [1] owner length n, owner name at 2..n+1, [n+2] method
                // name length m, name at n+3, and the descriptor from n+m+3 to the end. With n=5
                // and m=3, array[7]=3, the name is chars 8 to 10, and the descriptor starts at 11.
                final Class owner = Class.forName(new String(array, 2, array[1]));
                final MethodHandle resolved;
                // Any other kind value links an instance method, whose handle takes the receiver
                // as its first parameter.
                switch (array[0]) {
                    // '\u00b8' marks a static target
                    case '\u00b8':
                        resolved = ((MethodHandles.Lookup) lookup)
                            .findStatic(owner, new String(array, array[1] + 3, array[array[1] + 2]),
                                MethodType.fromMethodDescriptorString(
                                    new String(array, array[1] + array[array[1] + 2] + 3,
                                        array.length - (array[1] + array[array[1] + 2] + 3)),
                                    P.class.getClassLoader()
                                ));
                        break;
                    default:
                        resolved = ((MethodHandles.Lookup) lookup)
                            .findVirtual(owner, new String(array, array[1] + 3, array[array[1] + 2]),
                                MethodType.fromMethodDescriptorString(
                                    new String(array, array[1] + array[array[1] + 2] + 3,
                                        array.length - (array[1] + array[array[1] + 2] + 3)),
                                    P.class.getClassLoader()
                                ));
                        break;
                }
                // asType adapts the handle to the exact call-site type that Linkage.site later
                // checks. A mismatch throws here and ends linkage.
                target = resolved.asType((MethodType) type);
            } catch (Exception linkError) {
                // Reached for lookup, class-loading or decoding failures. Because attempt is
                // already 2, this leaves the loop.
                continue;
            }
            // A constant site: its target is fixed once linked and never rebound.
            return new ConstantCallSite(target);
        }
        // The loop is left only after a caught failure.
        throw new BootstrapMethodError();
    }

    /**
     * Links slot 0 on first use with type (Object)boolean and then calls it. invokeExact needs the
     * static types here (Object argument, boolean cast) to match that type exactly.
     */
    private static boolean dynamicCall0(Object p0) {
        // A non-null cell is either a linked site or a stored LinkageError. Either way it is
        // reused without linking again.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Racing threads may each link, but keep stores only the first result, and every
                // caller uses the stored one.
                linked = Linkage.keep(0,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(), ""),
                    null);
            } catch (LinkageError error) {
                // A linkage failure is also stored, so every later call throws the same error from
                // get().
                linked = Linkage.keep(0, null, error);
            }
        }

        try {
            // get() throws the stored error if linking failed; otherwise the site's target runs
            // with this argument.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            // pass rethrows the target's throwable unchanged, including checked ones, without
            // wrapping it.
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 1 caches the handle for the static P method with the four-Object bootstrap shape that
     * rM has. Every dynamicCallN links through it.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // The name passed here comes from the literal as written and is looked up on P
                // with bootstrapType().
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(P.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // A reflective lookup failure is turned into the matching LinkageError, so callers
                // see the same kind of error as a JVM link failure.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * (Object, Object, Object, Object)Object: lookup, name, call-site type and encoded data, in
     * the order Linkage.site passes them.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Call-site type for one Object argument returning boolean. dynamicCall0, 2 and 4 use it.
     */
    private static MethodType objectToBooleanType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 2, type (Object, boolean)File. a(String) uses it to obtain the first File.
     */
    private static File dynamicCall1(Object p0, boolean p1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToFileType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Shared by dynamicCall1, 3 and 5. The boolean parameter must stay primitive for invokeExact
     * to match.
     */
    private static MethodType objectBooleanToFileType() {
        Class<?>[] parameters = new Class[]{Object.class, boolean.class};
        return MethodType.methodType(File.class, parameters);
    }

    /**
     * Slot 3, type (Object)boolean, applied to the second File.
     */
    private static boolean dynamicCall2(Object p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 4, type (Object, boolean)File. It yields the second File.
     */
    private static File dynamicCall3(Object p0, boolean p1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToFileType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 5, type (Object)boolean, applied to the lock File.
     */
    private static boolean dynamicCall4(Object p0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 6, type (Object, boolean)File. It yields the lock File.
     */
    private static File dynamicCall5(Object p0, boolean p1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBooleanToFileType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        try {
            return (File) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 7, type (Object)FileLock. Its result may be null, which a(String) treats as no lock.
     */
    private static FileLock dynamicCall6(Object p0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToFileLockType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }

        try {
            return (FileLock) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Return type FileLock, so the (FileLock) cast in dynamicCall6 matches exactly.
     */
    private static MethodType objectToFileLockType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(FileLock.class, parameters);
    }

    /**
     * Slot 8, type (Object)FileChannel, applied to the output stream.
     */
    private static FileChannel dynamicCall7(Object p0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToChannelType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }

        try {
            return (FileChannel) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Return type FileChannel, matching the cast in dynamicCall7.
     */
    private static MethodType objectToChannelType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(FileChannel.class, parameters);
    }

    /**
     * Slot 9, type (Object)void. There is no cast on invokeExact, so the symbolic return type is
     * void and matches.
     */
    private static void dynamicCall8(Object p0) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Shared by every single-argument void helper: dynamicCall8, 11, 15, 16, 17, 18 and 19.
     */
    private static MethodType objectToVoidType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 10, type (Object, Object)void, called with System.out and a g$G.G string.
     */
    private static void dynamicCall9(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Two Object parameters and a void result; dynamicCall9 and dynamicCall10 use it.
     */
    private static MethodType twoObjectsToVoidType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 11, type (Object, Object)void, called with the writer and the message.
     */
    private static void dynamicCall10(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 12, type (Object)void, applied to the writer before try-with-resources closes it.
     */
    private static void dynamicCall11(Object p0) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 13, type (Object, Object)boolean, applied to the first and second File values.
     */
    private static boolean dynamicCall12(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToBooleanType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Boolean result for two Object parameters, used only by dynamicCall12.
     */
    private static MethodType twoObjectsToBooleanType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 14, type (Object, int)void. The int parameter stays primitive to match
     * objectIntToVoidType.
     */
    private static void dynamicCall13(Object p0, int p1) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Integer.TYPE is the primitive int class, not Integer.
     */
    private static MethodType objectIntToVoidType() {
        Class<?>[] parameters = new Class[]{Object.class, Integer.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 15, no arguments, returning Runtime.
     */
    private static Runtime dynamicCall14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToRuntimeType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }

        try {
            return (Runtime) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * An empty parameter array gives a no-argument type.
     */
    private static MethodType noArgsToRuntimeType() {
        Class<?>[] parameters = new Class[]{};
        return MethodType.methodType(Runtime.class, parameters);
    }

    /**
     * Slot 16, type (Object)void. It receives the throwable caught in a(String).
     */
    private static void dynamicCall15(Object p0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 17, type (Object)void. a() applies it to the lock.
     */
    private static void dynamicCall16(Object p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 18, type (Object)void. It receives a throwable raised by the lock step in a().
     */
    private static void dynamicCall17(Object p0) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 19, type (Object)void. a() applies it to the channel.
     */
    private static void dynamicCall18(Object p0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Slot 20, the last of the 21 cells. It receives a throwable raised by the channel step in
     * a().
     */
    private static void dynamicCall19(Object p0) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToVoidType(), ""),
                    null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    // Reflective invokers; each resolves its method through encoded names once and caches it.
    private static class Reflect {
        /**
         * 13 slots, one per invoker below, each using a different index from 0 to 12. Only the
         * array reference is volatile, so concurrent first calls may each resolve and store a
         * Method.
         */
        private static volatile transient Object[] methodCache = new Object[13];
        /**
         * Shared empty parameter list for the lookups of no-argument methods.
         */
        private static volatile transient Class[] noParams = new Class[0];

        /**
         * Slot 4: a no-argument instance method found by name, invoked on target with its result
         * dropped.
         */
        static void callVoidA(Object target) {
            try {
                Class owner = null;
                // If the named class lacks the method, each superclass is tried in turn. If none
                // has it, the NoSuchMethodException is rethrown once the chain runs out.
                while (methodCache[4] == null) {
                    try {
                        if (owner == null) {
                            // The owner class is resolved only on the first pass. Later passes
                            // walk up from it through getSuperclass.
                            owner = Class.forName(p$x.C(""));
                        }
                        methodCache[4] = owner.getDeclaredMethod(p$x.C(""), noParams);
                        ((Method) methodCache[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // getDeclaredMethod does not see inherited methods, so the search climbs
                        // by hand.
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[4]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    // The target's own throwable is rethrown instead of the reflective wrapper.
                    throw e.getCause();
                }
            } catch (Throwable t) {
                // Checked throwables leave without being declared, because sneakyThrow's unchecked
                // cast is erased.
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 7: a static method taking a class resolved by name and a boolean, returning File.
         * It is invoked with a null receiver.
         */
        static File callFileStatic(Object arg, boolean flag) {
            try {
                Class owner = null;
                while (methodCache[7] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        // The first parameter type is loaded with Class.forName, so that class
                        // must be loadable for the lookup to succeed.
                        methodCache[7] = owner.getDeclaredMethod(w$i.g(""),
                            Class.forName(w$i.g("")),
                            boolean.class);
                        ((Method) methodCache[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The boolean is boxed for Method.invoke and unboxed again to match the
                    // primitive parameter.
                    return (File) ((Method) methodCache[7]).invoke(null, arg, flag);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 6: a no-argument instance method whose result is cast to FileChannel.
         */
        static FileChannel callChannel(Object target) {
            try {
                Class owner = null;
                while (methodCache[6] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methodCache[6] = owner.getDeclaredMethod(p$x.C(""), noParams);
                        ((Method) methodCache[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (FileChannel) ((Method) methodCache[6]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 10: another no-argument void instance method, looked up separately from slots 2, 4
         * and 9.
         */
        static void callVoidB(Object target) {
            try {
                Class owner = null;
                while (methodCache[10] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methodCache[10] = owner.getDeclaredMethod(p$x.C(""), noParams);
                        ((Method) methodCache[10]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[10]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 11: an instance method with one parameter, whose type is loaded by name, returning
         * a Boolean that is unboxed here.
         */
        static boolean callBooleanWithArg(Object target, Object arg) {
            try {
                Class owner = null;
                while (methodCache[11] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methodCache[11] = owner.getDeclaredMethod(c$P.K(""),
                            Class.forName(c$P.K("")));
                        ((Method) methodCache[11]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The cast to Boolean followed by auto-unboxing gives the primitive result.
                    return (Boolean) ((Method) methodCache[11]).invoke(target, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 3: a one-argument void instance method with its parameter class resolved by name.
         */
        static void callVoidWithArgA(Object target, Object arg) {
            try {
                Class owner = null;
                while (methodCache[3] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methodCache[3] = owner.getDeclaredMethod(c$P.K(""),
                            Class.forName(c$P.K("")));
                        ((Method) methodCache[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[3]).invoke(target, arg);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 1: a static no-argument method returning Runtime, invoked with a null receiver.
         */
        static Runtime callRuntimeStatic() {
            try {
                Class owner = null;
                while (methodCache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methodCache[1] = owner.getDeclaredMethod(c$P.K(""), noParams);
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Method.invoke ignores the receiver for static methods, which is why null is
                    // passed.
                    return (Runtime) ((Method) methodCache[1]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 12: a no-argument instance method whose result is cast to FileLock.
         */
        static FileLock callLock(Object target) {
            try {
                Class owner = null;
                while (methodCache[12] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        methodCache[12] = owner.getDeclaredMethod(w$i.g(""), noParams);
                        ((Method) methodCache[12]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (FileLock) ((Method) methodCache[12]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 5: a one-argument void instance method whose owner and parameter names come from
         * w$i.g.
         */
        static void callVoidWithArgB(Object target, Object arg) {
            try {
                Class owner = null;
                while (methodCache[5] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        methodCache[5] = owner.getDeclaredMethod(w$i.g(""),
                            Class.forName(w$i.g("")));
                        ((Method) methodCache[5]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[5]).invoke(target, arg);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 2: a no-argument void instance method whose owner and name come from g$G.l.
         */
        static void callVoidC(Object target) {
            try {
                Class owner = null;
                while (methodCache[2] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        methodCache[2] = owner.getDeclaredMethod(g$G.l(""), noParams);
                        ((Method) methodCache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[2]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 0: a no-argument instance method returning Boolean.
         */
        static boolean callBoolean(Object target) {
            try {
                Class owner = null;
                while (methodCache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        methodCache[0] = owner.getDeclaredMethod(w$i.g(""), noParams);
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The boxed result is unboxed to the primitive return type.
                    return (Boolean) ((Method) methodCache[0]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 9: a no-argument void instance method whose names come from w$i.g.
         */
        static void callVoidD(Object target) {
            try {
                Class owner = null;
                while (methodCache[9] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        methodCache[9] = owner.getDeclaredMethod(w$i.g(""), noParams);
                        ((Method) methodCache[9]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[9]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 8: a void instance method taking a primitive int.
         */
        static void callVoidWithInt(Object target, int value) {
            try {
                Class owner = null;
                while (methodCache[8] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        // int.class matches only an int parameter, not Integer.
                        methodCache[8] = owner.getDeclaredMethod(g$G.l(""), int.class);
                        ((Method) methodCache[8]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methodCache[8]).invoke(target, value);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Never returns normally. The RuntimeException return type only lets callers write throw
         * sneakyThrow(t) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    // Inline indy linkage runtime.
    private static final class Linkage {
        /**
         * One cell per call-site helper and one for the bootstrap handle: slot 0 is dynamicCall0,
         * slot 1 the bootstrap handle, and slot N+1 dynamicCallN for N from 1 to 19.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(21);
        /**
         * A linked CallSite or MethodHandle. It is null when error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null lets only the first writer fill a cell. Reading the cell back
         * makes every racing caller use that same winner, whether it holds a value or an error.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Turns a stored linkage failure into a throw on every use, so a failed site keeps failing
         * the same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type, extra). The result must be a CallSite
         * whose target type equals args[2], the expected call-site type.
         */
        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object site = bsm.invokeWithArguments(args);
                // A bootstrap returning any other object is treated as a link failure.
                if (!(site instanceof CallSite)) throw new ClassCastException();
                // This check makes the later invokeExact calls match, because they were written
                // against that same type.
                if (!((CallSite) site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                // Errors pass through as they are; any other throwable is wrapped so callers only
                // ever see a LinkageError subtype.
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Produces a constant from a bootstrap method instead of a call site. args[2] is the
         * constant's expected class.
         */
        static Object constant(MethodHandle bsm, Object... args) {
            try {
                // The bootstrap must take at least two parameters and have a Lookup as its first.
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                // identity of args[2] converts the bootstrap result to that class, so an
                // incompatible result fails with an exception that is then wrapped.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective lookup exception to the LinkageError the JVM would raise for the same
         * failure.
         */
        static LinkageError failure(ReflectiveOperationException error) {
            // A LinkageError cause is returned as it is, without another wrapper.
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();
            // IncompatibleClassChangeError is the default. Each later match replaces it, so
            // NoSuchMethodException yields NoSuchMethodError.
            LinkageError result = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) result = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) result = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) result = new NoSuchFieldError(error.getMessage());
            // The new error keeps the original cause if there is one, or else the reflective
            // exception itself.
            result.initCause(error.getCause() == null ? error : error.getCause());
            return result;
        }

        /**
         * Same unchecked rethrow as Reflect.sneakyThrow. Each dynamicCallN uses it to let the
         * target's throwables out unchanged.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
