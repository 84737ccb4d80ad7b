/*
 * Draws a labelled button and sends each outside call it makes through call sites that are linked
 * lazily. The constructor converts the given box into bounds and registers two listeners with the
 * launcher. a(Graphics) then paints the image for the current state and a centred label, computing
 * the label's x position once and keeping it. Each private helper finds its call site in a
 * fourteen-slot Linkage table, links it on first use through a bootstrap handle held in slot 1,
 * and records either the site or the link error for later calls. MethodCache resolves methods by
 * reflection, walking up the superclass chain, and caches them in a nine-slot array.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class D {
    /**
     * Read only when painting; its width is measured once, on the first visible paint.
     */
    private String label;
	/**
	 * Assigned once in the constructor from converted coordinates; every paint reads all four of
	 * its values.
	 */
	final Rectangle bounds;
	/**
	 * When both flags are set, active wins over hover in choosing the image, and active also adds
	 * toShift(1) to the label's y.
	 */
	boolean hover, active;
    /**
     * Starts false by Java default, so a(Graphics) draws nothing until something sets it.
     */
    public boolean visible;
    /**
     * -1 means the label position has not been computed yet; any other value is reused as it is.
     */
    private int labelX;
    final Launcher launcher;

	/**
	 * Each of x, y, width and height goes through its own converter before forming bounds, so
	 * bounds holds converted values rather than the raw arguments.
	 */
	public D (Launcher launcher, String label, int x, int y, int width, int height) {
        this.launcher = launcher;
        labelX = -1;
		this.label = label;

        // The int arguments widen to float to fit the converters' float parameters.
        bounds = new Rectangle(toX(x), toY(y), toWidth(width), toHeight(height));

        // Runs after bounds and labelX are set, so both are in place before this object is handed
        // to the launcher.
        listen(launcher, new HoverListener(this, launcher));

        // A second registration, also built on this button and the launcher, passed through its
        // own call site in cell 6.
        track(launcher, new F(this, launcher));
	}

	public final void a (Graphics graphics) {
        // Returns before touching graphics, so a hidden button leaves the colour and all drawing
        // untouched.
        if (!visible) return;
		setColor(graphics, Color.WHITE);

		// Image choice in order: buttonDown if active, else buttonHover if hover, else buttonUp.
		drawImage(active ? launcher.buttonDown : hover ? launcher.buttonHover : launcher.buttonUp, graphics, bounds.x,bounds.y,bounds.width,bounds.height);

        // labelX is computed once; later changes to bounds.x, bounds.width or the label's width do
        // not move the label.
        if (labelX == -1) {
            int stringWidth = stringWidth(launcher.labelFont, label);
            // Centring uses integer halves: width 100 and string width 40 give 50 - 20 = 30, and
            // width 101 with string width 41 also gives 30, which is then passed through toOffset
            // and added to bounds.x.
            labelX = bounds.x + toOffset(bounds.width / 2 - stringWidth / 2);
        }

        // Recomputed on every paint: bounds.y 10, height 40 and labelHeight 12 give 10 + 20 + 6 =
        // 36, minus toGap(2).
        int y = bounds.y + bounds.height / 2 + launcher.labelHeight / 2 - toGap(2);

        // Pressing adds toShift(1) to y, so the label moves together with the pressed image.
        if (active) y += toShift(1);

		drawString(graphics, label, labelX,y);
	}

	void update () {
	}

    // Decrypts the call target description with the key and binds it as a static or virtual method.
    private static Object bootstrap (Object lookup, Object key, Object type, Object data) {
        // Arguments arrive as Object: the lookup, the key, the call site type and the encoded
        // payload. The key needs at least eight chars, and a shorter key fails on indexing and
        // ends as BootstrapMethodError.
        MethodHandle target;
        try {
            int state0 = 0;
            int state1 = 0;
            int state2 = 0;
            int state3 = 0;
            int[] keyWords = new int[4];
            char[] keyChars = toChars(key);
            // Packs the key two chars per int, with the odd-index char in the high half; chars
            // 0x0001 at index 0 and 0x0002 at index 1 give 0x00020001.
            keyWords[0] = keyChars[1] << 16 | keyChars[0];
            keyWords[1] = keyChars[3] << 16 | keyChars[2];
            keyWords[2] = keyChars[5] << 16 | keyChars[4];
            keyWords[3] = keyChars[7] << 16 | keyChars[6];
            // If data is already a char array, toChars returns that same array, so decoding
            // overwrites the caller's array in place.
            char[] chars = toChars(data);
            int length = chars.length;
            for (int index = 0; index < length; index++) {
                // Before chars 0, 8, 16 and so on, the four state words get 48 more mixing rounds;
                // the state carries over between blocks, so each block's keystream depends on all
                // earlier rounds.
                if (index % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        state1 += state0 + (state0 << 6 ^ state0 >> 8) + (keyWords[round % 4] + round);
                        state0 += state1 + (state1 << 6 ^ state1 >> 8) + (keyWords[round % 4] + round);
                        state3 += state2 + (state2 << 6 ^ state2 >> 8) + (keyWords[round % 4] + round);
                        state2 += state3 + (state3 << 6 ^ state3 >> 8) + (keyWords[round % 4] + round);
                    }
                }
                // Each char is XORed with 16 bits of one state word, and the (char) cast keeps the
                // low 16 bits, so state0 and state2 contribute their high halves through >> 16
                // while state1 and state3 contribute their low halves.
                switch (index % 8) {
                    case 0:
                    case 4:
                        chars[index] = (char) (state0 >> 16 ^ chars[index]);
                        break;
                    case 1:
                    case 5:
                        chars[index] = (char) (state1 ^ chars[index]);
                        break;
                    case 2:
                    case 6:
                        chars[index] = (char) (state2 >> 16 ^ chars[index]);
                        break;
                    case 3:
                    case 7:
                        chars[index] = (char) (state3 ^ chars[index]);
                        break;
                    default:
                        break;
                }
            }
            // Layout: kind, owner length, owner, name length, name, descriptor.
            Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            String name = new String(chars, chars[1] + 3, chars[chars[1] + 2]);
            // With owner length 5 and name length 3, the descriptor starts at 5 + 3 + 3 = 11 and
            // runs to the end of the payload.
            int descriptorStart = chars[1] + chars[chars[1] + 2] + 3;
            // Class names inside the descriptor are resolved through D's class loader.
            MethodType methodType = MethodType.fromMethodDescriptorString(
                    new String(chars, descriptorStart, chars.length - descriptorStart), D.class.getClassLoader());
            MethodHandle found;
            // 0xB8 is the invokestatic opcode.
            if (chars[0] == '\u00b8') {
                found = ((MethodHandles.Lookup) lookup).findStatic(owner, name, methodType);
            } else {
                found = ((MethodHandles.Lookup) lookup).findVirtual(owner, name, methodType);
            }
            // asType adapts the found handle to the call site's type; if no such adaptation
            // exists, it throws and the failure ends as BootstrapMethodError.
            target = found.asType((MethodType) type);
        } catch (Exception e) {
            // Every failure, from a missing class to a bad descriptor or index, is reported as the
            // same BootstrapMethodError, with no cause attached.
            throw new BootstrapMethodError();
        }
        // The target of a ConstantCallSite cannot change, so each site is bound exactly once.
        return new ConstantCallSite(target);
    }

    // Accepts either a char array or a string.
    private static char[] toChars (Object value) {
        try {
            // A String fails this cast with ClassCastException and takes the fallback; null casts
            // without error and is returned as null, and the caller then fails on its first index.
            return (char[]) value;
        } catch (Exception e) {
            return ((String) value).toCharArray();
        }
    }

    /**
     * Slot 1 holds the bootstrap handle shared by all thirteen helper slots; it is looked up as a
     * static method of D with four Object parameters and an Object result.
     */
    private static MethodHandle bootstrapHandle () {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(D.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup errors become the matching LinkageError through failure and
                // are stored, so later callers get that same error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // get rethrows a stored error on every call and never retries the lookup.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType () {
        // Must match the bootstrap's parameter list exactly, or findStatic finds nothing.
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType floatToIntType () {
        // Shared by the seven float-to-int helpers; Linkage.site requires the site's target to
        // equal this type, and invokeExact requires the call shape (float)int.
        Class<?>[] parameters = {float.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodType twoObjectsType () {
        // Shared by listen, track and setColor; it matches the shape of a bare invokeExact
        // statement with two Object arguments.
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodType drawImageType () {
        // Must line up with drawImage's invokeExact call: two Objects, four ints and no result.
        Class<?>[] parameters = {Object.class, Object.class, int.class, int.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodType twoObjectsToIntType () {
        // Used only by stringWidth, whose call casts the result to int to get this exact shape.
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodType drawStringType () {
        // Must line up with drawString's call: two Objects, two ints and no result.
        Class<?>[] parameters = {Object.class, Object.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int toX (float x) {
        // Cell 0 is linked on first use by running the bootstrap handle through Linkage.site with
        // a lookup on D and floatToIntType. If two threads race, both may link, but keep retains
        // only the first record.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                // A link failure is cached in the cell, so every later call rethrows it without
                // linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Linkage.site has already checked the type invokeExact needs; anything the target
            // throws, including checked exceptions, passes through unchanged via Linkage.pass.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toY (float y) {
        // Cell 2; the same link-once-then-invoke pattern as toX, called once for each button, from
        // the constructor.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(y);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toWidth (float width) {
        // Cell 3; its result becomes bounds.width.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(width);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toHeight (float height) {
        // Cell 4; its result becomes bounds.height.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(height);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void listen (Object a, Object b) {
        // Cell 5; the bare invokeExact statement has shape (Object,Object)void. Casting or using
        // its result would change that shape and fail with WrongMethodTypeException.
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void track (Object a, Object b) {
        // Cell 6; the same shape as listen.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void setColor (Object a, Object b) {
        // Cell 7; called on every visible paint, but linked only on the first.
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void drawImage (Object a, Object b,int c,int d,int e, int f) {
        // Cell 8; the six arguments must keep exactly these static types to match drawImageType.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawImageType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b, c, d, e, f);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int stringWidth (Object a, Object b) {
        // Cell 9; reached once per button at most, because labelX caches the centred position.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectsToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toOffset (float x) {
        // Cell 10; the int centring offset widens to float on the way in.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toGap (float x) {
        // Cell 11; called on every visible paint, from the label's y computation.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(x);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int toShift (float y) {
        // Cell 12; reached only while active is set.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", floatToIntType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(y);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void drawString (Object a, Object b, int x, int y) {
        // Cell 13; receives the cached labelX and the y computed for this paint.
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawStringType(), ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b, x, y);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot N of methods is filled by invokeN on first use and reused afterwards.
     */
    private static class MethodCache {
        /**
         * Indexes 0 to 8 correspond to invoke0 through invoke8; each is written only once its
         * lookup succeeds.
         */
        private static transient volatile Object[] methods = new Object[9];
        private static transient volatile Class[] classes = new Class[0];

        static void invoke7 (Object target, Object argument) {
            try {
                Class<?> owner = null;
                // Loops until slot 7 is filled; each NoSuchMethodException moves owner up to its
                // superclass, and when getSuperclass returns null the exception is rethrown.
                while (MethodCache.methods[7] == null) {
                    try {
                        if (owner == null) {
                            // The owner class is looked up only on the first pass; later passes
                            // keep the superclass set in the catch.
                            owner = Class.forName(g$G.l(""));
                        }
                        // setAccessible lets non-public methods found on the owner or its
                        // superclasses be called.
                        MethodCache.methods[7] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")));
                        ((Method) MethodCache.methods[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) MethodCache.methods[7]).invoke(target, argument);
                    return;
                } catch (InvocationTargetException e) {
                    // Unwrapping the InvocationTargetException lets callers see the called
                    // method's own exception.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // Checked failures such as ClassNotFoundException from Class.forName leave through
                // rethrow, with no throws clause.
                throw rethrow(undeclared);
            }
        }

        static void invoke6 (Object target, Object argument) {
            try {
                Class<?> owner = null;
                // The same superclass search as invoke7, filling slot 6.
                while (MethodCache.methods[6] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        MethodCache.methods[6] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) MethodCache.methods[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) MethodCache.methods[6]).invoke(target, argument);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static int invoke5 (Object target, Object argument) {
            try {
                Class<?> owner = null;
                // Slot 6's search again, filling slot 5; the Integer result is unboxed, so a null
                // return would throw NullPointerException here.
                while (MethodCache.methods[5] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        MethodCache.methods[5] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) MethodCache.methods[5]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) MethodCache.methods[5]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static int invoke0 (float value) {
            try {
                Class<?> owner = null;
                // Looks up a method taking one float and calls it with a null target, so
                // Method.invoke only succeeds if the method is static.
                while (MethodCache.methods[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        MethodCache.methods[0] = owner.getDeclaredMethod(p$x.C(""), float.class);
                        ((Method) MethodCache.methods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) MethodCache.methods[0]).invoke(null, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void invoke1 (Object target, Object argument, int x, int y, int width, int height) {
            try {
                Class<?> owner = null;
                // Finds a method taking one named class and four ints, filling slot 1; the ints
                // are boxed and unboxed again by reflection.
                while (MethodCache.methods[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        MethodCache.methods[1] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")),
                                int.class, int.class, int.class, int.class);
                        ((Method) MethodCache.methods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) MethodCache.methods[1]).invoke(target, argument, x, y, width, height);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static int invoke8 (float value) {
            try {
                Class<?> owner = null;
                // Slot 8; like invoke0, it calls a one-float method with no target and unboxes the
                // Integer result.
                while (MethodCache.methods[8] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        MethodCache.methods[8] = owner.getDeclaredMethod(c$P.K(""), float.class);
                        ((Method) MethodCache.methods[8]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) MethodCache.methods[8]).invoke(null, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void invoke2 (Object target, Object argument) {
            try {
                Class<?> owner = null;
                // Slot 2; a two-argument void call with the same search and unwrapping as invoke7.
                while (MethodCache.methods[2] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        MethodCache.methods[2] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")));
                        ((Method) MethodCache.methods[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) MethodCache.methods[2]).invoke(target, argument);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void invoke4 (Object target, Object argument, int x, int y) {
            try {
                Class<?> owner = null;
                // Slot 4; the parameter list is one named class followed by two ints.
                while (MethodCache.methods[4] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        MethodCache.methods[4] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")),
                                int.class, int.class);
                        ((Method) MethodCache.methods[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) MethodCache.methods[4]).invoke(target, argument, x, y);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static int invoke3 (float value) {
            try {
                Class<?> owner = null;
                // Slot 3; a static one-float lookup like invoke0.
                while (MethodCache.methods[3] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        MethodCache.methods[3] = owner.getDeclaredMethod(g$G.l(""), float.class);
                        ((Method) MethodCache.methods[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) MethodCache.methods[3]).invoke(null, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * T is inferred as RuntimeException, and the unchecked cast is erased, so the original
         * throwable is thrown unchanged; the return type lets callers write throw rethrow(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Each record holds either a linked value or the LinkageError raised while linking it, and get
     * checks the error first.
     */
    private static final class Linkage {
        /**
         * Fourteen cells: cell 1 holds the bootstrap handle, and cells 0 and 2 to 13 hold one call
         * site per helper.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(14);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int id, Object value, LinkageError error) {
            // The first record stored for an id wins; a thread that loses the race gets the
            // winner's record back, so all threads see one outcome.
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
        }
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // arguments[2] is the requested MethodType; toX passes floatToIntType, so the
                // returned site's target must be exactly (float)int.
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires a bootstrap handle that takes at least two parameters, with a Lookup
                // first.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // invoke, unlike invokeExact, converts the bootstrap's result to the class given
                // in arguments[2], casting or unboxing as needed.
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static LinkageError failure(ReflectiveOperationException e) {
            // A LinkageError cause is returned as it is; otherwise the exception type picks the
            // error: IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
            // NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else
            // gives IncompatibleClassChangeError.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the exception's own cause when there is one, and otherwise
            // the exception itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }
        /**
         * Works the same way as MethodCache.rethrow, so checked exceptions from a call site target
         * leave the helpers without being wrapped.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
