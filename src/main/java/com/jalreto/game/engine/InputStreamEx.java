package com.jalreto.game.engine;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamEx extends DataInputStream {
	public InputStreamEx(InputStream in) {
		super(in);
	}

	public String readLString() throws IOException {
		// Reads a 2-byte length and then modified UTF-8, matching writeLString.
		return readUTF();
	}

	/**
	 * Skips exactly n bytes (EOFException if the stream is shorter).
	 */
	@Override
	public long skip(long n) throws IOException {
		readFully(new byte[(int) n]);
		return n;
	}
}
