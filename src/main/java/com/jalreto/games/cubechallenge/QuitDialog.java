package com.jalreto.games.cubechallenge;

import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

/**
 * Modal quit overlay; callers poll getResult after onAction to learn which button closed it.
 */
final class QuitDialog extends GameObject {
	
	public static final int NONE = 0;
	public static final int BTN_QUIT = 1;
	public static final int BTN_RESUME = 2;
	public static final int BTN_RETRY = 3;
	
	private int clicked;
	private Label label;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Paint shadow;
	
	public QuitDialog() {
		this.label = new Label();
		this.label.setText(R.string.res_quitgame);
		this.label.setColor(0xffffffff);
		// Centred once at construction, using the label's width for the loaded text.
		this.label.setX((Game.mBufferWidth - this.label.getWidth()) / 2);
		this.label.setY(140);
		this.shadow = new Paint();
		this.shadow.setColor(0x80000000);
		this.btn1 = new Button(30, 180, 125, 50, false, Game.getResString(R.string.res_yes), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btn2 = new Button(165, 180, 125, 50, false, Game.getResString(R.string.res_no), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btn3 = new Button(30, 300, 260, 50, false, Game.getResString(R.string.res_othergames), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		// The retry button sits between the yes/no row and the other games button.
		this.btn4 = new Button(30, 240, 260, 50, false, Game.getResString(R.string.res_retry), null, Game.getBitmap(K.GFX_BUTTON9), Game.getBitmap(K.GFX_BUTTONDW9), null);
		this.btn1.setTextColor(0xff000000);
		this.btn2.setTextColor(0xff000000);
		this.btn3.setTextColor(0xff000000);
		this.btn4.setTextColor(0xff000000);
	}

	/**
	 * Toggles the dialog, so the same key can open and close it.
	 */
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
		this.clicked = NONE;
	}

	/**
	 * Clears the result so a dismissal never reads as a button choice.
	 */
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
			// The result lasts only for the frame in which a button was clicked.
			this.clicked = NONE;
			if (btn1 != null) {
				btn1.onAction();
				// Only the first clicked button in this order is handled each frame.
				if (btn1.onClick) {
					this.clicked = BTN_QUIT;
					this.close();
					return;
				}
			}
			if (btn2 != null) {
				btn2.onAction();
				if (btn2.onClick) {
					this.clicked = BTN_RESUME;
					this.close();
					return;
				}
			}
			if (btn3 != null) {
				btn3.onAction();
				if (btn3.onClick) {
					// Other games keeps the dialog open and leaves the result at NONE.
					MMUSIA.launchBeforeExit(Game.getContext(),999999);
					GoogleAnalytics.trackAndDispatch("MMOtherGames");
					return;
				}
			}
			if (btn4 != null) {
				btn4.onAction();
				if (btn4.onClick) {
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
			this.btn1.onRender();
			this.btn2.onRender();
			this.btn3.onRender();
			this.btn4.onRender();
		}
	}
}
