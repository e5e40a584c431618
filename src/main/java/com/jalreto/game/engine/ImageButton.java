/*
 * A tappable image on an optional nine-slice background. onAction stores the tap result from
 * GameObject.touch for isClicked, and onRender draws the image centred.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class ImageButton extends GameObject {
	private final Bitmap background, image;
	private boolean clicked;

	public ImageButton(int x, int y, int w, int h, Bitmap background, Bitmap image) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.background = background;
		this.image = image;
		visible = enabled = true;
	}

	public boolean isClicked() {
		return clicked;
	}

	@Override
	public void onAction() {
		clicked = touch();
	}

	@Override
	public void onRender() {
		if (!visible) return;
		// While it is held down, the whole button is drawn 2 px right and 2 px down so it looks
		// pressed.
		int o = pressed ? 2 : 0;
		if (background != null) Game.drawBitmap9(background, (int) x + o, (int) y + o, w, h, null);
		Game.drawBitmap(image, (int) x + o + (w - image.getWidth()) / 2, (int) y + o + (h - image.getHeight()) / 2);
	}
}
