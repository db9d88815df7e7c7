/*
 * Plays two kinds of audio: music tracks through MIDP Player objects held in an array indexed by
 * playlist position, and short effects through one static Android SoundPool whose sample IDs are
 * cached by file name. LoadPlayList has to run before Play, which otherwise returns without
 * playing. The static bMusicOn flag gates Play and every playSfx overload and is shared by all
 * instances; SetSoundOn(false) also stops running players, while SetMusicOn only sets the flag.
 */
package sk.minotra;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class SoundManager {

	/**
	 * Starts false, so nothing plays until one of the setters turns it on.
	 */
	public static boolean bMusicOn = false;

	public void SetSoundOn(boolean aOn) {
		bMusicOn = aOn;
		if (!aOn)
			Stop();
	}

	public boolean IsSoundOn() {
		return bMusicOn;
	}

	private Player[] apPlayers = null;
	private boolean[] abPaused = null;

	/**
	 * Closes any earlier players before building the new array, whose indexes equal the positions
	 * in asSoundFiles. Only names ending in "mid" or "mp3" get a player; any other name, or a
	 * failed creation, leaves a null slot that Play skips.
	 */
	public void LoadPlayList(String[] asSoundFiles) {
		if (apPlayers != null)
			for (int i = 0; i < apPlayers.length; i++)
				if (apPlayers[i] != null)
					apPlayers[i].close();
		apPlayers = null;
		System.gc();

		apPlayers = new Player[asSoundFiles.length];
		abPaused = new boolean[asSoundFiles.length];
		for (int i = 0; i < asSoundFiles.length; i++) {
			abPaused[i] = false;
			if (asSoundFiles[i].endsWith("mid") || asSoundFiles[i].endsWith("mp3"))
				try {
					apPlayers[i] = Manager.createPlayer(asSoundFiles[i]);
				} catch (IOException e) {
					apPlayers[i] = null;
					e.printStackTrace();
				} catch (MediaException e) {
					apPlayers[i] = null;
					e.printStackTrace();
				}
		}
	}

	public void Stop() {
		if (apPlayers != null)
			for (int i = 0; i < apPlayers.length; i++)
				if (apPlayers[i] != null && apPlayers[i].getState() == Player.STARTED) {
					try {
						apPlayers[i].stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				}
	}

	/**
	 * Unlike Stop, records in abPaused which players were running when they were stopped.
	 */
	public void pauseAll() {
		if (apPlayers != null)
			for (int i = 0; i < apPlayers.length; i++)
				if (apPlayers[i] != null && apPlayers[i].getState() == Player.STARTED) {
					abPaused[i] = true;
					try {
						apPlayers[i].stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				}
	}

	public boolean IsMusicOn() {
		return bMusicOn;
	}

	public void SetMusicOn(boolean musicOn) {
		bMusicOn = musicOn;
	}

	/**
	 * The null checks happen before the try, so an iSoundID outside the playlist throws
	 * ArrayIndexOutOfBoundsException to the caller, while any failure inside the try is only
	 * printed.
	 */
	public void Play(int iSoundID, int iLoops) {
		if (!bMusicOn || apPlayers == null || apPlayers[iSoundID] == null)
			return;

		try {
			// A new player must be prefetched before it can be rewound; rewinding makes every call
			// restart the track from the beginning.
			apPlayers[iSoundID].prefetch();
			apPlayers[iSoundID].setMediaTime(0);
			apPlayers[iSoundID].setLoopCount(iLoops);
			apPlayers[iSoundID].start();
			abPaused[iSoundID] = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One pool for all effects, with at most 10 streams at once, on the music audio stream.
	 */
	static SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

	static HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();

	/**
	 * Clears the name-to-ID map, then loads each asset by name; a file that fails to open or load
	 * is printed and left out of the map.
	 */
	public static void LoadSfxList(String[] asSoundFiles) {
		mapSfxPlayers.clear();

		for (int i = 0; i < asSoundFiles.length; i++) {
			try {
				AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(asSoundFiles[i]);

				Integer pID = pSoundPool.load(pAFD, 1);
				mapSfxPlayers.put(asSoundFiles[i], pID);
				pAFD.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void playSfx(String strFileName) {
		playSfx(strFileName, 1f, 1f);
	}

	public static void playSfx(String strFileName, float fVolume) {
		playSfx(strFileName, 1f, fVolume);
	}

	/**
	 * Loads a sample ahead of time only if its name is not mapped yet, so a later playSfx finds it
	 * cached instead of loading it on the spot.
	 */
	public static void preloadSfx(String strFileName) {

		if (!mapSfxPlayers.containsKey(strFileName)) {
			try {
				AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);

				Integer pID = pSoundPool.load(pAFD, 1);
				mapSfxPlayers.put(strFileName, pID);
				pAFD.close();

			} catch (Exception e) {
				System.out.println("fajled zvuk1");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads an unmapped sample on demand and caches its ID; if loading fails, pID stays null and
	 * nothing plays.
	 */
	public static void playSfx(String strFileName, float fRate, float fVolume) {
		if (!bMusicOn)
			return;

		Integer pID = null;
		if (mapSfxPlayers.containsKey(strFileName))
			pID = mapSfxPlayers.get(strFileName);
		else
			try {
				AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);

				pID = pSoundPool.load(pAFD, 1);
				mapSfxPlayers.put(strFileName, pID);
				pAFD.close();

			} catch (Exception e) {
				System.out.println("fajled zvuk");
				e.printStackTrace();
			}

		if (pID == null)
			return;

		int iCounter = 0;
		int iInterval = 10;
		int iLimit = 1000;

		// play() returns 0 while the sample is still loading, so retry for a while
		while (pSoundPool.play(pID, fVolume, fVolume, 1, 0, fRate) == 0) {
			if (iCounter >= iLimit)
				return;

			iCounter++;

			SystemClock.sleep(iInterval);
		}
	}
}
