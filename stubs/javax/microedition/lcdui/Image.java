/* Stand-in for the MIDP-to-Android bridge library's Image: a bitmap that the bridge decodes. */
package javax.microedition.lcdui;

import java.io.IOException;

import javax.microedition.midlet.Platform;

public class Image {

	private static Object config;

	/** The bridge's bitmap. */
	public final Object bitmap;
	private final int width, height;

	public Image(Object bitmap, int width, int height) {
		this.bitmap = bitmap;
		this.width = width;
		this.height = height;
	}

	/** An image of the assets, such as "/240x320/l.png". */
	public static Image createImage(String name) throws IOException {
		return Platform.host.createImage(name, config);
	}

	/** The bitmap config (Android's Bitmap.Config) of the images decoded from now on. */
	public static void setImageConfig(Object bitmapConfig) {
		config = bitmapConfig;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
