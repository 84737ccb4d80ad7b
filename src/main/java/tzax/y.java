/*
 * Builds TLS material inside a constructor: bytes from a class resource fill two fixed-size
 * buffers, which become a key store with a KeyManagerFactory and a trust store with a
 * TrustManagerFactory, and both factories' managers are handed to an SSLContext. Each library step
 * goes through a private site$ method that links a method handle on first use, through the
 * bootstrap jg and the Linkage helpers, and then calls it with invokeExact. jg recovers the
 * target's owner class, member name and descriptor by XOR-ing its data argument with a keystream
 * derived from the call-site name. Linkage keeps one cell per site so the first stored link
 * result, or linking error, is reused on every later call. Cache offers a reflective route that
 * resolves methods by looked-up names and keeps them in a sixteen-slot array.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Subclass of H that does all its work in the constructor; afterwards it holds only the launcher
 * and the password array, and the built SSLContext is passed to site$17 but not kept in a field.
 */
public final class y extends H {
    /**
     * Kept by reference: the caller's array is assigned directly, so later changes by the caller
     * show up here, and this same array is handed to both the key store step and the key manager
     * step.
     */
    private char[] password;
    /**
     * Stored in this class although the same launcher is also given to the superclass constructor.
     */
    private Launcher launcher;

    /**
     * Order matters: both buffers are filled from source before site$2 is given it, and they are
     * used only afterwards, each wrapped whole in a ByteArrayInputStream for its store step.
     */
    public y(Launcher launcher, String res, char[] pass) {
        super(launcher, res);
        this.launcher = launcher;
        password = pass;
        // Every Exception from any step, including checked ones rethrown unchecked by
        // Linkage.rethrow, is wrapped in a RuntimeException; Errors such as BootstrapMethodError
        // or a stored LinkageError are not caught and leave the constructor unchanged.
        try {
            // getClass() is always y here because the class is final; the stream from openResource
            // is wrapped in z together with this instance.
            z source = new z(this, openResource(getClass(), w$i.X("")));
            // The whole array is wrapped for the key store step later, so this fixed length of
            // 2485 decides exactly how many bytes that step sees.
            byte[] keyStoreBytes = new byte[2485];
            site$0(source, keyStoreBytes);
            // Same rule as the first buffer: all 3663 bytes are later wrapped for the trust store
            // step.
            byte[] trustStoreBytes = new byte[3663];
            site$1(source, trustStoreBytes);
            // Called only after site$0 and site$1 have both been given source; nothing below reads
            // from source again.
            site$2(source);
            KeyStore keyStore = site$4(w$i.X(""));
            // The key store step gets the first buffer and the password array.
            site$3(keyStore, new ByteArrayInputStream(keyStoreBytes), password);
            // site$7 supplies the String that site$6 turns into a KeyManagerFactory; the factory
            // is then passed the key store and the same password array.
            KeyManagerFactory keyFactory = site$6(site$7());
            site$5(keyFactory, keyStore, password);
            KeyStore trustStore = site$9(w$i.X(""));
            // The trust store step gets null where the key store step got the password.
            site$8(trustStore, new ByteArrayInputStream(trustStoreBytes), null);
            // Mirrors the key side: site$12 supplies the String that site$11 turns into a
            // TrustManagerFactory, which is then passed the trust store.
            TrustManagerFactory trustFactory = site$11(site$12());
            site$10(trustFactory, trustStore);
            SSLContext context = site$14(w$i.X(""));
            // site$15 and site$16 return Object, so the results are cast to the array types that
            // site$13 and type$9 declare; the last argument is null, which the Object parameter
            // allows.
            site$13(context, (KeyManager[]) site$15(keyFactory),
                    (TrustManager[]) site$16(trustFactory), null);
            site$17(context);
        } catch (Exception e) {
            // The original exception stays reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * site$18 gets the class and the name and returns an InputStream, which is wrapped in
     * ekh.obu.n before it is returned; failures from the linked call leave through
     * Linkage.rethrow, so a checked IOException can arrive here without being declared by site$18.
     */
    static InputStream openResource(Class c, String name) throws IOException {
        return new ekh.obu.n(site$18(c, name));
    }

    // Bootstrap method for the call sites below: the site name is the key, the extra
    // argument holds the encoded owner class, member name and descriptor.
    private static Object jg(Object lookup, Object name, Object type, Object data) {
        // attempt is set to 2 at the top of the try, so the outer loop body runs once; any
        // exception lands in the catch, whose continue re-tests attempt == 0, finds it false and
        // falls through to BootstrapMethodError, dropping the original exception.
        int attempt = 0;
        while (attempt == 0) {
            try {
                attempt = 2;
                // All four keystream words start at zero on every bootstrap call, so the same name
                // and data always give the same decoded chars.
                int x0 = 0;
                int x1 = 0;
                int x2 = 0;
                int x3 = 0;
                // Four 32-bit key words, built from the first eight chars of the call-site name.
                int[] key = new int[4];
                // Accepts name as either char[] or String: the first pass tries the char[] cast,
                // and a ClassCastException sends the loop round to a second pass that casts to
                // String.
                boolean keyCastTried = false;
                char[] keyChars;
                while (true) {
                    if (keyCastTried) {
                        keyChars = ((String) name).toCharArray();
                        break;
                    }
                    try {
                        keyCastTried = true;
                        keyChars = (char[]) name;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                // Each word packs two chars with the odd-indexed one in the high half: chars 'A'
                // (0x41) and 'B' (0x42) at indexes 0 and 1 give key[0] = 0x00420041. A name
                // shorter than eight chars throws ArrayIndexOutOfBoundsException here, which ends
                // in BootstrapMethodError.
                key[0] = keyChars[1] << 16 | keyChars[0];
                key[1] = keyChars[3] << 16 | keyChars[2];
                key[2] = keyChars[5] << 16 | keyChars[4];
                key[3] = keyChars[7] << 16 | keyChars[6];
                // Same two-pass cast for data; a char[] is decoded in place and so changed for
                // whoever passed it, while a String is copied by toCharArray first.
                boolean dataCastTried = false;
                char[] chars;
                while (true) {
                    if (dataCastTried) {
                        chars = ((String) data).toCharArray();
                        break;
                    }
                    try {
                        dataCastTried = true;
                        chars = (char[]) data;
                    } catch (Exception e) {
                        continue;
                    }
                    break;
                }
                int length = chars.length;
                for (int i = 0; i < length; i++) {
                    // The state advances by 48 rounds before every block of eight chars, at i = 0,
                    // 8, 16 and so on; it is never reset between blocks, so each block's mask
                    // depends on all earlier rounds.
                    if (i % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            // x0 with x1 and x2 with x3 form two independent pairs mixed by the
                            // same add, shift and XOR steps, each round adding key[round % 4] +
                            // round; int overflow wraps silently and is part of the result, and >>
                            // is arithmetic, so the sign bit spreads into the shifted value.
                            x1 += x0 + (x0 << 6 ^ x0 >> 8) + (key[round % 4] + round);
                            x0 += x1 + (x1 << 6 ^ x1 >> 8) + (key[round % 4] + round);
                            x3 += x2 + (x2 << 6 ^ x2 >> 8) + (key[round % 4] + round);
                            x2 += x3 + (x3 << 6 ^ x3 >> 8) + (key[round % 4] + round);
                        }
                    }
                    // Within a block, positions 0 and 4 use the high 16 bits of x0, 2 and 6 the
                    // high 16 bits of x2, 1 and 5 the low 16 bits of x1, and 3 and 7 the low 16
                    // bits of x3, since the char cast keeps only the low 16 bits; each pair of
                    // positions therefore gets the same mask.
                    switch (i % 8) {
                        case 0:
                        case 4:
                            chars[i] = (char) (x0 >> 16 ^ chars[i]);
                            break;
                        case 2:
                        case 6:
                            chars[i] = (char) (x2 >> 16 ^ chars[i]);
                            break;
                        case 1:
                        case 5:
                            chars[i] = (char) (x1 ^ chars[i]);
                            break;
                        case 3:
                        case 7:
                            chars[i] = (char) (x3 ^ chars[i]);
                            break;
                    }
                }
                // Decoded layout: chars[0] is the kind marker, chars[1] the class-name length L,
                // the class name starts at index 2, the member-name length sits at L + 2, the name
                // starts at L + 3, and the descriptor runs to the end. With L = 5 and a name
                // length of 3, the class is chars 2 to 6, the length is chars[7], the name is
                // chars 8 to 10 and the descriptor starts at 11.
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                int classLength = chars[1];
                int nameLength = chars[classLength + 2];
                int descriptorStart = classLength + nameLength + 3;
                // The descriptor is resolved with y's class loader, so every type it names must be
                // visible to that loader; a malformed descriptor throws and ends in
                // BootstrapMethodError.
                MethodType methodType = MethodType.fromMethodDescriptorString(
                        new String(chars, descriptorStart, chars.length - descriptorStart),
                        y.class.getClassLoader());
                // 0xB8 marks a static target, anything else a virtual one
                if (chars[0] == '\u00b8') {
                    // asType adapts the found handle to the call site's declared type, such as the
                    // Object parameters of type$1, inserting casts so the target may take narrower
                    // types; the ConstantCallSite keeps this target for good.
                    return new ConstantCallSite(((MethodHandles.Lookup) lookup)
                            .findStatic(owner, new String(chars, classLength + 3, nameLength), methodType)
                            .asType((MethodType) type));
                }
                // Every marker other than 0xB8 leads to findVirtual, so the receiver becomes the
                // handle's first parameter and the call site's first Object argument is cast to
                // owner.
                return new ConstantCallSite(((MethodHandles.Lookup) lookup)
                        .findVirtual(owner, new String(chars, classLength + 3, nameLength), methodType)
                        .asType((MethodType) type));
            } catch (Exception e) {
                continue;
            }
        }
        // Reached only after a caught exception, and carries no cause.
        throw new BootstrapMethodError();
    }

    /**
     * Cell 0 holds this site's link result. The first call links through jg with type$1 and keeps
     * either the CallSite or the LinkageError, so later calls neither relink nor retry after a
     * failure.
     */
    private static void site$0(Object p0, byte[] p1) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$1(), ""),
                        null);
            } catch (LinkageError error) {
                // Storing the error means every later call to this site throws this same
                // LinkageError instance from linked.get().
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the static argument types to match type$1 exactly, which is why p0 is
        // declared Object and p1 byte[]; any Throwable from the target leaves unchanged through
        // Linkage.rethrow.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Looks up, once, a static method of y with type$0's shape, four Objects in and an Object out,
     * which is jg's shape, and keeps it in cell 1; every site$ method takes its bootstrap handle
     * from here. A failed lookup becomes a LinkageError through Linkage.failure and is stored, so
     * every later link attempt of every site fails with that same error.
     */
    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(y.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches jg's signature exactly; findStatic in handle$0 finds only a method with precisely
     * these types.
     */
    private static MethodType type$0() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Shared by site$0 and site$1; linkCallSite compares the linked target's type with this value,
     * so it must equal the type jg adapts the handle to.
     */
    private static MethodType type$1() {
        Class<?>[] parameters = {Object.class, byte[].class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Same pattern as site$0 with cell 2; it has its own cell, so it links separately even with
     * the same signature.
     */
    private static void site$1(Object p0, byte[] p1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$1(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 3, one Object argument and no result, per type$2.
     */
    private static void site$2(Object p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$2(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by site$2 and site$17.
     */
    private static MethodType type$2() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 4, linked with type$3; the char[] parameter type lets the password go through
     * invokeExact without a cast.
     */
    private static void site$3(Object p0, Object p1, char[] p2) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$3(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by site$3, site$5 and site$8; a null char[], as site$8 receives, fits it too.
     */
    private static MethodType type$3() {
        Class<?>[] parameters = {Object.class, Object.class, char[].class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 5; the (KeyStore) cast gives invokeExact its KeyStore return type, which must match
     * type$4, or the call throws WrongMethodTypeException.
     */
    private static KeyStore site$4(Object p0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$4(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (KeyStore) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by site$4 and site$9.
     */
    private static MethodType type$4() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(KeyStore.class, parameters);
    }

    /**
     * Cell 6, same shape and type as site$3.
     */
    private static void site$5(Object p0, Object p1, char[] p2) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$3(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 7; the cast fixes the call's exact return type to KeyManagerFactory as type$5 requires.
     */
    private static KeyManagerFactory site$6(Object p0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$5(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (KeyManagerFactory) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType type$5() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(KeyManagerFactory.class, parameters);
    }

    /**
     * Cell 8; no arguments and a String result, so invokeExact is called with none.
     */
    private static String site$7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$6(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by site$7 and site$12.
     */
    private static MethodType type$6() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 9, type$3; the constructor passes null for p2 here.
     */
    private static void site$8(Object p0, Object p1, char[] p2) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$3(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 10, same signature as site$4 but its own cell and its own link.
     */
    private static KeyStore site$9(Object p0) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$4(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (KeyStore) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 11, two Object arguments and no result.
     */
    private static void site$10(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$7(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Used only by site$10.
     */
    private static MethodType type$7() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 12; the cast fixes the exact return type to TrustManagerFactory as type$8 requires.
     */
    private static TrustManagerFactory site$11(Object p0) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$8(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (TrustManagerFactory) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Used only by site$11.
     */
    private static MethodType type$8() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(TrustManagerFactory.class, parameters);
    }

    /**
     * Cell 13, same shape as site$7.
     */
    private static String site$12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$6(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 14; the array parameter types come from type$9, so the constructor casts the factory
     * results before this call.
     */
    private static void site$13(Object p0, KeyManager[] p1, TrustManager[] p2, Object p3) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$9(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Used only by site$13; the last parameter is Object, so null can be passed.
     */
    private static MethodType type$9() {
        Class<?>[] parameters = {Object.class, KeyManager[].class, TrustManager[].class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 15; the cast fixes the exact return type to SSLContext as type$10 requires.
     */
    private static SSLContext site$14(Object p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$10(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (SSLContext) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Used only by site$14.
     */
    private static MethodType type$10() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(SSLContext.class, parameters);
    }

    /**
     * Cell 16; returns Object, so the caller must cast the result.
     */
    private static Object site$15(Object p0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$11(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by site$15 and site$16.
     */
    private static MethodType type$11() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 17, same shape as site$15.
     */
    private static Object site$16(Object p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$11(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 18, type$2 like site$2.
     */
    private static void site$17(Object p0) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$2(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 19, the last of the twenty cells; called by openResource with the class and the
     * resource name.
     */
    private static InputStream site$18(Object p0, Object p1) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.linkCallSite(handle$0(), MethodHandles.lookup(), "", type$12(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Used only by site$18.
     */
    private static MethodType type$12() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(InputStream.class, parameters);
    }

    // Reflective accessors; each resolved method is cached in its own slot.
    private static class Cache {
        /**
         * Sixteen slots, one per accessor below, each filled once its Method is found; volatile
         * covers the array reference, not its elements, so two threads may both resolve the same
         * slot.
         */
        private static transient volatile Object[] cache = new Object[16];
        /**
         * Shared empty parameter list for looking up methods that take no arguments.
         */
        private static transient volatile Class[] noParameters = new Class[0];

        /**
         * Finds the class by a name from c$P.K, then looks in it and each superclass in turn for a
         * declared no-argument method of a looked-up name, makes it accessible, keeps it in slot
         * 8, calls it on target and returns the result cast to KeyManager[].
         */
        static Object access$000(Object target) {
            try {
                Class<?> owner = null;
                // The loop ends once the slot is filled; each NoSuchMethodException moves owner
                // one class up, and when the superclass chain runs out the exception is rethrown.
                while (cache[8] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[8] = owner.getDeclaredMethod(c$P.K(""), noParameters);
                        ((Method) cache[8]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Exceptions from the invoked method arrive wrapped in
                    // InvocationTargetException; throwing its cause gives callers the original.
                    return (KeyManager[]) ((Method) cache[8]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it.
                throw sneakyThrow(t);
            }
        }

        /**
         * Resolves a one-parameter method whose parameter type is found by name, keeps it in slot
         * 13 and calls it with a null receiver, so it must be static; the result is cast to
         * SSLContext.
         */
        static SSLContext access$100(Object arg) {
            try {
                Class<?> owner = null;
                while (cache[13] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[13] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")));
                        ((Method) cache[13]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (SSLContext) ((Method) cache[13]).invoke(null, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 5: a no-argument method invoked on target, with its result dropped.
         */
        static void access$200(Object target) {
            try {
                Class<?> owner = null;
                while (cache[5] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[5] = owner.getDeclaredMethod(g$G.l(""), noParameters);
                        ((Method) cache[5]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[5]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 1: a static one-argument method, with its result cast to KeyManagerFactory.
         */
        static KeyManagerFactory access$300(Object arg) {
            try {
                Class<?> owner = null;
                while (cache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[1] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")));
                        ((Method) cache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (KeyManagerFactory) ((Method) cache[1]).invoke(null, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 9: a static no-argument method returning String.
         */
        static String access$400() {
            try {
                Class<?> owner = null;
                while (cache[9] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[9] = owner.getDeclaredMethod(p$x.C(""), noParameters);
                        ((Method) cache[9]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) cache[9]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 11: two parameter types are looked up by name, and the method is invoked on target
         * with arg and chars.
         */
        static void access$500(Object target, Object arg, char[] chars) {
            try {
                Class<?> owner = null;
                while (cache[11] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[11] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")),
                                Class.forName(p$x.C("")));
                        ((Method) cache[11]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[11]).invoke(target, arg, chars);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 15: a one-argument method invoked on target, with no result.
         */
        static void access$600(Object target, Object arg) {
            try {
                Class<?> owner = null;
                while (cache[15] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[15] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")));
                        ((Method) cache[15]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[15]).invoke(target, arg);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 14, with names from g$G.l: a static no-argument method returning String.
         */
        static String access$700() {
            try {
                Class<?> owner = null;
                while (cache[14] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[14] = owner.getDeclaredMethod(g$G.l(""), noParameters);
                        ((Method) cache[14]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) cache[14]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 6, same shape as access$500 but with its own slot and its own names.
         */
        static void access$800(Object target, Object arg, char[] chars) {
            try {
                Class<?> owner = null;
                while (cache[6] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[6] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")),
                                Class.forName(p$x.C("")));
                        ((Method) cache[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[6]).invoke(target, arg, chars);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 10: a static one-argument method returning KeyStore.
         */
        static KeyStore access$900(Object arg) {
            try {
                Class<?> owner = null;
                while (cache[10] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[10] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")));
                        ((Method) cache[10]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (KeyStore) ((Method) cache[10]).invoke(null, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 7; the bytes are wrapped in an Object[] so the array reaches the method as its one
         * argument.
         */
        static void access$1000(Object target, byte[] bytes) {
            try {
                Class<?> owner = null;
                while (cache[7] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[7] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) cache[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[7]).invoke(target, new Object[]{bytes});
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 4: a no-argument method invoked on target, its result cast to TrustManager[] and
         * returned as Object.
         */
        static Object access$1100(Object target) {
            try {
                Class<?> owner = null;
                while (cache[4] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[4] = owner.getDeclaredMethod(w$i.g(""), noParameters);
                        ((Method) cache[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (TrustManager[]) ((Method) cache[4]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 3: a one-argument method invoked on target, returning InputStream.
         */
        static InputStream access$1200(Object target, Object arg) {
            try {
                Class<?> owner = null;
                while (cache[3] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[3] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")));
                        ((Method) cache[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (InputStream) ((Method) cache[3]).invoke(target, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 0: a static one-argument method with no result.
         */
        static void access$1300(Object arg) {
            try {
                Class<?> owner = null;
                while (cache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[0] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")));
                        ((Method) cache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[0]).invoke(null, arg);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 12: a static one-argument method returning TrustManagerFactory.
         */
        static TrustManagerFactory access$1400(Object arg) {
            try {
                Class<?> owner = null;
                while (cache[12] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[12] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) cache[12]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (TrustManagerFactory) ((Method) cache[12]).invoke(null, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Slot 2: three parameter types are looked up by name; target is the receiver, and both
         * arrays and arg are passed as separate arguments.
         */
        static void access$1500(Object target, KeyManager[] keyManagers, TrustManager[] trustManagers, Object arg) {
            try {
                Class<?> owner = null;
                while (cache[2] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[2] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")),
                                Class.forName(p$x.C("")),
                                Class.forName(p$x.C("")));
                        ((Method) cache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[2]).invoke(target, keyManagers, trustManagers, arg);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * The cast to T is erased, so the Throwable is thrown as it is while the compiler sees no
         * checked exception; the RuntimeException return type only lets callers write throw
         * sneakyThrow(t) so the compiler knows control ends there.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Result holder for one call-site slot: the site$ methods always store either a linked value
     * or the LinkageError raised while linking, never both.
     */
    private static final class Linkage {
        /**
         * Twenty slots: index 1 for handle$0's bootstrap handle, and 0 and 2 to 19 for the site$
         * methods.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(20);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }

        /**
         * compareAndSet succeeds only while the slot is empty, so if two threads link the same
         * site at once, the first stored Linkage wins and both return it; the other thread's value
         * or error is discarded.
         */
        static Linkage keep(int i, Object value, LinkageError failed) {
            cells.compareAndSet(i, null, new Linkage(value, failed));
            return cells.get(i);
        }

        /**
         * Replays the stored error on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Runs the bootstrap with lookup, name, type and data, then checks that it returned a
         * CallSite; Errors pass through, and anything else is wrapped in BootstrapMethodError.
         */
        static Object linkCallSite(MethodHandle bootstrapMethod, Object... params) {
            try {
                Object cs = bootstrapMethod.invokeWithArguments(params);
                if (!(cs instanceof CallSite))
                    throw new ClassCastException();
                // params[2] is the expected MethodType, and equality is exact, so a target of any
                // other type is rejected even where asType could adapt it.
                if (!((CallSite)cs).getTarget().type().equals(params[2]))
                    throw new WrongMethodTypeException();
                return cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * For linking a constant: the bootstrap must take at least two parameters with a Lookup
         * first, and its result is passed through an identity handle of the class in params[2],
         * which casts or unboxes it to that type.
         */
        static Object linkConstant(MethodHandle bootstrapMethod, Object... params) {
            try {
                if (bootstrapMethod.type().parameterCount() < 2 ||
                    bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)params[2]).invoke(
                    bootstrapMethod.invokeWithArguments(params));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError: a LinkageError cause is
         * returned as it is; otherwise IllegalAccessException gives IllegalAccessError,
         * NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException gives
         * NoSuchFieldError, and anything else gives IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException fail) {
            if (fail.getCause() instanceof LinkageError)
                return (LinkageError) fail.getCause();
            LinkageError err = new IncompatibleClassChangeError(fail.getMessage());
            if (fail instanceof IllegalAccessException)
                err = new IllegalAccessError(fail.getMessage());
            if (fail instanceof NoSuchMethodException)
                err = new NoSuchMethodError(fail.getMessage());
            if (fail instanceof NoSuchFieldException)
                err = new NoSuchFieldError(fail.getMessage());
            // The cause is fail's own cause when it has one, otherwise fail itself.
            err.initCause(fail.getCause() == null ? fail : fail.getCause());
            return err;
        }

        /**
         * Same erased-cast approach as Cache.sneakyThrow: throws swallowed unchanged and never
         * returns.
         */
        static <X extends Throwable> RuntimeException rethrow(Throwable swallowed) throws X {
            throw (X) swallowed;
        }
    }
}
