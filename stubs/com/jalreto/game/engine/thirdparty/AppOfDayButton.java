// Stand-in for the ad network's "app of the day" button: a plain placeholder.
package com.jalreto.game.engine.thirdparty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

public final class AppOfDayButton {
	private final int x;
	private final int y;
	private final Bitmap bmp;

	public AppOfDayButton(int $x, int $y, int $w, int $h, int $iw, int $ih) {
		x = $x;
		y = $y;
		bmp = Bitmap.createBitmap($w, $h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.drawColor(0xff3070c0);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(16);
		p.setAntiAlias(true);
		p.setTextAlign(Paint.Align.CENTER);
		c.drawText("App", $w / 2, $h / 2 + 6, p);
	}

	public void onAction() {
	}

	public void onRender() {
		Game.drawBitmap(bmp, x, y);
	}
}
