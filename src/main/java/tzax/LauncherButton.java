/*
 * A button with fixed bounds, tied to a Launcher, whose outgoing calls go through lazily linked
 * method handles. The constructor and update() call private static helpers. Each helper reads its
 * slot in a shared AtomicReferenceArray and, on first use, builds a ConstantCallSite through the
 * bootstrap method, which turns a keyed descriptor string into a class, a method name and a type.
 * A failed link is cached as its LinkageError, so later calls throw that same error and do not
 * retry. A nested reflective cache offers a second path that finds Method objects by walking up
 * the superclass chain.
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
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * <p>
 * Launcher button</p>
 *
 */
public final class LauncherButton extends D
{

  /**
   * Kept so that update() can pass it to the call site in slot 4; the same object also goes to the
   * superclass.
   */
  private Launcher launcher;

  /**
   * The constructor</p>
   *
   * @param launcher
   * @param name
   * @param x unused, the bounds are fixed
   * @param y unused, the bounds are fixed
   * @param width unused, the bounds are fixed
   * @param height unused, the bounds are fixed
   */
  public LauncherButton(Launcher launcher, String name, int x, int y, int width, int height)
  {
    // The x, y, width and height arguments are ignored: the superclass always gets position 256,
    // 283 and size 57 by 23.
    super(launcher, name, 256, 283, 57, 23);
    this.launcher = launcher;

    // Only when the slot-0 call returns null and S.useDpi is set, the two follow-up calls run in
    // this order: the two-argument call with System.out and a string, then the int call with 1.
    if (callString(p$x.s("")) == null && S.useDpi)
    {
      callVoidTwo(System.out, p$x.s(""));
      callVoidInt(1);
    }

  }// the constructor

  @Override
  final void update()
  {
    // Each update forwards the launcher to the (Object)void call site in slot 4, which is linked
    // on first use.
    callVoidObject(launcher);
  }// update()

  /*
   * Decodes the target descriptor in string with the key in input and links
   * a call site to the named static (opcode 184) or virtual method.
   */
  private static java.lang.Object bootstrap(java.lang.Object lookup, java.lang.Object input, java.lang.Object form, java.lang.Object string)
  {
    MethodHandle handle;
    try
    {
      // The key may arrive as a char[] or a String, and the cast fallback handles the String case.
      // It needs at least eight chars; a shorter key throws, and the catch below turns that into a
      // BootstrapMethodError.
      char[] key;
      try
      {
        key = (char[]) input;
      }
      catch (ClassCastException e)
      {
        key = ((String) input).toCharArray();
      }
      // Packs the eight chars pairwise into four ints, with the odd index in the high half, e.g.
      // keys[0] = key[1] << 16 | key[0].
      int[] keys =
      {
        key[1] << 16 | key[0],
        key[3] << 16 | key[2],
        key[5] << 16 | key[4],
        key[7] << 16 | key[6]
      };
      // The running state starts at zero each time, so the same key always yields the same stream.
      int a = 0;
      int b = 0;
      int c = 0;
      int d = 0;

      char[] ch;
      try
      {
        // When the argument is already a char[], it is XORed in place rather than copied.
        ch = (char[]) string;
      }
      catch (ClassCastException e)
      {
        ch = ((String) string).toCharArray();
      }
      int j = ch.length;
      for (int i = 0; i < j; i++)
      {
        // At every eighth char the state is stirred for 48 rounds, each round k mixing in keys[k %
        // 4] + k. The next eight chars are then XORed with a, b, c, d twice over: a and c give
        // their high 16 bits, and b and d give their low 16 bits, because the char compound
        // assignment truncates.
        if (i % 8 == 0)
        {
          for (int k = 0; k <= 47; k++)
          {
            b += a + ((a << 6) ^ (a >> 8)) + (keys[k % 4] + k);
            a += b + ((b << 6) ^ (b >> 8)) + (keys[k % 4] + k);
            d += c + ((c << 6) ^ (c >> 8)) + (keys[k % 4] + k);
            c += d + ((d << 6) ^ (d >> 8)) + (keys[k % 4] + k);
          }
        }
        switch (i % 8)
        {
          case 0:
            ch[i] ^= a >> 16;
            break;
          case 1:
            ch[i] ^= b;
            break;
          case 2:
            ch[i] ^= c >> 16;
            break;
          case 3:
            ch[i] ^= d;
            break;
          case 4:
            ch[i] ^= a >> 16;
            break;
          case 5:
            ch[i] ^= b;
            break;
          case 6:
            ch[i] ^= c >> 16;
            break;
          case 7:
            ch[i] ^= d;
            break;
        }
      }
      // Decoded layout: ch[1] is the class-name length, and the name starts at index 2. The
      // method-name length sits at ch[1] + 2 and the name starts at ch[1] + 3; every char after it
      // is the descriptor. Example: with ch[1] = 5 and ch[7] = 3, the class is ch[2..6], the
      // method is ch[8..10] and the descriptor begins at 11.
      Class clazz = Class.forName(new String(ch, 2, ch[1]));
      String name = new String(ch, ch[1] + 3, ch[ch[1] + 2]);
      String ds = new String(ch, ch[1] + ch[ch[1] + 2] + 3, ch.length - (ch[1] + ch[ch[1] + 2] + 3));
      // The descriptor is resolved with this class's loader, so every type it names must be
      // visible there.
      MethodType descriptor = MethodType.fromMethodDescriptorString(ds, LauncherButton.class.getClassLoader());
      // 184 selects findStatic; any other value uses findVirtual, whose handle takes the receiver
      // as its first parameter.
      switch (ch[0])
      {
        case 184:
          handle = ((MethodHandles.Lookup) lookup).findStatic(clazz, name, descriptor);
          break;
        default:
          handle = ((MethodHandles.Lookup) lookup).findVirtual(clazz, name, descriptor);
          break;
      }

      // Adapts the handle to the call site's type, e.g. (Object)String; an impossible adaptation
      // throws and is reported below.
      handle = handle.asType((MethodType) form);
    }
    catch (Exception e)
    {
      // Every failure here (bad casts, a short key, a missing class or method) becomes a
      // BootstrapMethodError with no cause attached.
      throw new BootstrapMethodError();
    }
    return new ConstantCallSite(handle);
  }

