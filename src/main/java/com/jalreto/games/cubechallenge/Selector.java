/*
 * Handles the touch-drag line used to select cubes, all in static state. On press it records the
 * anchor (ex, ey); while dragging it asks every cube in LoopGame.mBlocs to select against the
 * anchor-to-finger segment. On release during play, CheckSelected checks the selection and
 * DeleteSelected clears it when it passes. onRender draws the stretched, rotated selector sprite
 * between the anchor and the finger.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Matrix;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchScreen;

public final class Selector {

	public static boolean visible = false;
	public static int sx;
	public static int sy;
	public static int ex;
	public static int ey;

	public static Matrix matrix;
	public static final void onInitialize() {
		matrix = new Matrix();
		reset();
	}

	public static final void reset() {
		sx = 0;
		sy = 0;
		ex = 0;
		ey = 0;
		visible = false;
	}

	public static final void onAction() {
		if (TouchScreen.pressed) {
			sx = TouchScreen.x;
			sy = TouchScreen.y;

			// On the first touch the anchor and current point coincide, so the segment has zero
			// length until the finger moves.
			if (TouchScreen.eventDown) {
				LoopGame.sndClick.play();
				ex = sx;
				ey = sy;
			} else if (TouchScreen.eventMoving) {
				int n = LoopGame.mBlocs.total;
				for (int i = 0; i < n; i++) {
					LoopGame.mBlocs.array[i].select(ex, ey, sx, sy);
				}
			}
			visible = true;
		} else {
			visible = false;
		}

		// On release while playing, the selection is removed only when it forms a valid line.
		if (TouchScreen.eventUp) {
			LoopGame.sndWave.play();
			if (LoopGame.mode == LoopGame.MODE_PLAYING) {
				if (CheckSelected()) {
					DeleteSelected();
				}
			}
		}
	}

	public static final void onRender() {

		if (visible) {
			float angle = MathUtils.getAngle(sx - ex, sy - ey);
			// The sprite is scaled by the drag length over 480; for example, a 240 px drag gives a
			// scale of 0.5.
			float scale = (float) Math.sqrt((sx - ex) * (sx - ex) + (sy - ey)
					* (sy - ey))
					/ 480.0f;

			matrix.reset();
			// The order matters. The 8 px upward shift is applied first, in sprite space, then
			// rotation and scaling, and finally the move to the anchor, so the sprite pivots and
			// stretches from the anchor point.
			matrix.preTranslate(0, -8);
			matrix.postRotate(MathUtils.toDegree(angle));
			matrix.postScale(scale, scale);
			matrix.postTranslate(ex, ey);

			// One of three selector bitmaps is picked at random every frame.
			int i = (int) (Math.random() * 3);

			switch (i) {
			case 0:
				Game.drawBitmap(LoopGame.mSelector1, matrix, null);
				break;
			case 1:
				Game.drawBitmap(LoopGame.mSelector2, matrix, null);
				break;
			default:
				Game.drawBitmap(LoopGame.mSelector3, matrix, null);
				break;
			}

			// The plot bitmap is drawn offset by 12 px at both ends of the segment.
			Game.drawBitmap(LoopGame.mBPlot, ex - 12, ey - 12, null);
			Game.drawBitmap(LoopGame.mBPlot, sx - 12, sy - 12, null);

		}
	}
	
	/**
	 * Calls dismiss on every cube and returns how many of them reported true.
	 */
	private static final int DeleteSelected() {
		int c = 0;
		int n = LoopGame.mBlocs.total;
		for (int i = 0; i < n; i++) {
			if (LoopGame.mBlocs.array[i].dismiss()) {
				c++;
			}
		}
		return c;
	}
	private static final boolean CheckSelected() {

		// The sentinels ensure that the first selected cube sets both bounds. With no cube
		// selected, bw becomes -19998 and bh stays nonzero, so the check returns false.
		int lx = 9999;
		int ly = 9999;
		int hx = -9999;
		int hy = -9999;
		int bc = 0;

		GameArray<Cube> arr = LoopGame.mBlocs;
		int n = arr.total;
		for (int i = 0; i < n; i++) {
			Cube b = arr.array[i];
			if (b.selected) {
				// Any selected obstacle rejects the whole selection at once.
				if (b.isObstacle) {
					return false;
				}
				// The cast applies to b.x before the integer division; for example, x 100.7 with w
				// 32 gives cell 100/32 = 3.
				int nx = (int) b.x / b.w;
				int ny = (int) b.y / b.h;
				if (nx < lx) {
					lx = nx;
				}
				if (ny < ly) {
					ly = ny;
				}
				if (nx > hx) {
					hx = nx;
				}
				if (ny > hy) {
					hy = ny;
				}
				bc += 1;
			}
		}

		final int bw = hx - lx;
		final int bh = hy - ly;

		// Valid only when all selected cells share one row or one column and their count equals
		// LoopGame.proxCount. For example, cells (2,3), (3,3) and (4,3) give bh 0 and bc 3, which
		// passes when proxCount is 3. Gaps between the cells are not tested.
		return ((bw == 0 || bh == 0) && bc == LoopGame.proxCount);
	}
}
