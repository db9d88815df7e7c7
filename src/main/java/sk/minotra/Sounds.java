/*
 * SOUND_MENU, SOUND_GAME and SOUND_WIN, 0 to 2, match the positions of the three files in
 * GAME_SOUND_FILES.
 */
package sk.minotra;

public class Sounds {

	public static int SOUND_MENU = 0;
	public static int SOUND_GAME = 1;
	public static int SOUND_WIN = 2;

	public static final String[] GAME_SOUND_FILES = new String[] { "BCB-menu113.mp3",
			"BCB-story114.mp3", "perfect1.mp3", };

}
