/*
 * Shared constants: a screen size set at run time, nine direction codes, eight key bit masks,
 * RUN_LENGTH and eighteen mode numbers, 0 to 17.
 */
package sk.minotra;

public final class Defines {
	/**
	 * Non-final and starting at -9999, so they hold a real size only after something assigns them;
	 * any read before that gives -9999.
	 */
	public static int WIDTH = -9999;
	public static int HEIGHT = -9999;

	public static final int RUN_LENGTH = 15;

	/**
	 * Direction codes run from 0 to 8 with no gaps, so an array of nine slots indexed by direction
	 * covers every code, DIR_NONE included.
	 */
	public static final int DIR_UP = 1;
	public static final int DIR_DOWN = 0;
	public static final int DIR_LEFT = 3;
	public static final int DIR_RIGHT = 2;
	public static final int DIR_UPRIGHT = 5;
	public static final int DIR_UPLEFT = 4;
	public static final int DIR_DOWNRIGHT = 7;
	public static final int DIR_DOWNLEFT = 6;
	public static final int DIR_NONE = 8;

	/**
	 * Each key mask is a distinct single bit, so several keys can be ORed into one int and tested
	 * with &; for example UP_PRESSED | FIRE_PRESSED is 0x102, and 0x102 & DOWN_PRESSED is 0.
	 */
	public static final int FIRE_PRESSED = 0x100;
	public static final int GAME_A_PRESSED = 0x200;
	public static final int GAME_B_PRESSED = 0x400;
	public static final int GAME_D_PRESSED = 0x1000;
	public static final int UP_PRESSED = 0x2;
	public static final int DOWN_PRESSED = 0x40;
	public static final int LEFT_PRESSED = 0x4;
	public static final int RIGHT_PRESSED = 0x20;

	/**
	 * Mode numbers are distinct and consecutive, so they can be compared by value or used as
	 * switch labels.
	 */
	public static final int MODE_LOGO = 0;
	public static final int MODE_SOUNDS = 1;
	public static final int MODE_SPLASH = 2;
	public static final int MODE_MENU = 3;
	public static final int MODE_INSTRUCTIONS = 4;
	public static final int MODE_LVLPACK_SELECT = 5;
	public static final int MODE_LEVEL_SELECT = 6;
	public static final int MODE_GAME = 7;
	public static final int MODE_WIN = 8;
	public static final int MODE_GAME_OVER = 9;
	public static final int MODE_GAME_MENU = 10;
	public static final int MODE_ABOUT = 11;
	public static final int MODE_LOADING = 12;
	public static final int MODE_GAME_COMPLETE = 13;
	public static final int MODE_LANGUAGES = 14;
	public static final int MODE_QUIT = 15;
	public static final int MODE_RESET = 16;
	public static final int MODE_QUIT_MENU = 17;

}
