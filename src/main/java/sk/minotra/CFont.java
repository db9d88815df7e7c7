package sk.minotra;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Wrapped text in a box, in a system font. preprocessText gives a Vector that starts with the
 * font and the line step it wrapped with, followed by the lines; so a text of n lines gives n + 2
 * elements, and drawLineSeparatedText draws the lines with that same font.
 */
class CFont {

	private static final int TEXT_COLOR = 0x000000;

	public boolean bCentering;
	public int iLineSpacing;
	private Font font;

	public void reset() {
		bCentering = false;
		iLineSpacing = 2;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/** Breaks the text at "\n" and between words so that no line is wider than width. */
	public Vector preprocessText(String text, int width) {
		Vector lines = new Vector();
		lines.addElement(font);
		lines.addElement(Integer.valueOf(font.getHeight() + iLineSpacing));
		// split drops trailing empty strings, so a final "\n" adds no line; an empty paragraph in
		// between gives one empty line.
		String[] paragraphs = text.split("\n");
		for (int p = 0; p < paragraphs.length; p++) {
			String line = "";
			String[] words = paragraphs[p].trim().split(" +");
			for (int w = 0; w < words.length; w++) {
				String longer = line.length() == 0 ? words[w] : line + " " + words[w];
				// A line is broken only once it holds a word, so a single word wider than width
				// stays whole on its own line.
				if (line.length() > 0 && font.stringWidth(longer) > width) {
					lines.addElement(line);
					line = words[w];
				} else {
					line = longer;
				}
			}
			lines.addElement(line);
		}
		return lines;
	}

	/** Draws the lines from the given one on while they fit in the box of width by height. */
	public void drawLineSeparatedText(Vector lines, int first, int x, int y, int width, int height, Graphics g) {
		Font lineFont = (Font) lines.elementAt(0);
		int step = ((Integer) lines.elementAt(1)).intValue();
		g.setFont(lineFont);
		g.setColor(TEXT_COLOR);
		// first counts text lines; 2 skips the font and step. The last line needs only the font
		// height, not the spacing after it.
		for (int i = 2 + first, top = 0; i < lines.size() && top + step - iLineSpacing <= height; i++, top += step) {
			String line = (String) lines.elementAt(i);
			// A line wider than the box gets a negative dx and sticks out equally on both sides.
			int dx = bCentering ? (width - lineFont.stringWidth(line)) >> 1 : 0;
			g.drawString(line, x + dx, y + top, Graphics.TOP | Graphics.LEFT);
		}
	}
}
