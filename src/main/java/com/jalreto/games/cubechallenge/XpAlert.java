/*
 * Shows a yellow "+N" experience label that starts at y 390 and slows as it rises to 350 over 30
 * action ticks, then hides itself; calling show restarts it.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;

public class XpAlert extends GameObject {

	private static final int DELAY = 30;
	
	private int delay;
	private Label label;

	public XpAlert() {
		this.label = new Label();
		this.label.setColor(Color.YELLOW);
	}


	public void show(long delta) {
		super.show();
		this.label.setText("+" + delta + Game.getResString(R.string.res_exp));
		// Centering uses the label width, so it comes after the new text is set.
		this.label.x = Game.centerX(this.label.w);
		this.label.y = 390f;
		this.delay = 0;
	}

	public void onAction() {
		if (this.visible && this.enabled) {
			if (this.delay < DELAY) {
				// The fraction runs from 0 to 29/30; at delay 15 it is 0.5.
				this.label.y = MathUtils.lerpDecelerate(390f, 350f, (float)this.delay/DELAY);
				this.delay++;
				if (this.delay >= DELAY) {
					hide();
				}
			}
		}
	}

	public void onRender() {
		if (this.visible && this.enabled) {
			this.label.onRender();
		}
	}	
	
}
