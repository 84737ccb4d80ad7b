/*
 * Gives DataInputStream's typed reads over the stream it is constructed with.
 */
package tzax;

import java.io.DataInputStream;
import java.io.InputStream;

/** Reads y's key and trust stores from its resource stream. */
final class z extends DataInputStream {
	z (y owner, InputStream in) {
		super(in);
	}
}
