/*
 * Shows the pre-level screen for the active profile's level: a framed panel with the level name,
 * five icon-and-time rows and a start button. onInitialize loads the bitmaps and widgets into
 * static fields. onEnter binds them to ProfileManager.profil.level and restarts the blink counter.
 * onAction and onRender then read that shared level info every frame. onTerminate clears most of
 * these references, so onInitialize has to run again before the stage is re-entered.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.TiledBackground;
import com.jalreto.game.engine.TimeCounter;

public class LoopStageStart extends GameStage
{
	private static Bitmap mChar1;
	private static Bitmap bmpGold; 
	private static Bitmap bmpSilver; 
	private static Bitmap bmpCopper; 
	private static Bitmap bmpSkull; 
	private static Bitmap bmpBox; 
	private static Bitmap bmpBtn; 
	private static Bitmap bmpBtnDown; 
	private static Bitmap bmpBest; 
	
	private static Label title;
	private static TimeCounter mCounter;
	private static Button start;
	private static LevelInfo info;
	@Override
	public void onInitialize() {
		// Bitmaps are fetched from the pack here and reused across every entry to this stage.
		mChar1 = Game.getBitmap(K.GFX_CHAR);
		bmpGold = Game.getBitmap(K.GFX_MGOLD);
		bmpSilver = Game.getBitmap(K.GFX_MSILVER);
		bmpCopper = Game.getBitmap(K.GFX_MCOPPER);
		bmpSkull = Game.getBitmap(K.GFX_MSKULL);
		bmpBox = Game.getBitmap(K.GFX_BOX);
		bmpBest = Game.getBitmap(K.GFX_SPBEST);
		bmpBtn = Game.getBitmap(K.GFX_BTNKEYB);
		bmpBtnDown = Game.getBitmap(K.GFX_BTNKEYBLITE);
		
		title = new Label();
		mCounter = new TimeCounter();
		
		title.setColor(Color.WHITE);
		title.y = 40;
		// The start button's top sits 120 pixels above the buffer's bottom edge and it is 40
		// pixels tall; it shows the lit keyboard bitmap while pressed.
		start = new Button(Integer.MIN_VALUE,Game.mBufferHeight - 120 ,Integer.MIN_VALUE,40,false,Game.getResString(R.string.res_start),null,bmpBtn,bmpBtnDown,null,Color.WHITE);
	}

	@Override
	public void onTerminate() {
		title = null;
		info = null;
		start = null;
		bmpBox = null;
		bmpBtn = null;
		bmpBtnDown = null;
		bmpSkull = null;
		bmpGold = null;
		bmpSilver = null;
		bmpCopper = null;
		mCounter = null;
	}

	@Override
	public void onEnter() {
		Game.setBmpTextBitmap(mChar1);
		// The level shown is whatever the active profile points to at entry. onRender dereferences
		// info without a check, so profil and its level must be set before this stage is entered.
		info = ProfileManager.profil.level;
		title.setText(info.levelName);
		// Centring has to follow setText because the label's width comes from the new text.
		title.x = Game.centerX(title.w);
		mCounter.start(500, 0);
	}

	@Override
	public void onAction() {
		mCounter.cycle();
		
		TiledBackground.onAction();
		// When key 0 is released the stage switches to 4 and the start button is not polled that
		// frame, so a tap on it in the same frame is ignored.
		if (Keyboard.isUp(0)) {
			Game.setStage(4);
		} else {
			start.onAction();
			if (start.onClick) {
				Game.setStage(7);
			}
		}
		
	}

	@Override
	public void onRender() {
		TiledBackground.onRender();
		// The panel keeps 20 px margins at the sides and top, and its bottom edge is 60 px above
		// the buffer's bottom. The start button (from H-120 to H-80) therefore lies inside it.
		Game.drawBitmap9(bmpBox, 20, 20, Game.mBufferWidth - 40, Game.mBufferHeight - 20 - 60,null);
		title.onRender();
		start.onRender();
		Game.drawBitmap(bmpGold, 60, 100,null);
		// The five rows share one rule and are spaced 40 px apart, from y 100 to 260. A nonzero
		// time is drawn 50 px from the right edge; a zero time draws bitmap-text glyph 13 instead,
		// 24 px further left.
		if (info.goldTime != 0) {
			Game.drawBmpTextTime(Game.mBufferWidth - 50, 100, info.goldTime);
		} else {
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 100, 13);
		}
		Game.drawBitmap(bmpSilver, 60, 140,null);
		if (info.silverTime != 0) {
			Game.drawBmpTextTime(Game.mBufferWidth - 50, 140, info.silverTime);
		} else {
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 140, 13);
		}
		Game.drawBitmap(bmpCopper, 60, 180,null);
		if (info.copperTime != 0) {
			Game.drawBmpTextTime(Game.mBufferWidth - 50, 180, info.copperTime);
		} else {
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 180, 13);
		}
		Game.drawBitmap( bmpSkull, 60, 220,null);
		if (info.looseTime != 0) {
			Game.drawBmpTextTime(Game.mBufferWidth - 50 , 220, info.looseTime);
		} else {
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 220, 13);
		}
		Game.drawBitmap(bmpBest, 60, 260,null);
		if (info.bestTime != 0) {
			Game.drawBmpTextTime(Game.mBufferWidth - 50, 260, info.bestTime);
		} else {
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 260, 13);
		}
		// Glyph 14 at y 300 is drawn only while the counter's alt flag is set, so it follows
		// mCounter.cycle() in onAction.
		if (mCounter.alt) { 
			Game.drawBmpText(Game.mBufferWidth - 50 - 24, 300, 14);
		}
	}
}
