package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QuitDialogTest extends GameTest {

	@Test
	public void backOpensTheQuitDialog() throws Exception {
		PlayTest.play(this, 0, 1);
		steps("drag 100 180 180 180");
		assertEquals(3, LoopGame.blocCount);
		steps("back");
		long t = LoopGame.elapsedTime;
		steps("wait 1000");
		assertTrue(LoopGame.mDialog.enabled);
		assertEquals(t, LoopGame.elapsedTime);
		steps("tap 227 205; wait 200");
		assertFalse(LoopGame.mDialog.enabled);
		assertTrue(LoopGame.elapsedTime > t && LoopGame.elapsedTime < t + 1000);
		steps("back; tap 160 265");
		assertEquals(LoopGame.MODE_READY, LoopGame.mode);
		assertEquals(6, LoopGame.blocCount);
		steps("back; tap 160 325");
		assertEquals("Other games", ShadowToast.getTextOfLatestToast());
		assertTrue(LoopGame.mDialog.enabled);
		steps("tap 92 205");
		assertTrue(stage() instanceof LoopStageSelect);
	}
}
