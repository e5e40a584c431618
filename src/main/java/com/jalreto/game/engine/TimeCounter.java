package com.jalreto.game.engine;

import android.os.SystemClock;

public class TimeCounter {
	public int step;
	public boolean alt;
	private long interval, last;

	public void start(long intervalMillis, int steps) {
		interval = intervalMillis;
		step = steps;
		alt = false;
		last = SystemClock.elapsedRealtime();
	}

	/**
	 * True once per interval: alt flips and step counts down to 0.
	 */
	public boolean cycle() {
		long t = SystemClock.elapsedRealtime();
		// Measured from the last true cycle, so a late frame also delays the cycles after it.
		if (t - last < interval) return false;
		last = t;
		alt = !alt;
		// step stops at 0.
		if (step > 0) step--;
		return true;
	}
}
