/*
 * Opens the first level's start screen, draws the view to check that something is rendered in one
 * area, goes back, then starts the level.
 */
package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;

public class StageStartTest extends GameTest {

	@Test
	public void startsTheLevelAndGoesBack() throws Exception {
		launch();
		steps(NEW_PROFILE + "; tap 45 145");
		assertTrue(stage() instanceof LoopStageStart);
		View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int w = v.getWidth(), h = v.getHeight(), n = 0;
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// Points are in 320x480 units scaled to the view; pixels in the 24x32 box that differ from
		// the background sample count as drawn.
		int bg = b.getPixel(230 * w / 320, 276 * h / 480);
		for (int x = 246; x < 270; x++)
			for (int y = 260; y < 292; y++)
				if (b.getPixel(x * w / 320, y * h / 480) != bg) n++;
		assertTrue(n > 20);
		steps("back");
		assertTrue(stage() instanceof LoopStageSelect);
		steps("tap 45 145; tap 160 380");
		assertTrue(stage() instanceof LoopGame);
	}
}
