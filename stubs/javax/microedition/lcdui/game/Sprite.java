/*
 * Stand-in for the MIDP-to-Android bridge library's Sprite: frames cut from the image left to
 * right, top to bottom, drawn with the top left corner at the position.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR = 2;

	private final Image image;
	private final int frameWidth, frameHeight, columns;
	private int frame, x, y, transform;

	public Sprite(Image image, int frameWidth, int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		columns = image.getWidth() / frameWidth;
	}

	public void setFrame(int frame) {
		// Frame is not range-checked, unlike MIDP's Sprite, which throws
		// IndexOutOfBoundsException.
		this.frame = frame;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** TRANS_NONE, TRANS_MIRROR, 5 (turned 90 degrees clockwise) or 6 (270 degrees). */
	public void setTransform(int transform) {
		this.transform = transform;
	}

	public int getWidth() {
		return frameWidth;
	}

	public int getHeight() {
		return frameHeight;
	}

	public void paint(Graphics g) {
		g.drawRegion(image, frame % columns * frameWidth, frame / columns * frameHeight, frameWidth, frameHeight,
				transform, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
