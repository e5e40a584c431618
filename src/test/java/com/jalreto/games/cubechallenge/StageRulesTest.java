/*
 * Checks profile and level rules on the first profile slot, set up by make(): experience is not
 * added again on a repeated stage change and is saved, flagged levels unlock only the next one in
 * their pack, and canPlay checks noLock, then the lock, then experience.
 */
package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import com.jalreto.game.engine.Game;
import org.junit.Test;

public class StageRulesTest extends GameTest {
	Profile p;

	void make(String n) {
		launch();
		// Making the test's profile the current one lets game code see the test's changes.
		p = ProfileManager.profil = ProfileManager.profil1;
		p.create(n);
		p.onEnter();
	}

	@Test
	public void pendingXpIsAddedOnce() throws Exception {
		make("Cube Studio");
		Game.setStage(4);
		Game.setStage(4);
		assertEquals(10000, p.exp);
		assertEquals(0, p.addxp);
		assertEquals(10000, new Profile(0).exp);
	}

	@Test
	public void justDoneUnlocksTheNextLevelOfThePack() throws Exception {
		make("A");
		p.pack.levels[0].isJustDone = true;
		p.pack.levels[3].isJustDone = true;
		Game.setStage(4);
		// Reloading the pack shows that the unlock was stored.
		LevelInfo[] l = LevelManager.loadPackage(p, 0).levels;
		assertFalse(l[1].isLocked);
		assertTrue(l[2].isLocked);
		assertTrue(LevelManager.loadPackage(p, 1).levels[0].isLocked);
	}

	@Test
	public void canPlayAndLock() throws Exception {
		make("A");
		LevelInfo l = p.pack.levels[2];
		p.noLock = true;
		assertEquals(LevelInfo.LVL_CANPLAY, l.canPlay());
		p.noLock = false;
		assertEquals(LevelInfo.LVL_LOCKED, l.canPlay());
		l.isLocked = false;
		assertEquals(LevelInfo.LVL_NEEXP, l.canPlay());
		assertEquals("2000 xp", l.getLock());
		p.exp = 2000;
		assertEquals(LevelInfo.LVL_NEEXP, l.canPlay());
		assertEquals("3000 xp", l.getLock());
		p.exp = 3000;
		assertEquals(LevelInfo.LVL_CANPLAY, l.canPlay());
		assertEquals("", l.getLock());
	}
}
