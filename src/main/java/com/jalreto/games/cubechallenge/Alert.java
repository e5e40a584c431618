/*
 * A timed message: show(frames) makes it visible, and onAction counts down by one each frame and
 * hides it when the count reaches zero. It draws at fixed buffer coordinates: a 280x60 box with
 * the text centred on x 160.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/**
 * A message on a box in the middle of the screen that hides itself after a number of frames.
 */
public class Alert extends GameObject {
	private Bitmap background;
	private String text;
	private int frames;
	private final Paint paint = new Paint();

	public Alert() {
		paint.setTextSize(18);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);
	}

	public void setBackground(Bitmap $bmp) {
		background = $bmp;
	}

	public void setTextColor(int $color) {
		paint.setColor($color);
	}

	public void setText(String $text) {
		text = $text;
	}

	public void show(int $frames) {
		frames = $frames;
		show();
	}

	@Override
	public void onAction() {
		// Example: show(30) at the normal 33 ms rate keeps it up for about one second, and show(0)
		// hides it on the next frame.
		if (enabled && --frames <= 0) hide();
	}

	@Override
	public void onRender() {
		if (visible) {
			Game.drawBitmap9(background, 20, 200, 280, 60, null);
			Game.drawText(text, 160, 236, paint);
		}
	}
}
