/*
 * Holds one flag and one string, false and null until set.
 */
package tzax;

/** The launcher's options, read by the check and the error handling. */
public final class Options {
	boolean b;
	String a_2;
}
