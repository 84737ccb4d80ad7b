/*
 * Turns presses and releases on a D control into startDrag, endDrag and commit calls. commit runs
 * on release only when the pointer lies inside the control's bounds. Each of those calls, and the
 * coordinate and hit tests, goes through a call site linked on first use: the helper reads its
 * Linkage cell, links a site through the shared bootstrap handle if the cell is empty, and invokes
 * the site's target exactly. The vQ method decodes a packed owner name, method name and descriptor
 * from character data with a keystream built from a key, then looks the method up statically or
 * virtually. Each linked site, or its LinkageError, is stored once per cell and shared by every
 * later call and thread.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
 * Keeps no drag state of its own; it reads and writes the shared D control, so only a press that
 * sets active lets the matching release act.
 */
final class F extends MouseAdapter {
   private D control;
   private Launcher launcher;

   F(D control, Launcher launcher) {
      this.control = control;
      this.launcher = launcher;
   }

   public final void mousePressed(MouseEvent event) {
      // Acts only while the control is visible and active differs from hover; active then takes
      // hover's value, so a repeated press with no change in hover does nothing.
      if (this.control.visible && this.control.active != this.control.hover) {
         this.control.active = this.control.hover;
         startDrag(this.control.launcher);
      }
   }

   public final void mouseReleased(MouseEvent event) {
      // A release without an accepted press is ignored, and clearing active first keeps a second
      // release from calling endDrag or commit again.
      if (this.control.active) {
         this.control.active = false;
         endDrag(this.control.launcher);
         // The event coordinates are shifted by the launcher's x and y before the test, so bounds
         // are launcher-relative; a point at (120, 80) with the launcher at (100, 50) is tested as
         // (20, 30), and commit follows endDrag only when that point is inside.
         if (contains(this.control.bounds, getX(event) - this.control.launcher.x, getY(event) - this.control.launcher.y)) {
            commit(this.control);
         }
      }
   }