  private static String callString(Object input)
  {
    // Slot 0 holds the (Object)String call site; null means it has not been linked yet.
    Linkage linked = Linkage.cells.get(0);
    if (linked == null)
    {
      try
      {
        Object callSite = Linkage.createCallSite(bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                stringFromObjectType(),
                "");
        // keep stores only the first Linkage offered for a slot, so callers racing on first use
        // all end up with the same call site.
        linked = Linkage.keep(0, callSite, null);
      }
      catch (LinkageError e)
      {
        // A link failure is stored as well; from then on linked.get() throws it on this call and
        // every later one.
        linked = Linkage.keep(0, null, e);
      }
    }
    try
    {
      // invokeExact needs the static types to match (Object)String exactly, which the cast and the
      // Object parameter provide.
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(input);
    }
    catch (Throwable t)
    {
      // Rethrows checked throwables unchanged without declaring them.
      throw Linkage.sneakyThrow(t);
    }
  }

  private static MethodHandle bootstrapHandle()
  {
    // Slot 1 caches the bootstrap handle that every call-site helper shares, so the reflective
    // lookup happens once.
    Linkage linked = Linkage.cells.get(1);
    if (linked == null)
    {
      try
      {
        MethodHandle handle = MethodHandles.lookup().findStatic(LauncherButton.class,
                "",
                bootstrapType());
        linked = Linkage.keep(1, handle, null);
      }
      catch (ReflectiveOperationException e)
      {
        // Reflective failures are converted into the matching LinkageError, since a Linkage stores
        // only that kind of error.
        linked = Linkage.keep(1, null, Linkage.toLinkageError(e));
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle) linked.get();

  }

  private static MethodType bootstrapType()
  {
    Class<?>[] classes =
    {
      Object.class, Object.class, Object.class, Object.class
    };
    // Four Object parameters returning Object, matching the bootstrap method's signature.
    return MethodType.methodType(Object.class, classes);
  }

  private static MethodType stringFromObjectType()
  {
    Class<?>[] classes =
    {
      Object.class
    };
    return MethodType.methodType(String.class, classes);
  }

  private static void callVoidTwo(java.lang.Object input1, java.lang.Object input2)
  {
    // Slot 2 holds the (Object,Object)void call site.
    Linkage linked = Linkage.cells.get(2);
    if (linked == null)
    {
      try
      {
        Object callSite = Linkage.createCallSite(bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                voidTwoObjectsType(),
                "");
        linked = Linkage.keep(2, callSite, null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(2, null, e);
      }
    }
    try
    {
       ((CallSite) linked.get()).getTarget().invokeExact(input1, input2);
    }
    catch (Throwable t)
    {
      throw Linkage.sneakyThrow(t);
    }
  }

  private static MethodType voidTwoObjectsType()
  {
    Class<?>[] classes =
    {
      Object.class, Object.class
    };
    return MethodType.methodType(void.class, classes);
  }

  private static void callVoidInt(int input)
  {
    // Slot 3 holds the (int)void call site.
    Linkage linked = Linkage.cells.get(3);
    if (linked == null)
    {
      try
      {
        Object callSite = Linkage.createCallSite(bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                voidIntType(),
                "");
        linked = Linkage.keep(3, callSite, null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(3, null, e);
      }
    }
    try
    {
       ((CallSite) linked.get()).getTarget().invokeExact(input);
    }
    catch (Throwable t)
    {
      throw Linkage.sneakyThrow(t);
    }
  }

  private static MethodType voidIntType()
  {
    Class<?>[] classes =
    {
      int.class
    };
    return MethodType.methodType(void.class, classes);
  }

  private static void callVoidObject(java.lang.Object input)
  {
    // Slot 4 holds the (Object)void call site used by update().
    Linkage linked = Linkage.cells.get(4);
    if (linked == null)
    {
      try
      {
        Object callSite = Linkage.createCallSite(bootstrapHandle(),
                MethodHandles.lookup(),
                "",
                voidObjectType(),
                "");
        linked = Linkage.keep(4, callSite, null);
      }
      catch (LinkageError e)
      {
        linked = Linkage.keep(4, null, e);
      }
    }
    try
    {
       ((CallSite) linked.get()).getTarget().invokeExact(input);
    }
    catch (Throwable t)
    {
      throw Linkage.sneakyThrow(t);
    }
  }

  private static MethodType voidObjectType()
  {
    Class<?>[] classes =
    {
      Object.class
    };
    return MethodType.methodType(void.class, classes);
  }

  private static final class Linkage
  {
    /**
     * Five slots: 0, 2, 3 and 4 are call sites and 1 is the bootstrap handle; compareAndSet writes
     * each slot at most once.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);

    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }

    /**
     * Returns the value, or throws the stored error, so a failed link fails the same way every
     * time.
     */
    Object get()
    {
      if (error != null)
      {
        throw error;
      }
      return value;
    }

    static Linkage keep(int line, Object value, LinkageError error)
    {
      cells.compareAndSet(line, null, new Linkage(value, error));
      return cells.get(line);
    }

    static Object createCallSite(MethodHandle handle, Object... args)
    {
      try
      {
        // args are the lookup, name, type and extra data; args[2] is the requested type, and the
        // target must equal it exactly.
        Object callSite = handle.invokeWithArguments(args);
        if (!(callSite instanceof CallSite))
        {
          throw new ClassCastException();
        }
        if (!(((CallSite) callSite).getTarget().type().equals(args[2])))
        {
          throw new WrongMethodTypeException();
        }
        return callSite;
      }
      catch (Error e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new BootstrapMethodError(t);
      }
    }

    static Object createConstant(MethodHandle handle, Object... args)
    {
      try
      {
        // The handle must take at least two parameters, the first a Lookup. args[2] is taken as
        // the result class, and identity casts the result to it.
        if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
        {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
      }
      catch (Error e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new BootstrapMethodError(t);
      }
    }

    static LinkageError toLinkageError(ReflectiveOperationException e)
    {
      // A LinkageError that is already the cause is returned as is.
      if (e.getCause() instanceof LinkageError)
      {
        return (LinkageError) e.getCause();
      }
      // IncompatibleClassChangeError is the default; the checks below replace it with a more
      // specific error for the known exception kinds.
      LinkageError err = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException)
      {
        err = new IllegalAccessError(e.getMessage());
      }
      if (e instanceof NoSuchMethodException)
      {
        err = new NoSuchMethodError(e.getMessage());
      }
      if (e instanceof NoSuchFieldException)
      {
        err = new NoSuchFieldError(e.getMessage());
      }
      // Keeps the deepest available cause for diagnosis.
      err.initCause((e.getCause() == null) ? e : e.getCause());
      return err;
    }

    static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
      throw (T) t;
    }
  }

  private static class MethodCache
  {
    /**
     * Indexes: 0 static (int), 1 static (Object)String, 2 one-argument instance method, 3
     * no-argument instance method. The slots fill lazily without locking, so concurrent first
     * calls may each look up and store the method.
     */
    private static transient volatile Object[] cachedMethods = new Object[4];
    private static transient volatile Class[] noTypes = new Class[0];

    static String invokeStaticString(Object argument)
    {
      try
      {
        // owner starts as null so the first pass loads the class. Each NoSuchMethodException moves
        // up one superclass, and running past the root rethrows the exception.
        Class owner = null;
        // search the class and its superclasses for the method
        while (cachedMethods[1] == null)
        {
          try
          {
            if (owner == null)
            {
              owner = Class.forName(w$i.g(""));
            }
            cachedMethods[1] = owner.getDeclaredMethod(w$i.g(""),
                    Class.forName(w$i.g("")));
            ((Method) cachedMethods[1]).setAccessible(true);
          }
          catch (NoSuchMethodException e)
          {
            owner = owner.getSuperclass();
            if (owner == null)
            {
              throw e;
            }
          }
        }
        try
        {
          // Static method, so the receiver is null. InvocationTargetException is unwrapped so that
          // callers see the method's own exception.
          return (String) ((Method) cachedMethods[1]).invoke(null, argument);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      catch (Throwable t)
      {
        // Rethrows any throwable unchecked, as sneakyThrow does.
        throw rethrow(t);
      }
    }

    static void invokeNoArgs(Object target)
    {
      try
      {
        Class owner = null;
        while (cachedMethods[3] == null)
        {
          try
          {
            if (owner == null)
            {
              owner = Class.forName(c$P.K(""));
            }
            // The empty noTypes array selects the overload that takes no parameters.
            cachedMethods[3] = owner.getDeclaredMethod(c$P.K(""), noTypes);
            ((Method) cachedMethods[3]).setAccessible(true);
          }
          catch (NoSuchMethodException e)
          {
            owner = owner.getSuperclass();
            if (owner == null)
            {
              throw e;
            }
          }
        }
        try
        {
          ((Method) cachedMethods[3]).invoke(target);
          return;
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      catch (Throwable t)
      {
        throw rethrow(t);
      }
    }

    static void invokeStaticInt(int argument)
    {
      try
      {
        Class owner = null;
        while (cachedMethods[0] == null)
        {
          try
          {
            if (owner == null)
            {
              owner = Class.forName(p$x.C(""));
            }
            // The int.class lookup matches only a primitive int parameter, not Integer.
            cachedMethods[0] = owner.getDeclaredMethod(p$x.C(""), int.class);
            ((Method) cachedMethods[0]).setAccessible(true);
          }
          catch (NoSuchMethodException e)
          {
            owner = owner.getSuperclass();
            if (owner == null)
            {
              throw e;
            }
          }
        }
        try
        {
          ((Method) cachedMethods[0]).invoke(null, argument);
          return;
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      catch (Throwable t)
      {
        throw rethrow(t);
      }
    }

    static void invokeOneArg(Object target, Object argument)
    {
      try
      {
        Class owner = null;
        while (cachedMethods[2] == null)
        {
          try
          {
            if (owner == null)
            {
              owner = Class.forName(g$G.l(""));
            }
            // The parameter type is loaded by name before the lookup, so a missing class fails
            // here rather than at invoke time.
            cachedMethods[2] = owner.getDeclaredMethod(g$G.l(""),
                    Class.forName(g$G.l("")));
            ((Method) cachedMethods[2]).setAccessible(true);
          }
          catch (NoSuchMethodException e)
          {
            owner = owner.getSuperclass();
            if (owner == null)
            {
              throw e;
            }
          }
        }
        try
        {
          ((Method) cachedMethods[2]).invoke(target, argument);
          return;
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
      catch (Throwable t)
      {
        throw rethrow(t);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
      throw (T) t;
    }
  }
}// the class
