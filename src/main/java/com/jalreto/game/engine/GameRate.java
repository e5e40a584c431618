package com.jalreto.game.engine;

/**
 * Frame rates: the delay between two frames in milliseconds.
 */
public enum GameRate {
	/**
	 * 33 ms is about 30 frames a second; 250 ms is 4.
	 */
	normal(33), slowest(250);

	final long interval;

	GameRate(long interval) {
		this.interval = interval;
	}
}
