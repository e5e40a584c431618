package com.jalreto.games.cubechallenge;

import static com.jalreto.games.cubechallenge.LoopGame.*;
import static org.junit.Assert.*;

import android.os.SystemClock;

import org.junit.Test;

public class GameRulesTest extends GameTest {

	private static long win(long t, long best) {
		mStartTime = SystemClock.elapsedRealtime() - t;
		bestTime = best;
		blocCount = 0;
		long a = ProfileManager.profil.addxp;
		checkWin();
		return ProfileManager.profil.addxp - a;
	}

	@Test
	public void medalsXpAndLoss() throws Exception {
		PlayTest.play(this, 0, 0);
		assertEquals(60, win(10000, 0));
		assertTrue(info.hasSilver && !info.hasGold);
		assertEquals(10000, info.bestTime);
		assertEquals(110, win(9999, 10000));
		assertEquals(30, win(9999, 9999));
		assertEquals(9999, info.bestTime);
		assertEquals(5, win(30000, 9999));
		assertFalse(info.hasCopper);
		assertEquals(40, ProfileManager.profil.exp);
		mode = MODE_PLAYING;
		blocCount = 2;
		blocSelectable = 1;
		checkWin();
		assertEquals(MODE_PLAYING, mode);
		blocCount = 1;
		checkWin();
		assertEquals(MODE_GAMEOVER, mode);
	}

	@Test
	public void blasts() throws Exception {
		PlayTest.play(this, 0, 2);
		dismissV(4, 3);
		assertNotNull(getCube(4, 4));
		assertNotNull(getCube(4, 5));
		dismissH(5, 9);
		assertNotNull(getCube(4, 9));
		assertNotNull(getCube(3, 9));
		dismissB(3, 9);
		assertNotNull(getCube(3, 9));
		assertNull(getCube(2, 9));
		assertNotNull(getCube(1, 9));
		dismissH(6, 5);
		assertNull(getCube(5, 5));
		assertNotNull(getCube(4, 5));
		steps("drag 100 220 180 220; wait 200");
		assertNull(getCube(4, 6));
		PlayTest.play(this, 1, 0);
		steps("drag 144 208 144 272; wait 200");
		assertNull(getCube(1, 7));
		assertNull(getCube(7, 7));
		assertNotNull(getCube(8, 7));
		PlayTest.play(this, 0, 3);
		steps("drag 60 260 140 260; wait 200");
		assertNull(getCube(3, 10));
	}

	@Test
	public void lineSelection() throws Exception {
		PlayTest.play(this, 0, 1);
		steps("drag 100 180 140 180; drag 140 180 260 260; wait 200");
		assertEquals(6, blocCount);
		PlayTest.play(this, 0, 2);
		steps("drag 100 380 180 380; drag 140 220 220 220; wait 200");
		assertEquals(7, blocCount);
		steps("drag 60 380 140 380; wait 200");
		assertEquals(4, blocCount);
		assertNull(getCube(2, 9));
	}

	@Test
	public void factoryLastsItsCharges() throws Exception {
		PlayTest.play(this, 1, 1);
		steps("drag 150 230 150 270; wait 200");
		assertNull(getCube(7, 11));
		assertNotNull(getCube(7, 12));
		steps("drag 110 250 150 250; wait 200");
		assertNull(getCube(7, 12));
		assertEquals(MODE_DONE, mode);
	}
}
