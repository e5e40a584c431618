package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import com.jalreto.game.engine.Game;
import com.jalreto.games.cubechallenge.activity.OptionsActivity;

public class MainMenuTest extends GameTest {

	@Test
	public void playThenBackQuits() throws Exception {
		launch();
		steps("tap 160 215");
		assertTrue(stage() instanceof LoopProfileSelect);
		steps("back");
		assertTrue(stage() instanceof LoopMainMenu);
		steps("back");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsStartTheirIntents() throws Exception {
		launch();
		Intent i = tap("160 285", Intent.ACTION_VIEW);
		assertEquals(Game.getParameters().MORE_GAMES_LINK, i.getDataString());
		i = tap("125 354", Intent.ACTION_VIEW);
		assertEquals(Game.getParameters().FACEBOOK_LINK, i.getDataString());
		i = tap("196 354", Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, i.getAction());
		String t = i.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(t, t.contains(Game.getParameters().GOO_GL_LINK) && !t.contains("{0}"));
		assertEquals(OptionsActivity.class.getName(), tap("267 354", null).getComponent().getClassName());
	}

	private Intent tap(String xy, String action) throws Exception {
		steps("tap " + xy);
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(action, i.getAction());
		return i;
	}
}
