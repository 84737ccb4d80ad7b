package ekh.obu;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stand-in for the hidden resource stream: it reads the stream it is given, unchanged. */
public class n extends FilterInputStream {
	public n (InputStream in) {
		super(in);
	}
}
