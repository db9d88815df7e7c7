/* Stand-in for the MIDP-to-Android bridge library: MIDP's MediaException. */
package javax.microedition.media;

public class MediaException extends Exception {

	public MediaException(String message) {
		super(message);
	}
}
