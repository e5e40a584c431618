/*
 * Shows a high-score screen titled with the current level's name, with an OK button and a blinking
 * loading message. onEnter slows the game rate and onLeave restores it to normal. The back key and
 * OK both go to stage 5.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.TiledBackground;
import com.jalreto.game.engine.TimeCounter;

public final class LoopStageHigh extends GameStage {
	private static Paint mPaint;
	private static String txtLoading;

	private static Label title;
	private static Button start;
	private static Bitmap bmBox;
	private static Bitmap bmBtn;
	private static Bitmap bmBtnDw;

	private static LevelInfo info;
	private static boolean loaded;
	private static TimeCounter mCounter;

	public void onInitialize() {
		bmBox = Game.getBitmap(K.GFX_BOX);
		bmBtn = Game.getBitmap(K.GFX_BTNKEYB);
		bmBtnDw = Game.getBitmap(K.GFX_BTNKEYBLITE);

		title = new Label();
		title.setColor(Color.YELLOW);
		title.y = 40;
		// OK is centred horizontally, 120 pixels above the bottom edge, inside the lower part of
		// the box drawn by onRender.
		start = new Button(Game.centerX(100), Game.mBufferHeight - 120, 100, 40, false,
				Game.getResString(R.string.res_ok), null, bmBtn, bmBtnDw, null, -1);

		mCounter = new TimeCounter();

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(18f);
		mPaint.setTextAlign(Align.LEFT);
	}

	public void onTerminate() {
		title = null;
		info = null;
		start = null;
		bmBox = null;
		bmBtn = null;
		bmBtnDw = null;
		mCounter = null;
	}

	public void onEnter() {
		Game.setRate(GameRate.slowest);
		txtLoading = Game.getResString(R.string.res_loading);
		loaded = false;
		// The level comes from the current profile, so ProfileManager.profil must be set before
		// this stage is entered.
		info = ProfileManager.profil.level;
		title.setText(Game.getResString(R.string.res_highscores).replace("{0}", info.levelName));
		// The title is centred after setText so that its width reflects the new text.
		title.x = Game.centerX(title.w);
		// onAction cycles this counter each frame, and onRender shows the loading text only while
		// its alt flag is set.
		mCounter.start(500, 0);
	}

	public void onLeave() {
		Game.setRate(GameRate.normal);
		txtLoading = null;
	}

	public void onAction() {
		mCounter.cycle();

		TiledBackground.onAction();
		if(Keyboard.isUp(0)) {
			Game.setStage(5);
		}
		else {
			start.onAction();
			if(start.onClick) {
				Game.setStage(5);
			}
		}
	}

	public void onRender() {
		TiledBackground.onRender();
		// The box starts 20 pixels in from the top and sides and ends 60 pixels above the bottom.
		Game.drawBitmap9(bmBox, 20, 20, Game.mBufferWidth - 40, Game.mBufferHeight - 20 - 60, null);
		title.onRender();
		start.onRender();

		if (mCounter.alt) {
			mPaint.setTextAlign(Align.CENTER);
			Game.drawText(txtLoading, Game.centerX(0), Game.centerY(0), mPaint);
		}
	}

}
