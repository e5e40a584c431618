/*
 * The box drives its own buttons: onAction lets each of them test for a tap and hides the box once
 * one fires. Layout is fixed in buffer pixels, and onRender wraps the message into lines no wider
 * than 240 px.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Message box with OK, or yes and no; getResult is 1 (yes) or 2 (no) in the frame of the click.
 */
public class Dialog extends GameObject {
	private String text;
	private final boolean dimmed;
	private final Bitmap box;
	private final Button yes, no;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), shade = new Paint();
	private int result;

	public Dialog(String text, String yesText, String noText, boolean dimmed, Bitmap box, Bitmap btnIdle,
			Bitmap btnDown) {
		this.text = text;
		this.dimmed = dimmed;
		this.box = box;
		// With no second button, yes is 120 wide at x 100, which centres it in the 320 buffer.
		// Otherwise the two 110-wide buttons sit at 40 and 170.
		yes = new Button(noText == null ? 100 : 40, 270, noText == null ? 120 : 110, 50, false, yesText, null,
				btnIdle, btnDown, null);
		no = noText == null ? null : new Button(170, 270, 110, 50, false, noText, null, btnIdle, btnDown, null);
		paint.setTextSize(18);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		shade.setColor(0x80000000);
	}

	@Override
	public void show() {
		super.show();
		// Clears any result left over from an earlier click.
		result = 0;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void onAction() {
		// The result is cleared every frame, so it lasts only one frame. A disabled dialog reports
		// 0.
		result = 0;
		if (!enabled) return;
		yes.onAction();
		if (no != null) no.onAction();
		if (yes.onClick) result = 1;
		else if (no != null && no.onClick) result = 2;
		if (result > 0) hide();
	}

	@Override
	public void onRender() {
		if (!visible) return;
		if (dimmed) Game.drawPaint(shade);
		Game.drawBitmap9(box, 20, 140, 280, 200, null);
		int ty = 180;
		String line = "";
		for (String s : text.split(" ")) {
			String t = line.isEmpty() ? s : line + " " + s;
			// A line wraps only if it already holds a word, so a single word wider than 240 px
			// still gets a line of its own.
			if (!line.isEmpty() && paint.measureText(t) > 240) {
				Game.drawText(line, 160, ty, paint);
				ty += 22;
				t = s;
			}
			line = t;
		}
		Game.drawText(line, 160, ty, paint);
		yes.onRender();
		if (no != null) no.onRender();
	}
}
