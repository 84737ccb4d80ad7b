/*
 * Immutable once built: Launcher.main passes 15000 for both ints and the State it also keeps in
 * a_2.
 */
package tzax;

/** Owner of the check thread m: its connect and read timeouts, and the state that the check reads and writes. */
public final class l {
	final int a, b;
	final State state;

	public l (int a, int b, State state) {
		this.a = a;
		this.b = b;
		this.state = state;
	}
}
