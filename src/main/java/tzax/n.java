/*
 * Handles a failed check for m. run chooses a report from Launcher.a, the shared State and the
 * class of the error. Each report goes through a dispatch method that owns one slot of
 * CallSiteLinker.cells. On first use that method gets the bootstrap handle kept in slot 1, links a
 * call site through it and stores the site or its LinkageError, so later calls reuse that outcome.
 * dx has the bootstrap's shape: it decodes a member reference with a key taken from its name
 * argument and binds a constant call site. MemberAccess is a separate reflective path with its own
 * cache.
 */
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
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class n implements Runnable {
	/**
	 * run reaches the shared State through owner.owner.state: m's l holds it.
	 */
	private m owner;
	/**
	 * The failure being handled; run picks its report branch by this object's class.
	 */
	private Throwable error;

	n (m owner, Throwable error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run () {
		// When Launcher.a is set, run reports through slot 0 with minus the slot-2 result for
		// 10.0f, clears fresh and active, and returns before the error branches and the closing
		// call.
		if (Launcher.a) {
			this.dispatchVoidPayload(this.owner.owner.state, null,
					 p$x.s(""), 
					 p$x.s(""), 
					-this.dispatchFloatToInt(10.0f)
				);
			this.owner.owner.state.fresh = false;
			this.owner.owner.state.active = false;
			return;
		}
		// A cached value gets a chance to stand in for the failed check. message is set first if
		// ready is false, then the difference below decides.
		if (this.owner.owner.state.cached != null) {
			if (!this.owner.owner.state.ready) this.owner.owner.state.message = p$x.s("");
			// The slot-3 value minus the slot-4 value for g_2 must be at most 8719328519
			// (8720352000 minus 1023481) to take the cached path, which reports through slot 5 and
			// returns. A larger difference reports through slot 6 and goes on to the error
			// branches.
			if (this.dispatchNoArgLong() - this.dispatchObjectToLong(this.owner.owner.state.g_2) + 1023481L <= 8720352000L) {
				this.dispatchVoidPair(this.owner.owner.state, null);
				return;
			} else {
				this.dispatchVoidObject(this.owner.owner.state);
			}
		}
		// Two separate call sites take the error. Slot 7 only tests for null and slot 8 supplies
		// the text, so s is "" only when slot 7 gives null.
		String s = this.dispatchObjectToString(this.error) != null ? this.dispatchObjectToStringAlt(this.error) : "";
		// A ConnectException whose text fails the slot-9 test is not a SocketTimeoutException, so
		// it lands in the last branch.
		if (this.error instanceof ConnectException && this.dispatchObjectPairToBoolean(s, p$x.s(""))) {
			this.dispatchVoidPayloadB(this.owner.owner.state, 
									 p$x.s(""), 
									 p$x.s(""), 
									 p$x.s(""),
									0
								);
		} else if (this.error instanceof SocketTimeoutException) {
			// Here the count is the slot-12 result for -10.0f, used as is. The Launcher.a branch
			// instead negates the slot-2 result for 10.0f.
			this.dispatchVoidPayloadC(this.owner.owner.state, null,
									 p$x.s(""),
									 p$x.s(""), 
									this.dispatchFloatToIntB(-10.0f)
								);
		} else {
			this.dispatchVoidPayloadD(this.owner.owner.state, 
								 p$x.s(""),
								 p$x.s(""), 
								 p$x.s(""),
							0
							);
		}
		// Every path that gets this far ends here, with false then true; the two early returns
		// skip it.
		this.dispatchVoidWithBooleans(this.owner.owner.state, false, true);
	}

	/** Decodes the encoded member reference with the key taken from the name and links a constant call site to it. */
	private static Object dx (Object lookup, Object name, Object type, Object encoded) {
		char[] payload = null; int stage = 0; int received = 0; Object callSite = null; int behaviour = 0; Exception last = null;
		// behaviour becomes 2 on the first pass, so the body runs once. Any Exception inside is
		// kept in last and leaves callSite null, which ends in a BootstrapMethodError with no
		// cause.
		while (behaviour == 0) try {
			behaviour += 2;
			final int KEY_WORDS = 4;
			final int STATE_WORDS = 2;
			int s0 = 0, s1 = 0, s2 = 0, s3 = 0;
			final int[] K = new int[KEY_WORDS];
			char[] keyChars = null; int keyUsage = 0; Exception keyError = null;
			// name may be a char[] or a String. The cast is tried first; on ClassCastException,
			// keyUsage is already 2, so the loop comes round to default and converts the String.
			loop: while (true) switch (keyUsage) {
				case 0:
					try {
						keyUsage += 2;
						keyChars = (char[])(char[])name;
					} catch (Exception generated) {
						keyError = generated;
						continue loop;
					}
					break loop;
				default:
					final Exception error = keyError;
					keyChars = ((String)name).toCharArray();
					break loop;
			}
			// Packs the first eight key chars into four ints, with the lower-indexed char in the
			// low half: chars 'a','b' give K[0] = 0x00620061. A key shorter than eight chars
			// throws ArrayIndexOutOfBoundsException, which ends in BootstrapMethodError.
			K[0] = (keyChars[1] << 16) | keyChars[0];
			K[1] = (keyChars[3] << 16) | keyChars[2];
			K[2] = (keyChars[5] << 16) | keyChars[4];
			K[3] = (keyChars[7] << 16) | keyChars[6];
			char[] encodedChars = null; int encodedUsage = 0; Exception encodedError = null;
			// Same char[]-or-String handling. A char[] is decoded in place in the caller's array,
			// while a String is decoded in the fresh array that toCharArray returns.
			loop: while (true) switch (encodedUsage) {
				case 0:
					try {
						encodedUsage += 2;
						encodedChars = (char[])(char[])encoded;
					} catch (Exception generated) {
						encodedError = generated;
						continue loop;
					}
					break loop;
				default:
					final Exception error = encodedError;
					encodedChars = ((String)encoded).toCharArray();
					break loop;
			}
			final int length = encodedChars.length;
			for (int i = 0; i < length; i++) {
				// The state is stirred for 48 rounds before char 0 and again before every eighth
				// char, and it is never reset. Each block's stream therefore depends on all
				// earlier blocks; a length of 10 stirs twice, at 0 and at 8.
				if (i % (STATE_WORDS * 4) == 0) {
					for (int round = 0; round <= 47; round++) {
						// Int addition wraps silently and >> copies the sign bit, so every round
						// is defined for any key.
						s1 += ((s0 + (((s0 << 6) ^ (s0 >> 8)))) + (round + K[round % KEY_WORDS]));
						s0 += ((s1 + (((s1 << 6) ^ (s1 >> 8)))) + (round + K[round % KEY_WORDS]));
						s3 += ((s2 + (((s2 << 6) ^ (s2 >> 8)))) + (round + K[round % KEY_WORDS]));
						s2 += ((s3 + (((s3 << 6) ^ (s3 >> 8)))) + (round + K[round % KEY_WORDS]));
					}
				}
				// Even positions take bits 16 to 31 of s0 or s2, odd positions the low 16 bits of
				// s1 or s3, through the char cast. Positions 4 to 7 reuse the same four values as
				// 0 to 3.
				switch (i % (STATE_WORDS * 4)) {
					case 0: encodedChars[i] = (char)(encodedChars[i] ^ (s0 >> 16)); break;
					case 1: encodedChars[i] = (char)(encodedChars[i] ^ s1); break;
					case 2: encodedChars[i] = (char)(encodedChars[i] ^ (s2 >> 16)); break;
					case 3: encodedChars[i] = (char)(encodedChars[i] ^ s3); break;
					case 4: encodedChars[i] = (char)(encodedChars[i] ^ (s0 >> 16)); break;
					case 5: encodedChars[i] = (char)(encodedChars[i] ^ s1); break;
					case 6: encodedChars[i] = (char)(encodedChars[i] ^ (s2 >> 16)); break;
					case 7: encodedChars[i] = (char)(encodedChars[i] ^ s3); break;
				}
			}
			// Decoded layout: char 0 picks the lookup and char 1 is the class-name length L, with
			// the name from index 2. A method-name length M follows at L+2, the name from L+3, and
			// the descriptor fills the rest. With L=5 and M=3: class name 2 to 6, M at 7, method
			// name 8 to 10, descriptor from 11 to the end.
			Class<?> ownerClass = Class.forName(new String(encodedChars, 1 + 1, encodedChars[1]));
			MethodHandle handle = null;
			switch (encodedChars[0]) {
				case '\u00b8':
					handle = ((MethodHandles.Lookup)lookup).findStatic(ownerClass, new String(encodedChars, encodedChars[1] + 1 + 1 + 1, encodedChars[encodedChars[1] + 1 + 1]), MethodType.fromMethodDescriptorString(new String(encodedChars, encodedChars[1] + encodedChars[encodedChars[1] + 1 + 1] + 1 + 1 + 1, (encodedChars.length) - (encodedChars[1] + encodedChars[encodedChars[1] + 1 + 1] + 1 + 1 + 1)), n.class.getClassLoader()));
					break;
				default:
					handle = ((MethodHandles.Lookup)lookup).findVirtual(ownerClass, new String(encodedChars, encodedChars[1] + 1 + 1 + 1, encodedChars[encodedChars[1] + 1 + 1]), MethodType.fromMethodDescriptorString(new String(encodedChars, encodedChars[1] + encodedChars[encodedChars[1] + 1 + 1] + 1 + 1 + 1, (encodedChars.length) - (encodedChars[1] + encodedChars[encodedChars[1] + 1 + 1] + 1 + 1 + 1)), n.class.getClassLoader()));
					break;
			}
			// asType adapts the found handle to the requested call-site type. A ConstantCallSite
			// never changes target, so each site is looked up once.
			callSite = new ConstantCallSite(handle.asType((MethodType)type));
		} catch (Exception e) {
			last = e;
		}
		if (callSite == null) throw new BootstrapMethodError();
		return callSite;
	}

	/** Reflective accessors that look their target methods up by name and cache them. */
	private static class MemberAccess {
		/**
		 * One cached Method per accessor, each at a fixed index from 0 to 8. A slot stays null
		 * until its first successful lookup.
		 */
		private static transient volatile Object[] methods = new Object[9];
		private static transient volatile Class<?>[] NO_PARAMETERS = new Class<?>[0];

		static long invokeNoArgLong () {
			try {
				Class<?> owner = null;
				// getDeclaredMethod sees only the named class's own methods, so on
				// NoSuchMethodException the search climbs superclasses and rethrows once
				// getSuperclass returns null.
				while (methods[4] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						// setAccessible is applied once to the cached Method, so later calls reach
						// a non-public member without another lookup.
						methods[4] = owner.getDeclaredMethod(g$G.l(""), NO_PARAMETERS);
						((Method)methods[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					// A static target is invoked with a null receiver; unboxing a null result
					// would throw NullPointerException.
					return (Long)((Method)methods[4]).invoke(null);
				} catch (InvocationTargetException e) {
					// Unwrapping InvocationTargetException lets callers see the target's own
					// exception rather than the reflective wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static int invokeFloatToInt (float value) {
			try {
				Class<?> owner = null;
				while (methods[7] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						methods[7] = owner.getDeclaredMethod(w$i.g(""), float.class);
						((Method)methods[7]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					// value is boxed to Float for invoke, and the reflective call unboxes it to
					// the float parameter.
					return (Integer)((Method)methods[7]).invoke(null, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static void invokePayload (Object target, Object first, Object second, Object third, int number) {
			try {
				Class<?> owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) owner = Class.forName(c$P.K(""));
						// Parameter types are resolved with Class.forName. A missing class throws
						// ClassNotFoundException, which the superclass loop does not catch, so it
						// goes straight to rethrow.
						methods[0] = owner.getDeclaredMethod(c$P.K(""),
								Class.forName(c$P.K("")),
								Class.forName(c$P.K("")),
								Class.forName(c$P.K("")),
								int.class);
						((Method)methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)methods[0]).invoke(target, first, second, third, number);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static void invokeVoid (Object target) {
			try {
				Class<?> owner = null;
				while (methods[5] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						methods[5] = owner.getDeclaredMethod(w$i.g(""), NO_PARAMETERS);
						((Method)methods[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)methods[5]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static void invokePair (Object target, Object argument) {
			try {
				Class<?> owner = null;
				while (methods[1] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						methods[1] = owner.getDeclaredMethod(g$G.l(""),
								Class.forName(g$G.l("")));
						((Method)methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)methods[1]).invoke(target, argument);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static long invokeObjectToLong (Object argument) {
			try {
				Class<?> owner = null;
				while (methods[8] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						methods[8] = owner.getDeclaredMethod(p$x.C(""),
								Class.forName(p$x.C("")));
						((Method)methods[8]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (Long)((Method)methods[8]).invoke(null, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static void invokeWithBooleans (Object target, boolean first, boolean second) {
			try {
				Class<?> owner = null;
				while (methods[2] == null) {
					try {
						if (owner == null) owner = Class.forName(g$G.l(""));
						methods[2] = owner.getDeclaredMethod(g$G.l(""), boolean.class, boolean.class);
						((Method)methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					((Method)methods[2]).invoke(target, first, second);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static String invokeObjectToString (Object target) {
			try {
				Class<?> owner = null;
				while (methods[3] == null) {
					try {
						if (owner == null) owner = Class.forName(p$x.C(""));
						methods[3] = owner.getDeclaredMethod(p$x.C(""), NO_PARAMETERS);
						((Method)methods[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (String)((Method)methods[3]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static boolean invokePairToBoolean (Object target, Object argument) {
			try {
				Class<?> owner = null;
				while (methods[6] == null) {
					try {
						if (owner == null) owner = Class.forName(w$i.g(""));
						methods[6] = owner.getDeclaredMethod(w$i.g(""),
								Class.forName(w$i.g("")));
						((Method)methods[6]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) throw e;
					}
				}
				try {
					return (Boolean)((Method)methods[6]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
		 * RuntimeException return type only lets callers write throw rethrow(...); the method
		 * never returns.
		 */
		@SuppressWarnings("unchecked") private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
			throw (T)thrown;
		}
	}

	/**
	 * Memo of one link outcome per slot: a cell holds either a value or the LinkageError that
	 * producing it raised.
	 */
	private static final class CallSiteLinker {
		/**
		 * Fifteen slots: slot 1 keeps the bootstrap handle, and each dispatch method owns one of
		 * the others (0 and 2 to 14).
		 */
		static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<CallSiteLinker>(15);
		final Object value;
		final LinkageError error;
		CallSiteLinker (Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		static CallSiteLinker keep (int cell, Object value, LinkageError error) {
			// Only the first keep for a cell wins. A thread that lost the race gets the winner's
			// entry, so all callers share one outcome.
			cells.compareAndSet(cell, null, new CallSiteLinker(value, error));
			return cells.get(cell);
		}
		Object get () {
			// A stored failure is thrown again on every call, so a failed link is never retried.
			if (this.error != null) throw this.error;
			return this.value;
		}
		static Object link (MethodHandle bootstrap, Object... args) {
			try {
				// args are lookup, name, type and one extra value. args[2] must be the MethodType
				// the caller will pass to invokeExact.
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				// A target type that differs from the requested one would fail later at
				// invokeExact, so it is rejected here.
				if (!((CallSite)result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		static Object constant (MethodHandle bootstrap, Object... args) {
			try {
				// Needs a bootstrap with at least two parameters, the first a Lookup. identity of
				// args[2], a Class, then casts the bootstrap's result to that class.
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != (java.lang.invoke.MethodHandles.Lookup.class))) throw new BootstrapMethodError();
				return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		static LinkageError failure (ReflectiveOperationException error) {
			// A cause that is already a LinkageError is returned as is. Otherwise, for example, a
			// NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
			// exception.
			if (error.getCause() instanceof LinkageError) return (LinkageError)error.getCause();
			LinkageError linkage = new IncompatibleClassChangeError(error.getMessage());
			if (error instanceof IllegalAccessException) linkage = new IllegalAccessError(error.getMessage());
			if (error instanceof NoSuchMethodException) linkage = new NoSuchMethodError(error.getMessage());
			if (error instanceof NoSuchFieldException) linkage = new NoSuchFieldError(error.getMessage());
			linkage.initCause(error.getCause() == null ? error : error.getCause());
			return linkage;
		}
		@SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException rethrow (Throwable throwable) throws T {
			throw (T)throwable;
		}
	}

	/**
	 * Path shared by every dispatch method: read the slot, link and store on first use, then
	 * invokeExact through the stored site. The static argument types here must match
	 * voidPayloadType exactly, or invokeExact throws WrongMethodTypeException.
	 */
	private static void dispatchVoidPayload (Object a, Object b, Object c, Object d, int e) {
		CallSiteLinker linker = CallSiteLinker.cells.get(0);
		if (linker == null) try {
			linker = CallSiteLinker.keep(0, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidPayloadType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(0, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(a, b, c, d, e);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static MethodHandle resolveDispatcher () {
		CallSiteLinker linker = CallSiteLinker.cells.get(1);
		if (linker == null) try {
			// Slot 1 holds a static handle in n of the four-Object shape that dx has. failure
			// turns a ReflectiveOperationException into the matching LinkageError before it is
			// stored.
			linker = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(n.class, "", dispatcherType()), null);
		} catch (ReflectiveOperationException error) {
			linker = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(1, null, error);
		}
		return (MethodHandle)linker.get();
	}

	/**
	 * (Object, Object, Object, Object)Object: lookup, name, type and extra argument, all taken as
	 * Object.
	 */
	private static MethodType dispatcherType () {
		Class<?>[] params = new Class<?>[4];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(Object.class, params);
	}

	/**
	 * (Object, Object, Object, Object, int)void, shared by slots 0, 10, 11 and 13.
	 */
	private static MethodType voidPayloadType () {
		Class<?>[] params = new Class<?>[5];
		java.util.Arrays.fill(params, Object.class);
		params[4] = int.class;
		return MethodType.methodType(void.class, params);
	}

	private static int dispatchFloatToInt (float value) {
		CallSiteLinker linker = CallSiteLinker.cells.get(2);
		if (linker == null) try {
			linker = CallSiteLinker.keep(2, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(2, null, error);
		}
		try {
			// The (int) cast sets invokeExact's expected return type; without it the call would
			// expect Object and fail the exact match.
			return (int)((CallSite)linker.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	/**
	 * (float)int, shared by slots 2 and 12.
	 */
	private static MethodType floatToIntType () {
		Class<?>[] params = new Class<?>[1];
		params[0] = float.class;
		return MethodType.methodType(int.class, params);
	}

	private static long dispatchNoArgLong () {
		CallSiteLinker linker = CallSiteLinker.cells.get(3);
		if (linker == null) try {
			linker = CallSiteLinker.keep(3, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", noArgLongType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(3, null, error);
		}
		try {
			return (long)((CallSite)linker.get()).getTarget().invokeExact();
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	/**
	 * ()long, for slot 3.
	 */
	private static MethodType noArgLongType () {
		Class<?>[] params = new Class<?>[0];
		return MethodType.methodType(long.class, params);
	}

	private static long dispatchObjectToLong (Object value) {
		CallSiteLinker linker = CallSiteLinker.cells.get(4);
		if (linker == null) try {
			linker = CallSiteLinker.keep(4, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", objectToLongType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(4, null, error);
		}
		try {
			return (long)((CallSite)linker.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	/**
	 * (Object)long, for slot 4.
	 */
	private static MethodType objectToLongType () {
		Class<?>[] params = new Class<?>[1];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(long.class, params);
	}

	/**
	 * Slot 5, type (Object, Object)void. run passes null as the second argument.
	 */
	private static void dispatchVoidPair (Object a, Object b) {
		CallSiteLinker linker = CallSiteLinker.cells.get(5);
		if (linker == null) try {
			linker = CallSiteLinker.keep(5, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidPairType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(5, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(a, b);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static MethodType voidPairType () {
		Class<?>[] params = new Class<?>[2];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(void.class, params);
	}

	/**
	 * Slot 6, type (Object)void. The argument is just passed on; run gives it the State.
	 */
	private static void dispatchVoidObject (Object callSite) {
		CallSiteLinker linker = CallSiteLinker.cells.get(6);
		if (linker == null) try {
			linker = CallSiteLinker.keep(6, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidObjectType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(6, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(callSite);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static MethodType voidObjectType () {
		Class<?>[] params = new Class<?>[1];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(void.class, params);
	}

	private static String dispatchObjectToString (Object obj) {
		CallSiteLinker linker = CallSiteLinker.cells.get(7);
		if (linker == null) try {
			linker = CallSiteLinker.keep(7, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", objectToStringType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(7, null, error);
		}
		try {
			return (String)((CallSite)linker.get()).getTarget().invokeExact(obj);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static MethodType objectToStringType () {
		Class<?>[] params = new Class<?>[1];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(String.class, params);
	}

	/**
	 * Slot 8 has the same type as slot 7 but is a separate site, linked and stored on its own, so
	 * it may bind a different target.
	 */
	private static String dispatchObjectToStringAlt (Object obj) {
		CallSiteLinker linker = CallSiteLinker.cells.get(8);
		if (linker == null) try {
			linker = CallSiteLinker.keep(8, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", objectToStringType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(8, null, error);
		}
		try {
			return (String)((CallSite)linker.get()).getTarget().invokeExact(obj);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static boolean dispatchObjectPairToBoolean (Object a, Object b) {
		CallSiteLinker linker = CallSiteLinker.cells.get(9);
		if (linker == null) try {
			linker = CallSiteLinker.keep(9, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", pairToBooleanType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(9, null, error);
		}
		try {
			return (boolean)((CallSite)linker.get()).getTarget().invokeExact(a, b);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	/**
	 * (Object, Object)boolean, for slot 9.
	 */
	private static MethodType pairToBooleanType () {
		Class<?>[] params = new Class<?>[2];
		java.util.Arrays.fill(params, Object.class);
		return MethodType.methodType(boolean.class, params);
	}

	/**
	 * Slots 10, 11 and 13 share voidPayloadType, but each links its own site.
	 */
	private static void dispatchVoidPayloadB (Object a, Object b, Object c, Object d, int e) {
		CallSiteLinker linker = CallSiteLinker.cells.get(10);
		if (linker == null) try {
			linker = CallSiteLinker.keep(10, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidPayloadType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(10, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(a, b, c, d, e);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static void dispatchVoidPayloadC (Object a, Object b, Object c, Object d, int e) {
		CallSiteLinker linker = CallSiteLinker.cells.get(11);
		if (linker == null) try {
			linker = CallSiteLinker.keep(11, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidPayloadType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(11, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(a, b, c, d, e);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static int dispatchFloatToIntB (float value) {
		CallSiteLinker linker = CallSiteLinker.cells.get(12);
		if (linker == null) try {
			linker = CallSiteLinker.keep(12, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(12, null, error);
		}
		try {
			return (int)((CallSite)linker.get()).getTarget().invokeExact(value);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static void dispatchVoidPayloadD (Object a, Object b, Object c, Object d, int e) {
		CallSiteLinker linker = CallSiteLinker.cells.get(13);
		if (linker == null) try {
			linker = CallSiteLinker.keep(13, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidPayloadType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(13, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(a, b, c, d, e);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	private static void dispatchVoidWithBooleans (Object target, boolean a, boolean b) {
		CallSiteLinker linker = CallSiteLinker.cells.get(14);
		if (linker == null) try {
			linker = CallSiteLinker.keep(14, CallSiteLinker.link(resolveDispatcher(), MethodHandles.lookup(), "", voidWithBooleansType(), ""), null);
		} catch (LinkageError error) {
			linker = CallSiteLinker.keep(14, null, error);
		}
		try {
			((CallSite)linker.get()).getTarget().invokeExact(target, a, b);
		} catch (Throwable throwable) {
			throw CallSiteLinker.rethrow(throwable);
		}
	}

	/**
	 * (Object, boolean, boolean)void, for slot 14.
	 */
	private static MethodType voidWithBooleansType () {
		Class<?>[] params = new Class<?>[3];
		params[0] = Object.class;
		params[1] = boolean.class;
		params[2] = boolean.class;
		return MethodType.methodType(void.class, params);
	}
}
