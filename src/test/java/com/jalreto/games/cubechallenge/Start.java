package com.jalreto.games.cubechallenge;

import org.junit.Test;

/**
 * The start command (see README): runs the steps given in -Dsteps on the started program.
 */
public class Start extends GameTest {

	@Test
	public void run() throws Exception {
		launch();
		// An absent -Dsteps property is passed on as an empty string.
		steps(System.getProperty("steps", ""));
	}
}
