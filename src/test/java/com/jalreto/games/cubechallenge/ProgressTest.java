package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressTest extends GameTest {

	@Test
	public void progressLastsAfterARestart() throws Exception {
		launch();
		steps(WIN_FIRST_LEVEL + "; tap 160 365");
		assertTrue(stage() instanceof LoopStageStart);
		steps("back");
		long t = ProfileManager.profil.pack.levels[0].bestTime;
		launch();
		Profile p = ProfileManager.profil1;
		assertEquals("A", p.nickname);
		assertEquals(120, p.exp);
		LevelInfo[] l = LevelManager.loadPackage(p, 0).levels;
		assertEquals(1, l[0].getMedal());
		assertTrue(t > 0);
		assertEquals(t, l[0].bestTime);
		assertFalse(l[1].isLocked);
	}
}
