/*
 * Plain holder of texts and flags that n reads and sets through l.
 */
package tzax;

/** The check's state: the keys it holds and sends, its flags and its message. */
public final class State {
	String cached, current, message, d_3, g_2;
	boolean ready, forced, fresh, active;
}
