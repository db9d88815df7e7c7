/*
 * Stand-in for the MIDP-to-Android bridge library's MIDlet: only the members that the game
 * calls. The bridge (Platform.host) answers for the device.
 */
package javax.microedition.midlet;

import android.app.Activity;

public abstract class MIDlet {

	/** The MIDlet that was created last. */
	public static MIDlet DEFAULT_MIDLET;

	protected MIDlet() {
		DEFAULT_MIDLET = this;
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/** "MIDlet-Name" and "MIDlet-Version" from the manifest, "locale" the device's language. */
	public final String getAppProperty(String key) {
		return Platform.host.getAppProperty(key);
	}

	/** Opens the link with the device. */
	public final boolean platformRequest(String url) {
		Platform.host.platformRequest(url);
		// Always false here, while MIDP returns true when the MIDlet must exit first.
		return false;
	}

	/** Ends the app. */
	public final void notifyDestroyed() {
		Platform.host.notifyDestroyed();
	}

	public Activity getActivity() {
		return Platform.host.getActivity();
	}
}
