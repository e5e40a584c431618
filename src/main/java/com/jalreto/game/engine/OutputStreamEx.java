/*
 * A DataOutputStream whose string writer uses modified UTF-8 with a two-byte length prefix, the
 * format that readLString reads back.
 */
package com.jalreto.game.engine;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamEx extends DataOutputStream {
	public OutputStreamEx(OutputStream out) {
		super(out);
	}

	public void writeLString(String s) throws IOException {
		writeUTF(s);
	}
}
