/*
 * Returns the installed package's version name, or an empty string if the package lookup fails.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public final class Utils {
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}
}
