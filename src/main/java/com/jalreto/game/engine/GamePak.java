/*
 * Loads the whole game.pak asset into memory once and shares it: bitmaps are decoded from the byte
 * array, text entries are streamed from it, and sounds use the file descriptor plus the entry's
 * offset.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.jalreto.games.cubechallenge.K;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The data pack, asset game.pak: K.OFFSETS and K.SIZES locate each entry.
 */
public final class GamePak {
	static byte[] data;
	static AssetFileDescriptor fd;

	public static void load(Context context) {
		// Later calls return at once, so both the activity and ChangeLog can call it.
		if (data != null) {
			return;
		}
		try {
			fd = context.getAssets().openFd("game.pak");
			InputStream in = context.getAssets().open("game.pak");
			// The descriptor gives the asset's length, and the stream supplies the bytes.
			byte[] d = new byte[(int) fd.getLength()];
			int n = 0;
			while (n < d.length) {
				n += in.read(d, n, d.length - n);
			}
			in.close();
			data = d;
		} catch (IOException e) {
			// Without the pack nothing can be drawn, so a failure is thrown as an unchecked error.
			throw new IllegalStateException(e);
		}
	}

	public static InputStreamEx getStreamEx(int id) {
		return new InputStreamEx(new ByteArrayInputStream(data, K.OFFSETS[id], K.SIZES[id]));
	}
}
