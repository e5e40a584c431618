package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelDataTest extends GameTest {

	@Test
	public void packReadsAndLevelInfoSaves() throws Exception {
		launch();
		Profile p = ProfileManager.profil = ProfileManager.profil1;
		assertEquals(2, LevelManager.getNumPackage());
		PackageInfo a = LevelManager.loadPackage(p, 0), b = LevelManager.loadPackage(p, 1);
		assertEquals("Pack 1", a.name);
		assertEquals("Pack 2", b.name);
		assertEquals(4, a.levels.length);
		assertEquals(3, b.numLevel);
		LevelInfo l = a.levels[1], c = b.levels[2];
		assertFalse(a.levels[0].isLocked);
		assertTrue(l.isLocked && a.levels[3].isLocked && b.levels[0].isLocked);
		assertEquals(10000, a.levels[0].goldTime);
		assertEquals(20000, l.silverTime);
		assertEquals(30000, l.copperTime);
		assertEquals(60000, l.looseTime);
		assertEquals(45000, c.copperTime);
		assertEquals("Level 2-3", c.levelName);
		assertEquals(102, c.key);
		assertEquals("1.2", c.fileName);
		l.isLocked = false;
		l.setMedal(5);
		l.price = 7;
		l.bestTime = 12340;
		l.countPlay = 1;
		l.countWin = 2;
		l.countLoose = 3;
		l.countAbord = 4;
		l.save();
		LevelInfo r = LevelManager.loadPackage(p, 0).levels[1];
		assertFalse(r.isLocked);
		assertTrue(r.hasGold && !r.hasSilver && r.hasCopper);
		assertEquals(5, r.getMedal());
		assertEquals("7 12340 1 2 3 4", r.price + " " + r.bestTime + " " + r.countPlay + " " + r.countWin + " "
				+ r.countLoose + " " + r.countAbord);
	}
}
