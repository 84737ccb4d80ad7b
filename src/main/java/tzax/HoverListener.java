/*
 * Keeps two flags on the owner in step with whether the pointer lies over the owner's bounds. Each
 * move or drag event tests the event position, shifted by the launcher's x and y, against those
 * bounds and sets or clears the flags. It then asks for a refresh of the launcher only when a flag
 * changed. The hit test, the two coordinate reads and the refresh are not direct calls. Each
 * static helper builds a call site once through the private bootstrap method, keeps it or its
 * linkage error in a shared Linkage slot, and invokes its target on every later call.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class HoverListener extends MouseMotionAdapter {
	
	private Launcher launcher;
	/**
	 * Holds the flags this listener reads and writes; mouseMoved dereferences it on every event,
	 * so it must be non-null.
	 */
	private  D owner;
	
	HoverListener(D owner, Launcher launcher) {
		this.owner = owner;
		this.launcher = launcher;
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		// Both flags are captured before the update so the check at the end can tell whether
		// anything actually changed.
		final boolean wasHover = owner.hover;
		final boolean wasMouseDown = owner.active;
		// The visible flag is checked first, so a hidden owner never runs the hit test.
		// Coordinates are made relative to the launcher: an eventX result of 150 with
		// owner.launcher.x of 100 is tested as 50.
		if (owner.visible && hitTest(owner.bounds, eventX(event) - owner.launcher.x, eventY(event) - owner.launcher.y)) {
			owner.hover = true;
		} else {
			owner.hover = false;
			// Active is cleared together with hover, so active never stays set while the pointer
			// is outside; entering the area sets only hover and leaves active as it was.
			owner.active = false;
		}
		// Moving inside the area from (50,20) to (51,20) keeps hover true and active unchanged, so
		// no refresh is requested for that event.
		if (wasHover != owner.hover || wasMouseDown != owner.active) refresh(owner.launcher);
	}
	
	@Override
	public final void mouseDragged(MouseEvent event) {
		// Drags take the same path as moves, so hover and active follow the pointer while a button
		// is held.
		mouseMoved(event);
	}

	// Calls methods of other classes reflectively, caching each resolved method in its own slot
	@SuppressWarnings("all")
	private static class ReflectionCache {
		private static transient volatile java.lang.Object[] methods = new java.lang.Object[4];
		private static transient volatile java.lang.Class[] noParams = new java.lang.Class[0];

		static void invokeVoidMethod(Object target) {
			try {
				Class c = null;
				while (methods[1] == null) {
					try {
						if (c == null) {
							c = Class.forName(g$G.l(""));
						}
						methods[1] = c.getDeclaredMethod(g$G.l(""), noParams);
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					((Method) methods[1]).invoke(target);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable x) {
				throw rethrowUnchecked(x);
			}
		}

		static boolean invokeTestMethod(Object target, int first, int second) {
			try {
				Class c = null;
				while (methods[3] == null) {
					try {
						if (c == null) {
							c = Class.forName(p$x.C(""));
						}
						methods[3] = c.getDeclaredMethod(p$x.C(""), int.class, int.class);
						((Method) methods[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[3]).invoke(target, first, second);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable x) {
				throw rethrowUnchecked(x);
			}
		}

		static int invokeFirstIntMethod(Object target) {
			try {
				Class c = null;
				while (methods[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(w$i.g(""));
						}
						methods[0] = c.getDeclaredMethod(w$i.g(""), noParams);
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[0]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable x) {
				throw rethrowUnchecked(x);
			}
		}

		static int invokeSecondIntMethod(Object target) {
			try {
				Class c = null;
				while (methods[2] == null) {
					try {
						if (c == null) {
							c = Class.forName(g$G.l(""));
						}
						methods[2] = c.getDeclaredMethod(g$G.l(""), noParams);
						((Method) methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[2]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable x) {
				throw rethrowUnchecked(x);
			}
		}
		
		private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrowUnchecked(java.lang.Throwable x) throws T {
			throw (T) x;
		}
	}

	// Holds a resolved linkage value or the error that resolving it raised
	private static final class Linkage {

		/**
		 * Five slots shared by every instance: 0 the hit test, 1 the bootstrap handle, 2 and 3 the
		 * two coordinate reads, 4 the refresh. Once filled, a slot is never replaced.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells
		       = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(5);

		final Object value;
		/**
		 * When set, get throws this instead of returning value, so a failed resolution fails every
		 * later call the same way.
		 */
		final LinkageError error;

		// Constructs a linkage out of a result and a potential error
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		// Stores a linkage in its cell unless one is already there, and returns the cell's linkage
		static Linkage keep(int cell, Object value, LinkageError error){
        	// If two threads resolve the same slot at once, compareAndSet lets the first store win
        	// and both read back that linkage, so all callers share one call site.
        	cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		// Resolves a linkage by returning that value or throwing any error it created
		Object get() {
			if (null != error) throw error;
			return value;
		}
	
		// Runs a bootstrap method and checks that it made a call site of the expected type
		static Object site(MethodHandle bootstrap, Object... arguments){
			try {
				final Object result = bootstrap.invokeWithArguments(arguments);
				if(result instanceof CallSite == false) 
					throw new ClassCastException();
				final CallSite site = (CallSite) result;
				// The target must have exactly the requested type, arguments[2], because the
				// callers use invokeExact, which rejects any mismatch.
				if(site.getTarget().type().equals(arguments[2]) == false)
					throw new java.lang.invoke.WrongMethodTypeException();
				return site;
			} catch (Error error) {
				throw error;
			} catch (Throwable e) {
				// Wrapping in BootstrapMethodError, a LinkageError, lets callers catch and cache
				// it. The ClassCastException and WrongMethodTypeException thrown above arrive
				// here, while Error subclasses pass through unchanged.
				throw new BootstrapMethodError(e);
			}
		}
		
		// Runs a bootstrap method for a constant and casts its result to the expected type
		static Object constant(MethodHandle bootstrap, Object... arguments) {
        	try {
        		if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
        			throw new BootstrapMethodError();
        		return MethodHandles.identity((Class<?>)arguments[2])
        										.invoke(bootstrap.invokeWithArguments(arguments));
        	} catch (Error e) {
        		throw e;
        	} catch (Throwable e) {
        		throw new BootstrapMethodError(e);
        	}
        }
		
		// Converts a ReflectiveOperationException to the matching LinkageError
		static LinkageError failure(ReflectiveOperationException e) {
			// A cause that is already a LinkageError is returned as is, without a new wrapper.
			if (e.getCause() instanceof LinkageError) 
				return (LinkageError) e.getCause();
			// Defaults to IncompatibleClassChangeError; the checks below replace it for three
			// specific failures, e.g. NoSuchMethodException becomes NoSuchMethodError with the
			// same message.
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) 
				result = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) 
				result = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) 
				result = new NoSuchFieldError(e.getMessage());
			// The cause chain points at the root cause when there is one, otherwise at the
			// reflective exception itself.
			result.initCause((null != e.getCause()) ? e.getCause() : e);
			return result;
		}
		
		// Rethrows any throwable without declaring it
		static <T extends Throwable> RuntimeException pass(Throwable x) throws T{
			// T is inferred as RuntimeException at the call sites, so checked throwables from
			// invokeExact leave the helpers without a throws clause. The declared return type lets
			// callers write throw pass(x).
			throw (T) x;
		}
	}	
	
	// Decrypts the encoded target (class name, method name, descriptor) with the key and binds a call site to it
	private static Object bootstrap(final Object specialLookup, final Object rule, final Object desc, final Object name){
		char[] key = null;
		int i0 = 0, i1 = 0, i2 = 0, i3 = 0;
		int[] k = null;
		char[] chars = null;
		Exception ex = null;
		boolean ok = false;
		// The body runs once: ok is set true on entry and nothing resets it. Any exception
		// therefore ends in the BootstrapMethodError below, with the exception kept only in ex.
		while (!ok){
			try {
				ok = true;
				i0=i1=i2=i3=0; k = new int[4]; key = rule instanceof char[] ? (char[]) rule : ((java.lang.String)rule).toCharArray();
				// Eight key chars are packed pairwise into four ints, the odd-indexed char in the
				// high 16 bits: chars 0x0041 and 0x0042 give k[0] = 0x00420041. A key shorter than
				// eight chars throws here.
				k[(0 + 0)] = key[(0 + 1)] << 16 | key[(0 + 0)];
				k[(0 + 1)] = key[(0 + 3)] << 16 | key[(0 + 2)];
				k[(0 + 2)] = key[(0 + 5)] << 16 | key[(0 + 4)];
				k[(0 + 3)] = key[(0 + 7)] << 16 | key[(0 + 6)];
				chars = name instanceof char[] ? (char[]) name : ((java.lang.String)name).toCharArray();
				for(int i=0; i < chars.length; ++i) {
					// The rounds run only at every eighth char, when i % 8 == 0. They stir the
					// four state ints through 48 rounds using key word round & 3 plus the round
					// number, and the next seven chars reuse that state.
					for(int round = 0; round <= 47 && i % 8 == 0; ++round) {
						i0 += i2 + (i2 << 6 ^ i2 >> 8) + (k[(round & 3)]+round);
						i2 += i0 + (i0 << 6 ^ i0 >> 8)+(k[(round & 3)]+round);
						i1 += i3 + (i3 << 6 ^ i3 >> 8)+(k[(round & 3)]+round);
						i3 += i1 + (i1 << 6 ^ i1 >> 8) + (k[(round & 3)]+round);
					}
					// Offsets cycle through the state words: 0 and 4 use the high half of i2, 1
					// and 5 use i0, 2 and 6 use the high half of i3, 3 and 7 use i1. Only the low
					// 16 bits reach the char.
					switch (i % 8)
					{
					case 0: chars[i] ^= i2 >> 16; break;
					case 1: chars[i] ^= i0; break;
					case 2: chars[i] ^= i3 >> 16; break;
					case 3: chars[i] ^= i1; break;
					case 4: chars[i] ^= i2 >> 16; break;
					case 5: chars[i] ^= i0; break;
					case 6: chars[i] ^= i3 >> 16; break;
					case 7: chars[i] ^= i1; break;
					}
				}
				// Decoded layout: a kind char, a class-name length n, n name chars, a method-name
				// length m, m chars, then the descriptor to the end. With n = 3 and m = 2, the
				// class is at 2..4, m at 5, the method at 6..7 and the descriptor from 8.
				final java.lang.Class<?> target = java.lang.Class.forName(new java.lang.String(chars, 1 + 1, chars[1]));
				final java.lang.invoke.MethodHandle mh;
				// Kind 184 selects findStatic; any other value selects findVirtual, whose handle
				// takes the receiver as its first parameter.
				switch (chars[0]) {
				case 184: mh = ((java.lang.invoke.MethodHandles.Lookup)specialLookup).findStatic(target, new java.lang.String(chars, chars[1] + 3, chars[1 + chars[1] + 1]), java.lang.invoke.MethodType.fromMethodDescriptorString(new java.lang.String(chars, chars[1] + chars[1 + chars[1] + 1] + 3, chars.length - (chars[1] + chars[1 + chars[1] + 1] + 3)), tzax.HoverListener.class.getClassLoader())); break;
				default: mh = ((java.lang.invoke.MethodHandles.Lookup)specialLookup).findVirtual(target, new java.lang.String(chars, chars[1] + 3, chars[1 + chars[1] + 1]), java.lang.invoke.MethodType.fromMethodDescriptorString(new java.lang.String(chars, chars[1] + chars[1 + chars[1] + 1] + 3, chars.length - (chars[1] + chars[1 + chars[1] + 1] + 3)), tzax.HoverListener.class.getClassLoader())); break;
				}
		        // asType adapts the handle to desc, so the site matches the type Linkage.site
		        // checks and the callers' invokeExact expects; a ConstantCallSite never changes
		        // target.
		        return new java.lang.invoke.ConstantCallSite(mh.asType((java.lang.invoke.MethodType)desc));
			} catch (java.lang.Exception x) {
				ex = x;
			}
		}
		throw new java.lang.BootstrapMethodError();
	}
	private static boolean hitTest(Object bounds, int x, int y) { 
		Linkage linkage0;
		// The slot is read without locking. On a miss the site is built and offered to slot 0, and
		// whatever slot 0 then holds is used, even if another thread stored it first.
		if((linkage0 = Linkage.cells.get(0)) == null)
			try {
				linkage0 = Linkage.keep(0,Linkage.site(bootstrapHandle(),java.lang.invoke.MethodHandles.lookup(),new java.lang.String(),hitTestType(),new java.lang.String()),null);
			} catch (LinkageError error) {
				// A failed resolution is cached too, so every later hit test throws the same
				// LinkageError without running the bootstrap again.
				linkage0 = Linkage.keep(0,null,error);
			}
			try {
				// invokeExact needs the (Object,int,int)boolean shape exactly; the boolean cast
				// and argument types here match hitTestType.
				return (boolean)((CallSite)linkage0.get()).getTarget().invokeExact(bounds,x,y);
			} catch (java.lang.Throwable thrw) {
				throw Linkage.<java.lang.RuntimeException>pass(thrw);
			}
	}
	
	private static MethodHandle bootstrapHandle() {
		MethodHandle mh;
		Linkage linkage1;
		if((linkage1 = Linkage.cells.get(1)) == null)
			try {
				// Looks up a static method of this class with the four-Object signature from
				// bootstrapType. The handle or its error is cached in slot 1 and shared by every
				// helper that builds a call site.
				linkage1 = Linkage.keep(1,java.lang.invoke.MethodHandles.lookup().findStatic(tzax.HoverListener.class,new java.lang.String(),bootstrapType()),null);
			}
			catch (java.lang.ReflectiveOperationException exception) {
				// Reflective failures become the matching LinkageError, so the slot holds a single
				// kind of error.
				linkage1 = Linkage.keep(1,null,Linkage.failure(exception));
			} catch (LinkageError error) {
				linkage1 = Linkage.keep(1,null,error);
			}
			// Throws the cached error if the lookup failed, on this and every later call.
			mh = (java.lang.invoke.MethodHandle) linkage1.get();
			return mh;
	}
	
	private static java.lang.invoke.MethodType bootstrapType() {
		java.lang.invoke.MethodType ret;
		// Four Object parameters and an Object result, the shape bootstrapHandle looks up.
		ret = java.lang.invoke.MethodType.methodType(java.lang.Object.class,new java.lang.Class<?>[]{java.lang.Object.class,java.lang.Object.class,java.lang.Object.class,java.lang.Object.class});
		return ret;
	}
	
	private static java.lang.invoke.MethodType hitTestType() {
		java.lang.invoke.MethodType ret;
		// The exact type hitTest invokes with, which Linkage.site also checks against the built
		// site.
		ret = java.lang.invoke.MethodType.methodType(boolean.class,new java.lang.Class<?>[]{java.lang.Object.class,int.class,int.class});
		return ret;
	}
	
	private static int eventX(Object event) { 
		Linkage linkage2;
		// Uses slot 2; eventY uses slot 3 with the same type, so the two keep separate call sites
		// and resolve independently.
		if((linkage2 = Linkage.cells.get(2)) == null)
			try {
				linkage2 = Linkage.keep(2,Linkage.site(bootstrapHandle(),java.lang.invoke.MethodHandles.lookup(),new java.lang.String(),coordType(),new java.lang.String()),null);
			} catch (LinkageError error) {
				linkage2 = Linkage.keep(2,null,error);
			}
			try {
				return (int)((CallSite)linkage2.get()).getTarget().invokeExact(event);
			} catch (java.lang.Throwable thrw) {
				throw Linkage.<java.lang.RuntimeException>pass(thrw);
			}
	}
	
	private static java.lang.invoke.MethodType coordType() {
		java.lang.invoke.MethodType ret;
		// Shared by eventX and eventY: one Object in, an int out.
		ret = java.lang.invoke.MethodType.methodType(int.class,new java.lang.Class<?>[]{java.lang.Object.class});
		return ret;
	}
	
	private static int eventY(Object event) { 
		Linkage linkage3;
		if((linkage3 = Linkage.cells.get(3)) == null)
			try {
				linkage3 = Linkage.keep(3,Linkage.site(bootstrapHandle(),java.lang.invoke.MethodHandles.lookup(),new java.lang.String(),coordType(),new java.lang.String()),null);
			} catch (LinkageError error) {
				linkage3 = Linkage.keep(3,null,error);
			}
			try {
				return (int)((CallSite)linkage3.get()).getTarget().invokeExact(event);
			} catch (java.lang.Throwable thrw) {
				throw Linkage.<java.lang.RuntimeException>pass(thrw);
			}
	}
	
	private static void refresh(Object component) { 
		Linkage linkage4;
		// Slot 4. mouseMoved calls this only after a flag changed, passing owner.launcher.
		if((linkage4 = Linkage.cells.get(4)) == null)
			try {
				linkage4 = Linkage.keep(4,Linkage.site(bootstrapHandle(),java.lang.invoke.MethodHandles.lookup(),new java.lang.String(),refreshType(),new java.lang.String()),null);
			} catch (LinkageError error) {
				linkage4 = Linkage.keep(4,null,error);
			}
			try {
				((CallSite)linkage4.get()).getTarget().invokeExact(component);
			} catch (java.lang.Throwable thrw) {
				throw Linkage.<java.lang.RuntimeException>pass(thrw);
			}
	}
	
	private static java.lang.invoke.MethodType refreshType() {
		java.lang.invoke.MethodType ret;
		// One Object in and no result, matching how refresh invokes its site.
		ret = java.lang.invoke.MethodType.methodType(void.class,new java.lang.Class<?>[]{java.lang.Object.class});
		return ret;
	}
}
