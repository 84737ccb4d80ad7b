/*
 * Works out a display scale factor and the folders where files are kept, with nearly every library
 * call made through call sites that are linked when first used. Class initialization fills three
 * public flags and then the public scale, and resolve(String, boolean) reads those flags later to
 * choose between a probed folder and a fallback folder, creating the folder when needed. Each
 * private bridge method links its call site once through the shared bootstrap handle and keeps the
 * outcome in its own Linkage slot. Each bridge then calls the site with invokeExact, so the
 * bridge's declared types must match its MethodType builder exactly. The nested Reflect class does
 * the same kinds of calls with cached reflection, searching the superclass chain for declared
 * methods.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Every member is static. Field initializers run in textual order before the static block, so the
 * block always sees the three flags already computed.
 */
public final class S {
    /**
     * Each flag is the boolean result of a linked two-argument call whose first argument is the
     * String result of another linked call. The flags use slot pairs 2 and 0, 4 and 3, and 6 and
     * 5. A LinkageError thrown while these fields are set makes class initialization of S fail,
     * and S is then unusable.
     */
    public static boolean
            useSegment = computeA(convertA(w$i.X("")), w$i.X("")),
            useDpi = computeB(convertB(w$i.X("")), w$i.X("")),
            useAlt = computeC(convertC(w$i.X("")), w$i.X(""));
    /**
     * Defaults to 1 and is changed only by the static block below. The shown code never computes
     * it again after initialization.
     */
    public static float scale = 1f;

    static {
        // Scale relative to the standard 96 DPI screen resolution.
        if (useDpi) {
            // Dividing by 96f keeps the division in floating point. For example, 144 from toInt
            // gives 1.5 and 96 gives exactly 1. This runs only when useDpi is set; otherwise scale
            // stays 1.
            scale = toInt(getToolkit()) / 96f;
        }

        Object o;
        // This check runs after the DPI step and overrides it. If useSegment holds and the
        // looked-up value is a Float whose int conversion is 2, scale becomes exactly 2 even when
        // the DPI step gave, say, 1.5. A null or non-Float result fails instanceof and leaves
        // scale unchanged. Because && short-circuits, o is assigned only when useSegment is true.
        if (useSegment && (o = lookupValue(getToolkitCheck(), w$i.X(""))) instanceof Float && toIntCheck((Float) o) == 2) {
            scale = 2f;
        }
    }

    /**
     * Returns a File named s inside a folder that this method creates when isPresentDir reports it
     * missing; s itself is not created. The probed launcher root is tried only when inLauncher,
     * Launcher.d and useDpi all hold. Otherwise, or when the probe fails, the folder comes from
     * baseDir.
     */
    public static File resolve(String s, boolean inLauncher) {
        // The caller's request is ANDed with Launcher.d, so passing true has no effect while that
        // field is false.
        inLauncher = inLauncher && Launcher.d;
        File launcherRoot, settings, launcherLock;
        // f is the child name used twice: joined under launcherRoot for the probe, and joined
        // under whichever folder is finally chosen.
        String f = useAlt ? c$P.E("") : c$P.E("");
        String folder = null;
        // Because of short-circuit evaluation, launcherRoot and settings are assigned, and
        // isPresent is called, only when inLauncher and useDpi are both true. Both variables are
        // read only inside this block.
        if (inLauncher && useDpi && isPresent(settings = new File(launcherRoot = new File(pathOf(c$P.E("")))
                , f))) {
            // Use the launcher folder only if a file can be created in it.
            launcherLock = new File(settings, c$P.E(""));
            // The root counts as usable only if a FileOutputStream for the probe file opens and
            // closeStream completes. If the constructor or closeStream throws, folder stays null
            // and the fallback below is used. Exceptions passed on unchecked by rethrowUnchecked
            // are still caught here, because catch (Exception) matches on the thrown object's
            // runtime class.
            try {
                closeStream(new FileOutputStream(launcherLock));
                // This runs only after the stream has been closed, so when it is reached the probe
                // file is no longer open and the finally block can delete it.
                folder = pathString(launcherRoot);
            } catch (Exception ignored) {
            } finally {
                // Runs after both success and failure, and its boolean result is ignored. When the
                // constructor threw, the delete is attempted on a file that was never opened here.
                deleteFile(launcherLock);
            }
        }
        // folder is null here when the launcher conditions were not all met or when the probe
        // threw.
        if (folder == null) {
            // Fallback folder. Its result is used as is; no write probe is made for it.
            folder = baseDir(c$P.E(""));
        }
        File f1;
        // With useSegment, the child name is built from a StringBuilder seeded by c$P.E, extended
        // by appendSegment with f, then passed through toDirName. Without it, f is used directly
        // under folder. The two branches can therefore point at different folders.
        if (useSegment) {
            f1 = new File(folder, toDirName(appendSegment(new StringBuilder(c$P.E("")), f)));
        } else {
            f1 = new File(folder, f);
        }
        // The results of makeDir and makeDirs are both ignored, so a failure to create the folder
        // is not reported here. It only shows when the returned File is used.
        if (!isPresentDir(f1)) {
            makeDir(f1);
            makeDirs(f1);
        }
        // Only the parent chain is created; the caller decides whether s becomes a file or a
        // folder.
        return new File(f1, s);
    }

