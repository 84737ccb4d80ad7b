package tzax;

/** Stand-in for one of the hidden string look-ups: it hands back the text it is given, unchanged. */
public final class c$P {
	public static String E (String text) {
		return text;
	}

	public static String K (String text) {
		return text;
	}
}
