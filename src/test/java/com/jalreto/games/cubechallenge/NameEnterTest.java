package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class NameEnterTest extends GameTest {

	private static String nick() throws Exception {
		return (String) field(LoopNameEnter.class, null, "nickname");
	}

	@Test
	public void typeAndCreateTheProfile() throws Exception {
		launch();
		steps("tap 160 215; tap 160 90; back");
		assertTrue(stage() instanceof LoopProfileSelect);
		steps("tap 160 90; tap 256 369");
		assertTrue(stage() instanceof LoopNameEnter);
		steps("tap 12 100; tap 160 101; tap 40 128; tap 40 369; tap 88 128; tap 88 369; tap 40 128; tap 160 369");
		assertEquals("Ab\u00e0 ", nick());
		steps("tap 280 319");
		assertEquals("Ab\u00e0", nick());
		steps("tap 40 128;".repeat(10) + "tap 160 369");
		String n = "Ab" + "\u00e0".repeat(10);
		assertEquals(n, nick());
		steps("tap 256 369");
		assertTrue(stage() instanceof LoopStageSelect);
		assertTrue(new File(activity.getFilesDir(), "profile0/info.bin").exists());
		assertEquals(n, new Profile(0).nickname);
	}
}
