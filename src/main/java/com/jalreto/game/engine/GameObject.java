package com.jalreto.game.engine;

public class GameObject {
	public float x, y, vx, vy;
	public int w, h, cw, ch;
	public boolean visible, enabled;
	boolean pressed, down;

	public void show() {
		visible = enabled = true;
	}

	public void hide() {
		visible = enabled = false;
	}

	public void onAction() {
	}

	public void onRender() {
	}

	public void onReset() {
	}

	/**
	 * Tracks a press that starts inside; true on the release inside it (also in the same frame).
	 */
	boolean touch() {
		boolean in = visible && enabled && TouchScreen.x >= x && TouchScreen.x < x + w && TouchScreen.y >= y
				&& TouchScreen.y < y + h;
		// down records whether the press began inside, so sliding a finger in cannot start a
		// click.
		if (TouchScreen.eventDown) down = in;
		pressed = down && in && TouchScreen.pressed;
		// On release, a click needs the press to have started inside. down is then reset for the
		// next press.
		if (!TouchScreen.eventUp) return false;
		in &= down;
		down = false;
		return in;
	}
}
