/*
 * True for a null or zero-length string; whitespace counts as content.
 */
package com.jalreto.game.engine;

public final class TextUtils {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
