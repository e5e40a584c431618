/*
 * The static core of the engine. It holds the activity, the stage list and the current stage, and
 * it runs the frame loop on the main thread's Handler. Each frame posts itself again with the
 * rate's delay, runs the stage's onAction and then onRender into a fixed offscreen bitmap, clears
 * the touch and key events that last one frame, and invalidates the view; the view's onDraw
 * stretches that bitmap to the screen. Touches come in through the same view, scaled to buffer
 * coordinates. onCreate must run before any other call, and every draw helper, the bitmap cache
 * and the bitmap font go through the shared canvas.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.engine.thirdparty.AdBanner;
import com.jalreto.games.cubechallenge.K;

/**
 * The running game: its stages, the frame loop and the 320x480 buffer that every stage draws on.
 */
public final class Game {
	/**
	 * The buffer size in game pixels; stages, touch mapping and the centring helpers all work in
	 * these units.
	 */
	public static int mBufferWidth = 320;
	public static int mBufferHeight = 480;
	/**
	 * Counts frames; it goes up once per frame and is never reset here.
	 */
	public static int tick;

	/**
	 * Width of a glyph of the bitmap font; the glyphs 0 to 12 stand for "0123456789:.-".
	 */
	private static final int GLYPH = 24;
	private static final String GLYPHS = "0123456789:.-";

	private static Activity activity;
	private static AppParameters parameters;
	private static GameStage[] stages;
	private static GameStage stage;
	private static GameRate rate = GameRate.normal;
	private static boolean running;
	private static boolean paused;
	private static Handler handler;
	private static View view;
	private static Bitmap buffer;
	private static Canvas canvas;
	private static Bitmap[] bitmaps;
	static SoundPool soundPool;
	private static Bitmap bmpText;
	/**
	 * Width in pixels of the last bitmap-font draw, so callers can place something right after it.
	 */
	private static int lastBmpTextSize;
	/**
	 * The draw helpers reuse these shared rectangles, paint and matrix, which works because frames
	 * and drawing run on the main thread.
	 */
	private static final Rect rectSrc = new Rect();
	private static final Rect rectDst = new Rect();
	private static final Paint alphaPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final Matrix matrix = new Matrix();

	private static final Runnable frame = new Runnable() {
		public void run() {
			if (running) {
				// Posting again first keeps the frame timing close to the rate's interval, because
				// the delay counts from before the stage's work.
				handler.postDelayed(this, rate.interval);
				stage.onAction();
				stage.onRender();
				// Events are cleared only after the stage has seen them, so each touch or key
				// event is visible for one frame.
				TouchScreen.eventDown = false;
				TouchScreen.eventMoving = false;
				TouchScreen.eventUp = false;
				Keyboard.released = -1;
				tick++;
				// Asks for onDraw, which copies the finished buffer to the screen.
				view.invalidate();
			}
		}
	};

