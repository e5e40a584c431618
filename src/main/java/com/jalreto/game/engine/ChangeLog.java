/*
 * Reads one UTF-8 text entry from the data pack when it is built, and shows it whole or only its
 * first paragraph in a system alert dialog. If the read fails, the text stays empty.
 */
package com.jalreto.game.engine;

import android.app.AlertDialog;
import android.content.Context;

import java.io.IOException;

public class ChangeLog {
	private final Context context;
	private String text = "";

	public ChangeLog(Context context, int packId) {
		this.context = context;
		try {
			GamePak.load(context);
			InputStreamEx is = GamePak.getStreamEx(packId);
			// The pack's stream is a byte-array stream limited to the entry, so available() gives
			// the whole entry length.
			byte[] b = new byte[is.available()];
			is.readFully(b);
			text = new String(b, "UTF-8").trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * full: the whole log; else only its first paragraph (up to the first blank line).
	 */
	public void show(boolean full) {
		String t = text;
		int i = t.indexOf("\n\n");
		// The check i > 0 keeps the whole text when it has no blank line.
		if (!full && i > 0) t = t.substring(0, i);
		new AlertDialog.Builder(context).setMessage(t).setPositiveButton(android.R.string.ok, null).show();
	}
}