    /**
     * Always requests the launcher location by passing true. It resolves one fixed child through
     * resolve(String, boolean) and returns s inside that child. The inner call has already created
     * the parent folder, so this method adds one more folder level.
     */
    public static File resolve(String s) {
        File f;
        // The child is created only when isReady reports false. Like above, the results of
        // makeReady and makeReadyDirs are ignored.
        if (!isReady(f = resolve(w$i.X(""), true))) {
            makeReady(f);
            makeReadyDirs(f);
        }
        return new File(f, s);
    }

    // Reflective fallbacks that look up and cache declared methods by name.
    private static class Reflect {
        /**
         * Fifteen slots, one per helper and never shared: 0 callStaticStringB, 1 callStringB, 2
         * callToolkit, 3 callStringA, 4 callBooleanWith, 5 callVoid, 6 callBooleanA, 7 callIntB, 8
         * callBooleanB, 9 callAppend, 10 callBooleanC, 11 callBooleanD, 12 callIntA, 13
         * callObject, 14 callStaticStringA. A filled slot is reused on every later call. volatile
         * covers only the array reference, not its elements, so two threads may both do the lookup
         * and both store a Method.
         */
        private static transient volatile Object[] cache = new Object[15];
        /**
         * Shared empty parameter list for looking up zero-argument methods.
         */
        private static transient volatile Class[] noArgs = new Class[0];

