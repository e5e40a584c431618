/*
 * Drives the stage-select screen with taps at fixed points and reads its static fields by
 * reflection to check dialogs, arrows and the alert. One test walks through locked and
 * under-experienced levels, going back and switching packs; the other checks the unlock alert
 * after the first level is won.
 */
package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import com.jalreto.game.engine.*;
import org.junit.Test;

public class StageSelectTest extends GameTest {
	/**
	 * Taps at 160,295 once the dialog shows, then returns the text the dialog still holds.
	 */
	String dialog() throws Exception {
		Dialog d = (Dialog) field(LoopStageSelect.class, null, "dialog");
		assertTrue(d.visible);
		steps("tap 160 295");
		return (String) field(Dialog.class, d, "text");
	}

	boolean arrow(String n) throws Exception {
		return ((Button) field(LoopStageSelect.class, null, n)).visible;
	}

	@Test
	public void levelsArrowsAndBack() throws Exception {
		launch();
		steps(NEW_PROFILE);
		assertEquals(4, ((GameArray<?>) field(LoopStageSelect.class, null, "buttons")).total);
		steps("tap 45 145");
		assertTrue(stage() instanceof LoopStageStart);
		steps("back; tap 121 145");
		assertEquals(Game.getResString(R.string.res_finishunlock), dialog());
		Profile p = ProfileManager.profil;
		p.exp = 2000;
		p.pack.levels[2].isLocked = false;
		p.pack.levels[2].save();
		// Leaving for profile select stores the profile, as the reload of slot 0 shows.
		steps("back");
		assertTrue(stage() instanceof LoopProfileSelect);
		assertEquals(2000, new Profile(0).exp);
		steps("tap 160 90; tap 197 145");
		assertEquals("You need 3000 xp to play this level.", dialog());
		// The right arrow moves to pack 1, where only the left arrow shows.
		steps("tap 276 74");
		assertEquals(1, p.packindex);
		assertTrue(arrow("btnLeft") && !arrow("btnRight"));
		steps("tap 44 74");
		assertEquals(0, p.packindex);
		assertTrue(!arrow("btnLeft") && arrow("btnRight"));
	}

	@Test
	public void wonLevelUnlocksTheNextWithAnAlert() throws Exception {
		launch();
		steps(WIN_FIRST_LEVEL + "; back; tap 92 200");
		assertTrue(stage() instanceof LoopStageSelect);
		Alert a = (Alert) field(LoopStageSelect.class, null, "alert");
		assertTrue(a.visible);
		assertEquals("Level 1-2 unlocked!", field(Alert.class, a, "text"));
		assertFalse(ProfileManager.profil.pack.levels[1].isLocked);
	}
}
