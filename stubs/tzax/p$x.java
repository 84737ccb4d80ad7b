package tzax;

/** Stand-in for one of the hidden string look-ups: it hands back the text it is given, unchanged. */
public final class p$x {
	public static String s (String text) {
		return text;
	}

	public static String C (String text) {
		return text;
	}
}
