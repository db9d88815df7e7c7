/* Stand-in for the MIDP-to-Android bridge library: the record ids of a store, in order. */
package javax.microedition.rms;

public class RecordEnumeration {

	private final int count;
	private int next = 1;

	RecordEnumeration(int count) {
		this.count = count;
	}

	public int numRecords() {
		return count;
	}

	public int nextRecordId() throws RecordStoreException {
		// Plain RecordStoreException, whereas MIDP throws InvalidRecordIDException here.
		if (next > count)
			throw new RecordStoreException("no more records");
		return next++;
	}
}
