/*
 * Checks that launching lands on the main menu with the ad banner shown.
 */
package com.jalreto.games.cubechallenge;

import static org.junit.Assert.assertTrue;

import com.jalreto.game.engine.thirdparty.AdBanner;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void splashOpensTheMainMenu() throws Exception {
		launch();
		assertTrue(stage() instanceof LoopMainMenu);
		assertTrue(AdBanner.visible);
	}
}
