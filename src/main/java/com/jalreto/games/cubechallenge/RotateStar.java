/*
 * A one-shot star effect. After onReset, each onAction advances factor by 0.1, fading alpha from
 * 255 to 0, turning angle through 0 to 360 and growing scale from 2 to 4. Once factor passes 1.0
 * it disables itself and stops drawing until onReset is called again.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.MathUtils;

public class RotateStar extends GameObject {

	public Bitmap sprite;
	public int angle;
	public int alpha;
	
	public float factor;
	public float scale;

	
	public RotateStar(Bitmap $sprite) {
		sprite = $sprite;
		// cw and ch are set to half the sprite's width and height.
		cw = sprite.getWidth() / 2;
		ch = sprite.getHeight() / 2;
		alpha = 255;
		angle = 0;
		scale = 1;
		factor = 0.0f;
	}

	@Override
	public void onAction() {
		if (enabled) {
			factor += 0.1f; // 10 step fixe
			// The effect ends here without updating the values again, so the last drawn frame uses
			// the values from the previous step.
			if (factor > 1.0f) {
				enabled = false;
				return;
			} else {
				alpha = (int)MathUtils.lerpDecelerate(255, 0, factor); // rapide debut, lent fin 
				angle = (int)MathUtils.lerpLinear(0, 360, factor); // tour complet
				scale = MathUtils.lerpAccelerate(2, 4, factor); // Lent debut, rapide fin
			}
		}
	}

	@Override
	public void onRender() {
		if (visible && enabled) {
			Game.drawBitmapAlpha(sprite, (int) x, (int) y, angle, scale, alpha);
		}
	}

	@Override
	public void onReset() {
		// Restores the starting values and re-enables drawing, which is the only way the effect
		// replays.
		alpha = 255;
		angle = 0;
		scale = 1;
		factor = 0.0f;
		visible = true;
		enabled = true;
	}
}
