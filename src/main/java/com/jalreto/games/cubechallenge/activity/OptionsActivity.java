/*
 * Builds a settings screen from the options XML resource, shows the app version as the summary of
 * the "version" item, and opens the change log when the "changelog" item is clicked.
 */
package com.jalreto.games.cubechallenge.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.jalreto.game.engine.ChangeLog;
import com.jalreto.game.engine.Utils;
import com.jalreto.games.cubechallenge.K;
import com.jalreto.games.cubechallenge.R;

public final class OptionsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.options);
		findPreference("version").setSummary(Utils.getAppVersion(this));
		findPreference("changelog").setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Only the changelog key triggers an action, although the listener is attached to that
		// item alone.
		if ("changelog".equals(preference.getKey())) {
			ChangeLog changelog = new ChangeLog(this, K.LOG_CHANGELOG);
			changelog.show(true);
		}
		// Reports every click as handled.
		return true;
	}

}
