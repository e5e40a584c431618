package com.jalreto.game.engine;

/**
 * Keys released since the last frame; key 0 is the back key.
 */
public final class Keyboard {
	/**
	 * -1 means nothing was released. Game resets it after each frame.
	 */
	static int released = -1;

	public static boolean isUp(int key) {
		return released == key;
	}
}
