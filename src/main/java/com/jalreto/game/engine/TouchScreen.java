package com.jalreto.game.engine;

/**
 * The finger in buffer coordinates. The event flags last one frame.
 */
public final class TouchScreen {
	public static int x;
	public static int y;
	/**
	 * Stays true from a down until an up or cancel.
	 */
	public static boolean pressed;
	public static boolean eventDown;
	public static boolean eventMoving;
	public static boolean eventUp;
}
