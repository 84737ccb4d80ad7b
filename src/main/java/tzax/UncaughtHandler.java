/*
 * Handles a thread's uncaught exception by passing only the throwable, not the thread, to a method
 * linked on first use. dispatch asks Linkage for slot 0; when that slot is empty, it takes the
 * bootstrap handle from slot 1 and runs bootstrap. bootstrap decodes its payload into an owner
 * class, method name and descriptor and returns a constant call site. Once a slot stores a result
 * or a LinkageError, it keeps it, so later calls reuse it or rethrow it.
 */
package tzax;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The thread argument is dropped. Anything the linked target throws, and any linking error,
     * leaves this method unchanged through Linkage.pass, and the JVM ignores exceptions thrown
     * from an uncaught-exception handler.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable thrown) {
        dispatch(thrown);
    }

    // Bootstrap for the encrypted call sites: the key and the payload decrypt to the
    // owner class, the method name and the method descriptor of the target.
    private static Object bootstrap(Object lookup, Object keyData, Object type, Object payload) {
        // Every Exception thrown while decoding or resolving becomes a BootstrapMethodError with
        // no cause, for example a payload whose length chars point past its end. Errors are not
        // caught and leave as they are.
        MethodHandle handle;
        try {
            int h0 = 0;
            int h1 = 0;
            int h2 = 0;
            int h3 = 0;
            int[] key = new int[4];
            char[] keyChars;
            try {
                keyChars = (char[]) keyData;
            } catch (Exception notChars) {
                keyChars = ((String) keyData).toCharArray();
            }
            // key[1] takes chars 3 and 2, key[2] takes chars 5 and 4, and key[3] takes chars 7 and
            // 6, with the odd index in the high half each time.
            key[0] = keyChars[1] << 16 | keyChars[0];
            key[1] = keyChars[3] << 16 | keyChars[2];
            key[2] = keyChars[5] << 16 | keyChars[4];
            key[3] = keyChars[7] << 16 | keyChars[6];
            char[] data;
            try {
                data = (char[]) payload;
            } catch (Exception notChars) {
                data = ((String) payload).toCharArray();
            }
            int length = data.length;
            for (int i = 0; i < length; i++) {
                // State carries across blocks, so the char at index 8 uses keystream from 96
                // rounds, the one at 16 from 144, and so on.
                if (i % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        h1 += h0 + (h0 << 6 ^ h0 >> 8) + (key[round % 4] + round);
                        h0 += h1 + (h1 << 6 ^ h1 >> 8) + (key[round % 4] + round);
                        h3 += h2 + (h2 << 6 ^ h2 >> 8) + (key[round % 4] + round);
                        h2 += h3 + (h3 << 6 ^ h3 >> 8) + (key[round % 4] + round);
                    }
                }
                // Each char uses only 16 bits of one state word. Each word serves two chars per
                // block, at positions p and p + 4, with the same value.
                switch (i % 8) {
                    case 0:
                        data[i] = (char) (h0 >> 16 ^ data[i]);
                        break;
                    case 1:
                        data[i] = (char) (h1 ^ data[i]);
                        break;
                    case 2:
                        data[i] = (char) (h2 >> 16 ^ data[i]);
                        break;
                    case 3:
                        data[i] = (char) (h3 ^ data[i]);
                        break;
                    case 4:
                        data[i] = (char) (h0 >> 16 ^ data[i]);
                        break;
                    case 5:
                        data[i] = (char) (h1 ^ data[i]);
                        break;
                    case 6:
                        data[i] = (char) (h2 >> 16 ^ data[i]);
                        break;
                    case 7:
                        data[i] = (char) (h3 ^ data[i]);
                        break;
                    default:
                        break;
                }
            }
            // With owner length n = 10 and name length m = 4, the class name is chars 2..11, m is
            // char 12 and the name is chars 13..16. The descriptor runs from 17 to the end and is
            // resolved with this class's loader.
            Class<?> owner = Class.forName(new String(data, 2, data[1]));
            MethodHandle target;
            // the first char holds the invoke opcode; 0xb8 is invokestatic
            switch (data[0]) {
                // With dispatchType's single parameter, a static target must take one argument and
                // receives the throwable. A virtual target must take none and is called on the
                // throwable.
                case '\u00b8':
                    target = ((MethodHandles.Lookup) lookup)
                            .findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                            data.length - (data[1] + data[data[1] + 2] + 3)), UncaughtHandler.class.getClassLoader()));
                    break;
                default:
                    target = ((MethodHandles.Lookup) lookup)
                            .findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                            data.length - (data[1] + data[data[1] + 2] + 3)), UncaughtHandler.class.getClassLoader()));
                    break;
            }
            handle = target.asType((MethodType) type);
        } catch (Exception failure) {
            throw new BootstrapMethodError();
        }
        // The constant site fixes the target for the life of the class.
        return new ConstantCallSite(handle);
    }

    /**
     * Links slot 0 on first use, and a LinkageError from site or from a stored bootstrap failure
     * is stored there too. invokeExact needs the argument typed as Object and no result, exactly
     * as dispatchType says.
     */
    private static void dispatch(Object arg0) {
        var callSite =
                Linkage.cells.get(0);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                dispatchType(),
                                ""),
                        null);
            } catch (LinkageError error) {
                callSite = Linkage.keep(0,
                        null,
                        error);
            }
        }
        try {
            ((CallSite) callSite.get()).getTarget().invokeExact(arg0);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 1 holds a handle to a static method of this class with bootstrapType, found through its
     * own lookup. A reflective failure is converted by failure and stored for every later call.
     */
    private static MethodHandle bootstrapHandle() {
        var callSite =
                Linkage.cells.get(1);
        if (callSite == null) {
            try {
                callSite = Linkage.keep(1,
                        MethodHandles.lookup()
                                     .findStatic(UncaughtHandler.class,
                                             "",
                                             bootstrapType()),
                        null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                callSite = Linkage.keep(1,
                        null,
                        Linkage.failure(reflectiveOperationException));
            } catch (LinkageError error) {
                callSite = Linkage.keep(1,
                        null,
                        error);
            }
        }
        return (MethodHandle) callSite.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,
                new Class<?>[]{Object.class,
                        Object.class,
                        Object.class,
                        Object.class});
    }

    /**
     * One Object parameter and no result, matching the invokeExact call in dispatch.
     */
    private static MethodType dispatchType() {
        return MethodType.methodType(void.class,
                new Class<?>[]{Object.class});
    }

    private static class Reflect {
        private static transient volatile Object[] cache = new Object[1];
        private static transient volatile Class[] noTypes = new Class[0];

        static void access$000(Object argument) {
            try {
                Class owner = null;
                while (cache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        cache[0] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) cache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cache[0]).invoke(null, argument);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t)
                throws T {
            throw (T) t;
        }
    }


    /**
     * Record of one link attempt in one of two slots: slot 0 for the dispatch site, slot 1 for the
     * bootstrap handle.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first record stored in a slot stays there, and racing threads all return it,
         * whatever their own attempt produced.
         */
        static Linkage keep(final int index, final Object value,
                final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows a stored error on each call, so a failed slot stays failed.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Checks that the bootstrap returned a CallSite whose target type equals staticArgs[2]. A
         * mismatch ends in BootstrapMethodError caused by the ClassCastException or
         * WrongMethodTypeException, while Errors pass through.
         */
        static Object site(final MethodHandle bootstrapMethod, final Object... staticArgs) {
            try {
                final Object result = bootstrapMethod.invokeWithArguments(staticArgs);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(staticArgs[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrapMethod, final Object... staticArgs) {
            try {
                // a bootstrap must take at least a Lookup and one more argument
                if (bootstrapMethod.type().parameterCount() < 2
                    || bootstrapMethod.type().parameterType(0)
                       != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();

                return MethodHandles.identity((Class<?>) staticArgs[2])
                                    .invoke(bootstrapMethod.invokeWithArguments(staticArgs));

            } catch (final Error error) {
                throw error;
            } catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * An IllegalAccessException without a cause becomes an IllegalAccessError with the same
         * message and that exception as cause. A cause that is already a LinkageError is returned
         * instead.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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

        /**
         * Rethrows any Throwable unchecked, because the cast to T is erased. It is declared to
         * return RuntimeException only so callers can write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
