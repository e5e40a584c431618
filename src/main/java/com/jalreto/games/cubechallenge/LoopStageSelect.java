/*
 * Lists the levels of the current profile's pack as a grid of buttons. The player can page between
 * packs, start a level, or see why a level is closed. loadInfo rebuilds the buttons from
 * ProfileManager.profil.pack, tagging each with its LevelInfo, and updateButton sets each button's
 * face from canPlay. On entry, pending experience is added to the profile and each level flagged
 * as just finished unlocks the level after it, with an alert for each. A playable level goes to
 * stage 5, and the back key saves the profile and goes to stage 2.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Dialog;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.TiledBackground;

public final class LoopStageSelect extends GameStage
{
	/**
	 * Labels are indexed by LevelInfo.index, so each index must lie between 0 and 15.
	 */
	private static final String[] numbers = new String[] 
	{            
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"10",
		"11",
		"12",
		"13",
		"14",
		"15",
		"16" 
	};

	private static Bitmap bmpBox;
	private static Bitmap bmpLock;
	private static Bitmap bmpUnknown;
	private static Bitmap bmpBtnIdle;
	private static Bitmap bmpAlert;
	private static Bitmap bmpBtnDown;
	private static Bitmap bmpBtnLeft;
	private static Bitmap bmpBtnRight;

	private static Paint paint;
	private static String txtTitle;

	private static GameArray<Button> buttons;
	private static Alert alert;
	private static XpAlert xpalert;
	private static Dialog dialog;
	private static Button btnLeft;
	private static Button btnRight;

	@Override
	public void onInitialize()
	{
		paint = new Paint();	
		paint.setTextSize(20.0f);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);

		bmpBox = Game.getBitmap(K.GFX_BOX);
		bmpLock = Game.getBitmap(K.GFX_SPLOCK);
		bmpUnknown = Game.getBitmap(K.GFX_UNKNOWN);
		bmpBtnIdle = Game.getBitmap(K.GFX_BTNKEYB);
		bmpAlert = Game.getBitmap(K.GFX_BUTTON9);
		bmpBtnDown = Game.getBitmap(K.GFX_BTNKEYBLITE);
		bmpBtnLeft = Game.getBitmap(K.GFX_BTNARROWLEFT);
		bmpBtnRight = Game.getBitmap(K.GFX_BTNARROWRIGHT);

		btnLeft = new Button(20, 50, 48, 48, false, null, null, bmpBtnLeft, bmpBtnLeft, bmpBtnLeft, 0);
		btnRight = new Button(252, 50, 48, 48, false, null, null, bmpBtnRight, bmpBtnRight, bmpBtnRight, 0);
		xpalert = new XpAlert();
		alert = new Alert();
		alert.setTextColor(Color.BLACK);
		alert.setBackground(bmpAlert);
		dialog = new Dialog("", Game.getResString(R.string.res_ok), 
				null, true, bmpBox, bmpBtnIdle, bmpBtnDown);

		// The capacity of 16 matches the number of labels in numbers.
		buttons = Button.createArray(16);
	}

	@Override
	public void onTerminate()
	{
		xpalert = null;
	}

	public static final void loadInfo() {
		PackageInfo pk = ProfileManager.profil.pack;

		// An arrow is hidden when there is no pack in its direction.
		btnLeft.setVisible(!isFirstPack());
		btnRight.setVisible(!isLastPack());

		// Buttons are reused from the pool: clear empties it, and allocate hands them out again
		// for the new pack.
		buttons.clear();
		final int n = pk.levels.length;
		for (int i = 0; i < n; i++)
		{
			final Button b = buttons.allocate();
			final LevelInfo lv = pk.levels[i];
			// Four columns 76 pixels apart starting at x 20, and rows 70 pixels apart starting at
			// y 120. Level 5 lands at (96, 190).
			b.x = (i%4)*76+20;
			b.y = (i/4)*70+120;
			b.setSize(50, 50);
			b.setTag(lv);
			b.setBackgrounds(bmpBtnIdle, null, bmpBtnDown, null);
			updateButton(b);
		}
	}

	public static final void updateButton(Button b) {
		final LevelInfo lv = (LevelInfo) b.getTag();
		switch (lv.canPlay()) {
		case LevelInfo.LVL_LOCKED:
			b.setIcon(bmpLock);
			b.setText(null);
			break;
		case LevelInfo.LVL_NEEXP:
			b.setIcon(bmpUnknown);
			b.setText(null);
			break;
		default:  // playable
			// A playable level whose bestTime is 0 gets a yellow number, and the others get a
			// white one.
			if (lv.bestTime == 0) {
				b.setTextColor(Color.YELLOW);
			} else {
				b.setTextColor(Color.WHITE);
			}
			b.setIcon(null);
			b.setText(numbers[lv.index]);
			break;
		}
	}

	@Override
	public void onEnter() {
		txtTitle = Game.getResString(R.string.res_selectstage);
		
		alert.hide();
		xpalert.hide();
		
		loadInfo();


		if (ProfileManager.profil.addxp > 0) {
			// addxp is zeroed and the profile saved right after the experience is added, so a
			// later entry does not add the same amount again.
			ProfileManager.profil.exp += ProfileManager.profil.addxp;
			xpalert.show(ProfileManager.profil.addxp);
			ProfileManager.profil.addxp = 0;
			ProfileManager.profil.save();
		}

		final int n = buttons.total;
		for (int i = 0; i < n; i++) {
			final Button b = buttons.array[i];
			final LevelInfo u = (LevelInfo)b.getTag();
			// The flag is cleared and saved before unlocking, so a level unlocks its successor
			// only once. The successor is the next button position.
			if (u.isJustDone) {
				u.isJustDone = false;
				u.save();
				unlockNext(i+1);
			}
		}
	}

	@Override
	public void onLeave()
	{
		txtTitle = null;
	}

	public static final void unlockNext(int index) {
		// The last level in the list has no successor, so it unlocks nothing. A level that is
		// already unlocked shows no alert.
		if (index < buttons.total) {
			final Button b = buttons.array[index];
			final LevelInfo u = (LevelInfo)b.getTag();

			if (u.isLocked) { // unlock.
				u.isLocked = false;
				u.save();
				updateButton(b);
				alert.setText(Game.getResString(R.string.res_unlocked).replace("{0}", u.levelName));
				alert.show(40);
			}
		}
	}
	
	private static final boolean isFirstPack() {
		return (ProfileManager.profil.packindex == 0);
	}
	
	private static final boolean isLastPack() {
		// With 3 packs, for example, index 2 or higher counts as the last pack.
		return ProfileManager.profil.packindex >= LevelManager.getNumPackage() - 1;
	}
	
	@Override
	public void onAction()
	{
		TiledBackground.onAction();
		if (dialog.enabled)
		{
			dialog.onAction();
			// This dialog only informs, so its result is read and ignored.
			dialog.getResult();
		}
		else if (Keyboard.isUp(0))
		{
			ProfileManager.profil.save();
			Game.setStage(2);
		}
		else
		{
			alert.onAction();
			xpalert.onAction();
			
			btnLeft.onAction();
			btnRight.onAction(); 
			// Paging reloads the pack into the profile and rebuilds the grid before the level
			// buttons below are processed.
			if (btnLeft.onClick && ! isFirstPack()) {
				ProfileManager.profil.packindex--;
				ProfileManager.profil.pack = LevelManager.loadPackage(ProfileManager.profil, 
						ProfileManager.profil.packindex);
				loadInfo();
			}
			if (btnRight.onClick && ! isLastPack()) {
				ProfileManager.profil.packindex++;
				ProfileManager.profil.pack = LevelManager.loadPackage(ProfileManager.profil, 
						ProfileManager.profil.packindex);
				loadInfo();
			}
			
			final int n = buttons.total;
			for (int i = 0; i < n; i++)
			{
				final Button b = buttons.array[i];
				b.onAction();
				if (b.onClick)
				{
					final LevelInfo lv = (LevelInfo)b.getTag();
					final int cp = lv.canPlay();
					if (cp == LevelInfo.LVL_CANPLAY) {
						ProfileManager.profil.level = lv;
						Game.setStage(5);
						// Handling stops at the first clicked level, so buttons after it get no
						// onAction this frame.
						break;
					} else if (cp == LevelInfo.LVL_NEEXP) {
						dialog.setText(Game.getResString(R.string.res_needunlock).replace("{0}", lv.getLock()));
						dialog.show();
						break;
					} else if (cp == LevelInfo.LVL_LOCKED) {
						dialog.setText(Game.getResString(R.string.res_finishunlock));
						dialog.show();
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void onRender()
	{
		TiledBackground.onRender();
		
		paint.setTextAlign(Align.CENTER);
		Game.drawText(txtTitle, 160, 30, paint);
		Game.drawBitmap9(bmpBox, 80, 50, 160, 48, null);
		Game.drawText(ProfileManager.profil.pack.name, 160, 80, paint);
		Game.drawText(ProfileManager.profil.getExp(), 160, 410, paint);
		
		btnLeft.onRender();
		btnRight.onRender();
		buttons.onRender();
		alert.onRender();
		
		// The dialog and the experience alert are drawn last, over the grid, and only when
		// visible.
		if (dialog.visible) {
			dialog.onRender();
		}
		if (xpalert.visible)
		{
			xpalert.onRender();
		}
	}
}