   // Decodes the owner class, method name and descriptor from the encoded data and links a constant call site to it.
   private static Object vQ(Object lookup, Object keyData, Object type, Object encoded) {
      // attempt becomes 2 at the top of the try, so the body runs at most once: a caught exception
      // continues into a false loop test and falls through to a BootstrapMethodError that carries
      // no cause.
      int attempt = 0;
      Exception failScope = null;
      while (attempt == 0) {
         MethodHandle target;
         try {
            attempt = 2;
            // The four mixing states start at zero and carry over from one 8-char block to the
            // next, so each block's keystream depends on its position as well as on the key.
            int stateA = 0;
            int stateB = 0;
            int stateC = 0;
            int stateD = 0;
            int[] keys = new int[4];

            int keyMode = 0;
            char[] keyChars;
            // Accepts the key as a char[] or a String: the cast is tried first, and a
            // ClassCastException sends the next pass to the String branch because keyMode is
            // already set; a char[] key is used without a copy.
            while (true) {
               if (keyMode != 0) {
                  keyChars = ((String)keyData).toCharArray();
                  break;
               }
               try {
                  keyMode = 2;
                  keyChars = (char[])keyData;
               }
               catch (Exception castFailure) {
                  continue;
               }
               break;
            }

            // Each key word packs two chars with the odd-indexed one in the upper 16 bits, so
            // chars 0x0001 and 0x0002 give 0x00020001; a key shorter than 8 chars fails here and
            // ends in BootstrapMethodError.
            keys[0] = keyChars[1] << 16 | keyChars[0];
            keys[1] = keyChars[3] << 16 | keyChars[2];
            keys[2] = keyChars[5] << 16 | keyChars[4];
            keys[3] = keyChars[7] << 16 | keyChars[6];

            int dataMode = 0;
            char[] data;
            // Same cast-then-String choice for the data; a char[] argument is decoded in place,
            // changing the caller's array, while a String is decoded in the fresh array from
            // toCharArray.
            while (true) {
               if (dataMode != 0) {
                  data = ((String)encoded).toCharArray();
                  break;
               }
               try {
                  dataMode += 2;
                  data = (char[])encoded;
               }
               catch (Exception castFailure) {
                  continue;
               }
               break;
            }

            int length = data.length;
            for (int index = 0; index < length; ++index) {
               // At the start of each 8-char block the states get 48 more rounds, each adding one
               // state's shift-xor mix plus the key word for round mod 4 plus the round number
               // into its partner; int overflow simply wraps.
               if (index % 8 == 0) {
                  for (int round = 0; round <= 47; ++round) {
                     stateB += stateA + (stateA << 6 ^ stateA >> 8) + (keys[round % 4] + round);
                     stateA += stateB + (stateB << 6 ^ stateB >> 8) + (keys[round % 4] + round);
                     stateD += stateC + (stateC << 6 ^ stateC >> 8) + (keys[round % 4] + round);
                     stateC += stateD + (stateD << 6 ^ stateD >> 8) + (keys[round % 4] + round);
                  }
               }

               // Positions 0, 2, 4 and 6 take bits 16 to 31 of stateA or stateC, and odd positions
               // take the low 16 bits of stateB or stateD; the compound xor on a char keeps 16
               // bits, and the default branch is unreachable since index is never negative.
               switch (index % 8) {
                  case 0:
                     data[index] ^= stateA >> 16;
                     break;
                  case 1:
                     data[index] ^= stateB;
                     break;
                  case 2:
                     data[index] ^= stateC >> 16;
                     break;
                  case 3:
                     data[index] ^= stateD;
                     break;
                  case 4:
                     data[index] ^= stateA >> 16;
                     break;
                  case 5:
                     data[index] ^= stateB;
                     break;
                  case 6:
                     data[index] ^= stateC >> 16;
                     break;
                  case 7:
                     data[index] ^= stateD;
                     break;
                  default:
                     break;
               }
            }

            // Decoded layout: data[0] is the lookup kind, data[1] the owner name length n, the
            // owner name from index 2, at n+2 the method name length m, the name from n+3 and the
            // descriptor from n+m+3 to the end; with n=5 and m=3 the owner spans 2..6, data[7] is
            // 3, the name spans 8..10 and the descriptor starts at 11.
            Class<?> owner = Class.forName(new String(data, 2, data[1]));

            MethodHandle found;
            // A kind of 184 selects findStatic and any other value findVirtual; the descriptor is
            // parsed with F's class loader, and access checks follow the lookup the caller passed
            // in.
            switch (data[0]) {
               case 184:
                  found = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]), MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3, data.length - (data[1] + data[data[1] + 2] + 3)), F.class.getClassLoader()));
                  break;
               default:
                  found = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]), MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3, data.length - (data[1] + data[data[1] + 2] + 3)), F.class.getClassLoader()));
                  break;
            }

            // asType adapts the found handle to the requested call type; a handle that cannot be
            // converted throws here, which also ends in BootstrapMethodError.
            target = found.asType((MethodType)type);
         }
         catch (Exception failure) {
            failScope = failure;
            continue;
         }
         // A ConstantCallSite keeps this target permanently, so once a helper has cached the site,
         // later calls skip decoding entirely.
         return new ConstantCallSite(target);
      }
      throw new BootstrapMethodError();
   }

   /**
    * Uses cell 0; the first call links the site and stores either the site or the LinkageError, so
    * a failed link is rethrown on every later call, not retried.
    */
   private static void startDrag(Object target) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // The bootstrap receives lookup, name, call type and data in that order; the call type
            // void(Object) has to match the invokeExact below, whose argument is typed Object and
            // whose result is void.
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      }
      catch (Throwable thrown) {
         // pass rethrows whatever the target threw, checked or not, without wrapping it, so this
         // method needs no throws clause.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 1 holds the bootstrap handle shared by all six sites; a ReflectiveOperationException
    * from the lookup becomes the matching LinkageError through failure, so it can be cached like
    * the others.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(F.class, "", bootstrapType()), null);
         }
         catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         }
         catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      // Throws the cached LinkageError when the lookup failed, on this and every later call; the
      // linking helpers catch it and store it in their own cells as well.
      return (MethodHandle)linked.get();
   }

   /**
    * Four Object parameters and an Object result, so lookup, type and data reach the bootstrap
    * untyped and are cast inside it.
    */
   private static MethodType bootstrapType() { return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class }); }

   /**
    * void(Object), the shape shared by the three calls that pass the target and return nothing.
    */
   private static MethodType consumerType() { return MethodType.methodType(Void.TYPE, new Class[] { Object.class }); }

   /**
    * Same lazy linking as startDrag, kept in cell 2.
    */
   private static void endDrag(Object target) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      }
      catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 3; the (boolean) cast below sets the symbolic return type, so the call's type is
    * boolean(Object, int, int), which invokeExact requires to equal containsType exactly.
    */
   private static boolean contains(Object target, int x, int y) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", containsType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(target, x, y);
      }
      catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType containsType() { return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Integer.TYPE, Integer.TYPE }); }

   /**
    * Cells 4 and 5 both use coordinateType, int(Object), but are linked separately, so the two
    * sites may bind to different methods.
    */
   private static int getX(Object target) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", coordinateType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(target);
      }
      catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType coordinateType() { return MethodType.methodType(Integer.TYPE, new Class[] { Object.class }); }

   private static int getY(Object target) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", coordinateType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(target);
      }
      catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same lazy linking as startDrag, kept in cell 6, and reached only from a release that lands
    * inside the bounds.
    */
   private static void commit(Object target) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType(), ""), null);
         }
         catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(target);
      }
      catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Reflective fallbacks that look up the target method once, walking up the class hierarchy, and cache it.
   private static class MethodCache {
        private static transient volatile Object[] cache = new Object[5];

        private static transient volatile Class[] noParams = new Class[0];

        static void invokeVoid(Object target) {
          try {
            Class<?> owner = null;
            while (cache[2] == null) {
              try {
                if (owner == null) {
                  owner = Class.forName(p$x.C(""));
                }
                cache[2] = owner.getDeclaredMethod(p$x.C(""), noParams);
                ((Method) cache[2]).setAccessible(true);
              }
              catch (NoSuchMethodException e) {
                owner = owner.getSuperclass();
                if (owner == null) {
                  throw e;
                }
              }
            }
            try {
              ((Method) cache[2]).invoke(target);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        static boolean invokeTest(Object target, int x, int y) {
          try {
            Class<?> owner = null;
            while (cache[4] == null) {
              try {
                if (owner == null) {
                  owner = Class.forName(w$i.g(""));
                }
                cache[4] = owner.getDeclaredMethod(w$i.g(""), int.class, int.class);
                ((Method) cache[4]).setAccessible(true);
              }
              catch (NoSuchMethodException e) {
                owner = owner.getSuperclass();
                if (owner == null) {
                  throw e;
                }
              }
            }
            try {
              return (Boolean) ((Method) cache[4]).invoke(target, x, y);
            }
            catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        static int invokeInt(Object target) {
          try {
            Class<?> owner = null;
            while (cache[3] == null) {
              try {
                if (owner == null) {
                  owner = Class.forName(w$i.g(""));
                }
                cache[3] = owner.getDeclaredMethod(w$i.g(""), noParams);
                ((Method) cache[3]).setAccessible(true);
              }
              catch (NoSuchMethodException e) {
                owner = owner.getSuperclass();
                if (owner == null) {
                  throw e;
                }
              }
            }
            try {
              return (Integer) ((Method) cache[3]).invoke(target);
            }
            catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        static void invokeVoidAlt(Object target) {
          try {
            Class<?> owner = null;
            while (cache[1] == null) {
              try {
                if (owner == null) {
                  owner = Class.forName(p$x.C(""));
                }
                cache[1] = owner.getDeclaredMethod(p$x.C(""), noParams);
                ((Method) cache[1]).setAccessible(true);
              }
              catch (NoSuchMethodException e) {
                owner = owner.getSuperclass();
                if (owner == null) {
                  throw e;
                }
              }
            }
            try {
              ((Method) cache[1]).invoke(target);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        static int invokeIntAlt(Object target) {
          try {
            Class<?> owner = null;
            while (cache[0] == null) {
              try {
                if (owner == null) {
                  owner = Class.forName(p$x.C(""));
                }
                cache[0] = owner.getDeclaredMethod(p$x.C(""), noParams);
                ((Method) cache[0]).setAccessible(true);
              }
              catch (NoSuchMethodException e) {
                owner = owner.getSuperclass();
                if (owner == null) {
                  throw e;
                }
              }
            }
            try {
              return (Integer) ((Method) cache[0]).invoke(target);
            }
            catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
   }

   /**
    * Holds one linking outcome, a value or a LinkageError, for each of 7 cells indexed 0 to 6 by
    * the helpers above.
    */
   private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(7);

    final Object value;

    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;

      this.error = error;
    }

    /**
     * compareAndSet writes only into an empty cell, so when threads race the first result wins,
     * and returning the cell's content makes every caller use that stored outcome.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));

      return cells.get(cell);
    }

    /**
     * A cached failure is thrown again as the same error instance each time.
     */
    Object get() {
      if (this.error != null)
        throw this.error;

      return this.value;
    }

    /**
     * params must be lookup, name, type and data; the result is checked to be a CallSite whose
     * target type equals the requested type, so the call point and the target agree at link time.
     */
    static Object site(MethodHandle bootstrap, Object... params) {
      try {
        Object cs = bootstrap.invokeWithArguments(params);

        if (!(cs instanceof CallSite)) throw new ClassCastException();

        if (!((CallSite) cs).getTarget()
                            .type()
                            .equals(params[2])) throw new WrongMethodTypeException();

        return cs;
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... params) {
      try {
        if (bootstrap.type()
                     .parameterCount() < 2 || bootstrap.type()
                                                       .parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();

        return MethodHandles.identity((Class<?>) params[2])
                            .invoke(bootstrap.invokeWithArguments(params));
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Returns a LinkageError cause unchanged; otherwise IllegalAccessException maps to
     * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
     * NoSuchFieldError and anything else to IncompatibleClassChangeError, with the original cause,
     * or the exception itself, attached.
     */
    static LinkageError failure(ReflectiveOperationException roe) {
      if (roe.getCause() instanceof LinkageError) return (LinkageError) roe.getCause();

      LinkageError failure = new IncompatibleClassChangeError(roe.getMessage());

      if (roe instanceof IllegalAccessException) failure = new IllegalAccessError(roe.getMessage());

      if (roe instanceof NoSuchMethodException) failure = new NoSuchMethodError(roe.getMessage());

      if (roe instanceof NoSuchFieldException) failure = new NoSuchFieldError(roe.getMessage());

      failure.initCause(roe.getCause() != null ? roe.getCause() : roe);

      return failure;
    }

    /**
     * The unchecked cast to T lets any Throwable leave without a throws clause; the method always
     * throws, and its RuntimeException return type only lets callers write throw in front of it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
   }
}
