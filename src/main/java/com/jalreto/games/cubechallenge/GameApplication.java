/*
 * Game-level helpers: opening the options activity, and filling a star pool for a burst effect.
 */
package com.jalreto.games.cubechallenge;

import android.content.Context;
import android.content.Intent;

import com.jalreto.game.engine.GameArray;
import com.jalreto.games.cubechallenge.activity.OptionsActivity;

public final class GameApplication {

	public static final void showOptions(Context $context) {
		$context.startActivity(new Intent($context, OptionsActivity.class));
	}

	/**
	 * Eight stars thrown around a circle from x, y; a full pool gives fewer.
	 */
	public static final void createStarExplosion(GameArray<Star> $stars, int $x, int $y) {
		for (int i = 0; i < 8; i++) {
			Star s = $stars.allocate();
			if (s == null) return;
			// Stars leave at 45-degree steps with speed 4, and vy gets an extra -2 so the burst
			// leans upward. Example: i 2 gives vx 0 and vy 2.
			double a = i * Math.PI / 4;
			s.x = $x;
			s.y = $y;
			s.vx = (float) Math.cos(a) * 4;
			s.vy = (float) Math.sin(a) * 4 - 2;
		}
	}
}
