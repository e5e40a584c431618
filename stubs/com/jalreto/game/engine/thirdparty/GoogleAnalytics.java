// Stand-in for the analytics client: logs the events.
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {

	public static void track(String $event) {
		Log.i("Analytics", $event);
	}

	public static void trackAndDispatch(String $event) {
		track($event);
	}
}
