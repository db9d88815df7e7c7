/* Stand-in for the MIDP-to-Android bridge library: a record store that does not exist. */
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String name) {
		super(name);
	}
}