	public static void onCreate(Activity $activity, AppParameters $parameters, GameStage[] $stages) {
		activity = $activity;
		parameters = $parameters;
		stages = $stages;
		stage = null;
		paused = false;
		GamePak.load(activity);
		// One cache slot for each pack entry; getBitmap fills the slots as they are needed.
		bitmaps = new Bitmap[K.OFFSETS.length];
		// At most four sounds can play at once.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		buffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		handler = new Handler(Looper.getMainLooper());
		view = new View(activity) {
			private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

			@Override
			protected void onDraw(Canvas c) {
				// The buffer is stretched to fill the whole view.
				rectDst.set(0, 0, getWidth(), getHeight());
				c.drawBitmap(buffer, null, rectDst, paint);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				// Maps view pixels to buffer pixels. Example: on a 640 px wide view, a touch at x
				// 320 becomes 160.
				TouchScreen.x = (int) (e.getX() * mBufferWidth / getWidth());
				TouchScreen.y = (int) (e.getY() * mBufferHeight / getHeight());
				switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					TouchScreen.pressed = true;
					TouchScreen.eventDown = true;
					break;
				case MotionEvent.ACTION_MOVE:
					TouchScreen.eventMoving = true;
					break;
				case MotionEvent.ACTION_UP:
				// A cancelled gesture is handled like a release.
				case MotionEvent.ACTION_CANCEL:
					TouchScreen.pressed = false;
					TouchScreen.eventUp = true;
					break;
				}
				return true;
			}
		};
		activity.setContentView(view);
	}

	public static void onPause() {
		// Stops the loop; paused tells the next onResume to enter the stage again.
		running = false;
		paused = true;
		handler.removeCallbacks(frame);
	}

	/**
	 * Starts the frames; after a pause the stage is entered again unless it says no.
	 */
	public static void onResume() {
		// Only a resume that follows onPause enters the stage again; the first resume after
		// onCreate just starts the frames.
		if (paused && stage.enterOnResume()) {
			stage.onEnter();
		}
		paused = false;
		running = true;
		// Removing before posting keeps a single chain of frames, even if onResume runs twice.
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public static void onBackButton() {
		stage.onBackButton();
	}

	public static Context getContext() {
		return activity;
	}

	public static AppParameters getParameters() {
		return parameters;
	}

	public static String getResString(int id) {
		return activity.getString(id);
	}

	/**
	 * Each bitmap of the pack is decoded once.
	 */
	public static Bitmap getBitmap(int id) {
		if (bitmaps[id] == null) {
			// Decoded from the entry's slice of the in-memory pack bytes.
			bitmaps[id] = BitmapFactory.decodeByteArray(GamePak.data, K.OFFSETS[id], K.SIZES[id]);
		}
		return bitmaps[id];
	}

	public static Sound getSound(int id) {
		// Each call makes a new Sound, which loads the entry into the pool again.
		return new Sound(id);
	}

	public static void setStage(int n) {
		// The old stage gets onLeave before the new one gets onEnter; on the first call there is
		// no old stage.
		if (stage != null) {
			stage.onLeave();
		}
		stage = stages[n];
		stage.onEnter();
	}

	public static void setRate(GameRate $rate) {
		rate = $rate;
	}

	public static void Quit() {
		activity.finish();
	}

	@SuppressWarnings("deprecation")
	public static void vibrate(long millis) {
		((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
	}

	public static void showBanner() {
		AdBanner.show();
	}

	public static void hideBanner() {
		AdBanner.hide();
	}

	public static void showMoreGames() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parameters.MORE_GAMES_LINK)));
	}

	public static void showFacebookPage() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parameters.FACEBOOK_LINK)));
	}

	/**
	 * The link already stands in the text; the chooser carries the title.
	 */
	public static void share(String text, String subject, String title, String link) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
				.putExtra(Intent.EXTRA_SUBJECT, subject);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	public static int centerX(int w) {
		// Example: w 100 gives (320 - 100) / 2 = 110. Anything wider than the buffer gives a
		// negative x.
		return (mBufferWidth - w) / 2;
	}

	public static int centerY(int h) {
		return (mBufferHeight - h) / 2;
	}

	public static void bitBltBitmap(Bitmap bmp) {
		canvas.drawBitmap(bmp, 0, 0, null);
	}

	public static void drawBitmap(Bitmap bmp, int x, int y) {
		canvas.drawBitmap(bmp, x, y, null);
	}

	public static void drawBitmap(Bitmap bmp, int x, int y, Paint paint) {
		canvas.drawBitmap(bmp, x, y, paint);
	}

	public static void drawBitmap(Bitmap bmp, Matrix m, Paint paint) {
		canvas.drawBitmap(bmp, m, paint);
	}

	public static void drawBitmapCentered(Bitmap bmp) {
		canvas.drawBitmap(bmp, centerX(bmp.getWidth()), centerY(bmp.getHeight()), null);
	}

	public static void drawBitmapAlpha(Bitmap bmp, int x, int y, int alpha) {
		alphaPaint.setAlpha(alpha);
		canvas.drawBitmap(bmp, x, y, alphaPaint);
	}

	/**
	 * Centred on x, y, rotated by angle degrees and scaled.
	 */
	public static void drawBitmapAlpha(Bitmap bmp, int x, int y, int angle, float scale, int alpha) {
		// Post-multiplied order: move the bitmap's centre to the origin, rotate, scale, then move
		// it to x, y.
		matrix.setTranslate(-bmp.getWidth() / 2f, -bmp.getHeight() / 2f);
		matrix.postRotate(angle);
		matrix.postScale(scale, scale);
		matrix.postTranslate(x, y);
		alphaPaint.setAlpha(alpha);
		canvas.drawBitmap(bmp, matrix, alphaPaint);
	}

	/**
	 * Stretches the bitmap to the rectangle as nine slices, so its corners keep their size.
	 */
	public static void drawBitmap9(Bitmap bmp, int x, int y, int w, int h, Paint paint) {
		int bw = bmp.getWidth();
		int bh = bmp.getHeight();
		// The corner size is a third of the bitmap's smaller side, capped at half of the target's
		// smaller side so that corners never overlap. Example: a 30x30 bitmap drawn into 120x50
		// gives c = min(10, 25) = 10.
		int c = Math.min(Math.min(bw, bh) / 3, Math.min(w, h) / 2);
		int[] sx = { 0, c, bw - c, bw };
		int[] sy = { 0, c, bh - c, bh };
		int[] dx = { x, x + c, x + w - c, x + w };
		int[] dy = { y, y + c, y + h - c, y + h };
		// Draws a 3x3 grid: the corners keep their size, the edges stretch along one axis and the
		// centre stretches along both.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				rectSrc.set(sx[i], sy[j], sx[i + 1], sy[j + 1]);
				rectDst.set(dx[i], dy[j], dx[i + 1], dy[j + 1]);
				canvas.drawBitmap(bmp, rectSrc, rectDst, paint);
			}
		}
	}

	public static void drawText(String text, float x, float y, Paint paint) {
		if (text != null) {
			canvas.drawText(text, x, y, paint);
		}
	}

	public static void drawPaint(Paint paint) {
		canvas.drawPaint(paint);
	}

	public static void setBmpTextBitmap(Bitmap bmp) {
		bmpText = bmp;
	}

	public static void drawBmpText(int x, int y, int glyph) {
		int h = bmpText.getHeight();
		// Glyph n is the 24 px column starting at n * 24 in the font strip, at full height.
		rectSrc.set(glyph * GLYPH, 0, glyph * GLYPH + GLYPH, h);
		rectDst.set(x, y, x + GLYPH, y + h);
		canvas.drawBitmap(bmpText, rectSrc, rectDst, null);
		lastBmpTextSize = GLYPH;
	}

	private static void drawBmpString(int x, int y, String s) {
		final int n = s.length();
		for (int i = 0; i < n; i++) {
			// Each character's glyph is its position in GLYPHS, drawn 24 px to the right of the
			// one before.
			drawBmpText(x + i * GLYPH, y, GLYPHS.indexOf(s.charAt(i)));
		}
		// Replaces the single-glyph width that drawBmpText set with the width of the whole string.
		lastBmpTextSize = n * GLYPH;
	}

	public static void drawBmpTextNumber(int x, int y, int n) {
		drawBmpString(x, y, String.valueOf(n));
	}

	/**
	 * Right-aligned on x: "s.cc" under a minute, "m:ss.cc" from a minute on.
	 */
	public static void drawBmpTextTime(int x, int y, long millis) {
		// Example: 75,430 ms gives s 75 and cs 43, so "1:15.43"; 9,050 ms gives "9.05".
		long s = millis / 1000;
		long cs = millis % 1000 / 10;
		String t = (s < 60 ? String.valueOf(s) : s / 60 + (s % 60 < 10 ? ":0" : ":") + s % 60)
				+ (cs < 10 ? ".0" : ".") + cs;
		// Starts t.length() glyphs to the left of x, so the string ends at x.
		drawBmpString(x - t.length() * GLYPH, y, t);
	}

	public static int getLastBmpTextSize() {
		return lastBmpTextSize;
	}
}
