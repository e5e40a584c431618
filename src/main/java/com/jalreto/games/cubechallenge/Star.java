/*
 * A sprite that falls and fades: each action tick moves it by its velocity, adds 0.5 to its
 * downward speed and lowers alpha by 12. It disables itself once alpha reaches zero or it drops
 * below the buffer. Rendering draws the bitmap centered on x and y.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameObject;

public class Star extends GameObject 
{
	public Bitmap image;
	public int alpha;

	
	public Star()
	{
		this.image = Game.getBitmap(K.GFX_ETOILE);
		// Half of the bitmap's width and height, subtracted in onRender so the image is centered
		// on the position.
		this.cw = image.getWidth()/2;
		this.ch = image.getHeight()/2;
	}
	
	public void onAction() {
		if (this.enabled) 
		{
			this.x += this.vx;
			this.y += this.vy;
			this.vy += 0.5f;
			// Starting from the reset value of 255, alpha is 3 after 21 ticks and -9 on the 22nd,
			// which disables the star.
			this.alpha-=12;
			if (this.alpha <= 0) 
			{
				this.enabled = false;
			}
			// A star that falls below the bottom edge is culled.
			if (this.y > Game.mBufferHeight)
			{
				this.enabled = false;				
			}
		}
	}

	public void onRender() {
		if (this.visible && this.enabled)
		{
			Game.drawBitmapAlpha(image, (int)this.x-cw, (int)this.y-ch, this.alpha);
		}
	}

	public void onReset() {
		this.alpha = 255;
	}

	/**
	 * Builds a GameArray that can create Star arrays and new Star instances.
	 */
	public static final GameArray<Star> createArray(int size) {
		return new GameArray<Star>(size) {
			public Star[] createArray(int size) {
				return new Star[size];
			}

			public Star createObject() {
				return new Star();
			}
		};
	}

}
