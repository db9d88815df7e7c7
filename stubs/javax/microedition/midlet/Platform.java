/*
 * Stand-in for the MIDP-to-Android bridge library: the glue between the MIDP classes of this
 * folder and the bridge in inlogic.android.app. Robolectric loads no javax.* class in its
 * sandbox, so these classes do no Android work themselves: the bridge implements this class,
 * installs it as host, and drives the MIDlet through the static methods below.
 */
package javax.microedition.midlet;

import android.app.Activity;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public abstract class Platform {

	/** The bridge in force, installed when its activity is created. */
	public static Platform host;

	public abstract Activity getActivity();

	public abstract String getAppProperty(String key);

	public abstract void platformRequest(String url);

	public abstract void notifyDestroyed();

	/** The folder that keeps the record stores. */
	public abstract String storageDir();

	public abstract Image createImage(String name, Object config) throws IOException;

	public abstract Player createPlayer(String name) throws IOException, MediaException;

	public abstract int stringWidth(Font font, String text);

	public abstract int fontHeight(Font font);

	/** The canvas size: the resolution that the MIDlet chose, swapped in landscape. */
	public abstract int canvasWidth();

	public abstract int canvasHeight();

	/** A Graphics on the frame buffer, which keeps the last frame, sized w x h. */
	public abstract Graphics beginFrame(int w, int h);

	/** Shows the frame drawn since beginFrame on the screen. */
	public abstract void endFrame();

	public static void startApp(MIDlet midlet) {
		try {
			midlet.startApp();
		} catch (MIDletStateChangeException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void pauseApp(MIDlet midlet) {
		midlet.pauseApp();
	}

	public static void destroyApp(MIDlet midlet) {
		try {
			midlet.destroyApp(true);
		} catch (MIDletStateChangeException e) {
			throw new IllegalStateException(e);
		}
	}
}
