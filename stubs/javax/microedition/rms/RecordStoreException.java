/* Stand-in for the MIDP-to-Android bridge library: MIDP's RecordStoreException. */
package javax.microedition.rms;

public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}
}
