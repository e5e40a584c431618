package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.GameArray;

import java.io.File;

import org.junit.Test;

public class ProfileSelectTest extends GameTest {

	private static ProfileButton slot(int i) throws Exception {
		return (ProfileButton) field(LoopProfileSelect.class, null, "btnProfile" + i);
	}

	private static String text(int i) throws Exception {
		return (String) field(Button.class, slot(i), "text");
	}

	@Test
	public void slotsOpenDeleteAndGoBack() throws Exception {
		launch();
		Profile p = ProfileManager.profil1;
		p.create("Bob");
		p.exp = 1234;
		steps("tap 160 215");
		assertEquals("Bob", text(1));
		assertEquals("1234 xp", slot(1).exp);
		assertEquals("Empty", text(2));
		steps("tap 160 190");
		assertTrue(stage() instanceof LoopNameEnter);
		steps("back; tap 160 90");
		assertTrue(stage() instanceof LoopStageSelect);
		assertSame(p, ProfileManager.profil);
		assertNotNull(p.pack);
		steps("back; tap 70 374; tap 160 90; tap 220 295");
		assertTrue(stage() instanceof LoopProfileSelect);
		assertFalse(((Button) field(LoopProfileSelect.class, null, "btnDelete")).switched);
		assertFalse(p.isEmpty());
		steps("tap 70 374; tap 160 90; tap 95 295");
		assertTrue(p.isEmpty());
		assertEquals("Empty", text(1));
		assertFalse(new File(activity.getFilesDir(), "profile0/info.bin").exists());
		boolean lit = false;
		for (Star s : ((GameArray<Star>) field(LoopProfileSelect.class, null, "stars")).array) {
			lit |= s.enabled;
		}
		assertTrue(lit);
		steps("back");
		assertTrue(stage() instanceof LoopMainMenu);
	}
}
