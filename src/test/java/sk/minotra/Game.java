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
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.media.Player;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game as its launcher does (activity, then X, then MainCanvas) and plays it with
 * touches and keys on the view. Android types stay in locals (see ANDROID.md).
 */
final class Game {

	static Object controller;

	/** Starts the app as its launcher does, with media info standing in for the decoder. */
	static void launch() {
		// The 600000 ms duration lets the shadow media player prepare the music without decoding
		// the file.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Cleared first so start waits for the new canvas, not one left by an earlier test.
		X.game = null;
		controller = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
	}

	/** Starts the app and waits for the main menu. */
	static MainCanvas start() throws InterruptedException {
		launch();
		waitFor(() -> X.game != null && X.game.mode == Defines.MODE_MENU);
		return X.game;
	}

	/** Ends the game loop and what the game keeps in statics. */
	static void stop() throws InterruptedException {
		if (X.game != null) {
			Thread loop = X.game.mainThread;
			X.game.mainThread = null;
			// Waits up to 2 s for the loop thread after mainThread is cleared, then runs what it
			// posted to the main looper.
			loop.join(2000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		X.game = null;
	}

	/** Whether the music track of Sounds' id plays. */
	static boolean playing(int id) {
		try {
			Field players = SoundManager.class.getDeclaredField("apPlayers");
			players.setAccessible(true);
			// The players field is private, so it is read by reflection; id indexes that array
			// directly.
			return ((Player[]) players.get(X.soundManager))[id].getState() == Player.STARTED;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Restarts the app in the same process, as after the user ended it. */
	static MainCanvas restart() throws InterruptedException {
		ActivityController<?> old = (ActivityController<?>) controller;
		// The old activity is fully torn down before the statics are cleared and a new one is
		// built.
		old.pause().stop().destroy();
		stop();
		return start();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Fails after 15 s, naming the mode the game was stuck in.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out; mode " + (X.game == null ? "none" : X.game.mode));
			// The main looper is idled on every pass so the UI work the game thread posts runs
			// while the test waits.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the game loop run for the given ticks (at least 15 ms each). */
	static void ticks(int count) throws InterruptedException {
		int end = X.game.runCounter + count;
		// Also ends when runCounter falls below its starting value, so a reset counter or a new
		// canvas cannot hang the wait.
		waitFor(() -> X.game.runCounter >= end || X.game.runCounter < end - count);
	}

	private static View view() {
		return InlogicMidletActivity.DEFAULT_ACTIVITY.getDefaultView();
	}

	private static void touch(int action, int x, int y) {
		View view = view();
		// Maps canvas pixels to view pixels, aiming at the pixel's centre: canvas x 10 in a view
		// twice as wide gives 21.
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
		// The inverse of touch's mapping, without the half pixel; the mask drops alpha.
		return screen.getPixel(x * screen.getWidth() / X.game.getWidth(), y * screen.getHeight() / X.game.getHeight())
				& 0xFFFFFF;
	}

	/** Asserts the screen's colour at x, y, give or take the scaling's rounding. */
	static void assertColor(int rgb, int x, int y) {
		int actual = pixel(x, y);
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((actual >> shift & 0xFF) - (rgb >> shift & 0xFF)) > 4)
				fail(String.format("colour at %d,%d: expected %06x, was %06x", x, y, rgb, actual));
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
