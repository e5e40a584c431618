/*
 * A shared static field of eight bubbles, set up on first use. Each frame moves every bubble up by
 * its own speed and draws it.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

/**
 * Bubbles rising slowly over the main menu; one that leaves the top comes back from the bottom.
 */
public final class BubbleBackground {
	private static final int N = 8;
	private static final float[] x = new float[N];
	private static final float[] y = new float[N];
	private static final float[] v = new float[N];
	private static Bitmap bmp;

	private static void init() {
		if (bmp == null) {
			bmp = Game.getBitmap(K.GFX_BUBBLE);
			for (int i = 0; i < N; i++) {
				x[i] = (float) Math.random() * 296;
				y[i] = (float) Math.random() * 480;
				// Speeds range from 0.5 to 1.5 px per frame.
				v[i] = 0.5f + (float) Math.random();
			}
		}
	}

	public static final void onAction() {
		init();
		for (int i = 0; i < N; i++) {
			y[i] -= v[i];
			// Once a bubble is 24 px above the top, it starts again at the bottom edge, y 480, at
			// a new random x.
			if (y[i] < -24) {
				y[i] = 480;
				x[i] = (float) Math.random() * 296;
			}
		}
	}

	public static final void onRender() {
		init();
		for (int i = 0; i < N; i++) {
			Game.drawBitmap(bmp, (int) x[i], (int) y[i]);
		}
	}
}
