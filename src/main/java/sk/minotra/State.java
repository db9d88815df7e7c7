/*
 * Stores per-level scores and the music flag in MIDP record stores, one store per kind, named by
 * the RS_ constants. A save deletes the whole store and adds a single record, and a load reads the
 * first record the enumeration returns. The store name is compared with ==, so only the
 * RS_LOADSAVE and RS_SETTINGS constants themselves choose a writer or reader; any other string
 * saves an empty record and loads nothing. All methods share the static rsobj_loadsave handle,
 * which each call reopens.
 */
package sk.minotra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class State {

	public static int INT_NULL = -9999;

	static final String RS_SETTINGS = "A";
	static final String RS_LOADSAVE = "B";
	static final String RS_TMPSAVE = "C";

	static RecordStore rsobj_settings = null;
	static RecordStore rsobj_loadsave = null;

	/**
	 * Writes MAX_LEVELS ints in index order, the exact layout loadGame(DataInputStream) reads
	 * back, so MAX_LEVELS has to match between a save and its load. A write error is only printed,
	 * and whatever was written so far is still stored.
	 */
	private void saveGame(DataOutputStream data) throws IOException {
		System.out.println("saveGame(data) - in");
		try {
			for (int i = 0; i < X.game.MAX_LEVELS; i++)
				data.writeInt(X.game.levelScore[i]);
		} catch (Exception e) {
			System.out.println("Error saveGame: " + e);
		}
		System.out.println("saveGame(data) - out");
	}

	private void saveSettings(DataOutputStream data) throws IOException {
		System.out.println("saveGame(data) - in");
		try {
			data.writeBoolean(X.game.music);
		} catch (Exception e) {
			System.out.println("Error saveGame: " + e);
		}
		System.out.println("saveGame(data) - out");
	}

	/**
	 * Deleting the store first means it always holds exactly one record after a successful save;
	 * on any failure the store is deleted again, so a load then finds nothing.
	 */
	public void saveGame(String rstoreName) {
		System.out.println("saveGame() - in");
		deleteSavedGame(rstoreName);

		try {
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, true);
			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(array);
			if (rstoreName == RS_LOADSAVE)
				saveGame(data);
			else if (rstoreName == RS_SETTINGS)
				saveSettings(data);
			rsobj_loadsave.addRecord(array.toByteArray(), 0, array.toByteArray().length);
			rsobj_loadsave.closeRecordStore();
		} catch (Exception ex) {
			System.out.println(ex.toString());
			deleteSavedGame(rstoreName);
		} finally {
			// Runs after the close in the try as well, so a second close may throw; that exception
			// is swallowed.
			if (rsobj_loadsave != null)
				try {
					rsobj_loadsave.closeRecordStore();
				} catch (Exception ex) {
				}
		}
		System.out.println("saveGame() - out");
	}

	public void deleteSavedGame(String rstoreName) {
		System.out.println("deleteSavedGame(boolean) - in");
		try {
			RecordStore.deleteRecordStore(rstoreName);
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		System.out.println("deleteSavedGame(boolean) - out");
	}

	/**
	 * Same as deleteSavedGame(RS_LOADSAVE).
	 */
	public void deleteSavedGame() {
		System.out.println("deleteSavedGame(boolean) - in");
		try {
			RecordStore.deleteRecordStore(RS_LOADSAVE);
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		System.out.println("deleteSavedGame(boolean) - out");
	}

	/**
	 * A record shorter than MAX_LEVELS * 4 bytes ends in an EOFException that is caught and
	 * printed: levels read before it take the stored scores, later levels keep their current
	 * values.
	 */
	private void loadGame(DataInputStream data) throws IOException {
		System.out.println("loadGame(data) - in");
		try {
			for (int i = 0; i < X.game.MAX_LEVELS; i++)
				X.game.levelScore[i] = data.readInt();
		} catch (Exception e) {
			System.out.println("error loadGame: " + e);
		}
		System.out.println("loadGame(data) - out");
	}

	private void loadSettings(DataInputStream data) throws IOException {
		System.out.println("loadGame(data) - in");
		try {
			X.game.music = data.readBoolean();
		} catch (Exception e) {
			System.out.println("error loadGame: " + e);
		}
		System.out.println("loadGame(data) - out");
	}

	public void loadGame(String rstoreName) {
		System.out.println("loadGame() - in");
		try {
			// Opened without creating, so a missing store throws here; the exception is printed
			// and the scores or settings stay unchanged.
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, false);
			RecordEnumeration renum = rsobj_loadsave.enumerateRecords(null, null, false);
			int i = renum.nextRecordId();
			byte b[] = rsobj_loadsave.getRecord(i);
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(b));
			if (rstoreName == RS_LOADSAVE)
				loadGame(data);
			else if (rstoreName == RS_SETTINGS)
				loadSettings(data);
			rsobj_loadsave.closeRecordStore();
		} catch (Exception ex) {
			System.out.println(ex.toString());
		} finally {
			if (rsobj_loadsave != null)
				try {
					rsobj_loadsave.closeRecordStore();
				} catch (Exception ex) {
				}
		}
		System.out.println("loadGame() - out");
	}

	/**
	 * Returns true only when the store exists and holds at least one record. The handle is nulled
	 * after the close inside the try, so the later close only runs when an exception left it open.
	 */
	public static boolean canLoadGame(String rstoreName) {
		System.out.println("canLoadGame() - in");
		boolean RetVal = false;
		try {
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, false);

			RetVal = rsobj_loadsave.enumerateRecords(null, null, false).numRecords() > 0;
			rsobj_loadsave.closeRecordStore();

			rsobj_loadsave = null;
			System.gc();
		} catch (Exception ex) {
			RetVal = false;
		}
		if (rsobj_loadsave != null)
			try {
				rsobj_loadsave.closeRecordStore();
			} catch (Exception ex) {
			}
		rsobj_loadsave = null;
		System.gc();
		System.out.println("canLoadGame() - out");
		return RetVal;
	}
}
