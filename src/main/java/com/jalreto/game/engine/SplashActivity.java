/*
 * A splash screen built in code: a full-screen label centred on the screen, and a delayed task on
 * the main thread that starts the next activity.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the app label on black, then opens next after 1.5 s.
 */
public class SplashActivity extends Activity {
	private final Class<?> next;

	public SplashActivity(Class<?> next) {
		this.next = next;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView v = new TextView(this);
		v.setText(getApplicationInfo().loadLabel(getPackageManager()));
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.WHITE);
		v.setBackgroundColor(Color.BLACK);
		setContentView(v);
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(this, next));
			// Finishing removes the splash from the back stack, so the back key does not return to
			// it.
			finish();
		}, 1500);
	}
}
