/*
 * A button for one profile slot: its label is the profile's nickname, and its bottom-right corner
 * shows the experience text in grey 15 px type. update pulls both strings from the Profile stored
 * as the button's tag. The tag must therefore be set, and update run, before onRender can draw
 * exp.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class ProfileButton extends Button {

	public String exp;
	public Paint expPaint;
	
	public ProfileButton(int $x, int $y, int $w, int $h, boolean $sw,
			String $text, Bitmap $icon, Bitmap $bmpNormal, Bitmap $bmpPressed,
			Bitmap $bmpSelected, int $textColor) {

		super($x, $y, $w, $h, $sw, $text, $icon, $bmpNormal, $bmpPressed,
				$bmpSelected, $textColor);
		
		expPaint = new Paint();
		expPaint.setTextSize(15);
		expPaint.setAntiAlias(true);
		expPaint.setColor(0xFF808080);
		expPaint.setTextAlign(Paint.Align.RIGHT);
	}

	@Override
	public void update() {
		Profile pf = (Profile)getTag();
		setText(pf.getNick());
		exp = pf.getExp();
	}
	
	@Override
	public void onRender() {
		super.onRender();
		if (visible && enabled) {
			// With right alignment, x+w-16 is the text's right edge, so the value ends 16 px
			// inside the button's right side and its baseline sits 16 px above the bottom.
			Game.drawText(exp,(int)x+w-16, (int)y+h-16, expPaint);
		}
	}
	
}
