package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameObject;

/**
 * A block of LoopGame's grid. Types: 0 normal, 1 wall, 2 weak, 3 bomb, 4 bomb-H, 5 bomb-V,
 * 6 factory; 7 and 8 play as normal.
 */
public class Cube extends GameObject {
	// Margin that keeps a line along a row off the neighbouring rows.
	private static final int M = 3;
	// Set by a destruction; the win check waits for the next frame, once a whole line and its
	// blasts are through.
	private static boolean check;

	public int count;
	public boolean isDestructible;
	public boolean isObstacle;
	public boolean selected;
	private int col;
	private int row;
	private int type;
	private Bitmap image;

	public void setColRow(int $col, int $row, int $bw, int $bh) {
		col = $col;
		row = $row;
		x = $col * $bw;
		y = $row * $bh;
		w = $bw;
		h = $bh;
		// Registers this cube in the grid at its column and row.
		LoopGame.mTable[$col][$row] = this;
	}

	public void setType(int $type) {
		// Keeps type inside the seven-entry bitmap array: values 7 and up become 0.
		type = $type < 7 ? $type : 0;
		// Walls (1) and weak cubes (2) are obstacles. A factory (6) is neither an obstacle nor
		// destructible.
		isObstacle = type == 1 || type == 2;
		isDestructible = !isObstacle && type != 6;
		Bitmap[] b = { LoopGame.mBlockN, LoopGame.mBlockW, LoopGame.mBlockK, LoopGame.mBlockB,
				LoopGame.mBlockH, LoopGame.mBlockV, LoopGame.mBlockF };
		image = b[type];
	}

	/**
	 * Clips the segment against the shrunken rectangle (parametric, t in 0..1).
	 */
	public void select(int $ex, int $ey, int $sx, int $sy) {
		// Liang-Barsky: a is where the segment from e toward s enters the rectangle and b is where
		// it leaves. a <= b means they meet.
		float dx = $sx - $ex, dy = $sy - $ey, a = 0, b = 1;
		float[] p = { -dx, dx, -dy, dy };
		float[] q = { $ex - x - M, x + w - M - $ex, $ey - y - M, y + h - M - $ey };
		for (int i = 0; i < 4; i++) {
			if (p[i] == 0) {
				// Parallel to this edge and outside it, so there is no hit. a = 2 forces a > b.
				if (q[i] < 0) a = 2;
			} else if (p[i] < 0) {
				a = Math.max(a, q[i] / p[i]);
			} else {
				b = Math.min(b, q[i] / p[i]);
			}
		}
		selected = enabled && a <= b;
	}

	public boolean dismiss() {
		if (!enabled || !selected) return false;
		selected = false;
		// A wall loses its selection but stays.
		if (type == 1) return false;
		// A factory needs count hits. Every hit but the last only lowers count.
		if (type == 6 && --count > 0) return true;
		// Disabled before the blasts below, so any later dismiss of this cube returns false.
		enabled = false;
		LoopGame.mTable[col][row] = null;
		LoopGame.mExplode++;
		GameApplication.createStarExplosion(LoopGame.mStars, (int) x + w / 2, (int) y + h / 2);
		// Types 0 and 3 to 5 lower blocCount, and a factory lowers blocSelectable. A weak cube
		// lowers neither.
		if (isDestructible) {
			LoopGame.blocCount--;
		} else if (!isObstacle) {
			LoopGame.blocSelectable--;
		}
		switch (type) {
		case 3:
			LoopGame.dismissB(col, row);
			break;
		case 4:
			LoopGame.dismissH(col, row);
			break;
		case 5:
			LoopGame.dismissV(col, row);
			break;
		}
		check = true;
		return true;
	}

	@Override
	public void onAction() {
		// The first cube to act clears the shared flag, so checkWin runs at most once per frame.
		if (check) {
			check = false;
			if (LoopGame.mode == LoopGame.MODE_PLAYING) LoopGame.checkWin();
		}
	}

	@Override
	public void onRender() {
		if (visible && enabled) {
			Game.drawBitmap(image, (int) x, (int) y);
			if (selected) Game.drawBitmap(LoopGame.mBlockS, (int) x, (int) y);
		}
	}

	public static final GameArray<Cube> createArray(int size) {
		return new GameArray<Cube>(size) {
			public Cube[] createArray(int size) {
				return new Cube[size];
			}

			public Cube createObject() {
				return new Cube();
			}
		};
	}
}
