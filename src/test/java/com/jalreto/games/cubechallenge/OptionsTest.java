package com.jalreto.games.cubechallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceActivity;
import android.preference.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.jalreto.games.cubechallenge.activity.OptionsActivity;

public class OptionsTest extends GameTest {

	@Test
	@SuppressWarnings("deprecation")
	public void showsVersionAndChangelog() throws Exception {
		launch();
		steps("tap 267 354");
		PreferenceActivity o = Robolectric.buildActivity(OptionsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("1.0", o.findPreference("version").getSummary());
		Preference c = o.findPreference("changelog");
		assertTrue(c.getOnPreferenceClickListener().onPreferenceClick(c));
		idle(100);
		String m = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(m, m.contains("1.0"));
	}
}
