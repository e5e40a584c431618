package com.jalreto.games.cubechallenge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalreto.game.engine.Game;
import com.jalreto.games.cubechallenge.activity.GameActivity;
import com.jalreto.games.cubechallenge.activity.MainActivity;

/**
 * Starts the program as its users do and plays steps on it: tap X Y, drag X1 Y1 X2 Y2, back,
 * wait MS, shot NAME (target/screens/NAME.png). Coordinates are in the game's 320x480 buffer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/** From the main menu: creates the profile "A" in the first slot and opens its stage select. */
	protected static final String NEW_PROFILE = "tap 160 215; tap 160 90; tap 40 128; tap 256 369";
	/** Then starts level 1-1 and wins it with one line. */
	protected static final String WIN_FIRST_LEVEL = NEW_PROFILE
			+ "; tap 45 145; tap 160 380; wait 3000; drag 100 260 180 260; wait 200";

	protected Activity activity;
	private View view;
	private long down;

	protected void launch() {
		Activity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2000);
		activity = Robolectric.buildActivity(GameActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		idle(1000);
	}

	protected void steps(String steps) throws Exception {
		for (String s : steps.split(";")) {
			String[] p = s.trim().split("\\s+");
			switch (p[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, f(p[1]), f(p[2]));
				touch(MotionEvent.ACTION_UP, f(p[1]), f(p[2]));
				break;
			case "drag":
				float x1 = f(p[1]), y1 = f(p[2]), x2 = f(p[3]), y2 = f(p[4]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				for (int i = 1; i <= 4; i++) {
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				idle(100);
				break;
			case "wait":
				idle(Long.parseLong(p[1]));
				break;
			case "shot":
				Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(b));
				new File("target/screens").mkdirs();
				try (FileOutputStream o = new FileOutputStream("target/screens/" + p[1] + ".png")) {
					b.compress(Bitmap.CompressFormat.PNG, 100, o);
				}
				break;
			case "":
				continue;
			default:
				throw new IllegalArgumentException("unknown step: " + s);
			}
			System.out.println("step: " + s.trim());
		}
	}

	/**
	 * The stage that the game runs now.
	 */
	protected static Object stage() throws Exception {
		return field(Game.class, null, "stage");
	}

	/**
	 * A field of the program that it keeps to itself.
	 */
	protected static Object field(Class<?> c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			down = t;
		}
		MotionEvent e = MotionEvent.obtain(down, t, action, x * view.getWidth() / 320, y * view.getHeight() / 480, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		idle(100);
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
