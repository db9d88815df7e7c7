/*
 * Stand-in for the MIDP-to-Android bridge library's Graphics; the bridge draws. Anchors combine
 * LEFT, RIGHT or HCENTER with TOP, BOTTOM or VCENTER; the game also writes them as numbers.
 */
package javax.microedition.lcdui;

public abstract class Graphics {

	public static final int TOP = 16;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	/**
	 * MIDP has BOTTOM 32, VCENTER 2 and HCENTER 1; these three differ.
	 */
	static final int BOTTOM = 2;
	static final int VCENTER = 32;
	static final int HCENTER = 64;

	public abstract void setColor(int rgb);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void setClip(int x, int y, int width, int height);

	public abstract void setFont(Font font);

	/** Draws text with its top left corner at x, y. */
	public abstract void drawString(String text, int x, int y, int anchor);

	/**
	 * Draws a part of an image, turned by a Sprite transform, with its top left corner at x, y.
	 */
	public abstract void drawRegion(Image image, int xSrc, int ySrc, int width, int height, int transform,
			int x, int y, int anchor);

	public void drawImage(Image image, int x, int y, int anchor) {
		int w = image.getWidth(), h = image.getHeight();
		if ((anchor & HCENTER) != 0)
			x -= w / 2;
		else if ((anchor & RIGHT) != 0)
			x -= w;
		if ((anchor & VCENTER) != 0)
			y -= h / 2;
		else if ((anchor & BOTTOM) != 0)
			y -= h;
		drawRegion(image, 0, 0, w, h, 0, x, y, TOP | LEFT);
	}
}
