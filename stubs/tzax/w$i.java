package tzax;

/** Stand-in for one of the hidden string look-ups: it hands back the text it is given, unchanged. */
public final class w$i {
	public static String X (String text) {
		return text;
	}

	public static String g (String text) {
		return text;
	}
}