        /**
         * Looks up a zero-argument method, caches it in slot 12, calls it on target and unboxes
         * the result to int. A null result would throw NullPointerException during unboxing, and a
         * non-Integer result would throw ClassCastException.
         */
        static int callIntA(Object target) {
            try {
                Class owner = null;
                // The loop ends only when the slot is filled or an exception escapes.
                // Class.forName failing throws ClassNotFoundException, which reaches the outer
                // catch and is rethrown unchanged.
                while (cache[12] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[12] = owner.getDeclaredMethod(p$x.C(""), noArgs);
                        ((Method) cache[12]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // getDeclaredMethod sees only the methods a class declares itself, so the
                        // search climbs one superclass per failure. This is how inherited
                        // non-public methods are found. Once the chain runs out, the original
                        // NoSuchMethodException is rethrown.
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // setAccessible was called on the cached Method when it was stored, so private
                    // targets can be invoked without another access check.
                    return (Integer) ((Method) cache[12]).invoke(target);
                } catch (InvocationTargetException e) {
                    // Unwraps what the target itself threw, so callers see the original exception
                    // rather than InvocationTargetException.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Checked exceptions such as NoSuchMethodException leave this method unchanged,
                // without a throws clause.
                throw rethrow(thrown);
            }
        }

        /**
         * One-argument instance call cached in slot 13. The parameter type is loaded by name, so a
         * missing parameter class fails with ClassNotFoundException just as a missing owner does.
         * The result is returned without a cast.
         */
        static Object callObject(Object target, Object argument) {
            try {
                Class owner = null;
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
                    return ((Method) cache[13]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * One-argument instance call cached in slot 9, with the parameter type loaded by name. The
         * result is cast to StringBuilder, so any other return type throws ClassCastException.
         */
        static StringBuilder callAppend(Object target, Object argument) {
            try {
                Class owner = null;
                while (cache[9] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[9] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")));
                        ((Method) cache[9]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (StringBuilder) ((Method) cache[9]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 6. The Boolean result is unboxed, so a null
         * return would throw NullPointerException.
         */
        static boolean callBooleanA(Object target) {
            try {
                Class owner = null;
                while (cache[6] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[6] = owner.getDeclaredMethod(g$G.l(""), noArgs);
                        ((Method) cache[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cache[6]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 8. It follows the same search and unwrap
         * steps as callBooleanA, with owner and method names taken from c$P.K.
         */
        static boolean callBooleanB(Object target) {
            try {
                Class owner = null;
                while (cache[8] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[8] = owner.getDeclaredMethod(c$P.K(""),
                                noArgs);
                        ((Method) cache[8]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cache[8]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 3; the result is cast to String.
         */
        static String callStringA(Object target) {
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
                    return (String) ((Method) cache[3]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Static one-argument call cached in slot 14. invoke gets null as the receiver, which only
         * works when the found method is static.
         */
        static String callStaticStringA(Object argument) {
            try {
                Class owner = null;
                while (cache[14] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[14] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) cache[14]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // If the cached Method were an instance method, invoke with a null receiver
                    // would throw NullPointerException, and that exception is passed on through
                    // rethrow.
                    return (String) ((Method) cache[14]).invoke(null, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Static zero-argument call cached in slot 2; the result is cast to Toolkit.
         */
        static Toolkit callToolkit() {
            try {
                Class owner = null;
                while (cache[2] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[2] = owner.getDeclaredMethod(c$P.K(""),
                                noArgs);
                        ((Method) cache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Toolkit) ((Method) cache[2]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Static one-argument call cached in slot 0, with the parameter type loaded by name and
         * the result cast to String.
         */
        static String callStaticStringB(Object argument) {
            try {
                Class owner = null;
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
                    return (String) ((Method) cache[0]).invoke(null, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 10, returning an unboxed boolean.
         */
        static boolean callBooleanC(Object target) {
            try {
                Class owner = null;
                while (cache[10] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[10] = owner.getDeclaredMethod(g$G.l(""), noArgs);
                        ((Method) cache[10]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cache[10]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 11, returning an unboxed boolean.
         */
        static boolean callBooleanD(Object target) {
            try {
                Class owner = null;
                while (cache[11] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        cache[11] = owner.getDeclaredMethod(g$G.l(""), noArgs);
                        ((Method) cache[11]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cache[11]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * One-argument instance call cached in slot 4, with the parameter type loaded by name and
         * the result unboxed to boolean.
         */
        static boolean callBooleanWith(Object target, Object argument) {
            try {
                Class owner = null;
                while (cache[4] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[4] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) cache[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cache[4]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 1; the result is cast to String.
         */
        static String callStringB(Object target) {
            try {
                Class owner = null;
                while (cache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        cache[1] = owner.getDeclaredMethod(c$P.K(""),
                                noArgs);
                        ((Method) cache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) cache[1]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 5 that is run only for its effect.
         */
        static void callVoid(Object target) {
            try {
                Class owner = null;
                while (cache[5] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[5] = owner.getDeclaredMethod(p$x.C(""), noArgs);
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
                    // The return value of invoke, null for a void method, is discarded.
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Zero-argument instance call cached in slot 7, returning an unboxed int.
         */
        static int callIntB(Object target) {
            try {
                Class owner = null;
                while (cache[7] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        cache[7] = owner.getDeclaredMethod(p$x.C(""),
                                noArgs);
                        ((Method) cache[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) cache[7]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * T is inferred as RuntimeException at each call site, and the cast is erased, so the
         * original throwable is thrown as is, checked or not. The RuntimeException return type
         * lets callers write throw rethrow(x) and pass the compiler's return checks; the method
         * never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
            throw (T) x;
        }
    }

    /**
     * Links slot 0 on first use by running the bootstrap handle with the lookup for S, the name
     * and extra-argument literals, and the type (Object,Object)boolean. A LinkageError raised
     * while linking is stored in the slot instead, so every later call rethrows that same error.
     * This covers errors from bootstrapHandle too, because it is evaluated inside the same try.
     */
    private static boolean computeA(Object
                                            p0, Object
                                            p1) {
        Linkage L = Linkage.cells.get(0);
        if (L == null) {
            try {
                // keep stores a Linkage only while the slot is still empty. When two threads link
                // at once, both go on with whichever Linkage landed first.
                L = Linkage.keep(0, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType1(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(0, null, LE);
            }
        }

        try {
            // invokeExact requires the call shape to be exactly (Object,Object)boolean. The Object
            // parameters and the (boolean) cast produce that shape; changing either would throw
            // WrongMethodTypeException.
            return (boolean) ((java.lang.invoke.
                    CallSite) L.get()).getTarget()
                    .invokeExact(p0, p1);
        } catch (Throwable T) {
            // Whatever the target throws, checked or not, leaves this method unchanged.
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Looks up, in S, the static method of type (Object,Object,Object,Object)Object named by the
     * literal, and caches the handle in slot 1. Each bridge calls this only while its own slot is
     * empty, so after linking the handle is no longer needed.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage L = Linkage.cells.get(1);
        if (L == null) {
            try {
                L = Linkage.keep(1, MethodHandles.lookup()
                        .findStatic(S.class, "",
                                methodType0()), null);
            } catch (ReflectiveOperationException ROE) {
                // A ReflectiveOperationException is turned into a matching LinkageError and
                // cached. Every bridge that links afterwards then fails with that same error.
                L = Linkage.keep(1, null, Linkage.toLinkageError(ROE));
            } catch (LinkageError LE) {
                L = Linkage.keep(1, null, LE);
            }
        }
        return (java.lang.invoke.MethodHandle) L.get();
    }

    /**
     * Builds (Object,Object,Object,Object)Object, matching the four arguments createCallSite
     * passes: a lookup, a name, the requested MethodType and one extra argument. The switch on a
     * constant always takes default, so the block simply runs once.
     */
    private static MethodType methodType0() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[4];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                PTypes[1] = Object.class;
                PTypes[2] = Object.class;
                PTypes[3] = Object.class;
                MT = MethodType.methodType(Object.class, PTypes);
        }
        return MT;
    }

    /**
     * (Object,Object)boolean, shared by computeA, computeB and computeC.
     */
    private static MethodType methodType1() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[2];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                PTypes[1] = Object.class;
                MT = MethodType.methodType(boolean.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 2 with type (Object)String. The (String) cast and the Object parameter make the
     * invokeExact call match that type.
     */
    private static String convertA(Object
                                           p0) {
        Linkage L = Linkage.cells.get(2);
        if (L == null) {
            try {
                L = Linkage.keep(2, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(2, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object)String, shared by convertA, convertB, convertC, pathOf, pathString, baseDir and
     * toDirName.
     */
    private static MethodType methodType2() {
        MethodType MT = null;
        Class<?>[] PTypes = new Class<?>[1];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                MT = MethodType.methodType(String.class, PTypes);
        }
        return MT;
    }

    /**
     * Same steps as computeA, with slot 3.
     */
    private static boolean computeB(Object
                                            p0, Object
                                            p1) {
        Linkage L = Linkage.cells.get(3);
        if (L == null) {
            try {
                L = Linkage.keep(3, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType1(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(3, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Same steps as convertA, with slot 4.
     */
    private static String convertB(Object
                                           p0) {
        Linkage L = Linkage.cells.get(4);
        if (L == null) {
            try {
                L = Linkage.keep(4, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(4, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Same steps as computeA, with slot 5.
     */
    private static boolean computeC(Object
                                            p0, Object
                                            p1) {
        Linkage L = Linkage.cells.get(5);
        if (L == null) {
            try {
                L = Linkage.keep(5, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType1(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(5, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Same steps as convertA, with slot 6.
     */
    private static String convertC(Object
                                           p0) {
        Linkage L = Linkage.cells.get(6);
        if (L == null) {
            try {
                L = Linkage.keep(6, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(6, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 7 with type (Object)int. The Toolkit passed in by the static block is received as
     * Object, which keeps the exact call shape.
     */
    private static int toInt(Object
                                     p0) {
        Linkage L = Linkage.cells.get(7);
        if (L == null) {
            try {
                L = Linkage.keep(7, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType3(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(7, null, LE);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object)int, used by toInt and toIntCheck.
     */
    private static MethodType methodType3() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[1];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                MT = MethodType.methodType(int.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 8 with type ()Toolkit. A failure to create the toolkit surfaces as whatever the
     * target throws, passed on unchecked.
     */
    private static Toolkit getToolkit() {
        Linkage L = Linkage.cells.get(8);
        if (L == null) {
            try {
                L = Linkage.keep(8, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType4(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(8, null, LE);
            }
        }
        try {
            return (Toolkit) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact();
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * ()Toolkit, used by getToolkit and getToolkitCheck.
     */
    private static MethodType methodType4() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[0];
        switch (0) {
            default:
                // Replaces the empty array with another empty array, so the resulting type is the
                // same.
                PTypes = new Class<?>[0];
                MT = MethodType.methodType(Toolkit.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 9 with type (Object,Object)Object. No cast is applied, which matches the Object
     * return type; the static block checks the result with instanceof.
     */
    private static Object lookupValue(Object
                                              p0, Object
                                              p1) {
        Linkage L = Linkage.cells.get(9);
        if (L == null) {
            try {
                L = Linkage.keep(9, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType5(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(9, null, LE);
            }
        }
        try {
            return ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object,Object)Object, used only by lookupValue.
     */
    private static MethodType methodType5() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[2];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                PTypes[1] = Object.class;
                MT = MethodType.methodType(Object.class, PTypes);
        }
        return MT;
    }

    /**
     * Same steps as getToolkit but with its own slot 10, so the two calls link independently even
     * though they use the same type.
     */
    private static Toolkit getToolkitCheck() {
        Linkage L = Linkage.cells.get(10);
        if (L == null) {
            try {
                L = Linkage.keep(10, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType4(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(10, null, LE);
            }
        }
        try {
            return (Toolkit) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact();
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Same steps as toInt, with slot 11. The Float it receives is passed as Object.
     */
    private static int toIntCheck(Object
                                          p0) {
        Linkage L = Linkage.cells.get(11);
        if (L == null) {
            try {
                L = Linkage.keep(11, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType3(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(11, null, LE);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 12 with type (Object)String. Its result is the path that launcherRoot is built
     * from.
     */
    private static String pathOf(Object
                                         p0) {
        Linkage L = Linkage.cells.get(12);
        if (L == null) {
            try {
                L = Linkage.keep(12, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(12, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 13 with type (Object)boolean. In resolve, a false result skips the probe and
     * leads to the fallback folder.
     */
    private static boolean isPresent(Object
                                             p0) {
        Linkage L = Linkage.cells.get(13);
        if (L == null) {
            try {
                L = Linkage.keep(13, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(13, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object)boolean, shared by isPresent, deleteFile, isPresentDir, makeDir, makeDirs, isReady,
     * makeReady and makeReadyDirs.
     */
    private static MethodType methodType6() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[1];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                MT = MethodType.methodType(boolean.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 14 with type (Object)void. invokeExact is used as a statement, so the expected
     * return type is void, as methodType7 states.
     */
    private static void closeStream(Object
                                            p0) {
        Linkage L = Linkage.cells.get(14);
        if (L == null) {
            try {
                L = Linkage.keep(14, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType7(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(14, null, LE);
            }
        }
        // An exception from the target, such as an I/O failure, goes through rethrowUnchecked. It
        // therefore reaches the catch in resolve even though it is not declared here.
        try {
            ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object)void, used only by closeStream.
     */
    private static MethodType methodType7() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[1];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                MT = MethodType.methodType(void.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 15 with type (Object)String. In resolve, its result becomes folder only after the
     * probe file closed without error.
     */
    private static String pathString(Object
                                             p0) {
        Linkage L = Linkage.cells.get(15);
        if (L == null) {
            try {
                L = Linkage.keep(15, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(15, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 16 with type (Object)boolean; resolve ignores the result.
     */
    private static boolean deleteFile(Object
                                              p0) {
        Linkage L = Linkage.cells.get(16);
        if (L == null) {
            try {
                L = Linkage.keep(16, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(16, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 17 with type (Object)String. It supplies the fallback folder whenever the probed
     * root is not chosen.
     */
    private static String baseDir(Object
                                          p0) {
        Linkage L = Linkage.cells.get(17);
        if (L == null) {
            try {
                L = Linkage.keep(17, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(17, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 18 with type (Object)String. It turns the StringBuilder from appendSegment into
     * the child name.
     */
    private static String toDirName(Object
                                            p0) {
        Linkage L = Linkage.cells.get(18);
        if (L == null) {
            try {
                L = Linkage.keep(18, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType2(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(18, null, LE);
            }
        }
        try {
            return (String) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 19 with type (Object,Object)StringBuilder. The builder and f are both passed as
     * Object to keep the exact call shape.
     */
    private static StringBuilder appendSegment(Object
                                                       p0, Object
                                                       p1) {
        Linkage L = Linkage.cells.get(19);
        if (L == null) {
            try {
                L = Linkage.keep(19, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType8(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(19, null, LE);
            }
        }
        try {
            return (StringBuilder) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * (Object,Object)StringBuilder, used only by appendSegment.
     */
    private static MethodType methodType8() {
        MethodType MT = null;
        Class<?>[]
                PTypes = new Class<?>[2];
        switch (0) {
            default:
                PTypes[0] = Object.class;
                PTypes[1] = Object.class;
                MT = MethodType.methodType(StringBuilder.class, PTypes);
        }
        return MT;
    }

    /**
     * Links slot 20. Its result decides whether makeDir and makeDirs run.
     */
    private static boolean isPresentDir(Object
                                                p0) {
        Linkage L = Linkage.cells.get(20);
        if (L == null) {
            try {
                L = Linkage.keep(20, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(20, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 21; resolve ignores the result.
     */
    private static boolean makeDir(Object
                                           p0) {
        Linkage L = Linkage.cells.get(21);
        if (L == null) {
            try {
                L = Linkage.keep(21, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(21, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 22; it runs right after makeDir, and resolve ignores its result.
     */
    private static boolean makeDirs(Object
                                            p0) {
        Linkage L = Linkage.cells.get(22);
        if (L == null) {
            try {
                L = Linkage.keep(22, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(22, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 23. Its result decides whether makeReady and makeReadyDirs run for the child
     * folder.
     */
    private static boolean isReady(Object
                                           p0) {
        Linkage L = Linkage.cells.get(23);
        if (L == null) {
            try {
                L = Linkage.keep(23, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(23, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 24; resolve(String) ignores the result.
     */
    private static boolean makeReady(Object
                                             p0) {
        Linkage L = Linkage.cells.get(24);
        if (L == null) {
            try {
                L = Linkage.keep(24, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(24, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    /**
     * Links slot 25, the last of the 26 Linkage slots; resolve(String) ignores the result.
     */
    private static boolean makeReadyDirs(Object
                                                 p0) {
        Linkage L = Linkage.cells.get(25);
        if (L == null) {
            try {
                L = Linkage.keep(25, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", methodType6(), ""), null);
            } catch (LinkageError LE) {
                L = Linkage.keep(25, null, LE);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) L.get()).getTarget().invokeExact(p0);
        } catch (Throwable T) {
            throw Linkage.<RuntimeException>rethrowUnchecked(T);
        }
    }

    // Bootstrap: decodes the call-site descriptor (kind, owner class, method name and type) and binds it.
    private static Object wb
            (Object lookup, Object
                    name, Object
                    type, Object arg) {
        MethodHandle handle;
        try {
            // The first eight chars of name form four 32-bit key words, with the odd-index char in
            // the high half. For example, keyParts[0] = name[1] << 16 | name[0]. A name shorter
            // than eight chars throws ArrayIndexOutOfBoundsException, which the outer catch turns
            // into BootstrapMethodError.
            int[]
                    keyParts = new int[4];
            // The four registers start at zero on every call, so the same name and argument always
            // produce the same output.
            int mix0 = 0;
            int mix1 = 0;
            int mix2 = 0;
            int mix3 = 0;
            // name and arg may each be a char[] or a String. A char[] arg is changed in place,
            // while a String arg is first copied by toCharArray.
            char[] keyChars;
            try {
                keyChars = (char[]) name;
            } catch (ClassCastException e) {
                keyChars = ((String) name).toCharArray();
            }
            keyParts[0] = keyChars[1] << 16 | keyChars[0];
            keyParts[1] = keyChars[3] << 16 | keyChars[2];
            keyParts[2] = keyChars[5] << 16 | keyChars[4];
            keyParts[3] = keyChars[7] << 16 | keyChars[6];
            char[] decoded;
            try {
                decoded = (char[]) arg;
            } catch (ClassCastException e) {
                decoded = ((String) arg).toCharArray();
            }
            // The whole extra argument is transformed. Nothing in the code marks where the result
            // ends, so the layout read below must cover all of it.
            int count = decoded.length;
            for (int idx = 0;
                 idx < count; ++idx) {
                // Before chars 0, 8, 16 and so on, the registers are stirred with 48 rounds. Each
                // round adds shifted and XORed register values, the round number and a key word
                // picked round-robin by round % 4. int addition wraps silently, and the output
                // depends on that wrapping.
                if (idx % 8 == 0) {
                    for (int round = 0; round <= 47; ++round) {
                        mix1 += mix0 + ((mix0 << 6 ^ mix0 >> 8) + round) + keyParts[round % 4];
                        mix0 += mix1 + ((mix1 << 6 ^ mix1 >> 8) + round) + keyParts[round % 4];
                        mix3 += mix2 + ((mix2 << 6 ^ mix2 >> 8) + round) + keyParts[round % 4];
                        mix2 += mix3 + ((mix3 << 6 ^ mix3 >> 8) + round) + keyParts[round % 4];
                    }
                }

                // The position modulo 8 picks the register. Even positions use the high 16 bits of
                // mix0 or mix2; odd positions use mix1 or mix3, keeping their low 16 bits after
                // the char cast. For example, index 9 is position 1 and is XORed with mix1 from
                // the second stirring.
                switch (idx % 8) {
                    case 0:
                        decoded[idx] = (char) (decoded[idx] ^ (mix0 >> 16));
                        break;
                    case 1:
                        decoded[idx] = (char) (decoded[idx] ^ mix1);
                        break;
                    case 2:
                        decoded[idx] = (char) (decoded[idx] ^ (mix2 >> 16));
                        break;
                    case 3:
                        decoded[idx] = (char) (decoded[idx] ^ mix3);
                        break;
                    case 4:
                        decoded[idx] = (char) (decoded[idx] ^ (mix0 >> 16));
                        break;
                    case 5:
                        decoded[idx] = (char) (decoded[idx] ^ mix1);
                        break;
                    case 6:
                        decoded[idx] = (char) (decoded[idx] ^ (mix2 >> 16));
                        break;
                    case 7:
                        decoded[idx] = (char) (decoded[idx] ^ mix3);
                        break;
                }
            }

            // Decoded layout: char 0 is the lookup kind and char 1 the class-name length n. Chars
            // 2 to n+1 hold the class name, char n+2 the method-name length m, then the name, then
            // the method descriptor to the end. With n = 3 and m = 2, the class name is chars 2 to
            // 4, the length is at 5, the name at 6 and 7, and the descriptor starts at n + m + 3 =
            // 8.
            Class<?> cls =
                    Class.forName(new String(decoded,
                            2,
                            decoded[1]));
            MethodHandle lookupHandle;
            // The marker in the case label selects findStatic. Any other kind char selects
            // findVirtual, whose handle takes the receiver as an extra first parameter. That is
            // why the bridges pass the target object as their first argument.
            switch (decoded[0]) {
                case '¸':
                    lookupHandle = ((MethodHandles.Lookup)
                            lookup).findStatic(cls,
                            new String(decoded,
                                    decoded[1] + 3,
                                    decoded[decoded[1] + 2]),
                            MethodType
                                    .fromMethodDescriptorString(new String(decoded,
                                            decoded[1] + decoded[decoded[1] + 2] + 3,
                                            decoded.length - (decoded[1] + decoded[decoded[1] + 2] + 3)),
                                            S.class.getClassLoader()));
                    break;
                // Here the descriptor is resolved with the class loader of S, while the owner
                // class above comes from the single-argument Class.forName.
                default:
                    lookupHandle = ((MethodHandles.Lookup)
                            lookup).findVirtual(cls,
                            new String(decoded,
                                    decoded[1] + 3,
                                    decoded[decoded[1] + 2]),
                            MethodType
                                    .fromMethodDescriptorString(new String(decoded,
                                            decoded[1] + decoded[decoded[1] + 2] + 3,
                                            decoded.length - (decoded[1] + decoded[decoded[1] + 2] + 3)),
                                            S.class.getClassLoader()));
                    break;
            }

            // asType adapts the found handle to the requested call-site type, for example by
            // boxing or by treating parameters as Object. This is what lets the exact type check
            // in createCallSite pass. An adaptation that cannot be made throws and becomes
            // BootstrapMethodError.
            handle = lookupHandle.asType((MethodType) type);
        } catch (Exception e) {
            // No cause is attached, so the exception that stopped linking is not carried in this
            // error. Errors thrown above are not caught by this clause and pass through as they
            // are.
            throw new BootstrapMethodError();
        }

        // A ConstantCallSite never changes its target, which fits the one-time caching in Linkage.
        return new ConstantCallSite(handle);
    }

    /**
     * Holds the single outcome of one linking step: either the linked value or the LinkageError
     * that stopped it. Once stored in cells, it is never replaced.
     */
    private static final class Linkage {
        final Object value;
        final LinkageError error;
        /**
         * 26 slots, indices 0 to 25, each used by exactly one method of S. Slot 1 holds the
         * bootstrap handle and the others hold call sites.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(
                26);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The compareAndSet succeeds only on an empty slot. Reading the slot back afterwards
         * returns the winner, so racing callers all get the same Linkage, even if theirs was
         * discarded.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the stored error on every call, so a failed link keeps failing the same way and
         * is never retried.
         */
        Object get() {
            if (error != null)
                throw error;
            else
                return value;
        }

        /**
         * Invokes the bootstrap handle with the lookup, name, requested type and extra argument.
         * The result is accepted only if it is a CallSite whose target type equals the requested
         * type in BSM[2].
         */
        static Object createCallSite(MethodHandle info, Object... BSM) {
            try {
                Object o = info.invokeWithArguments(BSM);
                // A mismatch raises WrongMethodTypeException and a non-CallSite raises
                // ClassCastException. Both are wrapped below, so callers only need to catch
                // LinkageError.
                if (o instanceof CallSite)
                    if (((CallSite) o).getTarget().type().equals(BSM[2]))
                        return o;
                    else
                        throw new WrongMethodTypeException();
                else
                    throw new ClassCastException();
            } catch (Error E) {
                // Errors pass through unchanged, including the BootstrapMethodError from the
                // bootstrap. Errors that are not LinkageErrors, such as OutOfMemoryError, are not
                // cached by the bridges' catch clauses.
                throw E;
            } catch (Throwable T) {
                throw new BootstrapMethodError(T);
            }
        }

        /**
         * Runs a bootstrap method whose first parameter is a Lookup and which takes at least two
         * parameters. Its result goes through an identity handle for the class in BSM[2], which
         * converts the result to that class or fails. A bootstrap of any other shape is rejected
         * with BootstrapMethodError.
         */
        static Object createConstant(MethodHandle info, Object... BSM) {
            try {
                if (info.type().parameterCount() >= 2 &&
                        info.type().parameterType(0) == MethodHandles.Lookup.class)
                    return MethodHandles.identity((Class<?>) BSM[2])
                            .invoke(info.invokeWithArguments(BSM));
                else
                    throw new BootstrapMethodError();
            } catch (Error E) {
                throw E;
            } catch (Throwable T) {
                throw new BootstrapMethodError(T);
            }
        }

        /**
         * Maps a reflective exception to the LinkageError the JVM would raise. A cause that is
         * already a LinkageError is returned as is. For example, a NoSuchMethodException with no
         * cause becomes a NoSuchMethodError whose cause is that exception.
         */
        static LinkageError toLinkageError(ReflectiveOperationException ROE) {
            if (ROE.getCause() instanceof LinkageError)
                return (LinkageError) ROE.getCause();
            LinkageError LE = new IncompatibleClassChangeError(ROE.getMessage());
            // The checks run in order over one variable, and at most one of them can match. Any
            // other ReflectiveOperationException, such as ClassNotFoundException, stays an
            // IncompatibleClassChangeError.
            if (ROE instanceof IllegalAccessException)
                LE = new IllegalAccessError(ROE.getMessage());
            if (ROE instanceof NoSuchMethodException)
                LE = new NoSuchMethodError(ROE.getMessage());
            if (ROE instanceof NoSuchFieldException)
                LE = new NoSuchFieldError(ROE.getMessage());
            // initCause can be called only once, and the new error has no cause yet. Preferring
            // the exception's own cause keeps the deepest known reason.
            LE.initCause(ROE.getCause() == null ? ROE : ROE.getCause());
            return LE;
        }

        /**
         * Has the same erasure trick as Reflect.rethrow. Each bridge names RuntimeException
         * explicitly, so it can write throw and let any throwable from invokeExact escape
         * unchanged.
         */
        static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable a) throws T {
            throw (T) a;
        }
    }
}
