package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import com.jalreto.game.engine.Game;

import org.junit.Test;

public class PlayTest extends GameTest {

	static void play(GameTest t, int p, int l) throws Exception {
		if (t.activity == null) {
			t.launch();
			t.steps(NEW_PROFILE);
		}
		Profile f = ProfileManager.profil;
		f.noLock = true;
		f.pack = LevelManager.loadPackage(f, f.packindex = p);
		f.level = f.pack.levels[l];
		Game.setStage(5);
		t.steps("tap 160 380; wait 3000");
	}

	@Test
	public void winOpensTheNextLevel() throws Exception {
		launch();
		steps(NEW_PROFILE + "; tap 45 145; tap 160 380; wait 2000");
		assertEquals(LoopGame.MODE_READY, LoopGame.mode);
		steps("wait 700");
		assertEquals(LoopGame.MODE_PLAYING, LoopGame.mode);
		assertTrue(LoopGame.mAlert.visible);
		assertEquals("Draw a line across 3 cubes", LoopGame.mHello);
		steps("drag 100 260 180 260; wait 200");
		LevelInfo i = LoopGame.info;
		assertEquals(LoopGame.MODE_DONE, LoopGame.mode);
		assertTrue(i.bestTime > 0 && i.hasGold && ProfileManager.profil.addxp > 0);
		steps("tap 160 365");
		assertTrue(stage() instanceof LoopStageStart);
		assertSame(i.parent.levels[1], ProfileManager.profil.level);
		assertFalse(ProfileManager.profil.level.isLocked);
	}

	@Test
	public void timeLimitLoses() throws Exception {
		play(this, 0, 1);
		steps("wait 59000");
		assertEquals(LoopGame.MODE_PLAYING, LoopGame.mode);
		steps("wait 1000");
		assertEquals(LoopGame.MODE_GAMEOVER, LoopGame.mode);
		steps("tap 160 365");
		assertTrue(stage() instanceof LoopStageStart);
	}
}
