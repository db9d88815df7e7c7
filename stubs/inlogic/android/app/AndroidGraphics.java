/* Stand-in for the MIDP-to-Android bridge library: MIDP's Graphics drawn on an Android Canvas. */
package inlogic.android.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class AndroidGraphics extends Graphics {

	private final Canvas canvas;
	private final InlogicMidletActivity.Host host;
	private final Paint paint = new Paint();
	private Font font;

	AndroidGraphics(Canvas canvas, InlogicMidletActivity.Host host) {
		this.canvas = canvas;
		this.host = host;
		canvas.save();
	}

	@Override
	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void setClip(int x, int y, int width, int height) {
		canvas.restoreToCount(1);
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	@Override
	public void setFont(Font font) {
		this.font = font;
	}

	@Override
	public void drawString(String text, int x, int y, int anchor) {
		synchronized (host) {
			Paint textPaint = host.font(font);
			textPaint.setColor(paint.getColor());
			// This stub ignores the anchor and takes y as the text's top, unlike MIDP, which
			// places the text by its anchor.
			canvas.drawText(text, x, y - textPaint.getFontMetricsInt().ascent, textPaint);
		}
	}

	@Override
	public void drawRegion(Image image, int xSrc, int ySrc, int width, int height, int transform, int x, int y,
			int anchor) {
		canvas.save();
		canvas.translate(x, y);
		// Only transforms 2, 5 and 6 are applied. This stub draws the other MIDP transforms
		// unturned.
		if (transform == 2) { // mirrored
			canvas.translate(width, 0);
			canvas.scale(-1, 1);
		} else if (transform == 5) { // turned 90 degrees clockwise
			canvas.translate(height, 0);
			canvas.rotate(90);
		} else if (transform == 6) { // turned 270 degrees clockwise
			canvas.translate(0, width);
			canvas.rotate(270);
		}
		canvas.drawBitmap((Bitmap) image.bitmap, new Rect(xSrc, ySrc, xSrc + width, ySrc + height),
				new Rect(0, 0, width, height), null);
		canvas.restore();
	}
}
