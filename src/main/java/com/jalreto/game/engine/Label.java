/*
 * A line of text drawn at x, y with a 20 px paint. setText keeps w at the measured width, so
 * callers can align the label with getWidth.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;

public class Label extends GameObject {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;

	public Label() {
		paint.setTextSize(20);
		visible = enabled = true;
	}

	public void setText(String text) {
		this.text = text;
		w = (int) paint.measureText(text);
	}

	public void setText(int resId) {
		setText(Game.getResString(resId));
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getWidth() {
		return w;
	}

	@Override
	public void onRender() {
		// x is the left edge and y is the text baseline, as Canvas.drawText uses them; y is not
		// the top of the text.
		if (visible && text != null) Game.drawText(text, (int) x, (int) y, paint);
	}
}
