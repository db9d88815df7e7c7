/*
 * Stand-in for the MIDP-to-Android bridge library's RecordStore: each store is a file in the
 * app's own storage, written on every change, so that it outlives a restart. Record ids run
 * from 1.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.midlet.Platform;

public class RecordStore {

	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File file(String name) {
		return new File(Platform.host.storageDir(), "rms-" + name);
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		RecordStore store = new RecordStore(file(name));
		if (!store.file.exists()) {
			if (!createIfNecessary)
				throw new RecordStoreNotFoundException(name);
			store.write();
			return store;
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(store.file))) {
			for (int n = in.readInt(); n > 0; n--) {
				byte[] record = new byte[in.readInt()];
				in.readFully(record);
				store.records.add(record);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		return store;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		if (!file(name).delete())
			throw new RecordStoreNotFoundException(name);
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		byte[] record = new byte[numBytes];
		System.arraycopy(data, offset, record, 0, numBytes);
		records.add(record);
		write();
		return records.size();
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		if (recordId < 1 || recordId > records.size())
			throw new RecordStoreException("no record " + recordId);
		return records.get(recordId - 1).clone();
	}

	/**
	 * This stub ignores filter, comparator and keepUpdated and yields ids 1 up to the count in
	 * order; MIDP applies the filter and comparator.
	 */
	public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
		return new RecordEnumeration(records.size());
	}

	/**
	 * A no-op here, unlike MIDP, where a closed store refuses further calls.
	 */
	public void closeRecordStore() {
	}

	private void write() throws RecordStoreException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(records.size());
			for (byte[] record : records) {
				out.writeInt(record.length);
				out.write(record);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
