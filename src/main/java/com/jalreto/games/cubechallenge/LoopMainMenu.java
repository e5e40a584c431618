/*
 * Main menu stage. onInitialize loads the logo and button bitmaps and builds two text buttons and
 * four icon buttons. Each frame, onAction animates both backgrounds and updates every button, then
 * acts on at most one click in fixed priority, logging an analytics event for it: play moves to
 * stage 2, and the others open more games, the Facebook page, the share sheet or the options
 * screen. onRender draws the backgrounds, the centred logo and the buttons, and the back button
 * quits the application.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.ImageButton;
import com.jalreto.game.engine.TiledBackground;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public final class LoopMainMenu extends GameStage {
	private static Button btnPlay;
	private static Button btnOther;
	private static Bitmap bmLogo;
	private static Bitmap bmBtn;
	private static Bitmap bmBtnDw;
	private static int logoOfsX;
	private static ImageButton btnFacebook;
	private static ImageButton btnShare;
	private static ImageButton btnOptions;
	private static AppOfDayButton btnAppOfDay;

	@Override
	public void onInitialize() {
		bmLogo = Game.getBitmap(K.GFX_LOGO);
		bmBtn = Game.getBitmap(K.GFX_BOX);
		bmBtnDw = Game.getBitmap(K.GFX_BOXU);
		btnPlay = new Button(20, 190, 280, 50, false, Game.getResString(R.string.res_play), null, bmBtn, bmBtnDw, null,
				-1);
		btnOther = new Button(20, 260, 280, 50, false, Game.getResString(R.string.res_otherapps), null, bmBtn, bmBtnDw,
				null, -1);
		// The centring offset is computed once, from the logo width.
		logoOfsX = Game.centerX(bmLogo.getWidth());
		btnFacebook = new ImageButton(101, 330, 48, 48, null, Game.getBitmap(K.GFX_IC_FACEBOOK));
		btnShare = new ImageButton(172, 330, 48, 48, null, Game.getBitmap(K.GFX_IC_SHARE));
		btnOptions = new ImageButton(243, 330, 48, 48, null, Game.getBitmap(K.GFX_IC_OPTIONS));
		btnAppOfDay = new AppOfDayButton(30, 330, 48, 48, 48, 48);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		Game.showBanner();
	}

	/**
	 * Releases only the bitmaps and the two text buttons; the icon buttons keep their references.
	 */
	@Override
	public void onTerminate() {
		bmLogo = null;
		bmBtn = null;
		bmBtnDw = null;
		btnPlay = null;
		btnOther = null;
	}

	@Override
	public void onBackButton() {
		Game.Quit();
	}

	@Override
	public void onAction() {
		// All buttons are updated before any click is checked, and the else-if chain means only
		// the first clicked button in this order is handled in a frame.
		TiledBackground.onAction();
		BubbleBackground.onAction();
		btnPlay.onAction();
		btnOther.onAction();
		btnFacebook.onAction();
		btnShare.onAction();
		btnOptions.onAction();
		btnAppOfDay.onAction();
		if (btnPlay.onClick) {
			GoogleAnalytics.track("play");
			Game.setStage(2);
		} else if (btnOther.onClick) {
			GoogleAnalytics.track("otherapps");
			Game.showMoreGames();
		} else if (btnFacebook.isClicked()) {
			GoogleAnalytics.track("facebook");
			Game.showFacebookPage();
		} else if (btnShare.isClicked()) {
			GoogleAnalytics.track("share");
			// The share text has its {0} placeholder replaced with the short link parameter, which
			// is also passed separately.
			Game.share(Game.getResString(R.string.res_share_app).replace("{0}", Game.getParameters().GOO_GL_LINK),
					Game.getResString(R.string.res_recommend), Game.getResString(R.string.res_recommend),
					Game.getParameters().GOO_GL_LINK);
		} else if (btnOptions.isClicked()) {
			GoogleAnalytics.track("options");
			GameApplication.showOptions(Game.getContext());
		}
	}

	@Override
	public void onRender() {
		TiledBackground.onRender();
		BubbleBackground.onRender();
		Game.drawBitmap(bmLogo, logoOfsX, 40);
		btnPlay.onRender();
		btnOther.onRender();
		btnFacebook.onRender();
		btnShare.onRender();
		btnOptions.onRender();
		btnAppOfDay.onRender();
	}
}
