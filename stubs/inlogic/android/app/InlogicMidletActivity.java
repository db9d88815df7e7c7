/*
 * Stand-in for the MIDP-to-Android bridge library's launcher activity: it shows one view, creates
 * the MIDlet that the manifest's meta-data "MIDlet-Class" names once that view is laid out, runs
 * its life cycle, and is the MIDP classes' host (Platform): assets, drawing, sound, keys, touches.
 */
package inlogic.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.Platform;

public class InlogicMidletActivity extends Activity {

	public static InlogicMidletActivity DEFAULT_ACTIVITY;
	/** Set by the MIDlet to let the screen turn off; else it is kept on. */
	public static boolean bDisableWakeLock;

	private static int resolutionW, resolutionH;

	private ScreenView view;
	private MIDlet midlet;

	/** The canvas resolution that the MIDlet chose; the screen shows it scaled. */
	public static void addSupportedResolution(int width, int height) {
		resolutionW = width;
		resolutionH = height;
	}

	public View getDefaultView() {
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DEFAULT_ACTIVITY = this;
		Platform.host = new Host();
		view = new ScreenView();
		setContentView(view);
	}

	private void createMidlet() {
		try {
			midlet = (MIDlet) Class.forName(Platform.host.getAppProperty("MIDlet-Class")).getDeclaredConstructor()
					.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (!bDisableWakeLock)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Platform.startApp(midlet);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (midlet != null)
			Platform.startApp(midlet);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (midlet != null)
			Platform.pauseApp(midlet);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (midlet != null)
			Platform.destroyApp(midlet);
	}

	/** Keys go to the canvas as Android's key codes, Back as -7, the right soft key. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int code = event.getKeyCode() == KeyEvent.KEYCODE_BACK ? -7 : event.getKeyCode();
		if (midlet != null && event.getAction() != KeyEvent.ACTION_MULTIPLE)
			Display.getDisplay(midlet).key(event.getAction() == KeyEvent.ACTION_DOWN, code);
		return true;
	}

	private boolean landscape() {
		return view.getWidth() > view.getHeight();
	}

	/** The view that shows the canvas's frames, scaled to its size. */
	private class ScreenView extends View {

		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private Bitmap frame;

		ScreenView() {
			super(InlogicMidletActivity.this);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (midlet == null && w > 0 && h > 0)
				createMidlet();
		}

		@Override
		protected synchronized void onDraw(Canvas canvas) {
			if (frame != null)
				canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Display.getDisplay(midlet).pointer(event.getActionMasked(),
					(int) (event.getX() * Platform.host.canvasWidth() / getWidth()),
					(int) (event.getY() * Platform.host.canvasHeight() / getHeight()));
			return true;
		}

		synchronized void show(Bitmap drawn) {
			if (frame == null || frame.getWidth() != drawn.getWidth() || frame.getHeight() != drawn.getHeight())
				frame = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
			new Canvas(frame).drawBitmap(drawn, 0, 0, null);
			postInvalidate();
		}
	}

	class Host extends Platform {

		private final Paint fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Bitmap back;

		@Override
		public Activity getActivity() {
			return InlogicMidletActivity.this;
		}

		@Override
		public String getAppProperty(String key) {
			if (key.equals("locale"))
				return getResources().getConfiguration().getLocales().get(0).getLanguage();
			try {
				Object value = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData
						.get(key);
				return value == null ? null : value.toString();
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}

		@Override
		public void platformRequest(String url) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}

		@Override
		public void notifyDestroyed() {
			runOnUiThread(InlogicMidletActivity.this::finish);
		}

		@Override
		public String storageDir() {
			return getFilesDir().getPath();
		}

		@Override
		public Image createImage(String name, Object config) throws IOException {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = (Bitmap.Config) config;
			try (InputStream in = getAssets().open(name.substring(1))) {
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
				if (bitmap == null)
					throw new IOException("not an image: " + name);
				return new Image(bitmap, bitmap.getWidth(), bitmap.getHeight());
			}
		}

		@Override
		public Player createPlayer(String name) throws IOException, MediaException {
			return new AndroidPlayer(getAssets().openFd(name));
		}

		/** The system font, its size a twentieth of the canvas width. */
		Paint font(Font font) {
			// Every font, whatever its face, style or size, gets this one paint at resolutionW /
			// 20, which is 12 pixels on a 240-wide canvas. This differs from MIDP, where each size
			// has its own font.
			fontPaint.setTextSize(resolutionW / 20f);
			return fontPaint;
		}

		@Override
		public synchronized int stringWidth(Font font, String text) {
			return (int) Math.ceil(font(font).measureText(text));
		}

		@Override
		public synchronized int fontHeight(Font font) {
			return font(font).getFontMetricsInt(null);
		}

		@Override
		public int canvasWidth() {
			return landscape() ? resolutionH : resolutionW;
		}

		@Override
		public int canvasHeight() {
			return landscape() ? resolutionW : resolutionH;
		}

		@Override
		public Graphics beginFrame(int w, int h) {
			if (back == null || back.getWidth() != w || back.getHeight() != h)
				back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			return new AndroidGraphics(new Canvas(back), this);
		}

		@Override
		public void endFrame() {
			view.show(back);
		}
	}
}
