package sk.minotra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import inlogic.android.app.InlogicMidletActivity;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game as its launcher does (activity, then X, then MainCanvas) and plays it with
 * touches and keys on the view. Android types stay in locals (see ANDROID.md).
 */
final class Game {

	static Object controller;

	/** Starts the app and waits for the main menu. */
	static MainCanvas start() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		X.game = null;
		controller = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
		waitFor(() -> X.game != null && X.game.mode == Defines.MODE_MENU);
		return X.game;
	}

	/** Ends the game loop and what the game keeps in statics. */
	static void stop() {
		if (X.game != null)
			X.game.mainThread = null;
		X.game = null;
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out; mode " + (X.game == null ? "none" : X.game.mode));
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the game loop run for the given ticks (at least 15 ms each). */
	static void ticks(int count) {
		int end = X.game.runCounter + count;
		waitFor(() -> X.game.runCounter >= end || X.game.runCounter < end - count);
	}

	private static View view() {
		return InlogicMidletActivity.DEFAULT_ACTIVITY.getDefaultView();
	}

	private static void touch(int action, int x, int y) {
		View view = view();
		float vx = (x + 0.5f) * view.getWidth() / X.game.getWidth();
		float vy = (y + 0.5f) * view.getHeight() / X.game.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at x, y of the canvas. */
	static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void drag(int x, int fromY, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	static void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	static void key(int code) {
		InlogicMidletActivity.DEFAULT_ACTIVITY.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		InlogicMidletActivity.DEFAULT_ACTIVITY.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The colour of the screen at x, y of the canvas, as the view shows it. */
	static int pixel(int x, int y) {
		Bitmap screen = screen();
		return screen.getPixel(x * screen.getWidth() / X.game.getWidth(), y * screen.getHeight() / X.game.getHeight())
				& 0xFFFFFF;
	}

	static Bitmap screen() {
		X.game.repaint();
		shadowOf(Looper.getMainLooper()).idle();
		View view = view();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		return screen;
	}

	static void save(String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
