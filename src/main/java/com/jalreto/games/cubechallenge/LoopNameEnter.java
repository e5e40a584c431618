/*
 * Runs an on-screen keyboard where the player builds a nickname of up to 12 characters for a new
 * profile. A 6-by-5 grid of 48-pixel cells shows one string from the chars table, chosen by aLock
 * (the table row) and aType (the string within that row). onAction maps touches to cells and
 * buttons to edits, and onRender draws the same cell layout so touch and drawing stay aligned. All
 * state is static and shared, so onInitialize must run before onEnter, which resets the keyboard
 * and empties the name. Done creates the profile and moves to stage 4, and the back key goes to
 * stage 2.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.TiledBackground;
import com.jalreto.game.engine.TouchScreen;

public final class LoopNameEnter extends GameStage
{
    /**
     * Once the name reaches this length, both a grid touch and the space button are refused, but
     * deletion still works.
     */
    private static final int MAX_LEN = 12;
    
	private static Bitmap bmpBox;
	private static Bitmap bmpStar;
	private static Bitmap bmpBtn;
	private static Bitmap bmpBtnLite;
	private static Bitmap bmpBtnDown;
	private static Bitmap bmpBtnArrow;
	private static Bitmap bmpBtnDel;
	private static Paint paint;
	private static String txtTitle;
	
    private static Button btnCaplock;
    private static Button btnType;
    private static Button btnSpace;
    private static Button btnDone;
    private static Button btnDel;
    
	private static int aLock;
	private static int aType;
	private static String nickname;
	/**
	 * Pixel width of the current nickname in paint, kept by setNickname so the blinking cursor
	 * sits just after the text.
	 */
	private static int cursorX;
	
	private static RotateStar rstar;
	
	/**
	 * Indexed as chars[aLock][aType]. Row 0 starts with lowercase letters and row 1 with uppercase
	 * letters, and each row holds three strings. Each string fills the grid left to right, top to
	 * bottom, and cells past its end stay empty.
	 */
	private static String[][] chars =
	{
	        {
	                "abcdefghijklmnopqrstuvwxyz",
	                "àáâãäåèéêëìíîïòóôõöø"+
	                "ùúûüçÿñ",
	                "01234#56789.,+-=*/\\^¨°~\"",
	        },
	        {
	                "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
	                "ÀÁÂÃÄÅÈÉÊËÌÍÎÏÒÓÔÕÖØÙÚÛÜÇŸÑ",
	                "<>()[]{}_`'#@µ¤%$£€$!?&:;|",
	        }
	};
	
	@Override
	public void onInitialize()
	{
		paint = new Paint();	
		paint.setTextSize(20.0f);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);

		bmpBox = Game.getBitmap(K.GFX_BOX);
		bmpStar = Game.getBitmap(K.GFX_ETOILE);
		bmpBtn = Game.getBitmap(K.GFX_BTNKEYB);
		bmpBtnLite = Game.getBitmap(K.GFX_BTNKEYBLITE);
		bmpBtnDown = Game.getBitmap(K.GFX_BUTTONDW9);
		bmpBtnArrow = Game.getBitmap(K.GFX_BTNARROW);
		bmpBtnDel = Game.getBitmap(K.GFX_BTNDEL);
		
        btnCaplock = new Button(16, 350, 48, 38, true, null,
                bmpBtnArrow, bmpBtn, bmpBtnDown, bmpBtnLite, 0);
        btnType = new Button(64, 350, 48, 38, false, Game.getResString(R.string.res_alpha),
                null, bmpBtn, bmpBtnDown, null, -1);
        btnSpace = new Button(112, 350, 96, 38, false, Game.getResString(R.string.res_space),
                null, bmpBtn, bmpBtnDown, null, -1);
        btnDone = new Button(208, 350, 96, 38, false, Game.getResString(R.string.res_done),
                null, bmpBtn, bmpBtnDown, null, -1);
        btnDel = new Button(256, 300, 48, 38, false, null,
                bmpBtnDel, bmpBtn, bmpBtnDown, null, 0);

        rstar = new RotateStar(bmpStar);
	}

	@Override
	public void onEnter()
	{
		// Starts on row 1 with the caplock button shown as switched, so aLock and the button agree
		// from the first frame.
		aLock = 1;
		aType = 0;
		btnCaplock.switched = true;
		txtTitle = Game.getResString(R.string.res_entername);
		setNickname("");
	}

	@Override
	public void onLeave()
	{
		txtTitle = null;
	}

	@Override
	public void onTerminate()
	{
		bmpBox = null;
		bmpStar = null;
		bmpBtn = null;
		paint = null;
		rstar = null;
		bmpBtnDown = null;
		bmpBtnLite = null;
		btnCaplock = null;
		btnDel = null;
		btnSpace = null;
		btnDone = null;
		bmpBtnArrow = null;
	}
	
	@Override
	public void onAction()
	{
		TiledBackground.onAction();
		
		if (Keyboard.isUp(0))
		{
			Game.setStage(2);
		}
		else
		{
			// Touches are ignored once the name is full.
			if (TouchScreen.eventDown && nickname.length() < MAX_LEN)
			{
				// Cells are 48 pixels square starting at (16,104). For example, a touch at
				// (100,160) gives nx = 84/48 = 1 and ny = 56/48 = 1, so target = 1 + 6 = 7.
				// floorDiv rounds down, so touches left of or above the origin fall outside the grid.
				int nx = Math.floorDiv(TouchScreen.x-16, 48);
				int ny = Math.floorDiv(TouchScreen.y-104, 48);
				if (nx >= 0 && ny >= 0 && nx < 6 && ny < 5)
				{
					final int target = nx + (ny * 6);
					// Cells past the end of the active string are blank and do nothing. For
					// example, with the 26-letter alphabet, nx 4 and ny 4 give target 28, which is
					// skipped.
					if (target < chars[aLock][aType].length())
					{
						setNickname(nickname + chars[aLock][aType].charAt(target));
						// The star moves to the touched cell's centre (the grid origin plus 24 on
						// each axis) and is restarted as feedback.
						rstar.x = (nx*48)+16 + 24;
						rstar.y = (ny*48)+104 + 24;
						rstar.onReset();
					}
				}
			}
				
			rstar.onAction();
			
			btnCaplock.onAction();
			btnType.onAction();
			btnDel.onAction();
			btnDone.onAction();
			btnSpace.onAction();

			// The else-if chain handles only the first clicked button in each frame.
			if (btnType.onClick)
			{
				// Both rows hold three strings, so aType cycles 0, 1, 2, 0 and keeps its position
				// when caplock changes the row.
				aType = (aType+1) % chars[aLock].length;
			}
			else if (btnCaplock.onClick)
			{
				// aLock mirrors the caplock button: switched selects row 1, otherwise row 0.
				aLock = btnCaplock.switched ? 1 : 0;
			}
			else if (btnDel.onClick && nickname.length() > 0)
			{
				setNickname(nickname.substring(0,nickname.length()-1));
			}
			else if (btnSpace.onClick && nickname.length() < MAX_LEN)
			{
				setNickname(nickname + " ");
			}
			else if (btnDone.onClick && nickname.length() > 0)
			{
				// An empty name is refused. The profile is created under the entered name before
				// onEnter is called on it and the stage changes.
				ProfileManager.profil.create(nickname);
				ProfileManager.profil.onEnter();
				Game.setStage(4);
			}
		}
	}
	
	@Override
	public void onRender()
	{
		TiledBackground.onRender();		

		Game.drawBitmap9(bmpBox, 10, 50, 300, 40, null);
		
		paint.setTextAlign(Align.LEFT);
		Game.drawText(nickname, 28, 78, paint);
		// The cursor blinks every 10 ticks: it shows for ticks 0 to 9, hides for 10 to 19, and so
		// on.
		if (Game.tick/10 % 2 == 0) {
		    Game.drawText("_", 28+cursorX, 78, paint);
		}
		paint.setTextAlign(Align.CENTER);
		Game.drawText(txtTitle, 160, 30, paint);
		
		Game.drawBitmap9(bmpBox, 10, 100, 300, 298, null);

		int x;
		int y;
		int c=0;
		String txt = chars[aLock][aType];

		for (y = 0; y < 5; y++) {
		    for (x = 0; x < 6; x++) {
		        if (c < txt.length())
		        {
	                // c counts cells row by row, so it equals the target index computed in
	                // onAction. The +28 baseline sets the glyph slightly below the cell centre
	                // used for the star.
	                Game.drawText(txt.substring(c,c+1), (x*48)+16 + 24, (y*48)+104 + 28, paint);
		        }
		        c++;
		    }
		}
		
		btnCaplock.onRender();
		btnType.onRender();
		btnDel.onRender();
		btnSpace.onRender();
		btnDone.onRender();
		rstar.onRender();
	}

    /**
     * Every nickname change goes through here so cursorX stays in step with the text. It needs
     * paint, so it must not run before onInitialize.
     */
    private static final void setNickname(String v) {
        cursorX = (int) paint.measureText(v);
        nickname = v;
    }
}
