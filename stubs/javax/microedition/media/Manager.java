/* Stand-in for the MIDP-to-Android bridge library's Manager: players of the app's assets. */
package javax.microedition.media;

import java.io.IOException;

import javax.microedition.midlet.Platform;

public final class Manager {

	/** A player of the named asset; IOException or MediaException when it can't be had. */
	public static Player createPlayer(String name) throws IOException, MediaException {
		return Platform.host.createPlayer(name);
	}
}
