/*
 * Splash screen activity that names GameActivity as its target.
 */
package com.jalreto.games.cubechallenge.activity;

import com.jalreto.game.engine.SplashActivity;

public final class MainActivity extends SplashActivity {

	public MainActivity() {
		super(GameActivity.class);
	}

}
