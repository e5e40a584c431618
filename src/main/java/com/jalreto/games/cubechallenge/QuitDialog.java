/*
 * A modal overlay that darkens the screen and offers four buttons: yes (quit), no (resume), retry
 * and other games. pop toggles it between show and dissmiss, and show and close also show or hide
 * the banner. onAction stores which button closed the dialog, and the caller reads it through
 * getResult.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

final class QuitDialog extends GameObject {
	
	public static final int NONE = 0;
	public static final int BTN_QUIT = 1;
	public static final int BTN_RESUME = 2;
	public static final int BTN_RETRY = 3;
	
	private int clicked;
	private Label label;
	private Button btnQuit;
	private Button btnResume;
	private Button btnOtherGames;
	private Button btnRetry;
	private Paint shadow;
	
	public QuitDialog() {
		this.label = new Label();
		this.label.setText(R.string.res_quitgame);
		this.label.setColor(Color.WHITE);
		// Centres the label horizontally; for example, a 320 px buffer with a 200 px label gives x
		// = 60.
		this.label.setX((Game.mBufferWidth - this.label.getWidth()) / 2);
		this.label.setY(140);
		this.shadow = new Paint();
		// ARGB colour with alpha 0x80, so the overlay drawn by drawPaint is half-transparent
		// black.
		this.shadow.setColor(0x80000000);
		// Layout: yes and no share the row at y 180 (x 30 and 165, with a 10 px gap), retry is at
		// y 240 and other games at y 300, and the two full-width buttons span x 30 to 290.
		this.btnQuit = new Button(30, 180, 125, 50, false, Game.getResString(R.string.res_yes), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btnResume = new Button(165, 180, 125, 50, false, Game.getResString(R.string.res_no), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btnOtherGames = new Button(30, 300, 260, 50, false, Game.getResString(R.string.res_othergames), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btnRetry = new Button(30, 240, 260, 50, false, Game.getResString(R.string.res_retry), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btnQuit.setTextColor(Color.BLACK);
		this.btnResume.setTextColor(Color.BLACK);
		this.btnOtherGames.setTextColor(Color.BLACK);
		this.btnRetry.setTextColor(Color.BLACK);
	}

	public void pop() {
		if (visible) {
			dissmiss();
		} else {
			show();
		}
	}

	@Override
	public final void show() {
		Game.showBanner();
		this.enabled = true;
		this.visible = true;
		// Resets the result so that an earlier choice is not read again after reopening.
		this.clicked = NONE;
	}

	public final void dissmiss() {
		this.clicked = NONE;
		this.close();
	}

	private final void close() {
		Game.hideBanner();
		this.enabled = false;
		this.visible = false;
	}

	public final int getResult() {
		return this.clicked;
	}

	@Override
	public void onAction() {
		if (this.enabled) {
			// Cleared at the start of each enabled frame. After a click, close() disables the
			// dialog, so this reset is skipped and the result stays readable until the next show
			// or dissmiss.
			this.clicked = NONE;
			if (btnQuit != null) {
				btnQuit.onAction();
				// The buttons are polled in a fixed order and the first click returns at once, so
				// later buttons are not updated in that frame.
				if (btnQuit.onClick) {
					this.clicked = BTN_QUIT;
					this.close();
					return;
				}
			}
			if (btnResume != null) {
				btnResume.onAction();
				if (btnResume.onClick) {
					this.clicked = BTN_RESUME;
					this.close();
					return;
				}
			}
			if (btnOtherGames != null) {
				btnOtherGames.onAction();
				if (btnOtherGames.onClick) {
					// Other games launches the external promotion and tracks an analytics event,
					// but leaves the dialog open and the result NONE.
					MMUSIA.launchBeforeExit(Game.getContext(),999999);
					GoogleAnalytics.trackAndDispatch("MMOtherGames");
					return;
				}
			}
			if (btnRetry != null) {
				btnRetry.onAction();
				if (btnRetry.onClick) {
					this.clicked = BTN_RETRY;
					this.close();
					return;
				}
			}
		}
	}

	@Override
	public void onRender() {
		if (this.visible && this.enabled) {
			Game.drawPaint(this.shadow);
			this.label.onRender();
			this.btnQuit.onRender();
			this.btnResume.onRender();
			this.btnOtherGames.onRender();
			this.btnRetry.onRender();
		}
	}
}
