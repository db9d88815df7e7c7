package sk.minotra;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font cut from one image strip. Glyph i starts where the widths of the glyphs before it
 * end, and its rows run from begLine to the bottom of the strip. The last character, space, has
 * no glyph and only advances. Characters missing from the table are skipped.
 */
class BmpFont {

	private final Image strip;
	private final short[] chars;
	private final byte[] widths;
	private final int begLine;
	private final int[] offsets;

	BmpFont(Image strip, short[] chars, byte[] widths, int begLine) {
		this.strip = strip;
		this.chars = chars;
		this.widths = widths;
		this.begLine = begLine;
		// offsets are running sums of the widths, with offsets[0] = 0: widths 5 and 7 give offsets
		// 0, 5 and 12.
		offsets = new int[chars.length];
		for (int i = 1; i < chars.length; i++)
			offsets[i] = offsets[i - 1] + widths[i - 1];
	}

	private int indexOf(char c) {
		// With a character listed twice, the first entry wins.
		for (int i = 0; i < chars.length; i++)
			if (chars[i] == c)
				return i;
		return -1;
	}

	public void DrawText(Graphics g, int x, int y, String text) {
		for (int k = 0; k < text.length(); k++) {
			int i = indexOf(text.charAt(k));
			if (i < 0)
				continue;
			// The space's cell lies past the strip, which MakeAssets leaves out, so it is not
			// drawn but still advances x.
			if (offsets[i] + widths[i] <= strip.getWidth())
				g.drawRegion(strip, offsets[i], begLine, widths[i], getHeight(), 0, x, y, Graphics.TOP | Graphics.LEFT);
			x += widths[i];
		}
	}

	/** A text not loaded yet (null) is 0 wide; paintTable then draws no text. */
	public int GetTextWidth(String text) {
		int width = 0;
		if (text == null)
			return width;
		for (int k = 0; k < text.length(); k++) {
			int i = indexOf(text.charAt(k));
			if (i >= 0)
				width += widths[i];
		}
		return width;
	}

	public int getHeight() {
		return strip.getHeight() - begLine;
	}
}
