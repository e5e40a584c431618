/*
 * A static background: onAction moves the scroll by one pixel each frame, and onRender tiles the
 * bitmap starting from that offset.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

/**
 * A tile repeated over the whole buffer, scrolling slowly.
 */
public final class TiledBackground {
	private static Bitmap tile;
	private static int offset;

	public static void onInitialize(Bitmap $tile) {
		tile = $tile;
	}

	public static void onAction() {
		// Wraps at the tile height, so the pattern repeats without a jump.
		offset = (offset + 1) % tile.getHeight();
	}

	public static void onRender() {
		int tw = tile.getWidth();
		int th = tile.getHeight();
		// Starting at -offset covers the top edge with a partial tile.
		for (int y = -offset; y < Game.mBufferHeight; y += th) {
			for (int x = -offset; x < Game.mBufferWidth; x += tw) {
				Game.drawBitmap(tile, x, y);
			}
		}
	}
}
