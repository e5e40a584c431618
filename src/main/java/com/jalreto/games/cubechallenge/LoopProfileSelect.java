/*
 * Shows three profile slots and lets the player open, create or delete a profile. Each slot button
 * carries its Profile as a tag. A tap makes that profile current in ProfileManager.profil, then
 * opens it, sends an empty one to stage 3, or, with the delete toggle on, asks for confirmation in
 * a dialog. While the dialog is enabled it takes all input, and a result of 1 clears the profile,
 * refreshes its slot and bursts stars at the touch point. The back key goes to stage 1.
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
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public final class LoopProfileSelect extends GameStage
{
	private static Bitmap bmpBox;
	private static Bitmap bmpBoxDW;
	private static Bitmap bmpBtn;
	private static Bitmap bmpBtnIdle;
	private static Bitmap bmpBtnDown;
	private static Bitmap bmpIcDelete;
	private static Paint paint;
	private static String txtTitle;
	
	private static ProfileButton btnProfile1;
	private static ProfileButton btnProfile2;
	private static ProfileButton btnProfile3;
	private static Button btnDelete;
	private static Dialog dialog;
	private static Button btnSelected;
	/**
	 * Pool of 16 star particles used for the delete explosion.
	 */
	private static GameArray<Star> stars;
	
	@Override
	public void onInitialize()
	{
		paint = new Paint();	
		paint.setTextSize(20.0f);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);

		bmpBox = Game.getBitmap(K.GFX_BOX);
		bmpBoxDW = Game.getBitmap(K.GFX_BOXU);
		bmpBtn = Game.getBitmap(K.GFX_BUTTON9);
		bmpIcDelete = Game.getBitmap(K.GFX_ICDELETE);
		bmpBtnIdle = Game.getBitmap(K.GFX_BTNKEYB);
		bmpBtnDown = Game.getBitmap(K.GFX_BTNKEYBLITE);
		
		btnProfile1 = new ProfileButton(20, 50, 280, 80, false, ProfileManager.profil1.getNick(), 
				null, bmpBox, bmpBoxDW, null, -1);
		btnProfile2 = new ProfileButton(20, 150, 280, 80, false, ProfileManager.profil2.getNick(), 
				null, bmpBox, bmpBoxDW, null, -1);
		btnProfile3 = new ProfileButton(20, 250, 280, 80, false, ProfileManager.profil3.getNick(), 
				null, bmpBox, bmpBoxDW, null, -1);

		btnDelete = new Button(20, 350, 100, 48, true, null, bmpIcDelete, bmpBox, bmpBoxDW, bmpBtn, 0);

		dialog = new Dialog(Game.getResString(R.string.res_deleteprofile), 
				Game.getResString(R.string.res_yes), 
				Game.getResString(R.string.res_no), true, bmpBox, bmpBtnIdle, bmpBtnDown);
		
		btnProfile1.setTag(ProfileManager.profil1);
		btnProfile2.setTag(ProfileManager.profil2);
		btnProfile3.setTag(ProfileManager.profil3);
		stars = Star.createArray(16);
	}

	@Override
	public void onEnter()
	{
		// Hides any dialog left open, refreshes the three slot buttons from their profiles and
		// forgets the slot chosen for deletion.
		dialog.hide();
		
		btnProfile1.update();
		btnProfile2.update();
		btnProfile3.update();
		
		btnSelected = null;
		txtTitle = Game.getResString(R.string.res_selectprofile);
	}

	@Override
	public void onLeave()
	{
		txtTitle = null;
	}

	@Override
	public void onTerminate()
	{
		paint = null;
	}
	
	@Override
	public void onAction()
	{
		TiledBackground.onAction();
		if (dialog.enabled)
		{
			dialog.onAction();
			// On a result of 1, the profile that onProfilClick made current is cleared, and
			// btnSelected, the same slot, is updated.
			if (dialog.getResult() == 1) 
			{
				btnDelete.switched = false;
				ProfileManager.profil.clear();
				btnSelected.update();
				GameApplication.createStarExplosion(stars, TouchScreen.x, TouchScreen.y);
			}
			else
			{
				// Any other result also turns the delete toggle off, so a later tap opens a
				// profile instead of deleting it.
				btnDelete.switched = false;
			}		
		}
		else if (Keyboard.isUp(0))
		{
			Game.setStage(1);
		}
		else
		{
			btnProfile1.onAction();
			btnProfile2.onAction();
			btnProfile3.onAction();
			btnDelete.onAction();	
			stars.onAction();

			// Slots are checked in order, and only one slot click is handled per frame.
			if (btnProfile1.onClick)
			{
				GoogleAnalytics.track("profil/1");
				onProfilClick(btnProfile1);
			}
			else if (btnProfile2.onClick)
			{
				GoogleAnalytics.track("profile/2");
				onProfilClick(btnProfile2);
			}
			else if (btnProfile3.onClick)
			{
				GoogleAnalytics.track("profile/3");
				onProfilClick(btnProfile3);
			}
		}
	}
	
	@Override
	public void onRender()
	{
		TiledBackground.onRender();
		paint.setTextAlign(Align.CENTER);
		Game.drawText(txtTitle, 160, 30, paint);

		btnProfile1.onRender();
		btnProfile2.onRender();
		btnProfile3.onRender();
		btnDelete.onRender();
		
		// Stars and the dialog are drawn last so they appear over the slots.
		stars.onRender();
		dialog.onRender();		
	}
	
	private static final void onProfilClick(ProfileButton b)
	{
		final Profile profil = (Profile)b.getTag();
		// The profile becomes current before the branch, so both the delete path and the open path
		// act on it.
		ProfileManager.profil = profil;
		
		if (btnDelete.switched)
		{
			btnSelected = b;
			dialog.show();
		}
		else
		{
			// An empty slot goes to stage 3. A filled one has onEnter run before the move to stage
			// 4.
			if (ProfileManager.profil.isEmpty())
			{
				Game.setStage(3);
			}
			else
			{
				ProfileManager.profil.onEnter();
				Game.setStage(4);
			}
		}
	}
}
