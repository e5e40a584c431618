// Stand-in for the ad banner: only remembers whether it is shown.
package com.jalreto.game.engine.thirdparty;

public final class AdBanner {
	public static boolean visible;

	public static void show() {
		visible = true;
	}

	public static void hide() {
		visible = false;
	}
}
