/*
 * Paints a nine-slice frame from nine images loaded when the object is built. The constructor
 * makes nine resource names, each from the given path and a second appended piece. It loads one
 * image per name and measures the four slices that set the border sizes. Method a then uses those
 * sizes to lay the slices out over any rectangle, so it needs a finished constructor first. Every
 * helper call goes through a call site that is linked on first use by bootstrap, and the site or
 * its failure is cached in one of the fifty Linkage cells.
 */
package tzax;

import com.esotericsoftware.spine.editor.launcher.Launcher;

import java.awt.Graphics;
import java.awt.Image;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class H {
	/**
	 * The nine slices are filled once in the constructor and only read after that; the corners are
	 * drawn at their own size and the edges and center are stretched.
	 */
	private Image	topLeft;
	private Image	top;
	private Image	topRight;
	private Image	left;
	private Image	center;
	private Image	right;
	private Image	bottomLeft;
	private Image	bottom;
	private Image	bottomRight;
	/**
	 * These border sizes come from only four slices (topLeft, topRight, top and bottom), so the
	 * other five slices are expected to have matching sizes.
	 */
	private int		leftWidth;
	private int		rightWidth;
	private int		topHeight;
	private int		bottomHeight;
	private Launcher launcher;

	/**
	 * The nine slices are built in a fixed order, and each slice uses its own group of four
	 * numbered helpers, for example 0 to 3 for topLeft and 32 to 35 for bottomRight. The four
	 * sizes are read only after every image is loaded.
	 */
	public H(Launcher launcher, String path) {
		this.launcher = launcher;
		// Runs from the inside out: appendText3 adds path to a new builder, appendText2 adds the
		// second piece, textOf1 turns the builder into a String, and loadImage0 gets the image
		// with launcher as its first argument.
		topLeft = loadImage0(launcher, textOf1(appendText2(appendText3(new StringBuilder(), path), g$G.G(""))));
		top = loadImage4(launcher, textOf5(appendText6(appendText7(new StringBuilder(), path), g$G.G(""))));
		topRight = loadImage8(launcher, textOf9(appendText10(appendText11(new StringBuilder(), path), g$G.G(""))));
		left = loadImage12(launcher, textOf13(appendText14(appendText15(new StringBuilder(), path), g$G.G(""))));
		center = loadImage16(launcher, textOf17(appendText18(appendText19(new StringBuilder(), path), g$G.G(""))));
		right = loadImage20(launcher, textOf21(appendText22(appendText23(new StringBuilder(), path), g$G.G(""))));
		bottomLeft = loadImage24(launcher, textOf25(appendText26(appendText27(new StringBuilder(), path), g$G.G(""))));
		bottom = loadImage28(launcher, textOf29(appendText30(appendText31(new StringBuilder(), path), g$G.G(""))));
		bottomRight = loadImage32(launcher, textOf33(appendText34(appendText35(new StringBuilder(), path), g$G.G(""))));
		// Each size is read with a null observer through its own helper, numbered 36 to 39; a
		// failed link or call throws straight out of the constructor.
		leftWidth = imageWidth36(topLeft, null);
		rightWidth = imageWidth37(topRight, null);
		topHeight = imageHeight38(top, null);
		bottomHeight = imageHeight39(bottom, null);
	}

	/** Draws the nine slices so that the edges and the center stretch to fill the given bounds. */
	public final void a(Graphics graphics, int x, int y, int width, int height) {
		// Worked example: with leftWidth 10, rightWidth 12, topHeight 8, bottomHeight 6 and bounds
		// (100, 50, 200, 100), middleWidth is 178 and middleHeight is 86. If width is smaller than
		// leftWidth + rightWidth, middleWidth becomes negative.
		int middleWidth = width - leftWidth - rightWidth;
		int middleHeight = height - topHeight - bottomHeight;
		// In the same example bottomY = 50 + 100 - 6 = 144 and middleY = 58, so the bottom row
		// ends exactly at y + height.
		int bottomY = y + height - bottomHeight;
		int middleY = y + topHeight;
		// The left column draws first: the corners keep their natural size and the left edge is
		// stretched only vertically to middleHeight.
		drawImage40(graphics, topLeft, x, y, null);
		drawImageSized41(graphics, left, x, middleY, leftWidth, middleHeight, null);
		drawImage42(graphics, bottomLeft, x, bottomY, null);
		// middleX = 100 + 10 = 110 in the example; the top, center and bottom slices all start
		// here and are stretched to middleWidth.
		int middleX = x + leftWidth;
		drawImageSized43(graphics, top, middleX, y, middleWidth, topHeight, null);
		drawImageSized44(graphics, center, middleX, middleY, middleWidth, middleHeight, null);
		drawImageSized45(graphics, bottom, middleX, bottomY, middleWidth, bottomHeight, null);
		// rightX works out to x + width - rightWidth (288 in the example), so the right column
		// always stays on the right bound, even when middleWidth is negative.
		int rightX = middleX + middleWidth;
		drawImage46(graphics, topRight, rightX, y, null);
		drawImageSized47(graphics, right, rightX, middleY, rightWidth, middleHeight, null);
		drawImage48(graphics, bottomRight, rightX, bottomY, null);
	}

	/**
	 * Links one call site. It turns data into a 128-bit seed, XORs key with a keystream built from
	 * that seed, and reads a class, a method name and a descriptor from the result. It finds that
	 * method through the given lookup and adapts it to type. Any Exception along the way becomes a
	 * BootstrapMethodError.
	 */
	private static Object bootstrap(Object lookup, Object data, Object type, Object key) {
		MethodHandle result;
		try {
			// The seed needs at least eight chars; a shorter one throws an index exception, and
			// the catch below turns that into a BootstrapMethodError.
			char[] seed = data instanceof String ? ((String) data).toCharArray() : (char[]) data;
			int[] seedWords = new int[4];
			// Each word packs two chars, with the odd one in the high half: chars 0x0041 and
			// 0x0042 give 0x00420041.
			seedWords[0] = seed[1] << 16 | seed[0];
			seedWords[1] = seed[3] << 16 | seed[2];
			seedWords[2] = seed[5] << 16 | seed[4];
			seedWords[3] = seed[7] << 16 | seed[6];

			// A String key is copied by toCharArray, but a char[] key is cast and decoded in
			// place, so the caller's array is overwritten.
			char[] xKey = key instanceof String ? ((String) key).toCharArray() : (char[]) key;
			// The four mix words start at zero, so the keystream depends only on seedWords and on
			// the position within the key.
			int mixA = 0, mixB = 0, mixC = 0, mixD = 0;
			for (int i = 0; i < xKey.length; i++) {
				// the keystream is remixed every eight characters
				if (i % 8 == 0) {
					// Each remix runs 48 rounds and steps through the four seed words with round %
					// 4, plus the round number; int overflow just wraps.
					for (int round = 0; round <= 47; round++) {
						mixB += mixA + (mixA << 6 ^ mixA >> 8) + (seedWords[round % 4] + round);
						mixA += mixB + (mixB << 6 ^ mixB >> 8) + (seedWords[round % 4] + round);
						mixD += mixC + (mixC << 6 ^ mixC >> 8) + (seedWords[round % 4] + round);
						mixC += mixD + (mixD << 6 ^ mixD >> 8) + (seedWords[round % 4] + round);
					}
				}
				// The compound ^= narrows to char, so only 16 bits are used: the >> 16 cases take
				// the upper half of mixA or mixC, and the others take the lower half of mixB or
				// mixD. Within each block of eight, positions 4 to 7 reuse the four values from
				// positions 0 to 3.
				switch (i % 8) {
					case 0: xKey[i] ^= mixA >> 16; break;
					case 1: xKey[i] ^= mixB; break;
					case 2: xKey[i] ^= mixC >> 16; break;
					case 3: xKey[i] ^= mixD; break;
					case 4: xKey[i] ^= mixA >> 16; break;
					case 5: xKey[i] ^= mixB; break;
					case 6: xKey[i] ^= mixC >> 16; break;
					case 7: xKey[i] ^= mixD; break;
				}
			}

			// decoded layout: invoke kind, class name length, class name, method name length, method name, descriptor
			Class<?> xClass = Class.forName(new String(xKey, 2, xKey[1]));

			// Offsets follow from the two length chars. With a class name length of 5, the name
			// fills chars 2 to 6 and the method name length sits at index 7. With a method name
			// length of 4, the name fills 8 to 11 and the descriptor runs from 12 to the end. A
			// first char of 184 selects findStatic and any other value selects findVirtual. The
			// descriptor is resolved with H's class loader.
			result = xKey[0] == 184
				? ((MethodHandles.Lookup) lookup).findStatic(xClass, new String(xKey, xKey[1] + 3, xKey[xKey[1] + 2]), MethodType.fromMethodDescriptorString(new String(xKey, xKey[1] + xKey[xKey[1] + 2] + 3, xKey.length - (xKey[1] + xKey[xKey[1] + 2] + 3)), H.class.getClassLoader()))
				: ((MethodHandles.Lookup) lookup).findVirtual(xClass, new String(xKey, xKey[1] + 3, xKey[xKey[1] + 2]), MethodType.fromMethodDescriptorString(new String(xKey, xKey[1] + xKey[xKey[1] + 2] + 3, xKey.length - (xKey[1] + xKey[xKey[1] + 2] + 3)), H.class.getClassLoader()));

			// asType adapts the found handle to the requested type, for example an Object receiver
			// and Object parameters, which the helpers' invokeExact needs.
			result = result.asType((MethodType) type);
		} catch (Exception e) {
			// The original exception is not attached, so its details are lost.
			throw new BootstrapMethodError();
		}
		// The target of a ConstantCallSite can never change, so one link serves every later call
		// through that cell.
		return new ConstantCallSite(result);
	}

	/**
	 * Holds the outcome of one link attempt: either a value (a CallSite or the bootstrap handle)
	 * or the LinkageError that linking threw.
	 */
	private static final class Linkage {
		/**
		 * Cell 0 belongs to loadImage0, cell 1 to bootstrapHandle, and the helper numbered n uses
		 * cell n + 1, up to drawImage48 in cell 49, so all fifty cells are in use.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(50);
		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Only the first outcome stored in a cell is kept, because compareAndSet succeeds only on
		 * null. Racing threads all read back that same winner, even if their own attempt turned
		 * out differently.
		 */
		static Linkage keep(final int cell, final Object value, final LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored failure is rethrown on every call, as the same error object, so a failed link
		 * is never tried again.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			} else {
				return this.value;
			}
		}

		/**
		 * Expects the arguments (lookup, name, type, extra). The linked site is accepted only when
		 * its target type equals arguments[2] exactly.
		 */
		static Object linkSite(final MethodHandle bootstrap, final Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				// A non-CallSite result becomes a ClassCastException here, and the catch below
				// wraps it as a BootstrapMethodError.
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return result;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Rejects any bootstrap with fewer than two parameters or without a Lookup first. It then
		 * passes the bootstrap result through an identity handle of class arguments[2], which
		 * casts it to that class.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a reflective failure into the matching LinkageError, so it can be stored in a cell
		 * and rethrown like a failure from the JVM's own linking.
		 */
		static LinkageError failure(final ReflectiveOperationException cause) {
			LinkageError error;
			// A LinkageError that is already the cause is returned as it is, without a new
			// wrapper.
			if (cause.getCause() instanceof LinkageError) {
				error = (LinkageError) cause.getCause();
				return error;
			} else {
				// IncompatibleClassChangeError is the default; the checks below replace it for the
				// three known kinds, and only one of them can match.
				error = new IncompatibleClassChangeError(cause.getMessage());
				if (cause instanceof IllegalAccessException) {
					error = new IllegalAccessError(cause.getMessage());
				}

				if (cause instanceof NoSuchMethodException) {
					error = new NoSuchMethodError(cause.getMessage());
				}

				if (cause instanceof NoSuchFieldException) {
					error = new NoSuchFieldError(cause.getMessage());
				}

				// The cause is the inner cause when there is one, otherwise the exception itself;
				// for example, a NoSuchMethodException with no cause becomes the cause of its own
				// NoSuchMethodError.
				error.initCause(cause.getCause() == null ? cause : cause.getCause());
				return error;
			}
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Finds the static method of H with the bootstrapType shape and caches it in cell 1. A lookup
	 * failure is cached too, so every later call rethrows it.
	 */
	private static MethodHandle bootstrapHandle() {
		// The body always returns, so the loop runs at most once, and only while cell 1 is empty;
		// once the cell is set, the final line reads it.
		for (Linkage state = Linkage.cells.get(50 - 49); state == null; state = Linkage.cells.get(50 - 49)) {
			LinkageError error = null;
			MethodHandle handle = null;

			try {
				handle = MethodHandles.lookup().findStatic(H.class, "", bootstrapType());
			} catch (ReflectiveOperationException reflectionError) {
				error = Linkage.failure(reflectionError);
			} catch (LinkageError linkError) {
				error = linkError;
			}

			// Another thread may have filled the cell first; the handle or error returned is the
			// one that was stored, not necessarily the one just found.
			state = Linkage.keep(50 - 49, handle, error);
			return (MethodHandle) state.get();
		}

		return (MethodHandle) Linkage.cells.get(50 - 49).get();
	}

	/**
	 * Four Object parameters and an Object result, matching the signature of bootstrap.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class});
	}

	/**
	 * Cell 0, used only for the topLeft slice. The first call links the site, caching either the
	 * site or the LinkageError. Each call after that just reads the cell.
	 */
	private static Image loadImage0(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 50);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 50, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 50, null, error);
			}
		}

		try {
			// invokeExact needs the static types here, (Object, Object) returning Image, to match
			// the site's type exactly; linkSite has already checked the site against imageType.
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			// Rethrows whatever the target threw, checked exceptions included, without wrapping
			// it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The shape for the image-loading sites: two Object arguments and an Image result.
	 */
	private static MethodType imageType() { return MethodType.methodType(Image.class, new Class[]{Object.class, Object.class}); }

	/**
	 * Cell 2, used only to turn the topLeft name builder into a String; it takes one Object and
	 * returns a String.
	 */
	private static String textOf1(Object builder) {
		Linkage state = Linkage.cells.get(50 - 48);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 48, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 48, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * One Object argument and a String result, for the textOf helpers.
	 */
	private static MethodType stringType() { return MethodType.methodType(String.class, new Class[]{Object.class}); }

	/**
	 * Cell 3, used only to add the second piece to the topLeft name, after appendText3 has added
	 * path.
	 */
	private static StringBuilder appendText2(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 47);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 47, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 47, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Two Object arguments and a StringBuilder result, so the append helpers can be chained.
	 */
	private static MethodType builderType() { return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class}); }

	/**
	 * Cell 4, used only to put path into a new, empty builder; this is the innermost call for the
	 * topLeft slice.
	 */
	private static StringBuilder appendText3(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 46);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 46, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 46, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5, used only to load the top slice; the height read from this image becomes topHeight.
	 */
	private static Image loadImage4(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 45);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 45, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 45, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 6, used only to turn the top slice's name builder into a String.
	 */
	private static String textOf5(Object builder) {
		Linkage state = Linkage.cells.get(50 - 44);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 44, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 44, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7, used only to add the second piece to the top slice's name.
	 */
	private static StringBuilder appendText6(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 43);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 43, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 43, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8, used only to put path into the top slice's new builder.
	 */
	private static StringBuilder appendText7(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 42);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 42, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 42, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9, used only to load the topRight slice; its width becomes rightWidth.
	 */
	private static Image loadImage8(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 41);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 41, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 41, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10, used only to turn the topRight slice's name builder into a String.
	 */
	private static String textOf9(Object builder) {
		Linkage state = Linkage.cells.get(50 - 40);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 40, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 40, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 11, used only to add the second piece to the topRight slice's name.
	 */
	private static StringBuilder appendText10(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 39);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 39, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 39, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 12, used only to put path into the topRight slice's new builder.
	 */
	private static StringBuilder appendText11(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 38);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 38, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 38, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 13, used only to load the left edge, which a stretches to leftWidth by middleHeight.
	 */
	private static Image loadImage12(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 37);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 37, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 37, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 14, used only to turn the left edge's name builder into a String.
	 */
	private static String textOf13(Object builder) {
		Linkage state = Linkage.cells.get(50 - 36);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 36, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 36, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 15, used only to add the second piece to the left edge's name.
	 */
	private static StringBuilder appendText14(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 35);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 35, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 35, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 16, used only to put path into the left edge's new builder.
	 */
	private static StringBuilder appendText15(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 34);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 34, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 34, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 17, used only to load the center slice, which is stretched on both axes.
	 */
	private static Image loadImage16(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 33);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 33, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 33, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 18, used only to turn the center slice's name builder into a String.
	 */
	private static String textOf17(Object builder) {
		Linkage state = Linkage.cells.get(50 - 32);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 32, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 32, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 19, used only to add the second piece to the center slice's name.
	 */
	private static StringBuilder appendText18(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 31);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 31, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 31, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 20, used only to put path into the center slice's new builder.
	 */
	private static StringBuilder appendText19(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 30);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 30, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 30, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 21, used only to load the right edge, drawn at rightX and stretched to middleHeight.
	 */
	private static Image loadImage20(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 29);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 29, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 29, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 22, used only to turn the right edge's name builder into a String.
	 */
	private static String textOf21(Object builder) {
		Linkage state = Linkage.cells.get(50 - 28);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 28, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 28, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 23, used only to add the second piece to the right edge's name.
	 */
	private static StringBuilder appendText22(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 27);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 27, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 27, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 24, used only to put path into the right edge's new builder.
	 */
	private static StringBuilder appendText23(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 26);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 26, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 26, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 25, used only to load the bottomLeft corner, which is drawn at its natural size at (x,
	 * bottomY).
	 */
	private static Image loadImage24(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 25);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 25, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 25, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 26, used only to turn the bottomLeft name builder into a String.
	 */
	private static String textOf25(Object builder) {
		Linkage state = Linkage.cells.get(50 - 24);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 24, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 24, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 27, used only to add the second piece to the bottomLeft name.
	 */
	private static StringBuilder appendText26(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 23);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 23, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 23, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 28, used only to put path into the bottomLeft slice's new builder.
	 */
	private static StringBuilder appendText27(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 22);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 22, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 22, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 29, used only to load the bottom edge; its height becomes bottomHeight.
	 */
	private static Image loadImage28(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 21);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 21, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 21, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30, used only to turn the bottom edge's name builder into a String.
	 */
	private static String textOf29(Object builder) {
		Linkage state = Linkage.cells.get(50 - 20);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 20, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 20, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 31, used only to add the second piece to the bottom edge's name.
	 */
	private static StringBuilder appendText30(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 19);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 19, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 19, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 32, used only to put path into the bottom edge's new builder.
	 */
	private static StringBuilder appendText31(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 18);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 18, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 18, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33, used only to load the bottomRight corner, which is drawn at (rightX, bottomY).
	 */
	private static Image loadImage32(Object owner, Object path) {
		Linkage state = Linkage.cells.get(50 - 17);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 17, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", imageType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 17, null, error);
			}
		}

		try {
			return (Image) ((CallSite) state.get()).getTarget().invokeExact(owner, path);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 34, used only to turn the bottomRight name builder into a String.
	 */
	private static String textOf33(Object builder) {
		Linkage state = Linkage.cells.get(50 - 16);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 16, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 16, null, error);
			}
		}

		try {
			return (String) ((CallSite) state.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 35, used only to add the second piece to the bottomRight name.
	 */
	private static StringBuilder appendText34(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 15);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 15, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 15, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36, used only to put path into the bottomRight slice's new builder; it is the last
	 * string helper the constructor calls.
	 */
	private static StringBuilder appendText35(Object builder, Object text) {
		Linkage state = Linkage.cells.get(50 - 14);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 14, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", builderType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 14, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) state.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 37: reads leftWidth from topLeft, with the image and the observer passed as Objects.
	 */
	private static int imageWidth36(Object image, Object observer) {
		Linkage state = Linkage.cells.get(50 - 13);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 13, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", intType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 13, null, error);
			}
		}

		try {
			// The int result is taken from the exact (Object, Object) to int type that intType
			// declares.
			return (int) ((CallSite) state.get()).getTarget().invokeExact(image, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Two Object arguments and a primitive int result, shared by the two width helpers and the two
	 * height helpers.
	 */
	private static MethodType intType() { return MethodType.methodType(Integer.TYPE, new Class[]{Object.class, Object.class}); }

	/**
	 * Cell 38: reads rightWidth from topRight.
	 */
	private static int imageWidth37(Object image, Object observer) {
		Linkage state = Linkage.cells.get(50 - 12);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 12, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", intType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 12, null, error);
			}
		}

		try {
			return (int) ((CallSite) state.get()).getTarget().invokeExact(image, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 39: reads topHeight from the top slice.
	 */
	private static int imageHeight38(Object image, Object observer) {
		Linkage state = Linkage.cells.get(50 - 11);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 11, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", intType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 11, null, error);
			}
		}

		try {
			return (int) ((CallSite) state.get()).getTarget().invokeExact(image, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 40: reads bottomHeight from the bottom slice; this is the last call the constructor
	 * makes.
	 */
	private static int imageHeight39(Object image, Object observer) {
		Linkage state = Linkage.cells.get(50 - 10);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 10, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", intType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 10, null, error);
			}
		}

		try {
			return (int) ((CallSite) state.get()).getTarget().invokeExact(image, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 41: draws topLeft at (x, y) without resizing. The boolean result is returned, but a
	 * ignores it.
	 */
	private static boolean drawImage40(Object graphics, Object image, int x, int y, Object observer) {
		Linkage state = Linkage.cells.get(50 - 9);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 9, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", drawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 9, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Graphics, image, two int coordinates and an observer, returning boolean, for the four
	 * unscaled corner draws.
	 */
	private static MethodType drawType() { return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class}); }

	/**
	 * Cell 42: stretches the left edge to leftWidth by middleHeight.
	 */
	private static boolean drawImageSized41(Object graphics, Object image, int x, int y, int width, int height, Object observer) {
		Linkage state = Linkage.cells.get(50 - 8);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 8, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", sizedDrawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 8, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, width, height, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Like drawType, but with width and height ints added before the observer, for the five
	 * stretched draws.
	 */
	private static MethodType sizedDrawType() { return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Object.class}); }

	/**
	 * Cell 43: draws bottomLeft at (x, bottomY) at its natural size.
	 */
	private static boolean drawImage42(Object graphics, Object image, int x, int y, Object observer) {
		Linkage state = Linkage.cells.get(50 - 7);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 7, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", drawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 7, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 44: stretches the top edge to middleWidth by topHeight at (middleX, y).
	 */
	private static boolean drawImageSized43(Object graphics, Object image, int x, int y, int width, int height, Object observer) {
		Linkage state = Linkage.cells.get(50 - 6);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 6, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", sizedDrawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 6, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, width, height, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 45: stretches the center to middleWidth by middleHeight; in the example that is 178 by
	 * 86 at (110, 58).
	 */
	private static boolean drawImageSized44(Object graphics, Object image, int x, int y, int width, int height, Object observer) {
		Linkage state = Linkage.cells.get(50 - 5);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 5, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", sizedDrawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 5, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, width, height, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 46: stretches the bottom edge to middleWidth by bottomHeight at (middleX, bottomY).
	 */
	private static boolean drawImageSized45(Object graphics, Object image, int x, int y, int width, int height, Object observer) {
		Linkage state = Linkage.cells.get(50 - 4);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 4, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", sizedDrawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 4, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, width, height, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 47: draws topRight at (rightX, y) at its natural size.
	 */
	private static boolean drawImage46(Object graphics, Object image, int x, int y, Object observer) {
		Linkage state = Linkage.cells.get(50 - 3);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 3, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", drawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 3, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 48: stretches the right edge to rightWidth by middleHeight at (rightX, middleY).
	 */
	private static boolean drawImageSized47(Object graphics, Object image, int x, int y, int width, int height, Object observer) {
		Linkage state = Linkage.cells.get(50 - 2);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 2, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", sizedDrawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 2, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, width, height, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 49, the last cell: draws bottomRight at (rightX, bottomY), so the frame is complete
	 * once a returns.
	 */
	private static boolean drawImage48(Object graphics, Object image, int x, int y, Object observer) {
		Linkage state = Linkage.cells.get(50 - 1);
		if (state == null) {
			try {
				state = Linkage.keep(50 - 1, Linkage.linkSite(bootstrapHandle(), MethodHandles.lookup(), "", drawType(), ""), null);
			} catch (LinkageError error) {
				state = Linkage.keep(50 - 1, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) state.get()).getTarget().invokeExact(graphics, image, x, y, observer);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/** Reflective access to the resolved members; each slot caches one method once found in the class hierarchy. */
	private static class MethodCache {
		/**
		 * Slots by method: 0 appendText, 1 imageWidth, 2 drawImageSized, 3 loadImage, 4 textOf, 5
		 * imageHeight, 6 drawImage. A slot stays null until its first successful lookup.
		 */
		private static transient volatile Object[] methods = new Object[7];

		/**
		 * An empty parameter list, used for the no-argument lookup in textOf.
		 */
		private static transient volatile Class[] noParameters = new Class[0];

		/**
		 * Resolves slot 2 on first use, then calls the method on target and unboxes the Boolean
		 * result.
		 */
		static boolean drawImageSized(Object target, Object image, int x, int y, int width, int height, Object observer) {
			try {
				Class owner = null;
				// The search starts at the named class and moves up one superclass after each
				// NoSuchMethodException. Once it runs past the top of the hierarchy, the last
				// NoSuchMethodException is thrown. Two threads may both run the search; both store
				// a Method for the same member.
				while (methods[2] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(w$i.g(""));
						}
						methods[2] = owner.getDeclaredMethod(w$i.g(""),
								Class.forName(w$i.g("")),
								int.class, int.class, int.class, int.class,
								Class.forName(w$i.g("")));
						((Method) methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// Reflection boxes the ints, and the result comes back as a boxed Boolean.
					return (Boolean) ((Method) methods[2]).invoke(target, image, x, y, width, height, observer);
				} catch (InvocationTargetException e) {
					// Unwrapping InvocationTargetException means callers see the target's own
					// exception rather than the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				// Passes every Throwable on unchanged, checked ones included, the same way
				// Linkage.pass does.
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 3: looks up a one-parameter method using the same upward search, then casts the
		 * result to Image.
		 */
		static Image loadImage(Object target, Object path) {
			try {
				Class owner = null;
				while (methods[3] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(w$i.g(""));
						}
						methods[3] = owner.getDeclaredMethod(w$i.g(""),
								Class.forName(w$i.g("")));
						((Method) methods[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Image) ((Method) methods[3]).invoke(target, path);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 4: looks up a method with no parameters and casts its result to String.
		 */
		static String textOf(Object target) {
			try {
				Class owner = null;
				while (methods[4] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(w$i.g(""));
						}
						methods[4] = owner.getDeclaredMethod(w$i.g(""), noParameters);
						((Method) methods[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methods[4]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 0: the class and parameter names come from g$G.l instead of w$i.g; the result is
		 * cast to StringBuilder.
		 */
		static StringBuilder appendText(Object target, Object text) {
			try {
				Class owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(g$G.l(""));
						}
						methods[0] = owner.getDeclaredMethod(g$G.l(""),
								Class.forName(g$G.l("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methods[0]).invoke(target, text);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 6: takes two int coordinates and no size, so it matches the four-argument draw.
		 */
		static boolean drawImage(Object target, Object image, int x, int y, Object observer) {
			try {
				Class owner = null;
				while (methods[6] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(g$G.l(""));
						}
						methods[6] = owner.getDeclaredMethod(g$G.l(""),
								Class.forName(g$G.l("")),
								int.class, int.class,
								Class.forName(g$G.l("")));
						((Method) methods[6]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[6]).invoke(target, image, x, y, observer);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 1: calls the one-argument method with observer and unboxes the Integer result to
		 * int.
		 */
		static int imageWidth(Object target, Object observer) {
			try {
				Class owner = null;
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(w$i.g(""));
						}
						methods[1] = owner.getDeclaredMethod(w$i.g(""),
								Class.forName(w$i.g("")));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[1]).invoke(target, observer);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Slot 5: same pattern as imageWidth, but the names come from g$G.l.
		 */
		static int imageHeight(Object target, Object observer) {
			try {
				Class owner = null;
				while (methods[5] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(g$G.l(""));
						}
						methods[5] = owner.getDeclaredMethod(g$G.l(""),
								Class.forName(g$G.l("")));
						((Method) methods[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[5]).invoke(target, observer);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
			throw (T) cause;
		}
	}
}
