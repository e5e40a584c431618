/*
 * Builds the game when the activity is created. It sets the app links, lists the stages so that
 * each index matches the number passed to Game.setStage, and creates the engine. Then the managers
 * and the background are set up, each stage's onInitialize runs, and stage 1 opens. Pause, resume
 * and the back key are passed on to the engine, which stops the frames, restarts them or hands the
 * key to the current stage.
 */
package com.jalreto.games.cubechallenge.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.TiledBackground;
import com.jalreto.games.cubechallenge.K;
import com.jalreto.games.cubechallenge.LevelManager;
import com.jalreto.games.cubechallenge.LoopGame;
import com.jalreto.games.cubechallenge.LoopMainMenu;
import com.jalreto.games.cubechallenge.LoopNameEnter;
import com.jalreto.games.cubechallenge.LoopProfileSelect;
import com.jalreto.games.cubechallenge.LoopStageHigh;
import com.jalreto.games.cubechallenge.LoopStageSelect;
import com.jalreto.games.cubechallenge.LoopStageStart;
import com.jalreto.games.cubechallenge.ProfileManager;
import com.jalreto.games.cubechallenge.Selector;

/**
 * The game's activity: creates the game with its stages (indexed by stage number) and opens the
 * main menu.
 */
public final class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppParameters params = new AppParameters();
		params.GOO_GL_LINK = "https://play.google.com/store/apps/details?id=" + getPackageName();
		params.MORE_GAMES_LINK = "https://play.google.com/store/search?q=jalreto";
		params.FACEBOOK_LINK = "https://www.facebook.com/jalreto";
		// Slot 0 is left empty, so stage numbers start at 1 and the loop below skips it.
		GameStage[] stages = { null, new LoopMainMenu(), new LoopProfileSelect(), new LoopNameEnter(),
				new LoopStageSelect(), new LoopStageStart(), new LoopStageHigh(), new LoopGame() };
		// This must come first: it loads the pack and sets up the bitmap cache that getBitmap
		// needs below.
		Game.onCreate(this, params, stages);
		LevelManager.onInitialize();
		ProfileManager.onInitialize();
		Selector.onInitialize();
		TiledBackground.onInitialize(Game.getBitmap(K.GFX_CARREAU));
		for (int i = 1; i < stages.length; i++) {
			stages[i].onInitialize();
		}
		Game.setStage(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Game.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Game.onResume();
	}

	@Override
	public void onBackPressed() {
		// Not calling super keeps the system from finishing the activity; the current stage
		// decides what back does.
		Game.onBackButton();
	}
}
