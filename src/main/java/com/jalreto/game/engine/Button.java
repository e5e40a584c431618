/*
 * A touchable button that the game draws itself, with text, an optional icon and a background
 * bitmap for each state. Each frame onAction asks GameObject.touch for a finished tap, keeps it in
 * onClick and flips switched when the button is switchable. onRender then picks the background in
 * the order disabled, selected, pressed, normal, stretches it with Game.drawBitmap9, and centres
 * the icon and text on it. Passing Integer.MIN_VALUE as x or w makes every setText re-measure the
 * width from the text and re-centre the button on the buffer.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

public class Button extends GameObject {
	public boolean onClick;
	public boolean switched;
	/**
	 * autoX and autoW keep the MIN_VALUE markers, because x and w are overwritten right away and
	 * later setText calls must still re-size and re-centre.
	 */
	private final boolean switchable, autoX, autoW;
	private String text;
	private Bitmap icon, bmpNormal, bmpDisabled, bmpPressed, bmpSelected;
	private Object tag;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Button(int x, int y, int w, int h, boolean switchable, String text, Bitmap icon, Bitmap bmpNormal,
			Bitmap bmpPressed, Bitmap bmpSelected) {
		this(x, y, w, h, switchable, text, icon, bmpNormal, bmpPressed, bmpSelected, Color.WHITE);
	}

	/**
	 * Integer.MIN_VALUE for x or w: centred, or sized to the text.
	 */
	public Button(int x, int y, int w, int h, boolean switchable, String text, Bitmap icon, Bitmap bmpNormal,
			Bitmap bmpPressed, Bitmap bmpSelected, int textColor) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		autoX = x == Integer.MIN_VALUE;
		autoW = w == Integer.MIN_VALUE;
		this.switchable = switchable;
		this.icon = icon;
		this.bmpNormal = bmpNormal;
		this.bmpPressed = bmpPressed;
		this.bmpSelected = bmpSelected;
		// The text size must be set before setText, or the automatic width would be measured at
		// the wrong size.
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(textColor);
		setText(text);
		visible = enabled = true;
	}

	public void setText(String text) {
		this.text = text;
		// Width comes before x because centring uses the new w. Example: text measuring 60 px
		// gives w = 100, and with autoX x = (320 - 100) / 2 = 110.
		if (autoW) w = (int) paint.measureText(text) + 40;
		if (autoX) x = Game.centerX(w);
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	public void setSize(int w, int h) {
		this.w = w;
		this.h = h;
	}

	public void setBackgrounds(Bitmap normal, Bitmap disabled, Bitmap pressed, Bitmap selected) {
		bmpNormal = normal;
		bmpDisabled = disabled;
		bmpPressed = pressed;
		bmpSelected = selected;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	/**
	 * Re-applies the stored text so that the automatic width and centring are worked out again.
	 */
	public void update() {
		setText(text);
	}

	@Override
	public void onAction() {
		onClick = touch();
		if (onClick && switchable) switched = !switched;
	}

	@Override
	public void onRender() {
		if (!visible) return;
		Bitmap b = bmpNormal;
		if (!enabled && bmpDisabled != null) b = bmpDisabled;
		else if (switched && bmpSelected != null) b = bmpSelected;
		else if (pressed && bmpPressed != null) b = bmpPressed;
		if (b != null) Game.drawBitmap9(b, (int) x, (int) y, w, h, null);
		if (icon != null) Game.drawBitmap(icon, (int) x + (w - icon.getWidth()) / 2, (int) y + (h - icon.getHeight()) / 2);
		// ascent is negative, so subtracting half of ascent plus descent from the middle puts the
		// middle of the glyphs on the button's middle line.
		if (text != null)
			Game.drawText(text, (int) x + w / 2, (int) (y + h / 2 - (paint.ascent() + paint.descent()) / 2), paint);
	}

	/**
	 * The pool's buttons start at zero size with no text or bitmaps, and stay that way until the
	 * caller sets them.
	 */
	public static GameArray<Button> createArray(int size) {
		return new GameArray<Button>(size) {
			public Button[] createArray(int size) {
				return new Button[size];
			}

			public Button createObject() {
				return new Button(0, 0, 0, 0, false, null, null, null, null, null);
			}
		};
	}
}
