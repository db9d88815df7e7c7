/* Stand-in for the MIDP-to-Android bridge library's Font: the bridge measures and draws it. */
package javax.microedition.lcdui;

import javax.microedition.midlet.Platform;

public final class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;

	private Font() {
	}

	/** The one system font; the bridge sizes it to the screen. */
	public static Font getFont(int face, int style, int size) {
		// Ignores all three arguments, unlike MIDP.
		return new Font();
	}

	public int getHeight() {
		return Platform.host.fontHeight(this);
	}

	public int stringWidth(String text) {
		return Platform.host.stringWidth(this, text);
	}
}
