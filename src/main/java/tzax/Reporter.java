/*
 * Handles an error report as a Runnable. On run it asks through a linked dialog call whether to
 * open a file. When the answer is 0 it waits briefly, then either asks again and opens an absolute
 * File through the Desktop, or shows a message built from a StringBuilder and a File. Failures in
 * these steps are printed, and the stored cause and detail are then always passed to report. Each
 * external call goes through a private static wrapper that, on first use, runs the bootstrap
 * method to bind a static or virtual method into a ConstantCallSite and caches that result, or its
 * LinkageError, in its own slot of Linkage.cells. Reflective keeps separate lazily cached
 * reflective invocations that unwrap and rethrow failures unchecked.
 */
package tzax;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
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
 * Avviso all'utente e segnalazione di un errore.
 */
final class Reporter
implements Runnable {

    /**
     * Elemento radice della traccia da segnalare.
     */
    private Throwable cause;

    /**
     * Dettaglio riferito alla traccia.
     */
    private String detail;

    /**
     * Costruttore.
     * @param cause elemento radice della traccia da segnalare
     * @param detail dettaglio riferito alla traccia
     */
    Reporter(final Throwable cause, final String detail) {
        // Both values are stored as given, with no null check, and nothing else in this class
        // changes them; run forwards them unchanged to report, so a null cause or detail reaches
        // report as null.
        this.cause = cause;
        this.detail = detail;
    }

    /**
     * Runs on whatever thread executes this Runnable, and all dialogs are shown from that thread.
     * Every path through the try block, including a caught failure, ends in the report call at the
     * bottom. Only a failure raised by report itself, or by its own linkage, leaves run.
     */
    @Override
    public final void run() {

        // The try covers only the dialog and file steps, so a LinkageError from any of their call
        // sites lands in the catch below instead of stopping the final report. The first dialog
        // decides everything: any result other than 0 skips straight to report.
        try {

            ////////////////////////////////////////////////////////////////////////////////
            // Apertura del file.                                                         //
            ////////////////////////////////////////////////////////////////////////////////

            if (showOptionDialog(null, w$i.X(""), w$i.X(""), 0, 0, null, new Object[] { w$i.X(""), w$i.X("") }, null) == 0) {
                // The 350 ms wait runs before the second dialog. An interruption only cuts the
                // wait short and the flow continues. pause declares InterruptedException because
                // Linkage.pass lets the checked exception escape from the linked target.
                try {
                    pause(350L);
                } catch (InterruptedException ignored) { }
                // Picks between two ends: with desktop support the user is asked again and the
                // file may be opened; without it the file is only named in a message.
                if (isDesktopSupported()) {
                    // A separate wrapper with its own cell (index 4) is used even though the type
                    // matches the first dialog, so this call site can bind a different target from
                    // the one in cell 0.
                    if (showOptionDialogAgain(null, w$i.X(""), w$i.X(""), 0, 1, null, new Object[] { w$i.X(""), w$i.X("") }, null) == 0) {
                        // An IOException raised by the opening call is dropped silently. Other
                        // throwables from the getDesktop, newFile or toAbsoluteFile steps still go
                        // to the outer catch.
                        try {
                            open(getDesktop(), toAbsoluteFile(newFile(w$i.X(""), false)));
                        } catch (IOException ignored) { }
                    }
                } else {
                    // Senza supporto del desktop il file viene indicato in un messaggio.
                    showOptionDialogQuiet(null, toString(append(new StringBuilder(w$i.X("")), newFileB(w$i.X(""), false))), w$i.X(""), 0, 1, null, new Object[] { w$i.X("") }, null);
                }
            }

            ////////////////////////////////////////////////////////////////////////////////
            // Gestione delle eccezioni.                                                  //
            ////////////////////////////////////////////////////////////////////////////////

        } catch (final Throwable t) {
            // Fallback when any step above fails: a line goes to System.out, the stack trace is
            // printed through the linked call, and execution falls through to report.
            println(System.out, w$i.X(""));
            printStackTrace(t);
        }

        // Runs whatever the user chose and whether or not the steps above failed. The last
        // argument is always true from this class.
        report(w$i.X(""), cause, detail, true);
    }

    /**
     * Metodo di bootstrap dei call site dinamici: decifra il descrittore con la chiave ricavata dal nome
     * e collega il metodo statico o virtuale indicato.
     */
    private static Object bootstrap(Object lookup, Object name, Object type, Object descriptor) {
        MethodHandle handle;
        try {
            // The four state words start at zero on every bootstrap call, so the same name and
            // descriptor always yield the same result no matter how many call sites were linked
            // before.
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            int[] key = new int[4];
            // The name must have at least 8 chars. A shorter one raises an index exception that
            // the catch below turns into a BootstrapMethodError. A char[] name is used as is,
            // while a String is copied by toCharArray.
            char[] keyChars = name instanceof char[] ? (char[]) name : ((String) name).toCharArray();
            // Each key word packs two chars, the odd one in the high half: keyChars[0] = 0x0041
            // and keyChars[1] = 0x0002 give key[0] = 0x00020041.
            key[0] = keyChars[1] << 16 | keyChars[0];
            key[1] = keyChars[3] << 16 | keyChars[2];
            key[2] = keyChars[5] << 16 | keyChars[4];
            key[3] = keyChars[7] << 16 | keyChars[6];
            // A char[] descriptor is rewritten in place by the loop below, so the caller's array
            // is changed. A String is first copied by toCharArray and stays untouched.
            char[] chars = descriptor instanceof char[] ? (char[]) descriptor : ((String) descriptor).toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                // The state advances by 48 rounds before each block of 8 chars (at i = 0, 8, 16,
                // and so on) and is never reset between blocks. Each block therefore depends on
                // every earlier block's rounds, and chars can't be processed out of order.
                if (i % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        // Each round mixes in key[round % 4] + round, cycling the four key words
                        // 12 times over 48 rounds. The int additions and shifts wrap on overflow,
                        // which the mixing relies on instead of rejecting it.
                        second += first + (first << 6 ^ first >> 8) + (key[round % 4] + round);
                        first += second + (second << 6 ^ second >> 8) + (key[round % 4] + round);
                        fourth += third + (third << 6 ^ third >> 8) + (key[round % 4] + round);
                        third += fourth + (fourth << 6 ^ fourth >> 8) + (key[round % 4] + round);
                    }
                }
                // Positions 0 and 4 of each block use first, 1 and 5 use second, 2 and 6 use
                // third, and 3 and 7 use fourth. The default branch can't be reached, because i %
                // 8 is always 0 to 7 here.
                switch (i % 8) {
                    case 0:
                    case 4:
                        // Shifting by 16 and then casting to char keeps the upper 16 bits of
                        // first. For first = 0x12345678, the char XORed in is 0x1234. The second
                        // and fourth cases take the lower 16 bits (0x5678) instead.
                        chars[i] = (char) (first >> 16 ^ chars[i]);
                        break;
                    case 1:
                    case 5:
                        chars[i] = (char) (second ^ chars[i]);
                        break;
                    case 2:
                    case 6:
                        chars[i] = (char) (third >> 16 ^ chars[i]);
                        break;
                    case 3:
                    case 7:
                        chars[i] = (char) (fourth ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            // The processed chars hold, in order: a kind marker in chars[0], the owner class name
            // length L in chars[1], L chars of class name from index 2, the method name length at
            // index L + 2, the method name, and finally the method descriptor up to the end.
            Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            // Worked case: with chars[1] = 5, the class name is chars 2 to 6, chars[7] holds the
            // method name length, the name starts at index 8, and with a name length of 4 the
            // descriptor starts at index 12.
            int nameOffset = chars[1] + 3;
            int nameLength = chars[chars[1] + 2];
            int typeOffset = nameOffset + nameLength;
            MethodHandle target;
            // 0xB8 è il codice operativo di invokestatic.
            if (chars[0] == '\u00b8') {
                // Both lookups use the Lookup passed in, so access checks follow that lookup's
                // class. The descriptor string is resolved against Reporter's class loader.
                target = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(chars, nameOffset, nameLength),
                        MethodType.fromMethodDescriptorString(new String(chars, typeOffset, chars.length - typeOffset), Reporter.class.getClassLoader()));
            } else {
                // Any marker other than the static one binds a virtual method, so the receiver
                // becomes the first parameter of the handle.
                target = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(chars, nameOffset, nameLength),
                        MethodType.fromMethodDescriptorString(new String(chars, typeOffset, chars.length - typeOffset), Reporter.class.getClassLoader()));
            }
            // asType adapts the bound handle to the call site's type, for example Object
            // parameters cast to the target's declared types on each call. If the types can't be
            // adapted, the WrongMethodTypeException is caught below.
            handle = target.asType((MethodType) type);
        } catch (Exception e) {
            // Any Exception (bad class name, lookup failure, short name, type mismatch) becomes a
            // BootstrapMethodError with no cause attached. Errors are not caught here and pass
            // through unchanged.
            throw new BootstrapMethodError();
        }
        // The target of a ConstantCallSite can't be changed, so each cell keeps the first method
        // bound for its whole lifetime.
        return new ConstantCallSite(handle);
    }

    /**
     * Template for every wrapper below: read the cell, link once if empty, then invoke the cached
     * call site's target. Cell 0 belongs to this method alone.
     */
    private static int showOptionDialog(Object parent, Object message, Object title, int optionType, int messageType, Object icon, Object[] options, Object initialValue) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(0);
        if (link == null) {
            try {
                // The lookup passed to bootstrap is Reporter's own, so bound methods must be
                // accessible from Reporter. The MethodType argument is what Linkage.site later
                // checks the call site's target against.
                link = Reporter.Linkage.keep(0, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dialogType(), ""), null);
            } catch (LinkageError e) {
                // Only LinkageErrors are cached. Every later call rethrows the same error from
                // link.get() instead of trying to link again. Other Errors escaping site leave the
                // cell empty, so the next call retries.
                link = Reporter.Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types to match dialogType exactly: all Object
            // parameters, two ints, an Object[] and the (int) cast on the result. Changing any of
            // these yields a WrongMethodTypeException, which pass rethrows.
            return (int) ((CallSite) link.get()).getTarget().invokeExact(parent, message, title, optionType, messageType, icon, options, initialValue);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Every wrapper's link step calls this first, so a failure here surfaces as that wrapper's
     * cached LinkageError too.
     */
    private static MethodHandle bootstrapHandle() {
        Reporter.Linkage link = Reporter.Linkage.cells.get(1);
        if (link == null) {
            try {
                // Binds a static method of Reporter whose type is bootstrapType, four Objects in
                // and one Object out, which the bootstrap method above matches.
                link = Reporter.Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(Reporter.class, "", bootstrapType()), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(1, null, e);
            } catch (ReflectiveOperationException e) {
                // Checked lookup failures are turned into LinkageErrors by failure, so this cell
                // can cache them like the other LinkageErrors.
                link = Reporter.Linkage.keep(1, null, Reporter.Linkage.failure(e));
            }
        }
        // Returns the cached handle, or throws the cached LinkageError on this and every later
        // call.
        return (MethodHandle) link.get();
    }

    /**
     * Must stay equal to bootstrap's signature, or the findStatic in bootstrapHandle fails with
     * NoSuchMethodException, which is then cached as a NoSuchMethodError.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, Object.class });
    }

    /**
     * Shared by the three dialog wrappers. Each keeps its own cell and therefore its own call
     * site, bound from its own descriptor.
     */
    private static MethodType dialogType() {
        return MethodType.methodType(int.class, new Class<?>[] { Object.class, Object.class, Object.class, int.class, int.class, Object.class, Object[].class, Object.class });
    }

    /**
     * Links through cell 2. A checked InterruptedException from the target escapes through pass,
     * matching this method's throws clause.
     */
    private static void pause(long millis) throws InterruptedException {
        Reporter.Linkage link = Reporter.Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(2, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pauseType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(2, null, e);
            }
        }
        // A void invokeExact written as a statement matches pauseType's void return. Assigning or
        // casting its result would change the expected type and fail the exact match.
        try {
            ((CallSite) link.get()).getTarget().invokeExact(millis);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * One long parameter and no return value, so the primitive millis is passed without boxing.
     */
    private static MethodType pauseType() {
        return MethodType.methodType(void.class, new Class<?>[] { long.class });
    }

    /**
     * Links through cell 3 and takes no arguments.
     */
    private static boolean isDesktopSupported() {
        Reporter.Linkage link = Reporter.Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(3, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isDesktopSupportedType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(3, null, e);
            }
        }
        try {
            // The (boolean) cast is needed so the invokeExact return type matches
            // isDesktopSupportedType.
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Takes no parameters and returns a primitive boolean.
     */
    private static MethodType isDesktopSupportedType() {
        return MethodType.methodType(boolean.class, new Class<?>[] {  });
    }

    /**
     * The same signature as showOptionDialog, but cell 4 gives it an independent call site.
     */
    private static int showOptionDialogAgain(Object parent, Object message, Object title, int optionType, int messageType, Object icon, Object[] options, Object initialValue) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(4, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dialogType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(4, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(parent, message, title, optionType, messageType, icon, options, initialValue);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Cell 5. IOException is declared because pass can rethrow a checked IOException from the
     * target, which run catches around this call.
     */
    private static void open(Object desktop, Object file) throws IOException {
        Reporter.Linkage link = Reporter.Linkage.cells.get(5);
        if (link == null) {
            try {
                // twoObjectVoidType is shared with println, but the separate cells keep the two
                // bindings apart.
                link = Reporter.Linkage.keep(5, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectVoidType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(5, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(desktop, file);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType twoObjectVoidType() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, Object.class });
    }

    /**
     * Cell 6. The result feeds open as the first argument in run.
     */
    private static Desktop getDesktop() {
        Reporter.Linkage link = Reporter.Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(6, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getDesktopType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(6, null, e);
            }
        }
        try {
            // The (Desktop) cast makes the exact invocation expect a Desktop return, matching
            // getDesktopType.
            return (Desktop) ((CallSite) link.get()).getTarget().invokeExact();
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType getDesktopType() {
        return MethodType.methodType(Desktop.class, new Class<?>[] {  });
    }

    /**
     * Cell 7. The File argument is typed Object here, so the adaptation done by bootstrap's asType
     * casts it to whatever the bound target declares.
     */
    private static File toAbsoluteFile(Object file) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(7, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toAbsoluteFileType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(7, null, e);
            }
        }
        try {
            // The (File) cast must match toAbsoluteFileType's File return for invokeExact.
            return (File) ((CallSite) link.get()).getTarget().invokeExact(file);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType toAbsoluteFileType() {
        return MethodType.methodType(File.class, new Class<?>[] { Object.class });
    }

    /**
     * Cell 8. The boolean is passed through unchanged to the bound target; run always passes
     * false.
     */
    private static File newFile(Object path, boolean flag) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(8, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newFileType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(8, null, e);
            }
        }
        try {
            return (File) ((CallSite) link.get()).getTarget().invokeExact(path, flag);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Also used by newFileB, which links into cell 12 with the same type.
     */
    private static MethodType newFileType() {
        return MethodType.methodType(File.class, new Class<?>[] { Object.class, boolean.class });
    }

    /**
     * Cell 9. run discards the returned int because this dialog offers only one option.
     */
    private static int showOptionDialogQuiet(Object parent, Object message, Object title, int optionType, int messageType, Object icon, Object[] options, Object initialValue) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(9, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", dialogType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(9, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(parent, message, title, optionType, messageType, icon, options, initialValue);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Cell 10. The value is passed as Object, so if the bound method is virtual the value is its
     * receiver.
     */
    private static String toString(Object value) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(10, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(10, null, e);
            }
        }
        try {
            // The (String) cast matches toStringType's return for the exact invocation.
            return (String) ((CallSite) link.get()).getTarget().invokeExact(value);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType toStringType() {
        return MethodType.methodType(String.class, new Class<?>[] { Object.class });
    }

    /**
     * Cell 11. Returns the linked result typed as StringBuilder, which run passes straight to
     * toString.
     */
    private static StringBuilder append(Object builder, Object value) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(11);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(11, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[] { Object.class, Object.class });
    }

    /**
     * Separate from newFile (cell 12 instead of 8), so the message path in run uses its own call
     * site with the same type.
     */
    private static File newFileB(Object path, boolean flag) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(12);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(12, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", newFileType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(12, null, e);
            }
        }
        try {
            return (File) ((CallSite) link.get()).getTarget().invokeExact(path, flag);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Cell 13. run passes System.out as the stream argument.
     */
    private static void println(Object stream, Object text) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(13);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(13, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", twoObjectVoidType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(13, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(stream, text);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Cell 14. Used only from run's catch block, so a linkage failure here escapes run before
     * report is reached.
     */
    private static void printStackTrace(Object thrown) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(14);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(14, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", printStackTraceType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(14, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(thrown);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    private static MethodType printStackTraceType() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class });
    }

    /**
     * Cell 15. run always calls it last, outside the try, so its failures propagate out of run.
     */
    private static void report(Object message, Object thrown, Object text, boolean flag) {
        Reporter.Linkage link = Reporter.Linkage.cells.get(15);
        if (link == null) {
            try {
                link = Reporter.Linkage.keep(15, Reporter.Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", reportType(), ""), null);
            } catch (LinkageError e) {
                link = Reporter.Linkage.keep(15, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(message, thrown, text, flag);
        } catch (Throwable t) { throw Reporter.Linkage.pass(t);
        }
    }

    /**
     * Three Objects and a boolean, no return, matching the four arguments run passes.
     */
    private static MethodType reportType() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, Object.class, Object.class, boolean.class });
    }

    /**
     * Invocazioni riflessive con i metodi memorizzati in cache.
     */
    private static class Reflective {
        /**
         * Twelve cached Method slots, each owned by one method of this class. A slot stays null
         * until its first successful lookup and is never cleared, so a failed lookup is retried on
         * the next call.
         */
        private static transient volatile Object[] methods = new Object[12];
        /**
         * Empty parameter list shared by the lookups of no-argument methods.
         */
        private static transient volatile Class[] noParameters = new Class[0];

        /**
         * Slot 7. Lookup and invocation failures, checked or not, leave through rethrow without
         * being wrapped.
         */
        static File newFile(Object path, boolean flag) {
            try {
                Class owner = null;
                // The loop moves up the class hierarchy one step per NoSuchMethodException,
                // keeping owner between rounds, until a declared method is found. Concurrent first
                // calls may each do the lookup and store a Method in the slot.
                while (methods[7] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        // getDeclaredMethod sees only methods declared by owner itself, which is
                        // why the catch moves to the superclass. setAccessible lets non-public
                        // methods be invoked.
                        methods[7] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")),
                                boolean.class);
                        ((Method) methods[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // When the hierarchy runs out (owner becomes null), the last
                        // NoSuchMethodException is thrown and reaches the outer catch.
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // A null receiver means the cached method is invoked as a static method. The
                    // boolean is boxed by varargs.
                    return (File) ((Method) methods[7]).invoke(null, path, flag);
                } catch (InvocationTargetException e) {
                    // Unwraps the target's own exception, so callers see what the method threw
                    // instead of InvocationTargetException.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // rethrow's declared RuntimeException return lets this be written as a throw, so
                // the compiler accepts that the method ends here.
                throw rethrow(undeclared);
            }
        }

        static int showOptionDialog(Object parent, Object message, Object title, int optionType, int messageType, Object icon, Object[] options, Object initialValue) {
            try {
                Class owner = null;
                // Slot 3. The eight parameter types are resolved at lookup time, two of them as
                // int.
                while (methods[3] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methods[3] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")),
                                int.class, int.class,
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")));
                        ((Method) methods[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The result is boxed by reflection and unboxed by the (Integer) cast into the
                    // int return.
                    return (Integer) ((Method) methods[3]).invoke(null, parent, message, title, optionType, messageType, icon, options, initialValue);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static Desktop getDesktop() {
            try {
                Class owner = null;
                // Slot 0. This is a no-argument lookup and a static invoke.
                while (methods[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methods[0] = owner.getDeclaredMethod(p$x.C(""),
                                noParameters);
                        ((Method) methods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Desktop) ((Method) methods[0]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static String toString(Object value) {
            try {
                Class owner = null;
                while (methods[8] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methods[8] = owner.getDeclaredMethod(c$P.K(""), noParameters);
                        ((Method) methods[8]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Slot 8. value is the receiver of the call, so this is an instance method of
                    // its class.
                    return (String) ((Method) methods[8]).invoke(value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void pause(long millis) {
            try {
                Class owner = null;
                // Slot 5. The lookup uses long.class, so the boxed millis is unboxed to match.
                while (methods[5] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methods[5] = owner.getDeclaredMethod(p$x.C(""), long.class);
                        ((Method) methods[5]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methods[5]).invoke(null, millis);
                    // The return inside the inner try separates success from the
                    // InvocationTargetException path.
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void printStackTrace(Object thrown) {
            try {
                Class owner = null;
                while (methods[6] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methods[6] = owner.getDeclaredMethod(p$x.C(""),
                                noParameters);
                        ((Method) methods[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methods[6]).invoke(thrown);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void open(Object desktop, Object file) {
            try {
                Class owner = null;
                while (methods[2] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(g$G.l(""));
                        }
                        methods[2] = owner.getDeclaredMethod(g$G.l(""),
                                Class.forName(g$G.l("")));
                        ((Method) methods[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methods[2]).invoke(desktop, file);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void println(Object stream, Object text) {
            try {
                Class owner = null;
                while (methods[11] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(w$i.g(""));
                        }
                        methods[11] = owner.getDeclaredMethod(w$i.g(""),
                                Class.forName(w$i.g("")));
                        ((Method) methods[11]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methods[11]).invoke(stream, text);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static boolean isDesktopSupported() {
            try {
                Class owner = null;
                while (methods[10] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methods[10] = owner.getDeclaredMethod(p$x.C(""),
                                noParameters);
                        ((Method) methods[10]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Slot 10. A static no-argument call, with the boxed result unboxed through
                    // the Boolean cast.
                    return (Boolean) ((Method) methods[10]).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static void report(Object message, Object thrown, Object text, boolean flag) {
            try {
                Class owner = null;
                while (methods[4] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methods[4] = owner.getDeclaredMethod(c$P.K(""),
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")),
                                Class.forName(c$P.K("")),
                                boolean.class);
                        ((Method) methods[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) methods[4]).invoke(null, message, thrown, text, flag);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static StringBuilder append(Object builder, Object value) {
            try {
                Class owner = null;
                while (methods[9] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(p$x.C(""));
                        }
                        methods[9] = owner.getDeclaredMethod(p$x.C(""),
                                Class.forName(p$x.C("")));
                        ((Method) methods[9]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Slot 9. builder is the receiver and the StringBuilder result is returned as
                    // is.
                    return (StringBuilder) ((Method) methods[9]).invoke(builder, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static File toAbsoluteFile(Object file) {
            try {
                Class owner = null;
                while (methods[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(c$P.K(""));
                        }
                        methods[1] = owner.getDeclaredMethod(c$P.K(""),
                                noParameters);
                        ((Method) methods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Slot 1. file is the receiver of a no-argument instance method.
                    return (File) ((Method) methods[1]).invoke(file);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Unchecked rethrow: T is inferred as RuntimeException at each call, so checked exceptions
         * pass without being declared. The method always throws and never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * One immutable holder per linked call site: either the value or the LinkageError that linking
     * raised, never replaced once stored.
     */
    private static final class Linkage {
        /**
         * Sixteen slots, indices 0 to 15, each used by exactly one method of Reporter: 0 and 2 to
         * 15 by the wrappers, 1 by bootstrapHandle.
         */
        static final AtomicReferenceArray<Reporter.Linkage> cells = new AtomicReferenceArray<Reporter.Linkage>(16);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * compareAndSet stores only into an empty slot, and reading the slot back afterwards means
         * racing threads all use whichever holder was stored first, even if their own attempt gave
         * the other outcome.
         */
        static Reporter.Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }
        /**
         * Replays the stored error on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        /**
         * The info array is the bootstrap argument list (lookup, name, type, descriptor), so
         * info[2] is the expected MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... info) {
            try {
                Object result = bootstrap.invokeWithArguments(info);
                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // Rejects a call site whose target type differs from the requested one, so a later
                // invokeExact in a wrapper can't fail on a type mismatch.
                if (!((CallSite) result).getTarget().type().equals(info[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                // Errors, including BootstrapMethodError from bootstrap, pass through unwrapped so
                // the wrappers' LinkageError catch can cache them. Anything else is wrapped with
                // its cause kept.
                throw e;
            } catch (Throwable e) {
                throw new java.lang.BootstrapMethodError(e);
            }
        }
        /**
         * Requires at least two bootstrap parameters, the first of exact type
         * MethodHandles.Lookup. It then casts the bootstrap result to the class in info[2] through
         * an identity handle, and a failed cast is wrapped as BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... info) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) info[2]).invoke(bootstrap.invokeWithArguments(info));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new java.lang.BootstrapMethodError(e);
            }
        }
        /**
         * A cause that is already a LinkageError is returned directly instead of being wrapped
         * again.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // The checks run in order and each match replaces error, so IllegalAccessException,
            // NoSuchMethodException and NoSuchFieldException get their matching Error types, and
            // anything else stays an IncompatibleClassChangeError.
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
            // The cause is the original exception's cause when it has one, otherwise the exception
            // itself, so the stack trace always leads back to the reflective failure.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }
        /**
         * Same unchecked rethrow as Reflective.rethrow. The wrappers write throw pass(t) so the
         * compiler treats the catch as ending the method.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

}
