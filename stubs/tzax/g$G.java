package tzax;

/** Stand-in for one of the hidden string look-ups: it hands back the text it is given, unchanged. */
public final class g$G {
	public static String G (String text) {
		return text;
	}

	public static String l (String text) {
		return text;
	}
}
