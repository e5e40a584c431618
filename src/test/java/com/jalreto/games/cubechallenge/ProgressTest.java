package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressTest extends GameTest {

	@Test
	public void progressLastsAfterARestart() throws Exception {
		launch();
		steps("tap 160 215; tap 160 90; tap 40 128; tap 256 369; tap 45 145; tap 160 380; wait 3000;"
				+ "drag 100 260 180 260; wait 200; tap 160 365");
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
