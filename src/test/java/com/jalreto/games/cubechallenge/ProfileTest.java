package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class ProfileTest extends GameTest {

	@Test
	public void bothVersionsLoadBack() throws Exception {
		launch();
		Profile p = new Profile(0);
		p.create("Ann");
		p.exp = 77;
		p.packindex = 1;
		p.noLock = true;
		p.save();
		p = new Profile(0);
		assertEquals("Ann", p.nickname);
		assertEquals(77, p.exp);
		assertEquals(1, p.packindex);
		assertTrue(p.noLock);
		assertFalse(p.isEmpty());
		try (DataOutputStream o = new DataOutputStream(new FileOutputStream(new File(p.dataDir, "info.bin")))) {
			o.writeByte(1);
			o.writeUTF("Old");
			o.writeLong(5);
			o.writeLong(6);
			o.writeBoolean(false);
			o.writeShort(1);
			o.writeLong(42);
		}
		p = new Profile(0);
		assertEquals("Old", p.nickname);
		assertEquals(42, p.exp);
		assertEquals(1, p.packindex);
		assertFalse(p.noLock);
		assertFalse(p.isEmpty());
	}

	@Test
	public void createGivesTheTwoNamesTheirGifts() throws Exception {
		launch();
		String[] names = { "Cube Studio", "J.Doe       ", "J.Doe" };
		for (int i = 0; i < 3; i++) {
			Profile p = new Profile(i);
			p.create(names[i]);
			assertEquals(i == 0 ? 10000 : 0, p.addxp);
			assertEquals(i == 1, new Profile(i).noLock);
		}
	}

	@Test
	public void clearDeletesTheFiles() throws Exception {
		launch();
		Profile p = new Profile(1);
		p.create("Ann");
		new File(p.dataDir, "level.bin").createNewFile();
		p.clear();
		assertEquals(0, p.dataDir.list().length);
		assertTrue(p.isEmpty());
		assertEquals("", p.nickname);
		assertTrue(new Profile(1).isEmpty());
	}
}
