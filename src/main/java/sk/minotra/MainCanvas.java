/*
 * Runs a 6x6 tile puzzle game on a full-screen Canvas. A single thread loops, starting a new tick
 * only once 15 ms have passed since the previous one. Each tick advances the current mode and then
 * requests a repaint, while paint draws that mode and key and pointer callbacks change it. A level
 * is a 36-cell array built by setLevel and turned by flipBoard. Tapping a tile goes to gameAction,
 * which either raises the tile's value or removes the tile, and a removed tile fires shots;
 * updateShots then moves those shots into further tiles, so one tap can clear a chain. Nearly all
 * state lives in public fields that the loop, the paint code and the input callbacks all share,
 * and the int field mode picks which branch of each applies.
 */
package sk.minotra;

import android.graphics.Bitmap;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements Runnable so the canvas can serve as its own game-loop thread. The constructor stores
 * the instance in the static field canvas, so static code can reach it.
 */
class MainCanvas  extends Canvas implements Runnable {
	
	/**
	 * Shared by the static saveSettings and by instance code. Record "A" is read by loadSettings
	 * and written by saveSettings. Record "B" is read at startup and in modeLevelPack, and written
	 * when the player confirms a win.
	 */
	public static State state = new State();
	// singleton instance of the canvas
	static MainCanvas canvas;
	/**
	 * Source of getRandomInt and getRandomUInt, which pick bubble sounds and idle-animation tiles.
	 */
	static final Random randGenerator = new Random(); // static reference to the random generator

	/**
	 * Sentinel for "nothing here": empty menu cells, locked levels, free shot slots, idle
	 * explosions and no animated tile. Many methods write -9999 as a literal instead of this
	 * constant, so changing the value means changing those literals as well.
	 */
	public static final int INT_NULL = -9999;

	/**
	 * End time of the last tick. run skips every pass until at least 15 ms have passed since it,
	 * which caps the tick rate.
	 */
	public static long lastRun;
	/**
	 * Milliseconds that the last tick took, measured from its start to lastRun.
	 */
	public static long runLen;
	static long startTimer;
	static long endTimer;

	// Key handling
	public static final int iLeftKey = -6;
	/**
	 * With iLeftKey, these are the codes that keyPressed_Game treats as the left and right soft
	 * keys. The handlers compare against the literals -6 and -7, not against these fields.
	 */
	public static final int iRightKey = -7;
	/**
	 * These flags and the ones that follow are recomputed by updateKeys from the last key code and
	 * gameKey. Each flag is true only while keyDown holds, and invalidateKeys clears them all.
	 */
	static boolean key_down;
	static boolean key_fire;
	static boolean key_fn1;
	static boolean key_fn2;
	static boolean key_left;
	static boolean key_num0;
	static boolean key_num1;
	static boolean key_num2;
	static boolean key_num3;
	static boolean key_num4;
	static boolean key_num5;
	static boolean key_num6;
	static boolean key_num7;
	static boolean key_num8;
	static boolean key_num9;
	static boolean key_right;
	static boolean key_up;
	//Other
	static int gameKey = 9999;
	/**
	 * Bit mask of held input: 2 up, 4 left, 0x20 right, 0x40 down, 0x100 fire, 0x200 left soft key
	 * and 0x400 right soft key. Digit keys 8, 10, 14 and 16 set two direction bits at once.
	 * updateKeysForRun reads the four direction bits each tick.
	 */
	static int keyStates = 0;
	/**
	 * Copy of keyStates taken at the start of each keyReleased call, before its bits are cleared.
	 */
	static int lastKeyStates = 0;
	/**
	 * Set by keyPressed and cleared by every keyReleased branch. updateKeys ANDs each key flag
	 * with it.
	 */
	static boolean keyDown = false;
	static int actualKeyCode = 0;

	/**
	 * System font handed to cfont for every wrapped text screen: instructions, about, game
	 * complete, progress-lost and game over.
	 */
	public static Font fontSN = Font.getFont(0, 0, 8);

	/**
	 * Gap between menu buttons and padding around tables. setPort assigns it for some screen
	 * sizes, but loadIcon, which the constructor calls later, sets it to a sixth of the button
	 * width.
	 */
	public int SPACING;
	
	/**
	 * Selects the branch taken by run, paint, keyPressed_Game and pointerPressed. It starts at the
	 * logo screen, and runLogo and runSplash advance it from there.
	 */
	public int mode = Defines.MODE_LOGO;
	public CFont cfont = new CFont();
	/**
	 * Frame indexes into sprIcon, which has 11 frames. Several names share frame 0.
	 */
	public int ICON_RESTART = 0, ICON_MENU = 1, ICON_BACK = 2, ICON_YES = 3, ICON_PAUSE = 0, ICON_PLAY = 5, ICON_SOUND = 6, ICON_NOSOUND = 7, ICON_INST = 8,ICON_ABOUT = 9,ICON_QUIT = 10,ICON_STAR = 0,ICON_RIGHT = 0;
	/**
	 * Frame indexes into sprFnIcon, which has 8 frames. FN_DECOR (8) lies outside that range and
	 * makes paintLeftButton and paintRightButton draw the decor image instead of an icon.
	 */
	public int FN_RESTART = 0, FN_PAUSE = 1, FN_BACK = 2, FN_YES = 3, FN_NO = 4,FN_PLAY = 5, FN_SOUND = 6, FN_NOSOUND = 7,FN_DECOR = 8;
	
	/**
	 * Covers three packs of 25 levels. In levelScore, 0 means unlocked but not yet won, and 1 to 3
	 * is the best result that modeWin has stored.
	 */
	public int MAX_LEVELS = 75;
	// -9999 marks a locked level
	public int[] levelScore = new int[MAX_LEVELS];
	
	// Shots
	public int MAX_SHOTS = 120;
	// -9999 in shotX marks an unused shot slot
	public int shotX[] = new int[MAX_SHOTS];
	/**
	 * Together with shotX, these parallel arrays hold each shot slot's position and per-tick
	 * velocity. Positions are in board pixels: x leaves out LEFT_OFFSET, which paintShots adds,
	 * and y includes TOP_OFFSET.
	 */
	public int shotY[] = new int[MAX_SHOTS];
	public int shotXSpeed[] = new int[MAX_SHOTS];
	public int shotYSpeed[] = new int[MAX_SHOTS];
	
	/**
	 * Board side length. A cell index is row * 6 + column, so index 8 is row 1, column 2.
	 */
	public int MAX_ROWS = 6;
	/**
	 * 36 cells, the length every level array in setLevel uses.
	 */
	public int MAX_TILES = MAX_ROWS * MAX_ROWS;
	/**
	 * board holds one value per cell: 0 empty, 1 to 9 the tile kinds named by the FROG_ fields, 10
	 * rock. savedBoard is the copy kept by saveBoard.
	 */
	public int[] board,savedBoard;
			
	private Image imgSimpleBottom;
	private int simpleBottomW;
	private int simpleBottomH;
	private int rockH;
	private int rockW;
	private int rockX;
	private int rockY;
	public Image imgTurnsBck;
	public Image imgTurnsFont;
	public Image imgLevelBck;
	private int levelBckW;
	private int levelBckH;
	
	public Image gameBottom;
	public Image gameTop;

	public Image menuBottom;
	private int menuBottomH;
	public BmpFont menuFont;
	// fonts
	public Image imgMenuFont;
	// menu
	public Image menuTop;
	
	private Image leftFnDecor;
	private Image rightFnDecor;
	/**
	 * Margin that centres the function icons vertically in the bottom bar. loadMenu computes it
	 * from menuBottomH and sprFnIconH.
	 */
	private int fnIconOffset;
	
	private int turnsBckW,turnsBckH;
	
	private Image imgLvlCompleteText;
	public Image imglvlCompleted;
	/**
	 * Sizes read once in loadGame and used by paintWinTable to frame the win picture.
	 */
	public int imglvlCompletedW,imglvlCompletedH;
	
	public Image imglvlFailed;
	private Image imgLvlFailedText;
	public int imglvlFailedW,imglvlFailedH;
	private int failedTextW,failedTextH;
	
	/**
	 * Drawn under each unlocked pack icon by paintPackTable, with that pack's star count written
	 * on top.
	 */
	public Image imgPackStuha;
	private int stuhaW,stuhaH;
	public Image imgScoreFont;
	private Image imgPause;
	private int pauseW,pauseH;
	private int menuButtonH;
	private int menuButtonW;
	public Image imgMenuButton;
	public Image imgMenuButtonUnselected;
	public Image imgLock;
	private Image menuTitle;
	private Image menuTitleDecor;
	/**
	 * menuTopH is the height of the top bar image. It is the base of TOP_OFFSET and is used to
	 * centre the main menu and the text tables.
	 */
	private int menuTitleDecorW,menuTopH;
	// texts
	public Texts texts;
	public BmpFont turnsFont;
	public Image tmpImg;
	
	/**
	 * Top-left corner of the 3x3 main menu grid. modeMainMenu and modeLanguages compute it, and
	 * paintMenuIcons and pointerPressed use it.
	 */
	public int menuX,menuY;
	
	/**
	 * gameAction plays one of these at random each time a tile is removed.
	 */
	public static String[] bubbleSounds = new String[]	{"bubble1.wav","bubble2.wav","bubble3.wav"};
			
	public String keyText;		
	/**
	 * Cursor column and row, each from 0 to 4, in the 5x5 level grid of the current pack.
	 */
	public int lvlSelectX,lvlSelectY;
	//level select
	public int levelsX,levelsY;

	/**
	 * Size of one level icon, read in modeLevelSelect.
	 */
	private int levelIconW;
	private int levelIconH;
	/**
	 * Gap between level icons, derived in modeLevelSelect so that five rows, or five columns, fit
	 * on the screen.
	 */
	private int levelSpacing;
	
	public BmpFont scoreFont;
		
	private int packArrowW;
	/**
	 * Arrow drawn on both sides of a pack table. paintPackTable mirrors it for the left one.
	 */
	public Sprite sprPackArrow;
	/**
	 * One fifth of the vertical space left in a pack table after the icon and the ribbon image,
	 * set in modeLevelPack.
	 */
	public int packSpacing;
	private int packIconH;
	private int packIconW;
	public Sprite sprPackIcon;
	
	/**
	 * One entry per cell. 0 to 4 is the current explosion frame and -9999 means no explosion.
	 * updateExplosions advances the entries and paintExplosions draws them.
	 */
	public int[] explosions;
	public Sprite sprExplosion;
	
	//Animation
	public int[] frames1;
	/**
	 * frames1 to frames5 map the countdown animationFrame to a sprite frame for each tile kind's
	 * idle animation. updateAnimation starts the countdown at the table's length, so five-entry
	 * tables play frames 0, 1, 2, 1, 0.
	 */
	public int[] frames2;
	public int[] frames3;
	public int[] frames4;
	public int[] frames5;
	
	/**
	 * How many stars was collected on each level pack
	 */
	public int[] levelPackStars;
	
	/**
	 * Digit font for level numbers and pack star counts. loadFonts chooses its glyph table from
	 * the image width.
	 */
	public BmpFont tableFont;
	public Image imgTableFont;

	// Sprites
	private Sprite sprArrows;
	/**
	 * sprArrows2 is the highlighted pair of scroll arrows, shown for a few ticks after a scroll
	 * key. Frame 0 points up and frame 1 points down.
	 */
	private Sprite sprArrows2;
	private int arrowW,arrowH;
	/**
	 * Board tile with two frames that alternate in a checkerboard. Its width and height set every
	 * board coordinate, the shot speed and LEFT_OFFSET.
	 */
	public Sprite sprBg;
	public int sprBgW,sprBgH;
	private Sprite sprFlags;
	private int flagW,flagH;
	/**
	 * Function-key icons drawn at the bottom corners. Frames are chosen with the FN_ and ICON_
	 * values.
	 */
	public Sprite sprFnIcon;
	private int sprFnIconW,sprFnIconH;
	/**
	 * Sprites for tile values 2, 3, 4, the four directional values and 9, in that order. Each has
	 * three frames picked through the frames tables.
	 */
	public Sprite sprFrog1;
	public Sprite sprFrog2;
	public Sprite sprFrog3;
	public Sprite sprFrog4;
	public Sprite sprFrog5;
	public Sprite sprIcon;
	private int sprIconW,sprIconH;
	/**
	 * Two-frame sprite in the status bar. jamFrame shows frame 0 for six ticks after a move, then
	 * frame 1.
	 */
	public Sprite sprJam;
	private int jamW,jamH;
	/**
	 * Four-frame sprite drawn above every value 9 tile. It cycles one frame every three ticks.
	 */
	private Sprite sprKnot;
	private int knotW,knotH;
	public Sprite sprLvlIcon;
	public Sprite sprLvlIconSelected;
	public Sprite sprRock;
	/**
	 * Four corner frames of the keyboard cursor, drawn only when touchDevice is false.
	 */
	public Sprite sprSelector;
	private int selectorW,selectorH;
	/**
	 * Drawn for every shot and for value 1 tiles. Its width also pads the collision box and the
	 * off-screen margin in updateShots.
	 */
	public Sprite sprSplash;
	private int sprSplashW;
	public Sprite sprStar;
	public Sprite sprTable;
	private int sprTableW,sprTableH;

	// Frog positions and sizes
	private int frog0X,frog0Y;
	/**
	 * Offsets that centre each tile sprite inside a board cell, with LEFT_OFFSET and TOP_OFFSET
	 * already added. loadGame computes them once.
	 */
	private int frog1X,frog1Y,frog1W,frog1H;
	private int frog2X,frog2Y,frog2W,frog2H;
	private int frog3X,frog3Y,frog3W,frog3H;
	private int frog4X,frog4Y,frog4W,frog4H;
	private int frog5X,frog5Y,frog5W,frog5H;

	/**
	 * Number of decor images on each side of the menu title, and the margin before them.
	 * loadMenuItems sets both.
	 */
	private int decorElements;
	private int decorOffset;
	public int animationType;

	/**
	 * Held directions copied from keyStates bits each tick by updateKeysForRun. runInstruction and
	 * runGameOver use them to scroll text.
	 */
	boolean playerUp;
	boolean playerDown;
	boolean playerLeft;
	boolean playerRight;

	/**
	 * Frame indexes into sprFlags, placed into langItems.
	 */
	private int LANG_EN = 0x00000;
	private int LANG_FR = 0x00001;
	private int LANG_IT = 0x00002;
	private int LANG_DE = 0x00003;
	private int LANG_ES = 0x00004;
	private int LANG_PT = 0x00005;

	/**
	 * Main menu as a 3x3 row-major grid. INT_NULL cells are holes, leaving a plus of five buttons
	 * at 1, 3, 4, 5 and 7. Index 3 shows the sound icon, which changeMusic and modeLanguages swap.
	 */
	public int menuItems[] = { INT_NULL, ICON_INST, INT_NULL, ICON_NOSOUND,ICON_PLAY, ICON_ABOUT,INT_NULL,ICON_QUIT, INT_NULL};
	/**
	 * Same plus-shaped layout as menuItems, holding flag frames.
	 */
	public int langItems[] = { INT_NULL, LANG_DE, INT_NULL, LANG_FR,LANG_EN, LANG_ES,INT_NULL,LANG_PT, INT_NULL};
	/**
	 * Vertical in-game menu of four buttons in entergameMenuItem order. Index 2 shows the sound
	 * icon.
	 */
	public int gameMenuItems[] = { ICON_PLAY, ICON_RESTART, ICON_NOSOUND,ICON_MENU };
	/**
	 * Index into menuItems. menuAction moves it and the fire key enters it.
	 */
	public int menuSelected = 0;
	
	/**
	 * Number of ticks the logo screen stays. The splash stays until three times this count.
	 * paintSplash sets it to 0 when there is no splash image.
	 */
	public int logoDelay = 50;
	// game dependent variables
	public int shotSpeed = 3;

	/**
	 * Screen-size tweaks set by setPort. INST_OFF pads the inside of text tables; TURNS_OFF and
	 * LEVEL_OFF nudge the numbers in the status bar.
	 */
	public int INST_OFF = 3;
	public int TURNS_OFF = 3;
	public int LEVEL_OFF = 3;
	
	/**
	 * Menu texts built by loadStrings with space padding. paintTable sizes its box from their
	 * width.
	 */
	private String strMenu;
	private String strQuit;
	private String strControlls;
	private String strEnableSounds;
	private String strTouchControlls;
	private String strLoading;
	private String strAim;
	private String strBack;
	
	/**
	 * Folder prefix added to every image path by newImg, built from the screen size.
	 */
	public String source = "";
	/**
	 * Index of the selected button in gameMenuItems, and the top-left corner of that column of
	 * buttons.
	 */
	public int gameMenuSelected = 0;
	public int gameMenuX = 0;
	public int gameMenuY = 0;
	
	/**
	 * Set by checkGameOver. paint uses it in game mode to call modeGameOver.
	 */
	public boolean gameOver = false;
	/**
	 * Pack screen layout computed in modeLevelPack: the icon top, and the table top, width and
	 * height.
	 */
	public int packIconY;
	public int packTableY;
	public int packTableW;
	public int packTableH;
	private int currentLevel = 0;

	/**
	 * Board cursor cell, column and row each from 0 to 5. The fire key acts on the tile at selectX
	 * + selectY * 6.
	 */
	public int selectX = 0;
	public int selectY = 0;
	/**
	 * actualLevel is 0 to 74. MaxLevelTurns is the number of taps the level allows, and levelTurns
	 * counts the taps made.
	 */
	public int actualLevel = 0;
	public int MaxLevelTurns = 0;
	public int levelTurns = 0;

	/**
	 * Direction codes passed to menuAction. Callers pass the literals 0 to 4.
	 */
	public final int MENU_UP = 0;
	public final int MENU_LEFT = 1;
	public final int MENU_RIGHT = 2;
	public final int MENU_DOWN = 3;
	public final int MENU_FIRE = 4;

	private int language = 0;

	public final int DIR_UP = 0;
	public final int DIR_DOWN = 1;
	public final int DIR_LEFT = 2;
	public final int DIR_RIGHT = 3;

	/**
	 * Two-press arming flags. The first call to saveBoard or loadBoard sets its flag, and the
	 * second call acts and clears it.
	 */
	public boolean saveGame = false;
	public boolean loadGame = false;

	// main menu item indexes
	public final int MI_INFO = 1;
	/**
	 * Indexes in menuItems that enterMainMenuItem handles: 1 instructions, 3 sound, 4 play, 5
	 * about, 7 quit.
	 */
	public final int MI_SOUND = 3;
	public final int MI_PLAY = 4;
	public final int MI_SCORE = 5;
	public final int MI_QUIT = 7;

	// Instructions
	//text scrolling
	public int instTableH = 0;
	/**
	 * State shared by every text-table screen. instTableY and instTableH are the box, instTextH
	 * the height of the wrapped text, instClipH the visible text height, and vecInstructions the
	 * wrapped lines. instTableElements is used only by modeGameOver.
	 */
	public int instTableElements = 0;
	public int instTableY = 0;
	public int instTextH = 0;
	public int instClipH = 0;
	public Vector vecInstructions = new Vector<>();
	private int instTableOffset = 0;

	/**
	 * Index of the current pack, 0 to 2. Its levels are levelPackSelected * 25 up to that value
	 * plus 24.
	 */
	public int levelPackSelected = 0;
	public int LEVEL_PACKS = 3;
	/**
	 * Pixel inset of the cursor corners and the direction it is moving in. updateSelector changes
	 * both.
	 */
	private int selectorMove = 0;
	private int selectorDir = 1;
	/**
	 * Index of the tile playing its idle animation, or -9999. animationFrame is the countdown into
	 * that tile's frames table.
	 */
	public int animation = INT_NULL;
	public int animationFrame = 0;
	/**
	 * Margins that centre the turns and level backgrounds vertically in the top bar, computed in
	 * loadGame.
	 */
	private int _topOffset1 = 0;
	private int _topOffset2 = 0;
	/**
	 * Number and start x of the decor images drawn between the two status bar backgrounds.
	 */
	private int gameDecorCount = 0;
	private int gameDecorX = 0;
	/**
	 * True when six tile rows plus both bars do not fit on the screen. The game screen then draws
	 * imgSimpleBottom and imgPause instead of the bottom bar.
	 */
	private boolean simpleBottom = false;
	public Sprite sprDarkGrass = null;
	/**
	 * Board rows, equal to MAX_ROWS. paintBackground and the game-mode touch handler use it.
	 */
	public int ROW_COUNT = 6;
	// slots
	public int TOP_OFFSET = 0;
	/**
	 * Horizontal margin that centres the board when the screen is wider than six tiles. TOP_OFFSET
	 * is the board's top edge.
	 */
	public int LEFT_OFFSET = 0;
	/**
	 * Guards that make showNotify and hideNotify act only once per change between shown and
	 * hidden. The canvas starts as shown.
	 */
	public boolean showNotify = true;
	public boolean hideNotify = false;
	public boolean resumeAfterPress = false;

	// Board tile values
	public int FROG_0 = 1;
	/**
	 * Together with FROG_0, these are the tile values. A hit on 1, 2 or 3 raises the value by one.
	 * Values 4 to 9 are removed and fire. 10 is never changed. FROG_EGG shares value 1.
	 */
	public int FROG_1 = 2;
	public int FROG_2 = 3;
	public int FROG_3 = 4;
	public int FROG_4_UP = 5;
	public int FROG_4_DOWN = 6;
	public int FROG_4_LEFT = 7;
	public int FROG_4_RIGHT = 8;
	public int FROG_5 = 9;
	public int ROCK = 10;
	public int FROG_EGG = 1;

	/**
	 * Scroll offset of a text table, from 0 down to -(instTextH - instClipH).
	 */
	public int tableMove = 0;
	/**
	 * Remaining ticks that the up and down scroll arrows show highlighted.
	 */
	private int upActive = 0;
	private int downActive = 0;
	/**
	 * Tick count, advanced only while isRunning and reset to 0 when it reaches 9999. It times the
	 * logo, the splash, the knot frames and explosion steps.
	 */
	public int runCounter = 0;
	/**
	 * Ticks until run starts the music for the current mode. playMusic sets it to 1.
	 */
	public int playMusic = 0;
	public int soundID = 0;
	public int statusBarW = 0;
	private int selectorUpdateCounter = 0;
	/**
	 * Status bar sprite frame, and the ticks left before it returns to frame 1.
	 */
	private int jamFrame = 0;
	private int jamCounter = 0;
	/**
	 * Pack screen slide: the pixels still to move, the current offset, and the divisor that sets
	 * how fast the slide eases.
	 */
	public int moveLevelPack = 0;
	public int levelPackX = 0;
	public int moveDiv = 4;
	//touch
	public boolean touchDevice = true;
	/**
	 * Pointer y at the last press or drag. pointerDragged scrolls by the difference from it.
	 */
	public int moveTableY = 0;
	/**
	 * True from pointerPressed until pointerReleased. keyPressed_Game acts only while it is set,
	 * or for key code -7.
	 */
	public boolean touchPressed = false;

	/**
	 * Builds the canvas, starts its loop thread, loads every asset for the current screen size and
	 * restores saved progress.
	 */
	public MainCanvas() {
		super();
		super.setFullScreenMode(true);
		canvas = this;
		
		// The thread starts before any asset is loaded. run does nothing until this canvas is the
		// current displayable, and in logo mode it only counts ticks.
		mainThread = new Thread(this);
		mainThread.start(); // start the main thread */

		System.gc(); // call the garbage collector to free up some memory
		
		touchDevice = true;
		
		X.soundManager = new SoundManager();		
		X.soundManager.LoadPlayList(Sounds.GAME_SOUND_FILES);
			
		// Must come before source is built, because the image folder name is made from the screen
		// size.
		getResolution();
				
		// For example, a 240x320 screen loads "/240x320/l.png" for the logo.
		source = "/" + Defines.WIDTH + "x" + Defines.HEIGHT; 
        // Logo and splash load with the 32-bit config. The config is then lowered for later
        // images, and some loaders raise it briefly for their own images.
        Image.setImageConfig(Bitmap.Config.ARGB_8888);	
		imgLogo = newImg("/l.png");
		imgSplash = newImg("/s.png");
					
		// lower-depth config for the remaining images
		Image.setImageConfig(Bitmap.Config.ARGB_4444);	
		// Order matters. loadBackground sets the tile size and LEFT_OFFSET. loadIcon sets
		// sprFnIconH and SPACING. loadMenu needs the tile height and sprFnIconH to set TOP_OFFSET
		// and fnIconOffset. loadGame needs all of these to place the tile sprites.
		setPort();
		loadMenuItems();
		loadFonts();
		loadBackground();
		loadIcon();
		loadMenu();
		loadTable();
		loadLevelPacks();
		
		loadGame();
		
		// Runs before record "B" is read, so a saved record can replace these defaults.
		initLevels(); // reset level scores
		
		if (State.canLoadGame("B")) state.loadGame("B"); // load saved game
	}
		
	/**
	 * False while hidden. It stops runCounter, which pauses logo and splash timing and the knot
	 * animation.
	 */
	private boolean isRunning = true;

	/**
	 * Music preference. loadSettings resets it to true when record "A" is missing, and changeMusic
	 * toggles and saves it.
	 */
	public boolean music = true;
	/**
	 * True while the screen is in landscape. paint then shows only the warning.
	 */
	public boolean wrongSize = false;

	// main loop thread
	volatile Thread mainThread;

	//Images
	public Image landscape = null;
	public Image imgLogo;
	public Image imgSplash;

	/**
	 * Assigning a new thread ends any older loop, because run keeps looping only while mainThread
	 * is the running thread.
	 */
	public void startCanvas() {
		mainThread = new Thread(this);
		mainThread.start(); // start the main thread */
	}
	
	/**
	 * paint also calls this every frame, so Defines.WIDTH and HEIGHT follow size changes.
	 */
	public void getResolution() {
		Defines.WIDTH = getWidth();
		Defines.HEIGHT = getHeight();
	}
	
	/**
	 * The first matching branch wins, so branch order decides. A 480x800 screen takes the second
	 * branch and a 480x320 screen the seventh. Sizes that match nothing take the last branch.
	 */
	public void setPort() {		
		if 	  (Defines.WIDTH==240) 					   		{INST_OFF = 10;TURNS_OFF=-14;LEVEL_OFF=1;}
	 	else if (Defines.WIDTH==480 && Defines.HEIGHT>=640)	   	{INST_OFF = 20;TURNS_OFF=-28;LEVEL_OFF=2;}
		else if (Defines.WIDTH==360 && Defines.HEIGHT>=480)		{INST_OFF = 15;TURNS_OFF=-20;LEVEL_OFF=1;SPACING = 6;}
		else if (Defines.WIDTH==176)							{INST_OFF = 10;TURNS_OFF=-9;LEVEL_OFF=1;SPACING = 6;}
		else if (Defines.WIDTH==128)							{INST_OFF = 5;TURNS_OFF=-8;LEVEL_OFF=1;SPACING = 3;}
		else if (Defines.WIDTH==320 && Defines.HEIGHT<=240)		{INST_OFF = 10;TURNS_OFF=-9;LEVEL_OFF=1;}
		else if (Defines.WIDTH==480 && Defines.HEIGHT<=360)		{INST_OFF = 10;TURNS_OFF=-14;LEVEL_OFF=1;}
		else {INST_OFF = 10;SPACING = 3;TURNS_OFF=-14;LEVEL_OFF=1;}		
	}
	
	/**
	 * Cuts the image into xTiles by yTiles equal frames. A 300x100 image with 3 and 1 gives
	 * 100x100 frames. If the image is missing, newImg returns null, getWidth throws, and the catch
	 * makes this return null.
	 */
	public Sprite newSpr(String url,int xTiles,int yTiles) {
		Sprite sprite = null;

		try {
			Image tmpImg = newImg(url);
			sprite = new Sprite(tmpImg, tmpImg.getWidth() / xTiles,
					tmpImg.getHeight() / yTiles);
			System.gc();
		} catch (Exception e) {
			trace("Error loading sprite : " + url);
		}

		return sprite;
	}
	
	
	/**
	 * Paths are relative to the resolution folder in source. A failed load returns null, so
	 * callers that measure the image right away fail when the file is missing.
	 */
	public Image newImg(String url) {
		Image image = null;
		try {
			image = Image.createImage(source + url);
		} catch (Exception e) {
			trace("Error loading Image : " + url);
		}
		return image;
	}
	/**
	 * Leaves level 0 as the only level that can be entered, because enterLevel refuses every index
	 * still at INT_NULL.
	 */
	public void initLevels() {
		// all levels locked except the first one
		int i;
		for (i = 0; i < MAX_LEVELS; i++) {
			levelScore[i] = INT_NULL;
		}
		levelScore[0] = 0;		
	}
	
	/**
	 * Centres the 3x3 grid in the space between bars of height menuTopH. With width 240, SPACING 8
	 * and button height 60: menuX = (240 - 16 - 180) / 2 = 22.
	 */
	public void modeMainMenu() {
		menuX = (Defines.WIDTH - (SPACING<<1) - (menuButtonH * 3) )>>1;
		menuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING<<1) - (menuButtonH * 3))>>1)+menuTopH);
		// The cursor starts on Play, the centre of the plus.
		menuSelected = MI_PLAY;
		mode = Defines.MODE_MENU;
	}
	
	/**
	 * Runs once after the splash. Strings load first, then record "A" may change music, then the
	 * sound icons and music are set to match, and finally the main menu opens.
	 */
	public void modeLanguages() {
		menuX = (Defines.WIDTH - (SPACING<<1) - (menuButtonH * 3) )>>1;
		menuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING<<1) - (menuButtonH * 3))>>1)+menuTopH);		
		menuSelected = MI_PLAY;
				
		selectLanguage();
		loadSettings();
		if (music) {
			X.soundManager.SetMusicOn(true);	
			playMusic();
			menuItems[3] = ICON_SOUND;
			gameMenuItems[2] = ICON_SOUND;
		} else {
			menuItems[3] = ICON_NOSOUND;
			gameMenuItems[2] = ICON_NOSOUND;
		}
		
		modeMainMenu();
	}
	
	public static void saveSettings() {
		state.saveGame("A");
	}
	
	/**
	 * When record "A" is missing, music defaults to on.
	 */
	public void loadSettings() {
		if (State.canLoadGame("A")) {			
			state.loadGame("A"); // load settings record
		} else {
			music = true;
		}
	}
	
	/**
	 * Centres one column of four buttons. The height left after both bars is shared between the
	 * buttons and three SPACING gaps.
	 */
	public void modeGameMenu() {
		gameMenuX = (Defines.WIDTH - sprFnIconW)>>1;
		gameMenuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING*3) - (menuButtonH * 4))>>1)+menuTopH);
		gameMenuSelected = 0;
		mode = Defines.MODE_GAME_MENU;
	}
	
	/**
	 * Same test as isClearBoard. Setting i to MAX_TILES stops the loop at the first tile that is
	 * neither empty nor rock.
	 */
	public boolean checkWin() {
		boolean win = true;
		for (int i = 0; i < MAX_TILES;i++) {
			if (board[i] != 0 && board[i] != ROCK) {
				i = MAX_TILES;
				win = false;
			}
		}
		return win;
	}
	
	/**
	 * Game over needs three things together: every allowed tap used, a tile still left, and no
	 * shot in flight. A shot still moving can finish the level on the last turn, so the check runs
	 * again from removeShot each time a shot ends.
	 */
	public void checkGameOver() {
		if (mode == Defines.MODE_GAME) {
			if (levelTurns >= MaxLevelTurns && !isClearBoard() && !existActiveShot()) {
				gameOver = true;
			}
		}
	}

	/**
	 * A slot counts as active whenever shotX is not -9999. The other arrays of that slot are not
	 * read.
	 */
	public boolean existActiveShot() {
		// check if there is active shot
		for (int i = 0; i< MAX_SHOTS;i++) {
			if (shotX[i] != INT_NULL) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isClearBoard() {		
		// check if only empty tiles and rocks remain
		for (int i = 0; i< MAX_TILES;i++) {
			if (board[i] != 0 && board[i] != ROCK) {
				return false;
			}
		}
		return true;
		
	}
	
	public int winCounter = 0;
	
	/**
	 * Opens the 5x5 grid of the current pack with the cursor on selectedLevel. INT_NULL puts the
	 * cursor at the top-left.
	 */
	public void modeLevelSelect(int selectedLevel) {
		levelIconW = sprLvlIcon.getWidth();
		levelIconH = sprLvlIcon.getHeight();
		
		currentLevel = selectedLevel;
		
		if (selectedLevel == INT_NULL) {
			lvlSelectX = 0;
			lvlSelectY = 0;	
		} else {
			// Position within the pack. For level 37: 37 % 25 = 12, so the cursor is at column 2,
			// row 2.
			int lvl = (selectedLevel % 25);
			lvlSelectX = lvl % 5;
			lvlSelectY = lvl / 5;
		} 
		
		// Six gaps around five rows. With height 320, both bars 40 and icons 40: (320 - 80 - 200)
		// / 6 = 6. If the five icons plus four gaps would not fit across, the gap is recomputed
		// from the width.
		levelSpacing = (Defines.HEIGHT - menuTopH - menuBottomH - levelIconH * 5) / 6;
		if ((levelIconW * 5) + (levelSpacing*4) >= Defines.WIDTH) {
			levelSpacing = (Defines.WIDTH - levelIconW * 5) / 6;
		}

		// Centres the row. With width 240, icons 40 and a gap of 6: (240 - 200 - 24) / 2 = 8.
		levelsX = (Defines.WIDTH - levelIconW * 5 - (levelSpacing*4)) / 2;
		levelsY = TOP_OFFSET + levelSpacing;
		
		mode = Defines.MODE_LEVEL_SELECT;
	}
	
	public void enterLevel(int Level) {
		// locked levels cannot be entered
		if (levelScore[Level] != INT_NULL) {
			// modeLoading repaints straight away, so the loading table shows while the level is
			// built.
			modeLoading();
			releaseLevelPacks();
			gameOver = false;
			actualLevel = Level;
			levelTurns = 0;
			// Clears shots and explosions before the new board exists. board itself is replaced by
			// setLevel.
			resetGame();
			selectX = 0; // cursor position 0,0
			selectY = 0;
			setLevel(Level);
			mode = Defines.MODE_GAME;
			playMusic(); 
		}
	}
	
	/**
	 * Scratch array that becomes the new board in flipBoard.
	 */
	private int[] tmpBoard;
	
	// rotates the board by 180 degrees and swaps the directional tiles
	private void flipBoard() {
		// A new array on every call. Cell i moves to 35 - i, so row r, column c becomes row 5 - r,
		// column 5 - c. Left and right (7 and 8) and up and down (5 and 6) are swapped before the
		// copy, so each arrow still points along the rotated board.
		tmpBoard = new int[board.length];
		for (int i = 0; i<board.length;i++) {
			if (board[i] == 7) {
				board[i] = 8;
			} else if (board[i] == 8) {
				board[i] = 7;
			} else if (board[i] == 5) {
				board[i] = 6;
			} else if (board[i] == 6) {
				board[i] = 5;
			}
			tmpBoard[ board.length - 1 - i] = board[i];
		}
		board = tmpBoard;
	}

  // loads the 6x6 starting layout and the turn limit of the given level
  public void setLevel(int lvl) {
    // Each case fills only the occupied cells of a fresh zeroed 36-cell array, given in stored
    // orientation. flipBoard at the end turns the layout into play orientation. An index outside 0
    // to 74 falls to default and keeps the previous board and turn limit.
    switch (lvl) {
      case 0:
        {
          int[] cells = new int[36];
          // Worked case: cells[1] = 4 ends at index 34 (row 5, column 4), and cells[31] = 5 flips
          // to 6 at index 4 (row 0, column 4). Tapping index 4 fires its shot down column 4 into
          // the value 4 tile. That tile pops, the board is clear, and the one allowed turn is
          // enough.
          cells[1] = 4;
          cells[31] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 1:
        {
          int[] cells = new int[36];
          cells[9] = 4;
          cells[30] = 4;
          cells[33] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 2:
        {
          int[] cells = new int[36];
          cells[7] = 8;
          cells[11] = 6;
          cells[32] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 3:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[5] = 4;
          cells[12] = 3;
          cells[14] = 4;
          cells[17] = 6;
          cells[30] = 5;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 4:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[4] = 3;
          cells[7] = 3;
          cells[10] = 4;
          cells[11] = 4;
          cells[19] = 2;
          cells[20] = 8;
          cells[21] = 7;
          cells[22] = 4;
          cells[23] = 3;
          cells[26] = 8;
          cells[27] = 4;
          cells[30] = 4;
          cells[31] = 2;
          cells[32] = 4;
          cells[34] = 4;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 5:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[5] = 7;
          cells[7] = 4;
          cells[8] = 3;
          cells[9] = 4;
          cells[10] = 4;
          cells[13] = 6;
          cells[16] = 7;
          cells[20] = 3;
          cells[21] = 4;
          cells[25] = 8;
          cells[27] = 5;
          cells[30] = 8;
          cells[34] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 6:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[2] = 4;
          cells[3] = 2;
          cells[4] = 7;
          cells[5] = 3;
          cells[7] = 8;
          cells[9] = 6;
          cells[12] = 6;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 7;
          cells[19] = 5;
          cells[20] = 4;
          cells[24] = 5;
          cells[25] = 4;
          cells[28] = 8;
          cells[29] = 4;
          cells[30] = 2;
          cells[31] = 8;
          cells[33] = 4;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 7:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 4;
          cells[7] = 4;
          cells[15] = 8;
          cells[17] = 6;
          cells[19] = 3;
          cells[20] = 4;
          cells[22] = 4;
          cells[24] = 8;
          cells[27] = 5;
          cells[32] = 5;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 8:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 6;
          cells[3] = 7;
          cells[4] = 8;
          cells[5] = 4;
          cells[6] = 6;
          cells[7] = 6;
          cells[19] = 8;
          cells[21] = 4;
          cells[24] = 8;
          cells[28] = 4;
          cells[29] = 3;
          cells[30] = 4;
          cells[32] = 8;
          cells[33] = 7;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 9:
        {
          int[] cells = new int[36];
          cells[1] = 4;
          cells[4] = 6;
          cells[8] = 6;
          cells[11] = 4;
          cells[13] = 5;
          cells[14] = 6;
          cells[26] = 2;
          cells[28] = 4;
          cells[31] = 4;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 10:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[2] = 8;
          cells[3] = 4;
          cells[5] = 4;
          cells[6] = 2;
          cells[8] = 4;
          cells[12] = 2;
          cells[15] = 4;
          cells[16] = 8;
          cells[17] = 2;
          cells[20] = 2;
          cells[23] = 2;
          cells[24] = 4;
          cells[29] = 5;
          cells[30] = 5;
          cells[32] = 5;
          cells[33] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 11:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[13] = 2;
          cells[14] = 7;
          cells[16] = 5;
          cells[17] = 3;
          cells[19] = 6;
          cells[20] = 7;
          cells[22] = 8;
          cells[23] = 6;
          cells[30] = 2;
          cells[31] = 3;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 12:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[9] = 6;
          cells[11] = 4;
          cells[13] = 2;
          cells[14] = 7;
          cells[16] = 5;
          cells[17] = 3;
          cells[19] = 6;
          cells[20] = 7;
          cells[21] = 4;
          cells[22] = 8;
          cells[23] = 6;
          cells[30] = 2;
          cells[31] = 3;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 13:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[11] = 3;
          cells[12] = 4;
          cells[14] = 7;
          cells[15] = 2;
          cells[17] = 3;
          cells[19] = 5;
          cells[20] = 4;
          cells[21] = 6;
          cells[26] = 8;
          cells[28] = 4;
          cells[29] = 5;
          cells[30] = 2;
          cells[32] = 2;
          cells[33] = 4;
          cells[34] = 2;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 14:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[2] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[7] = 6;
          cells[8] = 4;
          cells[9] = 4;
          cells[11] = 2;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 2;
          cells[18] = 4;
          cells[19] = 7;
          cells[21] = 8;
          cells[22] = 4;
          cells[24] = 2;
          cells[26] = 6;
          cells[28] = 4;
          cells[30] = 3;
          cells[32] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 15:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 4;
          cells[5] = 4;
          cells[6] = 3;
          cells[8] = 8;
          cells[9] = 8;
          cells[10] = 6;
          cells[12] = 5;
          cells[14] = 5;
          cells[15] = 6;
          cells[16] = 7;
          cells[18] = 4;
          cells[20] = 5;
          cells[21] = 2;
          cells[23] = 4;
          cells[30] = 5;
          cells[31] = 4;
          cells[33] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 16:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 4;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 2;
          cells[9] = 5;
          cells[10] = 3;
          cells[11] = 2;
          cells[15] = 4;
          cells[16] = 4;
          cells[17] = 4;
          cells[19] = 4;
          cells[21] = 2;
          cells[23] = 3;
          cells[24] = 2;
          cells[26] = 4;
          cells[29] = 3;
          cells[30] = 2;
          cells[31] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 17:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 6;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 6;
          cells[5] = 4;
          cells[8] = 6;
          cells[13] = 4;
          cells[16] = 4;
          cells[24] = 5;
          cells[26] = 3;
          cells[29] = 5;
          cells[30] = 4;
          cells[31] = 8;
          cells[32] = 3;
          cells[33] = 3;
          cells[34] = 7;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 18:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 8;
          cells[2] = 2;
          cells[3] = 7;
          cells[4] = 2;
          cells[5] = 7;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 2;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[13] = 2;
          cells[14] = 3;
          cells[15] = 2;
          cells[16] = 3;
          cells[17] = 2;
          cells[18] = 2;
          cells[19] = 4;
          cells[21] = 4;
          cells[23] = 4;
          cells[24] = 5;
          cells[25] = 3;
          cells[26] = 5;
          cells[27] = 3;
          cells[28] = 5;
          cells[29] = 3;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 4;
          cells[34] = 3;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 19:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[4] = 4;
          cells[5] = 3;
          cells[7] = 6;
          cells[15] = 8;
          cells[17] = 6;
          cells[18] = 4;
          cells[21] = 4;
          cells[23] = 2;
          cells[25] = 5;
          cells[30] = 3;
          cells[31] = 8;
          cells[34] = 5;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 20:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 2;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 5;
          cells[13] = 2;
          cells[14] = 4;
          cells[15] = 5;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 5;
          cells[24] = 2;
          cells[25] = 5;
          cells[29] = 7;
          cells[30] = 4;
          cells[31] = 5;
          cells[32] = 4;
          cells[33] = 4;
          cells[34] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 21:
        {
          int[] cells = new int[36];
          cells[0] = 8;
          cells[1] = 7;
          cells[2] = 4;
          cells[3] = 4;
          // Value 10 cells are rocks. Shots stop on them, taps skip them, and checkWin ignores
          // them.
          cells[4] = 10;
          cells[5] = 6;
          cells[6] = 10;
          cells[7] = 4;
          cells[10] = 4;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 6;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 4;
          cells[20] = 2;
          cells[21] = 2;
          cells[23] = 4;
          cells[25] = 4;
          cells[27] = 4;
          cells[28] = 4;
          cells[29] = 10;
          cells[30] = 5;
          cells[31] = 10;
          cells[32] = 4;
          cells[33] = 7;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 22:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 7;
          cells[2] = 2;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 4;
          cells[10] = 7;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[17] = 3;
          cells[18] = 8;
          cells[20] = 4;
          cells[22] = 4;
          cells[23] = 6;
          cells[25] = 2;
          cells[26] = 2;
          cells[27] = 2;
          cells[30] = 5;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 23:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 7;
          cells[2] = 8;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 4;
          cells[7] = 5;
          cells[12] = 4;
          cells[13] = 7;
          cells[14] = 5;
          cells[15] = 2;
          cells[16] = 2;
          cells[17] = 6;
          cells[18] = 2;
          cells[19] = 5;
          cells[20] = 2;
          cells[23] = 4;
          cells[24] = 8;
          cells[25] = 5;
          cells[27] = 6;
          cells[28] = 7;
          cells[30] = 5;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 24:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[3] = 6;
          cells[5] = 4;
          cells[6] = 4;
          cells[11] = 4;
          cells[12] = 2;
          cells[15] = 4;
          cells[16] = 6;
          cells[18] = 2;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 4;
          cells[29] = 3;
          cells[30] = 2;
          cells[33] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 25:
        {
          int[] cells = new int[36];
          cells[3] = 4;
          cells[4] = 4;
          cells[9] = 10;
          cells[12] = 8;
          cells[14] = 4;
          cells[16] = 3;
          cells[18] = 3;
          cells[19] = 3;
          cells[22] = 7;
          cells[23] = 4;
          cells[26] = 2;
          // Value 9 is the bomb. When hit, explode acts on each of its up to eight neighbours.
          cells[27] = 9;
          cells[28] = 7;
          cells[32] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 26:
        {
          int[] cells = new int[36];
          cells[9] = 4;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 10;
          cells[18] = 3;
          cells[19] = 10;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 10;
          cells[27] = 4;
          cells[28] = 3;
          cells[30] = 2;
          cells[34] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 27:
        {
          int[] cells = new int[36];
          cells[0] = 10;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 2;
          cells[5] = 10;
          cells[7] = 10;
          cells[8] = 9;
          cells[9] = 2;
          cells[10] = 10;
          cells[14] = 10;
          cells[19] = 9;
          cells[24] = 3;
          cells[25] = 4;
          cells[27] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 28:
        {
          int[] cells = new int[36];
          cells[3] = 4;
          cells[4] = 4;
          cells[7] = 4;
          cells[8] = 2;
          cells[9] = 6;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 3;
          cells[19] = 2;
          cells[20] = 2;
          cells[21] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 5;
          cells[27] = 2;
          cells[31] = 2;
          cells[32] = 9;
          cells[34] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 29:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[5] = 7;
          cells[10] = 10;
          cells[14] = 6;
          cells[15] = 3;
          cells[16] = 10;
          cells[17] = 4;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 2;
          cells[23] = 4;
          cells[25] = 3;
          cells[26] = 2;
          cells[27] = 5;
          cells[30] = 9;
          cells[31] = 3;
          cells[33] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 30:
        // Levels 30 and 31 list all 36 cells in index order, instead of setting only the occupied
        // ones.
        board = new int[] { 9, 2, 4, 2, 2, 3, 3, 10, 2, 3, 2, 2, 10, 3, 2, 2, 2, 9, 2, 3, 2, 9, 2, 2, 9, 3, 4, 2,
                            4, 4, 4, 2, 3, 2, 10, 3 };
        MaxLevelTurns = 4;
        break;
      case 31:
        board = new int[] { 2, 2, 2, 2, 2, 4, 2, 3, 2, 3, 2, 2, 3, 2, 9, 2, 3, 2, 2, 4, 10, 2, 2, 4, 3, 2, 2, 2,
                            2, 4, 4, 3, 4, 4, 2, 10 };
        MaxLevelTurns = 4;
        break;
      case 32:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 4;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 4;
          cells[6] = 3;
          cells[7] = 3;
          cells[8] = 3;
          cells[9] = 3;
          // Value 1 tiles need four hits: three raise them from 1 through 2 and 3 to 4, and the
          // fourth removes them.
          cells[10] = 1;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 2;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 1;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 33:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[6] = 3;
          cells[8] = 4;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 4;
          cells[16] = 3;
          cells[18] = 3;
          cells[20] = 4;
          cells[22] = 3;
          cells[24] = 3;
          cells[26] = 4;
          cells[28] = 3;
          cells[30] = 3;
          cells[31] = 2;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 34:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 3;
          cells[7] = 4;
          cells[10] = 4;
          cells[11] = 3;
          cells[12] = 3;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 4;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 35:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 3;
          cells[2] = 1;
          cells[3] = 4;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 1;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[14] = 2;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 2;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 1;
          cells[26] = 1;
          cells[27] = 1;
          cells[28] = 4;
          cells[29] = 4;
          cells[30] = 4;
          cells[32] = 4;
          cells[33] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 36:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 3;
          cells[6] = 4;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 1;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 2;
          cells[15] = 1;
          cells[16] = 1;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 4;
          cells[28] = 2;
          cells[29] = 4;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 37:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 3;
          cells[2] = 2;
          cells[5] = 4;
          cells[6] = 2;
          cells[7] = 3;
          cells[8] = 1;
          cells[9] = 1;
          cells[11] = 2;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[17] = 3;
          cells[18] = 2;
          cells[19] = 4;
          cells[20] = 2;
          cells[21] = 3;
          cells[23] = 3;
          cells[24] = 1;
          cells[25] = 3;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          cells[30] = 4;
          cells[31] = 1;
          cells[33] = 3;
          cells[35] = 1;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 38:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 2;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 1;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 3;
          cells[10] = 2;
          cells[12] = 2;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 4;
          cells[25] = 3;
          cells[27] = 1;
          cells[28] = 3;
          cells[29] = 4;
          cells[30] = 3;
          cells[32] = 4;
          cells[33] = 2;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 39:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 4;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 3;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 3;
          cells[13] = 4;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 3;
          cells[25] = 2;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 1;
          cells[29] = 4;
          cells[30] = 2;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 40:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 1;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 4;
          cells[6] = 3;
          cells[7] = 3;
          cells[8] = 3;
          cells[10] = 1;
          cells[11] = 3;
          cells[13] = 1;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 3;
          cells[18] = 4;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 2;
          cells[22] = 4;
          cells[24] = 4;
          cells[25] = 1;
          cells[27] = 4;
          cells[28] = 1;
          cells[30] = 1;
          cells[32] = 2;
          cells[33] = 3;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 41:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[6] = 1;
          cells[7] = 3;
          cells[8] = 2;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 1;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 3;
          cells[17] = 2;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 3;
          cells[23] = 3;
          cells[26] = 2;
          cells[27] = 3;
          cells[28] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 42:
        {
          int[] cells = new int[36];
          cells[2] = 3;
          cells[3] = 4;
          cells[4] = 3;
          cells[5] = 4;
          cells[6] = 1;
          cells[7] = 3;
          cells[8] = 4;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 3;
          cells[13] = 4;
          cells[14] = 1;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 2;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[25] = 4;
          cells[28] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 43:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 2;
          cells[6] = 2;
          cells[7] = 1;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 1;
          cells[12] = 2;
          cells[13] = 2;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 2;
          cells[26] = 4;
          cells[27] = 2;
          cells[28] = 2;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 44:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 2;
          cells[6] = 4;
          cells[7] = 1;
          cells[8] = 3;
          cells[9] = 2;
          cells[10] = 4;
          cells[11] = 1;
          cells[12] = 1;
          cells[13] = 4;
          cells[15] = 4;
          cells[16] = 4;
          cells[17] = 2;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 2;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 3;
          cells[26] = 4;
          cells[27] = 4;
          cells[28] = 1;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 45:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 2;
          cells[2] = 4;
          cells[3] = 4;
          cells[4] = 2;
          cells[6] = 2;
          cells[7] = 1;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 4;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 2;
          cells[22] = 4;
          cells[23] = 1;
          cells[24] = 2;
          cells[25] = 3;
          cells[27] = 4;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 46:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[2] = 3;
          cells[3] = 1;
          cells[4] = 4;
          cells[5] = 3;
          cells[7] = 4;
          cells[8] = 4;
          cells[9] = 1;
          cells[10] = 4;
          cells[11] = 2;
          cells[13] = 4;
          cells[14] = 4;
          cells[15] = 1;
          cells[16] = 3;
          cells[17] = 1;
          cells[19] = 2;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 4;
          cells[23] = 2;
          cells[25] = 2;
          cells[26] = 3;
          cells[27] = 4;
          cells[29] = 4;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 4;
          cells[34] = 1;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 47:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[7] = 3;
          cells[8] = 1;
          cells[9] = 3;
          cells[10] = 3;
          cells[12] = 4;
          cells[13] = 1;
          cells[15] = 4;
          cells[16] = 3;
          cells[18] = 4;
          cells[19] = 4;
          cells[20] = 3;
          cells[21] = 4;
          cells[24] = 2;
          cells[25] = 2;
          cells[26] = 4;
          cells[27] = 2;
          cells[30] = 3;
          cells[31] = 3;
          cells[32] = 1;
          cells[34] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 48:
        {
          int[] cells = new int[36];
          cells[1] = 2;
          cells[2] = 2;
          cells[3] = 3;
          cells[4] = 1;
          cells[5] = 3;
          cells[6] = 1;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 2;
          cells[10] = 3;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 1;
          cells[16] = 4;
          cells[17] = 1;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 2;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 1;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 49:
        {
          int[] cells = new int[36];
          cells[1] = 3;
          cells[2] = 2;
          cells[3] = 3;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 1;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 1;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 4;
          cells[24] = 4;
          cells[25] = 2;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 50:
        {
          int[] cells = new int[36];
          cells[6] = 3;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 1;
          cells[11] = 4;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 1;
          cells[20] = 2;
          cells[22] = 2;
          cells[23] = 4;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 1;
          cells[29] = 1;
          cells[32] = 2;
          cells[33] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 6;
          break;
        }
      case 51:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 3;
          cells[6] = 1;
          cells[7] = 4;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 2;
          cells[13] = 3;
          cells[15] = 3;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 2;
          cells[23] = 3;
          cells[25] = 2;
          cells[27] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 52:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 1;
          cells[5] = 1;
          cells[7] = 1;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 2;
          cells[13] = 2;
          cells[14] = 1;
          cells[16] = 2;
          cells[17] = 2;
          cells[20] = 4;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 2;
          cells[25] = 2;
          cells[26] = 3;
          cells[27] = 4;
          cells[28] = 2;
          cells[29] = 4;
          cells[31] = 3;
          cells[33] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 53:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 1;
          cells[3] = 1;
          cells[4] = 4;
          cells[7] = 4;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 4;
          cells[11] = 4;
          cells[14] = 1;
          cells[15] = 2;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 3;
          cells[20] = 4;
          cells[22] = 4;
          cells[23] = 4;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 1;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 54:
        {
          int[] cells = new int[36];
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 2;
          cells[9] = 2;
          cells[10] = 4;
          cells[12] = 2;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 2;
          cells[16] = 4;
          cells[17] = 2;
          cells[18] = 4;
          cells[19] = 1;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 1;
          cells[25] = 3;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 2;
          cells[29] = 1;
          cells[30] = 2;
          cells[31] = 4;
          cells[32] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 55:
        {
          int[] cells = new int[36];
          cells[0] = 10;
          cells[1] = 6;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 4;
          cells[5] = 3;
          cells[6] = 6;
          cells[7] = 2;
          cells[8] = 3;
          cells[9] = 4;
          cells[11] = 3;
          cells[13] = 2;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 1;
          cells[18] = 8;
          cells[19] = 1;
          cells[20] = 1;
          cells[21] = 4;
          cells[22] = 3;
          cells[23] = 2;
          cells[24] = 10;
          cells[26] = 4;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 1;
          cells[30] = 10;
          cells[31] = 1;
          cells[33] = 1;
          cells[34] = 1;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 56:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 6;
          cells[2] = 9;
          cells[3] = 4;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 3;
          cells[7] = 10;
          cells[8] = 10;
          cells[9] = 7;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[13] = 7;
          cells[14] = 8;
          cells[15] = 5;
          cells[16] = 2;
          cells[17] = 5;
          cells[19] = 3;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 3;
          cells[23] = 4;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 5;
          cells[27] = 6;
          cells[28] = 9;
          cells[29] = 7;
          cells[30] = 8;
          cells[31] = 2;
          cells[32] = 5;
          cells[33] = 5;
          cells[34] = 4;
          cells[35] = 10;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 57:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 2;
          cells[2] = 9;
          cells[6] = 2;
          cells[7] = 3;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 2;
          cells[12] = 2;
          cells[13] = 3;
          cells[14] = 3;
          cells[18] = 6;
          cells[19] = 10;
          cells[20] = 10;
          cells[21] = 10;
          cells[22] = 4;
          cells[24] = 2;
          cells[25] = 9;
          cells[26] = 3;
          cells[28] = 7;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 58:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 2;
          cells[2] = 1;
          cells[3] = 2;
          cells[5] = 1;
          cells[6] = 1;
          cells[7] = 1;
          cells[8] = 2;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[17] = 3;
          cells[19] = 2;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 1;
          cells[27] = 3;
          cells[28] = 4;
          cells[29] = 1;
          cells[32] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 6;
          break;
        }
      case 59:
        {
          int[] cells = new int[36];
          cells[1] = 2;
          cells[2] = 1;
          cells[5] = 6;
          cells[6] = 3;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 1;
          cells[15] = 4;
          cells[16] = 3;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[24] = 2;
          cells[25] = 2;
          cells[26] = 2;
          cells[28] = 1;
          cells[29] = 7;
          cells[30] = 3;
          cells[31] = 3;
          cells[32] = 1;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 60:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 3;
          cells[3] = 2;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 1;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[13] = 3;
          cells[15] = 3;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[23] = 1;
          cells[24] = 1;
          cells[25] = 4;
          cells[26] = 2;
          cells[28] = 2;
          cells[29] = 2;
          cells[33] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 61:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 1;
          cells[6] = 3;
          cells[7] = 4;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 2;
          cells[11] = 3;
          cells[13] = 4;
          cells[14] = 1;
          cells[15] = 4;
          cells[16] = 1;
          cells[17] = 2;
          cells[18] = 4;
          cells[19] = 3;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 1;
          cells[27] = 1;
          cells[28] = 1;
          cells[29] = 4;
          cells[30] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 62:
        {
          int[] cells = new int[36];
          cells[2] = 3;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 1;
          cells[10] = 2;
          cells[12] = 1;
          cells[13] = 3;
          cells[14] = 1;
          cells[16] = 4;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 1;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      case 63:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 3;
          cells[2] = 4;
          cells[3] = 3;
          cells[5] = 2;
          cells[7] = 2;
          cells[9] = 4;
          cells[10] = 2;
          cells[13] = 3;
          cells[15] = 2;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 2;
          cells[22] = 2;
          cells[24] = 2;
          cells[25] = 3;
          cells[27] = 4;
          cells[28] = 9;
          cells[29] = 3;
          cells[30] = 3;
          cells[31] = 2;
          cells[33] = 7;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 64:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[5] = 4;
          cells[6] = 2;
          cells[8] = 3;
          cells[9] = 3;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 4;
          cells[18] = 10;
          cells[20] = 10;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 9;
          cells[26] = 4;
          cells[27] = 10;
          cells[28] = 3;
          cells[29] = 3;
          cells[30] = 4;
          cells[31] = 10;
          cells[32] = 4;
          cells[33] = 10;
          cells[34] = 4;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 65:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 4;
          cells[2] = 4;
          cells[3] = 2;
          cells[5] = 9;
          cells[6] = 4;
          cells[8] = 3;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 2;
          cells[13] = 10;
          cells[14] = 2;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 3;
          cells[18] = 9;
          cells[19] = 10;
          cells[20] = 10;
          cells[21] = 10;
          cells[22] = 10;
          cells[23] = 10;
          cells[24] = 10;
          cells[25] = 4;
          cells[26] = 4;
          cells[29] = 6;
          cells[30] = 4;
          cells[31] = 3;
          cells[32] = 3;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 66:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 6;
          cells[4] = 7;
          cells[5] = 3;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 9;
          cells[15] = 2;
          cells[17] = 5;
          cells[20] = 6;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 10;
          cells[26] = 8;
          cells[29] = 3;
          cells[31] = 4;
          cells[33] = 4;
          cells[34] = 5;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 67:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 2;
          cells[2] = 7;
          cells[3] = 2;
          cells[5] = 3;
          cells[6] = 2;
          cells[7] = 2;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 3;
          cells[18] = 10;
          cells[19] = 2;
          cells[20] = 5;
          cells[22] = 2;
          cells[23] = 2;
          cells[24] = 4;
          cells[25] = 4;
          cells[26] = 2;
          cells[27] = 2;
          cells[28] = 3;
          cells[30] = 9;
          cells[31] = 4;
          cells[32] = 2;
          cells[33] = 3;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 68:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[4] = 2;
          cells[6] = 1;
          cells[8] = 3;
          cells[9] = 2;
          cells[10] = 2;
          cells[12] = 3;
          cells[13] = 3;
          cells[14] = 2;
          cells[15] = 3;
          cells[16] = 2;
          cells[18] = 4;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 3;
          cells[24] = 4;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 1;
          cells[30] = 4;
          cells[31] = 2;
          cells[32] = 4;
          cells[33] = 1;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 69:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 1;
          cells[2] = 4;
          cells[3] = 2;
          cells[4] = 2;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 1;
          cells[10] = 4;
          cells[11] = 3;
          cells[12] = 2;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 4;
          cells[18] = 1;
          cells[19] = 1;
          cells[20] = 4;
          cells[21] = 2;
          cells[22] = 3;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 2;
          cells[27] = 4;
          cells[28] = 1;
          cells[29] = 1;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 70:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 2;
          cells[19] = 2;
          cells[21] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 71:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 2;
          cells[19] = 2;
          cells[21] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 72:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 2;
          cells[7] = 3;
          cells[8] = 2;
          cells[10] = 1;
          cells[12] = 3;
          cells[13] = 1;
          cells[14] = 4;
          cells[16] = 3;
          cells[19] = 1;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 1;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 4;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      case 73:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 4;
          cells[2] = 1;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 2;
          cells[7] = 4;
          cells[9] = 3;
          cells[11] = 2;
          cells[13] = 3;
          cells[14] = 2;
          cells[15] = 3;
          cells[16] = 1;
          cells[18] = 4;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 2;
          cells[23] = 4;
          cells[25] = 2;
          cells[26] = 4;
          cells[28] = 2;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 74:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 1;
          cells[6] = 1;
          cells[9] = 4;
          cells[10] = 1;
          cells[12] = 1;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 3;
          cells[19] = 3;
          cells[21] = 4;
          cells[22] = 4;
          cells[24] = 1;
          cells[25] = 3;
          cells[27] = 4;
          cells[28] = 2;
          cells[30] = 1;
          cells[31] = 3;
          cells[32] = 3;
          cells[33] = 1;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      default:
        break;
    }
    // Runs for every level, so every layout above is stored rotated by 180 degrees.
    flipBoard();
  }

	/**
	 * key is a MENU_ code: 0 up, 1 left, 2 right, 3 down, 4 fire. The moves wrap around the plus
	 * of cells 1, 3, 4, 5 and 7. For example, up from 7 goes to 4 and up from 1 goes to 7. Any
	 * other selected index does not move.
	 */
	public void menuAction(int key) {
		switch (key) {
		case 0:
		{
			switch (menuSelected) {
			case 1:
				menuSelected = 7;
				break;
			case 3:
				menuSelected = 1;
				break;
			case 4:
				menuSelected = 1;
				break;
			case 5:
				menuSelected = 1;
				break;
			case 7:
				menuSelected = 4;
				break;
			default:
				break;
			}
			break;
		}
		// Left wraps within the middle row (5 goes to 4, 4 to 3, 3 to 5). From the top and bottom
		// cells it jumps to 3.
		case 1:
		{
			switch (menuSelected) {
			case 1:
				menuSelected = 3;
				break;
			case 3:
				menuSelected = 5;
				break;
			case 4:
				menuSelected = 3;
				break;
			case 5:
				menuSelected = 4;
				break;
			case 7:
				menuSelected = 3;
				break;
			default:
				break;
			}
			break;
		}
		// Right mirrors left: 3 goes to 4, 4 to 5, 5 wraps to 3, and cells 1 and 7 jump to 5.
		case 2:
		{
			switch (menuSelected) {
			case 1:
				menuSelected = 5;
				break;
			case 3:
				menuSelected = 4;
				break;
			case 4:
				menuSelected = 5;
				break;
			case 5:
				menuSelected = 3;
				break;
			case 7:
				menuSelected = 5;
				break;
			default:
				break;
			}
			break;
		}
		// Down sends 1 to 4, every middle-row cell to 7, and 7 wraps to 1.
		case 3:
		{
			switch (menuSelected) {
			case 1:
				menuSelected = 4;
				break;
			case 3:
				menuSelected = 7;
				break;
			case 4:
				menuSelected = 7;
				break;
			case 5:
				menuSelected = 7;
				break;
			case 7:
				menuSelected = 1;
				break;
			default:
				break;
			}
			break;
		}
		case 4:
		{
			enterMainMenuItem(menuSelected);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Points Texts at the string file for the code from X.getLangCode, then rebuilds the padded
	 * menu strings from it.
	 */
	private void selectLanguage() {
		String lang = X.getLangCode();
		Texts.STRING_BIN = "/assets/lang/" + lang + "/g.txt";
		texts = new Texts();
		loadStrings();
	}

	/**
	 * Setting winCounter to 12 delays modeWin by 12 ticks, so the remaining shots and explosions
	 * still play out after the last tile goes.
	 */
	public void removeFrog(int ID) {
		board[ID] = 0;
		if (checkWin()) {
			winCounter = 12;
		}
	}

	/**
	 * Turns the cell index into the pixel centre of the cell. With 40-pixel tiles, ID 8 (row 1,
	 * column 2) gives x = 2 * 40 + 20 = 100 and y = 40 + 20 + TOP_OFFSET. It reads board[ID], so
	 * gameAction must call it before removeFrog clears the cell.
	 */
	public void addShots(int ID) {
		int x = (ID % MAX_ROWS) * sprBg.getWidth() + (sprBg.getWidth() >> 1);
		int y = (ID / MAX_ROWS) * sprBg.getHeight() + (sprBg.getHeight() >> 1) + TOP_OFFSET;
		// Value 4 fires in all four directions, a directional tile fires once in its own
		// direction, and a bomb explodes instead of firing.
		if (board[ID] == FROG_3) {
			addShot(x, y, 0);
			addShot(x, y, 1);
			addShot(x, y, 2);
			addShot(x, y, 3);
		} else if (board[ID] == FROG_4_UP) {
			addShot(x, y, 0);
		} else if (board[ID] == FROG_4_DOWN) {
			addShot(x, y, 1);
		} else if (board[ID] == FROG_4_LEFT) {
			addShot(x, y, 2);
		} else if (board[ID] == FROG_4_RIGHT) {
			addShot(x, y, 3);
		} else if (board[ID] == FROG_5) {
			explode(ID);
		}
	}

	/**
	 * Hits the up-to-eight neighbours of a 6x6 grid cell, with each bounds check keeping IDs off
	 * the grid edges. For example, ID 0 (corner) hits only 1, 6 and 7. gameAction on a neighbour
	 * can chain into further shots or explosions. addExplosion also marks empty neighbours. The
	 * bomb's own tile is cleared first, so that a bomb beside it does not set it off again.
	 */
	public void explode(int ID) {
		board[ID] = 0;
		SoundManager soundManager = X.soundManager;
		soundManager.playSfx("bomba.wav", 1f);
		// Column and row of the bomb. Each neighbour check below uses them to avoid wrapping
		// across a board edge.
		int arrayX = ID % MAX_ROWS;
		int arrayY = ID / MAX_ROWS;

		// left
		if (arrayX > 0) {
			gameAction(ID - 1);
			addExplosion(ID - 1);
		}

		// above
		if (arrayY > 0) {
			gameAction(ID - MAX_ROWS);
			addExplosion(ID - MAX_ROWS);
		}

		// right
		if (arrayX < MAX_ROWS-1) {
			gameAction(ID + 1);
			addExplosion(ID + 1);
		}

		// below
		if (arrayY < MAX_ROWS-1) {
			gameAction(ID + MAX_ROWS);
			addExplosion(ID + MAX_ROWS);
		}

		// top-left
		if (arrayX > 0 && arrayY > 0) {
			gameAction(ID - MAX_ROWS - 1);
			addExplosion(ID - MAX_ROWS - 1);
		}

		// bottom-left
		if (arrayX > 0 && arrayY < MAX_ROWS-1) {
			gameAction(ID + MAX_ROWS - 1);
			addExplosion(ID + MAX_ROWS - 1);
		}

		// top-right
		if (arrayX < MAX_ROWS-1 && arrayY > 0) {
			gameAction(ID - MAX_ROWS + 1);
			addExplosion(ID - MAX_ROWS + 1);
		}

		// bottom-right
		if (arrayX < MAX_ROWS-1 && arrayY < MAX_ROWS-1) {
			gameAction(ID + MAX_ROWS + 1);
			addExplosion(ID + MAX_ROWS + 1);
		}
	}

	/**
	 * dir is 0 up, 1 down, 2 left or 3 right, and each moves shotSpeed pixels a tick. If all 120
	 * slots are busy, the shot is dropped.
	 */
	public void addShot(int x, int y, int dir) {
		int ID = getFreeShot();
		if (ID != -9999) {
			shotX[ID] = x;
			shotY[ID] = y;
			switch (dir) {
			case 0: // up
				shotXSpeed[ID] = 0;
				shotYSpeed[ID] = -shotSpeed;
				break;
			case 1: // down
				shotXSpeed[ID] = 0;
				shotYSpeed[ID] = shotSpeed;
				break;
			case 2: // left
				shotXSpeed[ID] = -shotSpeed;
				shotYSpeed[ID] = 0;
				break;
			case 3: // right
				shotXSpeed[ID] = shotSpeed;
				shotYSpeed[ID] = 0;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns the lowest free slot, or -9999 when every slot is in use. Setting i to MAX_SHOTS
	 * stops the loop at the first hit.
	 */
	public int getFreeShot() {
		int ID = -9999;
		for (int i = 0; i < MAX_SHOTS; i++) {
			if (shotX[i] == -9999) {
				ID = i;
				i = MAX_SHOTS;
			}
		}
		return ID;
	}

	/**
	 * Each active shot moves one step and is then tested against the tiles. A hit on a rock only
	 * removes the shot. A hit chained through gameAction may fill slots with a higher index, and
	 * those slots move in this same pass.
	 */
	public void updateShots() {
		for (int i = 0; i < MAX_SHOTS; i++) {
			if (shotX[i] != -9999) { // shot is active
				shotX[i] += shotXSpeed[i];
				shotY[i] += shotYSpeed[i];

				// The shot's own tile is no longer in the way, because gameAction clears it before
				// any update step reaches the new shot.
				int collision = getShotCollision(i);
				if (collision != -9999) { // collision - shot hit an occupied tile
					if (board[collision] != ROCK)
						gameAction(collision);
					removeShot(i);
				}
			}
			// screen out
			if (shotX[i] < -sprSplashW || shotX[i] > Defines.WIDTH + sprSplashW) {
				// The off-screen limits extend sprSplashW beyond each edge, so a shot is removed
				// only once it is fully out of view.
				removeShot(i);
			}
			if (shotY[i] < -sprSplashW || shotY[i] > Defines.HEIGHT + sprSplashW) {
				removeShot(i);
			}
		}
	}

	/**
	 * Returns the lowest-indexed occupied cell, rocks included, whose centre is close enough to
	 * the shot, or -9999 if none is.
	 */
	public int getShotCollision(int ID) {
		int collision = -9999;
		for (int i = 0; i < MAX_TILES; i++) { // through all board tiles
			if (board[i] > 0) { // tile is not empty
				int x = (i % MAX_ROWS) * sprBg.getWidth() + (sprBg.getWidth() >> 1);
				int y = (i / MAX_ROWS) * sprBg.getHeight() + (sprBg.getHeight() >> 1) + TOP_OFFSET;
				int deltaX = Math.abs(x - shotX[ID]);
				int deltaY = Math.abs(y - shotY[ID]);
				// The box is narrow across and tall down. With 40-pixel tiles and a 10-pixel
				// splash, deltaX must be under (10 + 10) / 2 = 10 and deltaY under (40 + 10) / 2 =
				// 25.
				if (deltaX < ((sprBg.getWidth() >> 2) + sprSplashW) >> 1 && deltaY < (sprBg.getHeight() + sprSplashW) >> 1) {
					collision = i;
					i = MAX_TILES;
				}
			}
		}
		return collision;
	}

	/**
	 * Frees the slot by writing -9999 to all four arrays. Then it checks for game over, since this
	 * may have been the last shot keeping a used-up level alive.
	 */
	public void removeShot(int ID) {
		shotX[ID] = -9999;
		shotY[ID] = -9999;
		shotXSpeed[ID] = -9999;
		shotYSpeed[ID] = -9999;
		checkGameOver();
	}

	public void resetBoard() {
		for (int i = 0; i < MAX_TILES; i++) {
			board[i] = 0;
		}
	}

	/**
	 * The first call only arms the flag. The second call copies board into a new array, so later
	 * moves leave the copy unchanged.
	 */
	public void saveBoard() {
		if (saveGame) {
			savedBoard = new int[MAX_TILES];
			for (int i = 0; i < MAX_TILES; i++) {
				savedBoard[i] = board[i];
			}
			trace("Game saved...");
			saveGame = false;
		} else {
			trace("Press again to save game...");
			saveGame = true;
		}
	}

	/**
	 * Same two-press arming as saveBoard. When nothing has been saved, the second press only
	 * disarms.
	 */
	public void loadBoard() {
		if (loadGame) {
			if (savedBoard != null) {
				for (int i = 0; i < MAX_TILES; i++) {
					board[i] = savedBoard[i];
				}
			}
			loadGame = false;
			trace("Game loaded...");
		} else {
			trace("Press again to load game...");
			loadGame = true;
		}
	}

	/**
	 * Prints the board row by row, with comma-separated values inside braces.
	 */
	public void printBoard() {
		System.out.println("{");
		for (int i = 0; i < MAX_ROWS; i++) {
			for (int j = 0; j < MAX_ROWS; j++) {
				System.out.print("" + (board[j + i * MAX_ROWS]));
				System.out.print(", ");
			}
			System.out.println("");
		}
		System.out.println("};");
	}

	/**
	 * Leaves board alone. Only shotX is reset, because every shot test reads shotX alone. Any
	 * armed save or load press is cancelled.
	 */
	public void resetGame() {
		explosions = new int[MAX_TILES];
		for (int i = 0; i < MAX_TILES; i++) {
			explosions[i] = -9999;
		}
		for (int i = 0; i < MAX_SHOTS; i++) {
			shotX[i] = -9999;
		}
		saveGame = false;
		loadGame = false;
	}

	/**
	 * Applies one hit to a cell. Empty cells ignore it, rocks take no change, values 1 to 3 go up
	 * by one, and values 4 to 9 fire, are removed and play a bubble sound. Shots and explosions
	 * started here can hit further cells through updateShots and explode.
	 */
	public void gameAction(int ID) {

		if (board[ID] != 0) {
			// Stops the idle animation on the hit cell. animationFrame keeps counting down, and no
			// new cell is picked until it reaches 0.
			if (animation == ID) {
				animation = -9999;
			}

			// Order matters: addShots reads the tile value, and removeFrog then clears it and may
			// start the win countdown.
			if (isDestructable(ID)) {
				addShots(ID);
				removeFrog(ID);
				addExplosion(ID);
				SoundManager soundManager = X.soundManager;
				soundManager.playSfx(bubbleSounds[getRandomUInt(bubbleSounds.length)], 1f);
			} else if (board[ID] != ROCK) {
				// 1 becomes 2, 2 becomes 3, and 3 becomes 4, which the next hit removes.
				board[ID]++;
				addExplosion(ID);
			}
			checkGameOver();
		}
	}

	/**
	 * Starts, or restarts, the five-frame explosion on a cell. The cell may be empty.
	 */
	public void addExplosion(int ID) {
		explosions[ID] = 0;
	}

	/**
	 * True for values 4 to 9: the tiles that fire or explode and are then removed.
	 */
	public boolean isDestructable(int ID) {
		return board[ID] == FROG_3 || board[ID] == FROG_4_UP || board[ID] == FROG_4_DOWN || board[ID] == FROG_4_LEFT || board[ID] == FROG_4_RIGHT || board[ID] == FROG_5;
	}

	/**
	 * Maps a directional tile value to the transform passed to sprFrog4.setTransform. LEFT gets 0,
	 * the unchanged image, and any other value, RIGHT included, gets 2.
	 */
	public int getTransform(int ID) {
		return (ID == FROG_4_UP ? 5 : (ID == FROG_4_DOWN ? 6 : (ID == FROG_4_LEFT ? 0 : 2)));
	}

	/**
	 * Takes an index into menuItems. The hole indexes 0, 2, 6 and 8 reach default and do nothing,
	 * which the touch handler relies on.
	 */
	public void enterMainMenuItem(int menuSelected) {
		switch (menuSelected) {
		case 4:
			modeLoading();
			modeLevelPack();
			break;
		case 1:
			modeInstructions();
			break;
		case 3:
			changeMusic();
			break;
		case 5:
			modeAbout();
			break;
		case 7:
			mode = Defines.MODE_QUIT;
			break;
		default:
			break;
		}
	}

	/**
	 * Indexes follow gameMenuItems: 0 resume, 1 restart prompt, 2 sound toggle, 3 quit prompt.
	 */
	public void entergameMenuItem(int menuSelected) {
		switch (menuSelected) {
		case 0:
			mode = Defines.MODE_GAME;
			break;
		case 1:
			modeReset();
			break;
		case 2:
			changeMusic();
			break;
		case 3:
			modeQuitMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads record "B" when present, then counts stars per pack and lays out the pack tables.
	 * The view is reset to pack 0 with no slide in progress.
	 */
	public void modeLevelPack() {
		if (State.canLoadGame("B")) {
			state.loadGame("B");
		}

		levelPackStars = new int[3];
		levelPackStars[0] = getPackStars(0);
		levelPackStars[1] = getPackStars(1);
		levelPackStars[2] = getPackStars(2);

		levelPackX = 0;
		moveLevelPack = 0;

		// start with the first level pack selected
		levelPackSelected = 0;
		// The table starts half a tile below the board top and is four tiles wide and five tall,
		// so its layout follows the tile size.
		packTableY = TOP_OFFSET + (sprBgH >> 1);
		packTableW = sprBgW * 4;
		packTableH = sprBgH * 5;
		packIconW = sprPackIcon.getWidth();
		packIconH = sprPackIcon.getHeight();
		stuhaW = imgPackStuha.getWidth();
		stuhaH = imgPackStuha.getHeight();

		// Five gaps in the table's spare height. The icon sits two gaps below the table top.
		packSpacing = (packTableH - packIconH - stuhaH) / 5;

		packIconY = packTableY + (packSpacing << 1);

		mode = Defines.MODE_LVLPACK_SELECT;
	}

	/**
	 * Finds how many stars collected in one level pack
	 * 
	 * @param pack
	 *            selected level pack index
	 * @return number of collected stars in selected level pack
	 */
	public int getPackStars(int pack) {
		// A won level always stores at least 1, so this counts won levels in levels pack*25 to
		// pack*25+24. Pack 1, for example, covers levels 25 to 49.
		int stars = 0;
		for (int i = 0; i < 25; i++) {
			if (levelScore[pack * 25 + i] != -9999 && levelScore[pack * 25 + i] > 0) {
				stars++;
			}
		}
		return stars;
	}

	/**
	 * Sets up a scrollable text table between the bars, inset by half the top bar height. The text
	 * is the instructions followed by either the touch help or the about text.
	 */
	public void modeInstructions() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		// getRealTableH rounds the height down to whole table tiles, so paintTable fills the box
		// exactly.
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		// Leaves room below the text for the row of scroll arrows.
		instClipH = instTableH - (INST_OFF << 1) - arrowH;

		String strInst = texts.getHashedString("INST_TXT") + (" \n \n ") + (touchDevice ? texts.getHashedString("INST_TOUCH") : texts.getHashedString("ABOUT_TXT"));
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = false;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		// Two wrapped entries are left out of the count. For example, 12 entries with a 14-pixel
		// font and 2-pixel line spacing give 10 * 16 = 160 pixels.
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);
		mode = Defines.MODE_INSTRUCTIONS;
	}

	public void modeAbout() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		instClipH = instTableH - (INST_OFF << 1);

		// Name and version come from the application properties.
		String appName = X.singleton.getAppProperty("MIDlet-Name");
		String appVersion = X.singleton.getAppProperty("MIDlet-Version");

		String strInst = appName + ", V" + appVersion + "\n \n SAMPLE STUDIO";
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = true;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);

		// Short text gets a table only as tall as the text plus padding, centred vertically,
		// instead of the full-height box.
		if (instTextH < instTableH) {
			instTableH = instTextH + (INST_OFF << 1);
			instTableY = (Defines.HEIGHT - instTableH) >> 1;
		}

		mode = Defines.MODE_ABOUT;
	}

	public void modeGameComplete() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		instClipH = instTableH - (INST_OFF << 1);

		// Same short-text layout as modeAbout, using the end-of-game text.
		String strInst = texts.getHashedString("WIN_TXT");
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = true;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);
		if (instTextH < instTableH) {
			instTableH = instTextH + (INST_OFF << 1);
			instTableY = (Defines.HEIGHT - instTableH) >> 1;
		}
		mode = Defines.MODE_GAME_COMPLETE;
	}

	/**
	 * modeReset and modeQuitMenu show the same warning. They differ only in mode, which decides
	 * whether a yes restarts the level or returns to the main menu.
	 */
	public void modeReset() {
		prepareProgressLost();
		mode = Defines.MODE_RESET;
	}

	public void modeQuitMenu() {
		prepareProgressLost();
		mode = Defines.MODE_QUIT_MENU;
	}

	/**
	 * Builds the progress-lost warning table, but leaves mode for the caller to set.
	 */
	public void prepareProgressLost() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		instClipH = instTableH - (INST_OFF << 1);

		String strInst = texts.getHashedString("LOST_PROGRESS");
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = true;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);
		if (instTextH < instTableH) {
			instTableH = instTextH + (INST_OFF << 1);
			instTableY = (Defines.HEIGHT - instTableH) >> 1;
		}

	}

	/**
	 * Loads the images used by the level pack screens, only once.
	 */
	public void loadLevelPacks() {
		// The null check on sprPackIcon lets repeated calls load the images only once. The arrow
		// loads with the 32-bit config, which is then switched back.
		if (sprPackIcon == null) {
			sprPackIcon = newSpr("/lvl-znacky-spr.png", 4, 1);
			sprLvlIcon = newSpr("/lvl-back.png", 1, 1);
			sprLvlIconSelected = newSpr("/lvl-back2.png", 1, 1);
			sprStar = newSpr("/smallmenustars.png", 2, 1);
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			sprPackArrow = newSpr("/button-sipky.png", 1, 1);
			Image.setImageConfig(Bitmap.Config.ARGB_4444);
			packArrowW = sprPackArrow.getWidth();
			imgLock = newImg("/kladkasmall.png");
			imgPackStuha = newImg("/lvl-stuha.png");
		}
	}

	public void releaseLevelPacks() {
		Runtime.getRuntime().gc();
	}

/**
 * The frame tables are rebuilt on every call. The sprExplosion null check makes the image loading
 * and layout below run only once.
 */
public void loadGame()
{
	frames1 = new int[]{0, 1, 2, 1, 0 };
	frames2 = new int[]{0, 1, 2, 1, 0 };
	frames3 = new int[]{0, 1, 2, 1, 0 };
	frames4 = new int[]{0 };
	frames5 = new int[]{0, 1, 2, 1, 0 };

	if(sprExplosion == null)
	{
		// These images are looked up by a name that includes X.getLangCode.
		imgLvlCompleteText = newImg("/lvlcomplete-"+X.getLangCode()+".png");
		imgLvlFailedText = newImg("/lvlfailed-"+X.getLangCode()+".png");
		failedTextW = imgLvlFailedText.getWidth();
		failedTextH = imgLvlFailedText.getHeight();

		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		sprExplosion = newSpr("/explosion.png", 5, 1);
		sprRock = newSpr("/zatarasa2.png",1,1);
		sprSplash = newSpr("/g-x.png", 1, 1);
		sprSplashW = sprSplash.getWidth();
		sprFrog1 = newSpr("/g-medved1.png", 3, 1);
		sprFrog2 = newSpr("/g-medved2.png", 3, 1);
		sprFrog3 = newSpr("/g-medved3.png", 3, 1);
		sprFrog4 = newSpr("/g-sipka.png", 3, 1);
		sprFrog5 = newSpr("/g-bomba.png", 3, 1);
		frog1W = sprFrog1.getWidth();
		frog1H = sprFrog1.getHeight();
		frog2W = sprFrog2.getWidth();
		frog2H = sprFrog2.getHeight();
		frog3W = sprFrog3.getWidth();
		frog3H = sprFrog3.getHeight();
		frog4W = sprFrog4.getWidth();
		frog4H = sprFrog4.getHeight();
		frog5W = sprFrog5.getWidth();
		frog5H = sprFrog5.getHeight();
		rockW = sprRock.getWidth();
		rockH = sprRock.getHeight();
		// Centres each sprite in a cell. With 60-pixel tiles, a 40-pixel sprite and LEFT_OFFSET
		// 30: (60 - 40) / 2 + 30 = 40.
		frog0X = ((sprBgW-sprSplashW)>>1)+LEFT_OFFSET;
		frog1X = ((sprBgW-frog1W)>>1)+LEFT_OFFSET;
		frog2X = ((sprBgW-frog2W)>>1)+LEFT_OFFSET;
		frog3X = ((sprBgW-frog3W)>>1)+LEFT_OFFSET;
		frog4X = ((sprBgW-frog4W)>>1)+LEFT_OFFSET;
		frog5X = ((sprBgW-frog5W)>>1)+LEFT_OFFSET;
		rockX = ((sprBgW-rockW)>>1)+LEFT_OFFSET;
		frog0Y = ((sprBgH-sprSplashW)>>1)+TOP_OFFSET;
		frog1Y = ((sprBgH-frog1H)>>1)+TOP_OFFSET;
		frog2Y = ((sprBgH-frog2H)>>1)+TOP_OFFSET;
		frog3Y = ((sprBgH-frog3H)>>1)+TOP_OFFSET;
		frog4Y = ((sprBgH-frog4H)>>1)+TOP_OFFSET;
		frog5Y = ((sprBgH-frog5H)>>1)+TOP_OFFSET;
		rockY = ((sprBgH-rockH)>>1)+TOP_OFFSET;
		sprKnot = newSpr("/knot.png", 4, 1);
		knotW = sprKnot.getWidth();
		knotH = sprKnot.getHeight();
		gameTop = newImg("/lista-up.png");
		gameBottom = newImg("/lista-down.png");
		sprSelector = newSpr("/selector.png", 4, 1);
		selectorW = sprSelector.getWidth();
		selectorH = sprSelector.getHeight();
		imglvlCompleted = newImg("/lvlcomplete1.png");
		imglvlFailed = newImg("/lvlfailed1.png");
		sprJam = newSpr("/flasa-spr.png", 2, 1);
		jamW = sprJam.getWidth();
		jamH = sprJam.getHeight();
		imgTurnsBck = newImg("/lista-up-bck1.png");
		turnsBckW = imgTurnsBck.getWidth();
		turnsBckH = imgTurnsBck.getHeight();
		imgLevelBck = newImg("/lista-up-bck2.png");
		levelBckW = imgLevelBck.getWidth();
		levelBckH = imgLevelBck.getHeight();
		imglvlCompletedW = imglvlCompleted.getWidth();
		imglvlCompletedH = imglvlCompleted.getHeight();
		imglvlFailedW = imglvlFailed.getWidth();
		imglvlFailedH = imglvlFailed.getHeight();
		// Vertical margins that centre the two status bar backgrounds inside the top bar.
		_topOffset1 = (menuTopH-turnsBckH)>>1;
		_topOffset2 = (menuTopH-levelBckH)>>1;
		// How many decor images fit between the two backgrounds and their margins. gameDecorX then
		// splits the leftover width evenly on both sides of the row.
		gameDecorCount = (Defines.WIDTH-levelBckW-turnsBckW-(_topOffset1*2)-(_topOffset2*2))/menuTitleDecorW;
		gameDecorX = turnsBckW+(_topOffset1*2)+(((Defines.WIDTH-levelBckW-turnsBckW-(_topOffset1*2)-(_topOffset2*2))-(gameDecorCount*menuTitleDecorW))>>1);

		// screen too low for the full bottom bar
		if((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))< 0)
		{
			// Taken when the six tile rows do not fit between the bars. The game screen then uses
			// a strip and a pause image instead of the bottom bar and buttons.
			simpleBottom = true;
			imgSimpleBottom = newImg("/dol.png");
			simpleBottomW = imgSimpleBottom.getWidth();
			simpleBottomH = imgSimpleBottom.getHeight();
			imgPause = newImg("/pauza.png");
			pauseW = imgPause.getWidth();
			pauseH = imgPause.getHeight();
		}
	}
}

public void releaseGame()
{

}

//---------------------------------------------------------------------------------------------
// Loads strings which should be drawn on canvas
public void loadStrings()
{
	// Setting up strings based on active language
	strEnableSounds = "    "+ texts.getHashedString("ENABLE_SOUNDS")   +"    ";
	strQuit			= "    "+ texts.getHashedString("QUIT")+"?"				+"    ";
	strLoading		= "    "+ texts.getHashedString("LOADING")					  +"    ";

	strMenu = " "+texts.getHashedString("MENU")+" ";
	strBack = " "+texts.getHashedString("BACK")+" ";
}


//---------------------------------------------------------------------------------------------
// Loads basic fonts used in game (either menu, or play but which are common for both groups)
public void loadFonts()
{
	// Each resolution folder has its own font images. The glyph tables are chosen by image width,
	// and an unmatched width passes null tables to BmpFont.
	short auFontChar[] = null;
	byte	auFontCharWidth[] = null;
	try
	{
		int iFontBegline = 1;

		imgMenuFont = newImg("/f-txt.png");

		if (imgMenuFont.getWidth() == 660)
		{
			auFontChar = Fnt.KFontChar;
			auFontCharWidth = Fnt.KFontCharWidth;
			iFontBegline = 0;
		}
		else if (imgMenuFont.getWidth() == 1198)
		{
			auFontChar = Fnt.KFontChar480;
			auFontCharWidth = Fnt.KFontCharWidth480;
			iFontBegline = 0;
		}
		else if (imgMenuFont.getWidth() == 918)
		{
			auFontChar = Fnt.KFontChar360;
			auFontCharWidth = Fnt.KFontCharWidth360;
			iFontBegline = 0;
		}
		else if (imgMenuFont.getWidth() == 499)
		{
			auFontChar = Fnt.KFontChar176;
			auFontCharWidth = Fnt.KFontCharWidth176;
			iFontBegline = 0;
		}
		menuFont = new BmpFont(imgMenuFont, auFontChar, auFontCharWidth, iFontBegline);

		auFontChar = null;
		auFontCharWidth = null;
		// TABLE FONT
		imgTableFont = newImg("/f-lvl-stuha.png");

		if (imgTableFont.getWidth() == 93)
		{
			auFontChar = Fnt.tableChar240;
			auFontCharWidth = Fnt.tableCharWidth240;
		}
		else if (imgTableFont.getWidth() == 175)
		{
			auFontChar = Fnt.tableChar480;
			auFontCharWidth = Fnt.tableCharWidth480;
		}
		else if (imgTableFont.getWidth() == 135)
		{
			auFontChar = Fnt.tableChar360;
			auFontCharWidth = Fnt.tableCharWidth360;
		}
		else if (imgTableFont.getWidth() == 70)
		{
			auFontChar = Fnt.tableChar176;
			auFontCharWidth = Fnt.tableCharWidth176;
		}
		else if (imgTableFont.getWidth() == 51)
		{
			auFontChar = Fnt.tableChar128;
			auFontCharWidth = Fnt.tableCharWidth128;
		}
		// The table, score and turns fonts always pass 1 as the last BmpFont argument. The menu
		// font passes 0 only when its width matches.
		tableFont = new BmpFont(imgTableFont, auFontChar, auFontCharWidth, 1);

		auFontChar = null;
		auFontCharWidth = null;
		// SCORE FONT
		imgScoreFont = newImg("/f-ingame-level.png");
		if (imgScoreFont.getWidth() == 80)
		{
			auFontChar = Fnt.scoreChar240;
			auFontCharWidth = Fnt.scoreCharWidth240;
		}
		else if (imgScoreFont.getWidth() == 154)
		{
			auFontChar = Fnt.scoreChar480;
			auFontCharWidth = Fnt.scoreCharWidth480;
		}
		else if (imgScoreFont.getWidth() == 118)
		{
			auFontChar = Fnt.scoreChar360;
			auFontCharWidth = Fnt.scoreCharWidth360;
		}
		else if (imgScoreFont.getWidth() == 64)
		{
			auFontChar = Fnt.scoreChar176;
			auFontCharWidth = Fnt.scoreCharWidth176;
		}
		scoreFont = new BmpFont(imgScoreFont, auFontChar, auFontCharWidth, 1);
		
		auFontChar = null;
		auFontCharWidth = null;
		// Turns FONT
		imgTurnsFont = newImg("/f-ingame-kvapky.png");
		if (imgTurnsFont.getWidth() == 81)
		{
			auFontChar = Fnt.turnsChar240;
			auFontCharWidth = Fnt.turnsCharWidth240;
		}
		else if (imgTurnsFont.getWidth() == 157)
		{
			auFontChar = Fnt.turnsChar480;
			auFontCharWidth = Fnt.turnsCharWidth480;
		}
		else if (imgTurnsFont.getWidth() == 116)
		{
			auFontChar = Fnt.turnsChar360;
			auFontCharWidth = Fnt.turnsCharWidth360;
		}
		else if (imgTurnsFont.getWidth() == 60)
		{
			auFontChar = Fnt.turnsChar176;
			auFontCharWidth = Fnt.turnsCharWidth176;
		}
		turnsFont = new BmpFont(imgTurnsFont, auFontChar, auFontCharWidth, 1);
	}
	catch (Exception e)
	{
		trace(("Error loading fonts :" + e));
	}
}

//---------------------------------------------------------------------------------------------
// Loads background tiles and centers the playfield horizontally.
public void loadBackground()
{
	// Board tiles load with the 32-bit config, which is then set back to the lower one.
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	sprBg = newSpr("/tile-1.png",2,1);	
	sprDarkGrass = newSpr("/tile-2.png", 2, 1);
	Image.setImageConfig(Bitmap.Config.ARGB_4444);							 
	
	sprBgW = sprBg.getWidth();
	sprBgH = sprBg.getHeight();
	
	// A shot crosses one tile in four ticks, whatever the tile size.
	shotSpeed = sprBgW / 4;
	// Centres the board on wider screens. With width 360 and 50-pixel tiles: (360 - 300) / 2 = 30.
	if(Defines.WIDTH > sprBg.getWidth() * MAX_ROWS)
	{
		LEFT_OFFSET = (Defines.WIDTH-(sprBg.getWidth() * MAX_ROWS))>>1;
	}
}
/**
 * Reads the bar heights and places the board top. The board starts just under the top bar and
 * moves down by whole tile rows when there is spare room.
 */
public void loadMenu()
{
	menuTop = newImg("/lista-up.png");
	menuBottom = newImg("/lista-down.png");
	menuTopH = menuTop.getHeight();
	menuBottomH = menuBottom.getHeight();
	TOP_OFFSET = menuTopH;
	// Spare rows below six board rows. With height 480, bars of 40 and 50-pixel tiles: (480 - 80 -
	// 300) / 50 = 2. That is more than 1, so the board moves down 2 / 2 = 1 row, and TOP_OFFSET
	// becomes 90.
	if(((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))/sprBgH) > 1)
	{
		TOP_OFFSET += ((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))/sprBgH/2)*sprBgH;
	}
	
	// Centres the function icons in the bottom bar. loadIcon must already have set sprFnIconH.
	fnIconOffset = (menuBottomH-sprFnIconH)>>1;

}

public void releaseMenu()
{

}

/**
 * Loads the menu buttons and icons. SPACING is taken from the button width here, which replaces
 * any value setPort gave it.
 */
public void loadIcon()
{
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	imgMenuButton = newImg("/buttons1-2.png");
	imgMenuButtonUnselected = newImg("/buttons1.png");
	menuButtonW = imgMenuButton.getWidth();
	menuButtonH = imgMenuButton.getHeight();

	SPACING = (menuButtonW)/6;

	sprIcon = newSpr("/buttons1-icons.png", 11, 1);
	sprIconW  = sprIcon.getWidth();
	sprIconH  = sprIcon.getHeight();
	sprFnIcon = newSpr("/buttons2.png", 8, 1);
	sprFnIconW  = sprFnIcon.getWidth();
	sprFnIconH  = sprFnIcon.getHeight();
	
	leftFnDecor = newImg("/nobutt-left.png");
	rightFnDecor = newImg("/nobutt-right.png");
	
}

// Loading basic table.
public void loadTable()
{
	// Nine-slice table frames in a 3x3 sheet: 0, 2, 6 and 8 are corners, 1 and 7 the top and
	// bottom edges, 3 and 5 the sides, and 4 the centre.
	sprTable = newSpr("/window-spr.png", 3, 3);
	sprTableW = sprTable.getWidth();
	sprTableH = sprTable.getHeight();
	sprArrows = newSpr("/sipka-1.png", 2, 1);
	sprArrows2 = newSpr("/sipka-2.png", 2, 1);
	arrowW = sprArrows.getWidth();
	arrowH = sprArrows.getHeight();
}
/**
 * Loads the flags and the title images and lays out the decor on both sides of the title.
 */
public void loadMenuItems()
{
	sprFlags = newSpr("/flags.png", 6, 1);
	flagW = sprFlags.getWidth();
	flagH = sprFlags.getHeight();
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	menuTitle = newImg("/lista-up-logo.png");
	menuTitleDecor = newImg("/strieska.png");
	menuTitleDecorW = menuTitleDecor.getWidth();
	// decorElements is how many decor images fit on each side. With width 240, a title of 140 and
	// decor of 10: (100 / 10) / 2 = 5 per side. decorOffset is a quarter of the leftover width,
	// here 0.
	decorElements = ((Defines.WIDTH-menuTitle.getWidth())/menuTitleDecorW)>>1;
	decorOffset = (Defines.WIDTH-menuTitle.getWidth()-(menuTitleDecorW*(decorElements*2)))/4;
}

//---------------------------------------------------------------------------------------------
// Paints icon used at menu.
public void paintMenuIcon(int x, int y, int Icon, boolean selected, Graphics g)
{
	// Touch devices always draw the plain button, so only key-driven devices show which item is
	// selected.
	if(!touchDevice && selected)
		g.drawImage(imgMenuButton, x, y, 0);
	else
		g.drawImage(imgMenuButtonUnselected, x, y, 0);
	
	
	
	sprIcon.setFrame(Icon);
	// Centres the icon frame on the button.
	sprIcon.setPosition(x+((menuButtonW-sprIconW)>>1), y+((menuButtonH-sprIconH)>>1));

	sprIcon.paint(g);
}



//---------------------------------------------------------------------------------------------
// Paints basic table.
public void paintTable(int x, int y, int w, int h, Graphics g)
{
	// Draws a tiled box at least w by h, grown to whole tiles and centred on the asked area.
	int i, j;

	int tableW = w;
	int tableH = h;

	// Always one tile more than fits. With w = 100 and 16-pixel tiles: 7 tiles, 112 pixels, x
	// moved left by 6. An exact w = 96 also gives 7 tiles, moved left by 8.
	int xElements = tableW / sprTableW + 1;
	int yElements = tableH / sprTableH + 1;

	int xCentering = ((sprTableW * xElements) - tableW) >> 1;
	int yCentering = ((sprTableH * yElements) - tableH) >> 1;

	tableW = xElements * sprTableW;
	tableH = yElements * sprTableH;

	x = x - xCentering;
	y = y - yCentering;

	sprTable.setFrame(0);
	sprTable.setPosition(x, y);
	sprTable.paint(g);

	sprTable.setFrame(2);
	sprTable.setPosition(x + tableW - sprTableW, y);
	sprTable.paint(g);

	sprTable.setFrame(6);
	sprTable.setPosition(x, y + tableH - sprTableH);
	sprTable.paint(g);

	sprTable.setFrame(8);
	sprTable.setPosition(x + tableW - sprTableW, y + tableH - sprTableH);
	sprTable.paint(g);

	// Top and bottom edge tiles between the corners.
	for (i = 1; i < xElements - 1; i++)
	{
		sprTable.setFrame(1);
		sprTable.setPosition((sprTableW * i) + x, y);
		sprTable.paint(g);

		sprTable.setFrame(7);
		sprTable.setPosition((sprTableW * i) + x, y + tableH - sprTableH);
		sprTable.paint(g);
	}

	// Side tiles and centre fill for every inner row.
	for (i = 1; i < yElements - 1; i++)
	{
		sprTable.setFrame(3);
		sprTable.setPosition(x, (sprTableH * i) + y);
		sprTable.paint(g);

		sprTable.setFrame(5);
		sprTable.setPosition(x + tableW - sprTableW, (sprTableH * i) + y);
		sprTable.paint(g);

		for (j = 1; j < xElements - 1; j++)
		{
			sprTable.setFrame(4);
			sprTable.setPosition((sprTableW * j) + x, (sprTableH * i) + y);
			sprTable.paint(g);
		}
	}
}

//---------------------------------------------------------------------------------------------
// Paints horizontally centered table.
public void paintTable(int y, int w, int h, Graphics g)
{
	// Subtraction binds tighter than the shift, so x is (WIDTH - w) >> 1.
	paintTable(Defines.WIDTH - w >> 1, y, w, h, g);
}

//---------------------------------------------------------------------------------------------
// Paints horizontally and vertically centered table.
public void paintTable(int w, int h, String text, Graphics g)
{
	// The text, when given, is centred in both directions inside the table.
	paintTable(Defines.WIDTH - w >> 1, Defines.HEIGHT - h >> 1, w, h, g);
	if (text != null)
		menuFont.DrawText(g, Defines.WIDTH - menuFont.GetTextWidth(text) >> 1,
						  (Defines.HEIGHT - h >> 1) + (h - menuFont.getHeight() >>
													  1),
						  text);
}



//---------------------------------------------------------------------------------------------
// Returns table height rounded down to whole table tiles
public int getRealTableH(int contentH)
{
	// Rounds down to whole table tiles. With 16-pixel tiles, 250 becomes 240.
	int tableH = contentH;
	
	tableH = (tableH / sprTableH) * sprTableH;
	
	return tableH;
}

public int getTableW() {
	return sprTable.getWidth();
}

@Override
protected void showNotify()
{
	// Acts only after a hideNotify, so repeated calls do nothing. Music restarts only for modes
	// that have a track.
	if(!showNotify)
	{
		isRunning = true;
		if(music)
		{
			if(mode==Defines.MODE_GAME || mode==Defines.MODE_GAME_MENU)
			{
				soundID = Sounds.SOUND_GAME;
				playMusic();
			}
			else if(mode==Defines.MODE_MENU || mode==Defines.MODE_INSTRUCTIONS || mode==Defines.MODE_LEVEL_SELECT || mode==Defines.MODE_LVLPACK_SELECT || mode==Defines.MODE_SOUNDS)
			{
				soundID = Sounds.SOUND_MENU;
				 playMusic();
			}
		}
		hideNotify = false;
		showNotify = true;
	}
}
/**
 * Stops the current track and lets run start the right one on the next tick, after the caller has
 * set the new mode.
 */
public void playMusic()
{
	X.soundManager.Stop();
	playMusic = 1;

}
    public static void trace(String s) {
    }

    protected void hideNotify()
    {

        // Acts once per hide. It stops the loop counter and sound, and a running game falls into
        // the in-game menu, so it is paused when the player returns.
        if (!hideNotify)
        {
            isRunning = false;
            X.soundManager.Stop();
            // leaving the running game opens the in-game menu
            if (mode == Defines.MODE_GAME)
            {
                modeGameMenu();
            }
            hideNotify = true;
            showNotify = false;
        }
    }

    public void modeLoading()
    {
        mode = Defines.MODE_LOADING;
        // Paints the loading screen at once, before the slow work that follows the call.
        serviceRepaints();
    }

    /**
     * Draws a function icon in the bottom-left corner, or the left decor image for FN_DECOR.
     */
    public void paintLeftButton(int i, Graphics g)
    {
        if (i != FN_DECOR)
        {
            sprFnIcon.setFrame(i);
            sprFnIcon.setPosition(fnIconOffset, Defines.HEIGHT - sprFnIconH - fnIconOffset);
            sprFnIcon.paint(g);
        }
        else
        {
            g.drawImage(leftFnDecor, 0, Defines.HEIGHT, 6);
        }
    }

    /**
     * Draws a function icon in the bottom-right corner, or the right decor image for FN_DECOR.
     */
    public void paintRightButton(int i, Graphics g)
    {
        if (i != FN_DECOR)
        {
            sprFnIcon.setFrame(i);
            sprFnIcon.setPosition(Defines.WIDTH - sprFnIconW - fnIconOffset, Defines.HEIGHT - sprFnIconH - fnIconOffset);
            sprFnIcon.paint(g);
        }
        else
        {
            g.drawImage(rightFnDecor, Defines.WIDTH, Defines.HEIGHT, 10);
        }
    }

    /**
     * Centres the current explosion frame on every cell whose entry is not -9999.
     */
    public void paintExplosions(Graphics g)
    {
        for (int i = 0; i < MAX_TILES; i++)
        {
            if (explosions[i] != -9999)
            {
                int rx = i % MAX_ROWS;
                int cy = i / MAX_ROWS;
                int xx = rx * sprBg.getWidth() + ((sprBg.getWidth() - sprExplosion.getWidth()) >> 1) + LEFT_OFFSET;
                int yy = cy * sprBg.getHeight() + ((sprBg.getHeight() - sprExplosion.getHeight()) >> 1) + TOP_OFFSET;
                sprExplosion.setFrame(explosions[i]);
                sprExplosion.setPosition(xx, yy);
                sprExplosion.paint(g);
            }
        }
    }

    /**
     * Yes on the left soft key quits and no on the right returns to the menu. The table is four
     * menu-font lines tall and as wide as the padded question.
     */
    public void paintQuit(Graphics g)
    {
        paintBackground(g);
        paintMenuTitle(g);
        paintLeftButton(FN_YES, g);
        paintRightButton(FN_NO, g);
        paintTable(menuFont.GetTextWidth(strQuit), menuFont.getHeight() << 2, strQuit, g);
    }

    /**
     * The left soft key toggles music and the right keeps it as it is. Both then go to the main
     * menu.
     */
    public void paintSounds(Graphics g)
    {
        paintBackground(g);
        paintMenuTitle(g);
        paintLeftButton(FN_SOUND, g);
        paintRightButton(FN_NOSOUND, g);
        paintTable(menuFont.GetTextWidth(strEnableSounds), menuFont.getHeight() << 2, strEnableSounds, g);
    }

    /**
     * Draws the top bar, the centred title, decor running in from both edges, and then the bottom
     * bar.
     */
    public void paintMenuTitle(Graphics g)
    {
        if (menuTop != null)
        {
            g.drawImage(menuTop, 0, 0, 0);
            g.drawImage(menuTitle, Defines.WIDTH >> 1, menuTopH >> 1, 96);
            for (int i = 0; i < decorElements; i++)
            {
                g.drawImage(menuTitleDecor, decorOffset + menuTitleDecorW * i, 0, 0);
                g.drawImage(menuTitleDecor, Defines.WIDTH - decorOffset - (i + 1) * menuTitleDecorW, 0, 0);
            }

            paintBgBottom(g);
        }
    }

    public void paintBgBottom(Graphics g)
    {
        if (menuBottom != null)
        {
            g.drawImage(menuBottom, 0, Defines.HEIGHT - menuBottom.getHeight(), 0);
        }
    }

    /**
     * Fills the screen with a colour, then tiles from one row above the board downward: dark grass
     * in row -1, the checkered board in rows 0 to 5, dark grass below them, and dark grass in the
     * side margins.
     */
    public void paintBackground(Graphics g)
    {
        g.setColor(0x26822A);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        // Row count up to the screen bottom. It divides by the tile width, which matches the
        // height only for square tiles.
        int countX = (Defines.HEIGHT - TOP_OFFSET) / sprBgW;
        countX++;
        for (int i = -1; i < countX; i++)
        {
            if (LEFT_OFFSET > 0)
            {
                // fill the margins left and right of the board
                int _count = LEFT_OFFSET / sprBgW + 1;
                for (int j = 0; j < _count; j++)
                {
                    // The margin parities continue the board checkerboard. The left column at j =
                    // 0 is column -1, with parity (i + 1) % 2, and the right column at j = 0 is
                    // column 6, with parity i % 2.
                    int v = Math.abs(i) + j + 1;
                    sprDarkGrass.setFrame(v % 2);
                    sprDarkGrass.setPosition(LEFT_OFFSET - sprBgW - sprBgW * j, TOP_OFFSET + sprBgH * i);
                    sprDarkGrass.paint(g);
                    sprDarkGrass.setFrame((Math.abs(i) + j) % 2);
                    sprDarkGrass.setPosition(LEFT_OFFSET + (sprBgW << 2) + (sprBgW << 1) + sprBgW * j, TOP_OFFSET + sprBgH * i);
                    sprDarkGrass.paint(g);
                }
            }

            for (int j = 0; j < ROW_COUNT; j++)
            {
                if (i < 0)
                {

                    if (sprDarkGrass != null)
                    {
                        // Math.abs covers row -1, where (i + j) % 2 can be -1 in Java.
                        sprDarkGrass.setFrame(Math.abs((i + j) % 2));
                        sprDarkGrass.setPosition(LEFT_OFFSET + sprBgW * j, TOP_OFFSET + sprBgH * i);
                        sprDarkGrass.paint(g);
                    }
                }
                else
                {

                    if (i < ROW_COUNT)
                    {
                        sprBg.setFrame((i + j) % 2);
                        sprBg.setPosition(LEFT_OFFSET + sprBgW * j, TOP_OFFSET + sprBgH * i);
                        sprBg.paint(g);
                    }
                    else
                    {
                        if (sprDarkGrass != null)
                        {
                            sprDarkGrass.setFrame((i + j) % 2);
                            sprDarkGrass.setPosition(LEFT_OFFSET + sprBgW * j, TOP_OFFSET + sprBgH * i);
                            sprDarkGrass.paint(g);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the plus of buttons row by row, skipping INT_NULL holes.
     */
    public void paintMenuIcons(Graphics g)
    {
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                int index = i * 3 + j;
                if (menuItems[index] != -9999)
                {
                    paintMenuIcon(menuX + j * (menuButtonW + SPACING), menuY + i * (menuButtonH + SPACING), menuItems[index], menuSelected == index, g);
                }
            }
        }
    }

    /**
     * One column of four buttons, spaced by button height plus SPACING.
     */
    public void paintGameMenuIcons(Graphics g)
    {
        for (int i = 0; i < 4; i++)
        {
            paintMenuIcon(gameMenuX, gameMenuY + i * (menuButtonH + SPACING), gameMenuItems[i], gameMenuSelected == i, g);

        }
    }

    /**
     * Same as paintMenuIcon but draws a flag frame on the button.
     */
    public void paintLangIcon(int x, int y, int icon, boolean selected, Graphics g)
    {
        if (!touchDevice && selected)
        {
            g.drawImage(imgMenuButton, x, y, 0);
        }
        else
        {
            g.drawImage(imgMenuButtonUnselected, x, y, 0);
        }
        sprFlags.setFrame(icon);
        sprFlags.setPosition(x + ((menuButtonW - flagW) >> 1), y + ((menuButtonH - flagH) >> 1));
        sprFlags.paint(g);
    }

    /**
     * Layer order: background, tiles, shots, explosions, then the top bar and status bar drawn
     * over the board's top rows.
     */
    public void paintGame(Graphics g)
    {
        paintBackground(g);
        paintFrogs(g);
        paintShots(g);
        paintExplosions(g);
        if (gameTop != null)
        {
            g.drawImage(gameTop, 0, 0, 0);
        }
        paintStatusBar(g);
    }

    /**
     * The table is five tiles wide and as tall as the heading, the picture, the wrapped text and
     * four SPACING gaps. The text is inset by 2 * SPACING on each side.
     */
    public void paintGameOverTable(Graphics g)
    {

        int tw = sprBgW * 5;
        int th2 = failedTextH + imglvlFailedH + instTextH + (SPACING << 2);

        int tx = Defines.WIDTH - tw >> 1;
        int ty = Defines.HEIGHT - th2 >> 1;

        paintTable(ty, tw, th2, g);

        g.drawImage(imgLvlFailedText, Defines.WIDTH >> 1, SPACING + ty, 80);
        g.drawImage(imglvlFailed, Defines.WIDTH >> 1, failedTextH + ty + (SPACING << 1), 80);
        tx = tx + (SPACING << 1);
        ty = failedTextH + ty + imglvlFailedH + SPACING * 3;
        tw = tw - (SPACING << 1);
        int th = instTextH;

        cfont.drawLineSeparatedText(vecInstructions, 0, tx, ty, tw, th, g);
    }

    /**
     * The table extends 2 * SPACING past the win picture on every side, with the text image drawn
     * at the picture's lower edge.
     */
    public void paintWinTable(Graphics g)
    {

        int lx = Defines.WIDTH - imglvlCompleted.getWidth() >> 1;
        int ly = Defines.HEIGHT - imglvlCompleted.getHeight() >> 1;
        int tx = lx - (SPACING << 1);
        int ty = ly - (SPACING << 1);
        int tw = imglvlCompletedW + (SPACING << 2);
        int th = imglvlCompletedH + (SPACING << 2);

        paintTable(ty, tw, th, g);

        g.drawImage(imglvlCompleted, lx, ly, 0);
        g.drawImage(imgLvlCompleteText, Defines.WIDTH >> 1, ly + imglvlCompletedH, 66);
    }

    /**
     * Draws the finished board under the win table. The left key continues and the right side
     * shows only decor.
     */
    public void paintWin(Graphics g)
    {
        paintGame(g);
        if (gameBottom != null)
        {
            g.drawImage(gameBottom, 0, Defines.HEIGHT - gameBottom.getHeight(), 0);
        }

        paintWinTable(g);

        paintLeftButton(FN_YES, g);
        paintRightButton(FN_DECOR, g);
    }

    /**
     * Draws the board under the game-over table. The left key retries and the right returns to
     * level select.
     */
    public void paintGameOver(Graphics g)
    {
        paintGame(g);
        if (gameBottom != null)
        {
            g.drawImage(gameBottom, 0, Defines.HEIGHT - gameBottom.getHeight(), 0);
        }

        paintGameOverTable(g);

        paintLeftButton(FN_YES, g);
        paintRightButton(FN_NO, g);
    }

    /**
     * Draws the board as the backdrop, then the four-button column and the bottom bar.
     */
    public void paintGameMenu(Graphics g)
    {
        paintGame(g);
        paintGameMenuIcons(g);
        paintBgBottom(g);
    }

    public void paintMenu(Graphics g)
    {
        paintBackground(g);
        paintMenuTitle(g);
        paintMenuIcons(g);
        paintLeftButton(FN_DECOR, g);
        paintRightButton(FN_DECOR, g);
    }

    /**
     * Reads the size every frame, switches between normal painting and the landscape warning, then
     * draws the current mode.
     */
    public void paint(Graphics g)
    {
        getResolution();
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        // landscape orientation is not supported
        if (Defines.WIDTH - 3 > Defines.HEIGHT)
        {
            // hideNotify and showNotify are called only when wrongSize changes, which pauses the
            // game while the screen is landscape.
            if (!wrongSize)
            {
                hideNotify();
            }
            wrongSize = true;
        }
        else
        {
            if (wrongSize)
            {
                showNotify();
            }
            wrongSize = false;
        }
        if (!wrongSize)
        {
            switch (mode)
            {
                case Defines.MODE_LOGO:
                    paintLogo(g);
                    break;
                case Defines.MODE_SOUNDS:
                    paintSounds(g);
                    break;
                case Defines.MODE_SPLASH:
                    paintSplash(g);
                    break;
                case Defines.MODE_MENU:
                    paintMenu(g);
                    break;
                case Defines.MODE_INSTRUCTIONS:
                    paintInstructions(g);
                    break;
                case Defines.MODE_LVLPACK_SELECT:
                    paintLevelPack(g);
                    break;
                case Defines.MODE_LEVEL_SELECT:
                    paintLevelSelect(g);
                    break;
                case Defines.MODE_GAME:
                    paintGame(g);
                    // Full screens get the bottom bar and buttons. Short screens get a strip tiled
                    // just under the six rows.
                    if (!simpleBottom)
                    {
                        if (gameBottom != null)
                        {
                            g.drawImage(gameBottom, 0, Defines.HEIGHT - gameBottom.getHeight(), 0);
                        }
                    }
                    else
                    {
                        for (int i = 0; i < Defines.WIDTH / simpleBottomW + 1; i++)
                        {
                            g.drawImage(imgSimpleBottom, simpleBottomW * i, menuTopH + sprBgH * 6, 0);
                        }
                    }
                    if (!simpleBottom)
                    {
                        paintLeftButton(FN_DECOR, g);
                        paintRightButton(FN_PAUSE, g);
                    }
                    else
                    {
                        // On short screens the pause image sits in the bottom-right corner.
                        g.drawImage(imgPause, Defines.WIDTH - (pauseW >> 1), Defines.HEIGHT - (pauseW >> 1), 10);
                    }
                    // Game over is switched to here, during painting, after checkGameOver has
                    // raised the flag.
                    if (gameOver)
                    {
                        modeGameOver();
                    }
                    break;
                case Defines.MODE_WIN:
                    paintWin(g);
                    break;
                case Defines.MODE_GAME_OVER:
                    paintGameOver(g);
                    break;
                case Defines.MODE_GAME_MENU:
                    paintGameMenu(g);
                    break;
                case Defines.MODE_ABOUT:
                    paintAbout(g);
                    break;
                case Defines.MODE_LOADING:
                    paintLoading(g);
                    break;
                case Defines.MODE_GAME_COMPLETE:
                    paintGameComplete(g);
                    break;
                case Defines.MODE_QUIT:
                    paintQuit(g);
                    break;
                case Defines.MODE_RESET:
                case Defines.MODE_QUIT_MENU:
                    paintProgressLost(g);
                    break;
                default:
                    break;
            }
        }
        else
        {
            paintWarningLAndscape(g);
        }
    }

    /**
     * The warning image loads on first use, and the screen stays black if it cannot load.
     */
    public void paintWarningLAndscape(Graphics g)
    {
        if (landscape == null)
        {
            landscape = newImg("/warning_landscape.png");
        }
        g.setColor(0x0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (landscape != null)
        {
            g.drawImage(landscape, getWidth() - landscape.getWidth() >> 1, getHeight() - landscape.getHeight() >> 1, 0);
        }
    }

    public void paintLoading(Graphics g)
    {
        System.out.println("loading");
        paintTable(menuFont.GetTextWidth(strLoading), menuFont.getHeight() << 2, strLoading, g);
    }

    /**
     * With no splash image, logoDelay drops to 0, so runSplash moves on at the next tick.
     */
    public void paintSplash(Graphics g)
    {
        if (imgSplash != null)
        {
            g.drawImage(imgSplash, 0, 0, 0);
        }
        else
        {
            logoDelay = 0;
        }
    }

    public void paintLogo(Graphics g)
    {
        g.setColor(0x0);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.drawImage(imgLogo, Defines.WIDTH - imgLogo.getWidth() >> 1, Defines.HEIGHT - imgLogo.getHeight() >> 1, 0);
    }

    /**
     * Flips music and keeps both sound icons in step, then saves the setting to record "A".
     */
    public void changeMusic()
    {
        if (music)
        {
            music = false;
            X.soundManager.SetMusicOn(false);

            menuItems[3] = ICON_NOSOUND;
            gameMenuItems[2] = ICON_NOSOUND;
            X.soundManager.Stop();
        }
        else
        {
            X.soundManager.SetMusicOn(true);
            music = true;
            playMusic();
            menuItems[3] = ICON_SOUND;
            gameMenuItems[2] = ICON_SOUND;
        }
        saveSettings();
    }

    /**
     * Plays the win track once, only when music is on.
     */
    public void playMusicWin()
    {
        if (music)
        {
            X.soundManager.Stop();
            X.soundManager.Play(Sounds.SOUND_WIN, 1);
        }
    }

    /**
     * Plays the lost effect, only when music is on.
     */
    public void playMusicLost()
    {
        if (music)
        {
            X.soundManager.Stop();
            SoundManager.playSfx("lost.wav", 1.0f);
        }
    }
	

	/**
	 * The sign follows nextInt, so getRandomInt returns from -(r - 1) to r - 1. getRandomUInt
	 * takes the absolute value, giving 0 to r - 1; with r = 36 it can pick any cell.
	 */
	static final int getRandomInt(int r)	{ return (randGenerator.nextInt()%r); }
	static final int getRandomUInt(int r)	{ return (Math.abs(randGenerator.nextInt()%r)); }
	

	/**
	 * Draws the cursor (key devices only), then every cell's sprite. The cursor corners move
	 * inward by selectorMove.
	 */
	public void paintFrogs(Graphics g)
	{
		if(touchDevice==false)
		{
			sprSelector.setFrame(0);
			sprSelector.setPosition(selectX*sprBgW+LEFT_OFFSET+selectorMove, selectY*sprBgH+TOP_OFFSET+selectorMove);
			sprSelector.paint(g);
			sprSelector.setFrame(1);
			sprSelector.setPosition(selectX*sprBgW+LEFT_OFFSET+sprBgW-selectorW-selectorMove, selectY*sprBgH+TOP_OFFSET+selectorMove);
			sprSelector.paint(g);
			sprSelector.setFrame(2);
			sprSelector.setPosition(selectX*sprBgW+LEFT_OFFSET+selectorMove, selectY*sprBgH+TOP_OFFSET+sprBgH-selectorH-selectorMove);
			sprSelector.paint(g);
			sprSelector.setFrame(3);
			sprSelector.setPosition(selectX*sprBgW+LEFT_OFFSET+sprBgW-selectorW-selectorMove, selectY*sprBgH+TOP_OFFSET+sprBgH-selectorH-selectorMove);
			sprSelector.paint(g);
		}
		
		for(int i=0;i<MAX_ROWS;i++)
		{
			for(int j=0;j<MAX_ROWS;j++)
			{
				int ID = (i*MAX_ROWS)+j;

				// Value 1 tiles use the shot sprite.
				if(board[ID]==FROG_0)
				{
					sprSplash.setFrame(0);
					sprSplash.setPosition(sprBgW*j+frog0X, sprBgH*i+frog0Y);
					sprSplash.paint(g);
				}
				else 
				if(board[ID]==FROG_1)
				{
					sprFrog1.setFrame((animation==ID)?frames1[animationFrame]:0);
					sprFrog1.setPosition(sprBgW*j+frog1X, sprBgH*i+frog1Y);
					sprFrog1.paint(g);
				}
				else 
				if(board[ID]==FROG_2)
				{
					sprFrog2.setFrame((animation==ID)?frames2[animationFrame]:0);
					sprFrog2.setPosition(sprBgW*j+frog2X, sprBgH*i+frog2Y);
					sprFrog2.paint(g);
				}
				else 
				if(board[ID]==FROG_3)
				{
					sprFrog3.setFrame((animation==ID)?frames3[animationFrame]:0);
					sprFrog3.setPosition(sprBgW*j+frog3X, sprBgH*i+frog3Y);
					sprFrog3.paint(g);
				}
				else 
				if((board[ID]==FROG_4_UP) ||
					(board[ID]==FROG_4_DOWN) ||
					(board[ID]==FROG_4_LEFT) ||
					(board[ID]==FROG_4_RIGHT))
				{
					// Directional tiles share one sprite, turned per direction by getTransform.
					sprFrog4.setTransform(getTransform(board[ID]));
					sprFrog4.setFrame((animation==ID)?frames4[animationFrame]:0);
					sprFrog4.setPosition(sprBgW*j+frog4X, sprBgH*i+frog4Y);
					sprFrog4.paint(g);
				}
				else 
				if(board[ID]==ROCK)
				{
					// Rocks take their frame from frames4, which holds only frame 0, so they never
					// visibly animate.
					sprRock.setFrame((animation==ID)?frames4[animationFrame]:0);
					sprRock.setPosition(sprBgW*j+rockX, sprBgH*i+rockY);
					sprRock.paint(g);
				}
				else 
				if(board[ID]==FROG_5)
				{
					int _x = sprBgW*j+frog5X;
					int _y = sprBgH*i+frog5Y;

					sprFrog5.setFrame((animation==ID)?frames5[animationFrame]:0);
					sprFrog5.setPosition(_x, _y);
					sprFrog5.paint(g);
					
					// The knot frame changes every three ticks, so a full cycle takes 12 ticks.
					sprKnot.setFrame((runCounter/3)%4);
					sprKnot.setPosition(_x+((frog5W-knotW)>>1), _y-(knotH>>1));
					sprKnot.paint(g);
				}
			}
		}
	}
	

	/**
	 * Centres the shot sprite on each active shot, adding LEFT_OFFSET because shot x is relative
	 * to the board.
	 */
	public void paintShots(Graphics g)
	{
		for(int i=0;i<MAX_SHOTS;i++)
		{
			if(shotX[i]!=-9999)
			{
				sprSplash.setFrame(0);
				sprSplash.setPosition(shotX[i]-(sprSplashW>>1)+LEFT_OFFSET, shotY[i]-(sprSplashW>>1));
				sprSplash.paint(g);
			}
		}
	}

	
	/**
	 * Left: the status bar sprite and the turns left. Right: the level number, counted from 1.
	 * Decor fills the gap between them.
	 */
	public void paintStatusBar(Graphics g)
	{
		g.drawImage(imgTurnsBck, _topOffset1,_topOffset1, Graphics.TOP|Graphics.LEFT);
		sprJam.setFrame(jamFrame);
		sprJam.setPosition(_topOffset1, _topOffset1);
		sprJam.paint(g);
		// Remaining turns: MaxLevelTurns - levelTurns.
		String str = new StringBuilder().append(MaxLevelTurns-levelTurns).toString();
		turnsFont.DrawText(g, _topOffset1+turnsBckW-(turnsFont.GetTextWidth(str)>>1)+TURNS_OFF,
				_topOffset1+((turnsBckH-turnsFont.getHeight())>>1), str);

		g.drawImage(imgLevelBck, Defines.WIDTH-_topOffset2,_topOffset2, Graphics.TOP|Graphics.RIGHT);
		scoreFont.DrawText(g, Defines.WIDTH-_topOffset2-levelBckW+((levelBckW-scoreFont.GetTextWidth(new StringBuilder().append(actualLevel+1).toString()))>>1)+LEVEL_OFF,
				_topOffset2+((levelBckH-scoreFont.getHeight())>>1), new StringBuilder().append(actualLevel+1).toString());

		
		for(int i=0;i<gameDecorCount;i++)
		{
			g.drawImage(menuTitleDecor, gameDecorX+(menuTitleDecorW*i),0,Graphics.TOP|Graphics.LEFT);
		}
	}

	
	/**
	 * Draws the table, the scroll arrows when the text overflows, and the text clipped to the
	 * visible band, then resets the clip so the back button is drawn in full.
	 */
	public void paintInstructions(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);
		paintTable(Defines.WIDTH-(instTableOffset<<1), instTableH, null, g);
		
		// The up arrow shows once the text is scrolled, and the down arrow while more text lies
		// below.
		if(instTextH>instClipH)
		{
			if(tableMove!=0)
			{
				Sprite _spr = (upActive==0)?sprArrows:sprArrows2;
				_spr.setFrame(0);
				_spr.setPosition(Defines.WIDTH-instTableOffset-INST_OFF-arrowW,
						instTableY+instClipH+INST_OFF+(INST_OFF>>1));
				_spr.paint(g);
			}
			if(Math.abs(tableMove)+instClipH<instTextH)
			{
				Sprite _spr = (downActive==0)?sprArrows:sprArrows2;
				_spr.setFrame(1);
				_spr.setPosition(Defines.WIDTH-instTableOffset-INST_OFF-(INST_OFF>>1)-(arrowW<<1),
						instTableY+instClipH+INST_OFF+(INST_OFF>>1));
				_spr.paint(g);
			}
		}

		// Clips to the text band. Without the full-screen clip reset that follows, later drawing
		// would be cut off.
		g.setClip(0, instTableY+INST_OFF, Defines.WIDTH, instClipH);
		cfont.drawLineSeparatedText(vecInstructions, 0, instTableOffset+INST_OFF, instTableY+tableMove+INST_OFF,
				(Defines.WIDTH-(INST_OFF<<1)-(instTableOffset<<1)), instTextH, g);
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		paintRightButton(ICON_BACK, g);
		
	}
	/**
	 * Same layout as the instructions screen, without scroll arrows.
	 */
	public void paintAbout(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);
		
		paintTable(Defines.WIDTH-(instTableOffset<<1), instTableH, null, g);
		
		g.setClip(0, instTableY+INST_OFF, Defines.WIDTH, instTableH-(INST_OFF<<1));
		cfont.drawLineSeparatedText(vecInstructions, 0, instTableOffset+INST_OFF, instTableY+tableMove+INST_OFF,
				(Defines.WIDTH-(INST_OFF<<1)-(instTableOffset<<1)), instTextH, g);
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		paintRightButton(ICON_BACK, g);
		
	}

	
	/**
	 * Draws the board as the backdrop, the end-of-game text, and a yes button.
	 */
	public void paintGameComplete(Graphics g)
	{
		paintGame(g);

		paintTable(Defines.WIDTH-(instTableOffset<<1), instTableH, null, g);
		
		g.setClip(0, instTableY+INST_OFF, Defines.WIDTH, instTableH-(INST_OFF<<1));
		cfont.drawLineSeparatedText(vecInstructions, 0, instTableOffset+INST_OFF, instTableY+tableMove+INST_OFF,
				(Defines.WIDTH-(INST_OFF<<1)-(instTableOffset<<1)), instTextH, g);
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		
		paintBgBottom(g);
		paintRightButton(ICON_YES, g);
	}
	
	/**
	 * Draws the board as the backdrop and the warning text with yes and no buttons.
	 * keyPressed_Game decides what yes does from mode.
	 */
	public void paintProgressLost(Graphics g)
	{
		paintGame(g);

		paintTable(Defines.WIDTH-(instTableOffset<<1), instTableH, null, g);
		
		g.setClip(0, instTableY+INST_OFF, Defines.WIDTH, instTableH-(INST_OFF<<1));
		cfont.drawLineSeparatedText(vecInstructions, 0, instTableOffset+INST_OFF, instTableY+tableMove+INST_OFF,
				(Defines.WIDTH-(INST_OFF<<1)-(instTableOffset<<1)), instTextH, g);
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		
		paintBgBottom(g);
		paintLeftButton(FN_YES, g);
		paintRightButton(FN_NO, g);

	}



	
	
	/**
	 * x is the table's centre. A pack whose first level is locked shows frame 3 and no counter.
	 */
	public void paintPackTable(int x, int pack, Graphics g)
	{
		paintTable(x-(packTableW>>1), packTableY, packTableW, packTableH, g);

		// a locked pack shows the lock icon (frame 3)
		if(levelScore[pack*25]==-9999) { pack = 3; }
		
		sprPackIcon.setFrame(pack);
		sprPackIcon.setPosition(x-(packIconW>>1), packIconY);
		sprPackIcon.paint(g);
		
		sprPackIcon.setFrame(0);
		sprPackArrow.setTransform(Sprite.TRANS_MIRROR);
		sprPackArrow.setPosition(x-(packTableW>>1)-(packArrowW>>1), packIconY+packIconH+(packSpacing<<1));
		sprPackArrow.paint(g);

		sprPackArrow.setTransform(Sprite.TRANS_NONE);
		sprPackArrow.setPosition((packTableW>>1)+x-(packArrowW>>1), packIconY+packIconH+(packSpacing<<1));
		sprPackArrow.paint(g);

		
		// pack was replaced by 3 above when the pack is locked. The ribbon and its count are then
		// skipped.
		if(pack!=3)
		{
			g.drawImage(imgPackStuha, x-(stuhaW>>1), packIconY+packIconH+(packSpacing<<1), Graphics.TOP|Graphics.LEFT);

			String str = new StringBuilder().append(levelPackStars[pack]).append("/25").toString();
			tableFont.DrawText(g, x-(tableFont.GetTextWidth(str)>>1), 
					packIconY+packIconH+(packSpacing<<1)+(imgPackStuha.getHeight()>>1)-tableFont.getHeight(), str);
		}
		

	}
	
	/**
	 * Pack i is centred at WIDTH / 2 + WIDTH * i + levelPackX, so at rest levelPackX is -WIDTH *
	 * levelPackSelected.
	 */
	public void paintLevelPackTables(Graphics g)
	{
		for(int i=0;i<3;i++)
		{
			paintPackTable((Defines.WIDTH>>1)+Defines.WIDTH*i+levelPackX, i, g);					
		}
		
	}

	
	public void paintLevelPack(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);
		
		paintLevelPackTables(g);
		
		paintLeftButton(ICON_YES, g);
		paintRightButton(ICON_BACK, g);
	}
	
	
	/**
	 * Touch devices show only a back button, because tapping an icon enters the level directly.
	 */
	public void paintLevelSelect(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);

		paintLevelsTable(g);
		
		paintRightButton(ICON_BACK, g);
		if(touchDevice == false) { paintLeftButton(ICON_YES, g); }
	}

	/**
	 * Level index = pack * 25 + row * 5 + column.
	 */
	public void paintLevelsTable(Graphics g)
	{
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<5;j++)
			{
				boolean is_selected;
				
				if((lvlSelectX==j) && (lvlSelectY==i)) { is_selected = true; }
				else {is_selected = false;}
				
				
				paintLevelIcon(levelsX+((sprLvlIcon.getWidth()+levelSpacing)*j),
						levelsY+((sprLvlIcon.getHeight()+levelSpacing)*i),
						(levelPackSelected*25)+(i*5)+j,
						0,
						is_selected,
						g
						);
				
			}
		}
	}
	
	/**
	 * Unlocked levels show their number counted from 1, and locked ones show the lock image.
	 */
	public void paintLevelIcon(int x, int y, int index, int stars, boolean is_selected, Graphics g)
	{
		if(touchDevice==false)
		{
			if(is_selected)
			{
				sprLvlIconSelected.setFrame(0);
				sprLvlIconSelected.setPosition(x, y);
				sprLvlIconSelected.paint(g);
			}
			else
			{
				sprLvlIcon.setFrame(0);
				sprLvlIcon.setPosition(x, y);
				sprLvlIcon.paint(g);
			}
		}
		else
		{
			sprLvlIcon.setFrame(0);
			sprLvlIcon.setPosition(x, y);
			sprLvlIcon.paint(g);
		}
		
		
		
		if(levelScore[index]!=-9999)		
		{
			String str = new StringBuilder().append(1+index).toString();
			BmpFont _fnt = tableFont;
			
			_fnt.DrawText(g, x+((sprLvlIcon.getWidth()-_fnt.GetTextWidth(str))>>1), y+((sprLvlIcon.getHeight()-_fnt.getHeight())>>1), str);
			
			int starsX = (sprLvlIcon.getWidth()-(sprStar.getWidth()*3))>>1;
			
		}
		else
		{
			g.drawImage(imgLock, x+((sprLvlIcon.getWidth()-imgLock.getWidth())>>1), y+((sprLvlIcon.getHeight()-imgLock.getHeight())>>1), 0);
		}		
	}
	
	
	// key bits: 4 left, 0x20 right, 2 up, 0x40 down
	public void updateKeysForRun()
	{
		// Copies the four direction bits of keyStates into the player flags once per tick.
		playerLeft = ((keyStates&4) !=0)?true:false;
		playerRight = ((keyStates&0x20) !=0)?true:false;
		playerUp = ((keyStates&2) !=0)?true:false;
		playerDown = ((keyStates&0x40) !=0)?true:false;		
	}
	
	

	/**
	 * After logoDelay ticks, drops the logo image and moves to the splash.
	 */
	public void runLogo(){
		if(runCounter>=logoDelay){
			imgLogo = null;
			System.gc();
			mode = Defines.MODE_SPLASH;
		}
	}
	
	/**
	 * Shows the loading screen at once, drops the splash, and then runs the language and settings
	 * setup, which ends on the main menu.
	 */
	public void runSplash(){
		if(runCounter>=logoDelay*3){
			modeLoading();
			imgSplash = null;
			System.gc();
			

			modeLanguages();
		}
	}
	

	
	/**
	 * Scrolls half an arrow height per tick while up or down is held, with the offset kept between
	 * 0 and -(instTextH - instClipH). For text 400 pixels tall in a 250-pixel clip, the lowest
	 * offset is -150.
	 */
	public void runInstruction()
	{
		if(upActive>0) { upActive--;}
		if(downActive>0) { downActive--;}
		
		if(instTextH>instClipH)
		{
			if(playerUp)
			{
				upActive = 3;
				tableMove += (arrowH>>1);
			}
			if(playerDown)
			{
				downActive = 3;
				tableMove -= (arrowH>>1);
			}
			
			if(tableMove>0)
			{
				tableMove = 0;
			}
			
			if(Math.abs(tableMove)+instClipH>instTextH)
			{
				tableMove = -instTextH+instClipH;
			}
		}
	}
	

	/**
	 * Keeps the board animating behind the game-over table and lets up and down scroll its text
	 * with the same limits as runInstruction.
	 */
	public void runGameOver()
	{
		updateJam();
		updateSelector();
		updateShots();
		updateAnimation();
		updateExplosions();
		updateStatusBar();
		
		if(instTextH>instClipH)
		{
			if(playerUp)
			{
				tableMove += (arrowH>>1);
			}
			if(playerDown)
			{
				tableMove -= (arrowH>>1);
			}
			
			if(tableMove>0)
			{
				tableMove = 0;
			}
			
			if(Math.abs(tableMove)+instClipH>instTextH)
			{
				tableMove = -instTextH+instClipH;
			}
		}
	}

	/**
	 * Game loop. It spins without ticking while another screen is current or less than 15 ms has
	 * passed, then runs the deferred music start, the mode's update and a repaint.
	 */
	public void run(){
		while(mainThread == Thread.currentThread())
		{
			long startRun = System.currentTimeMillis();		
			if(Display.getDisplay(X.singleton).getCurrent()!=this) continue;
			
			if((startRun-lastRun)<15) continue;

			
			// Counts down the delay set by playMusic and picks the track from the mode at that
			// moment. Other modes keep the previous soundID.
			if(playMusic>0){
				playMusic--;
				if(playMusic == 0){
					if((mode == Defines.MODE_GAME) || (mode == Defines.MODE_GAME_MENU)) { soundID = Sounds.SOUND_GAME; }
					else if((mode == Defines.MODE_MENU) 
							|| (mode == Defines.MODE_INSTRUCTIONS)
							|| (mode == Defines.MODE_LEVEL_SELECT)
							|| (mode == Defines.MODE_LVLPACK_SELECT)
							|| (mode == Defines.MODE_SOUNDS)
							)
					{ soundID = Sounds.SOUND_MENU; } 
					
					if(music) X.soundManager.Play(soundID, -1);
				}
			}

			
			if(isRunning) runCounter++;
			
			if(runCounter==9999) runCounter = 0;

			updateKeysForRun();
			
			// Modes not listed only repaint each tick.
			switch(mode){
			case Defines.MODE_LOGO:
				runLogo();
				break;
			case Defines.MODE_SPLASH:
				runSplash();
				break;
			case Defines.MODE_INSTRUCTIONS:
			case Defines.MODE_ABOUT:
			case Defines.MODE_GAME_COMPLETE:
				runInstruction();
				break;
			case Defines.MODE_LVLPACK_SELECT:
				runLevelPack();
				break;
			case Defines.MODE_GAME:
				runGame();
				break;
			case Defines.MODE_WIN:
				updateShots();
				break;
			case Defines.MODE_GAME_OVER:
				runGameOver();
				break;
			}

			
			repaint();
			
			lastRun = System.currentTimeMillis();
			runLen = lastRun-startRun;
		}
	}
	
	
	public void updateStatusBar()
	{
		
	}

	
	/**
	 * Unlocks the next level, stores a better score and shows the win screen. The score is
	 * MaxLevelTurns - levelTurns + 1, capped at 3: 4 allowed and 2 used gives 3, 4 allowed and 4
	 * used gives 1, and a one-turn level always gives 1.
	 */
	public void modeWin()
	{
		// unlock the next level
		if((actualLevel<74) && (levelScore[actualLevel+1]==-9999)) { levelScore[actualLevel+1] = 0; }

		if(levelScore[actualLevel]<(MaxLevelTurns-levelTurns+1))
		{
			int level = MaxLevelTurns-levelTurns+1;
			if(level>3) { level = 3; }
			
			levelScore[actualLevel] = level;
		}
		
		mode = Defines.MODE_WIN;
		
		playMusicWin();
	}

    /**
     * Clears every key flag by passing a code that matches none of them.
     */
    static final void invalidateKeys()
    {
        actualKeyCode = 9999;
        gameKey = 9999;
        updateKeys(9999); //clear all keys
    }
    
    /**
     * Every flag needs keyDown. Digit flags match key codes 7 to 16. Fire, left, right and down
     * also match gameKey 23, 21, 22 and 20.
     */
    static final void updateKeys(int keyCode)
    {
    	key_fn1= keyDown && (-6== keyCode);
    	key_fn2= keyDown && (-7== keyCode);
        
        key_fire = keyDown && (keyCode== 12 || gameKey == 23);
        key_left = keyDown && (keyCode== 11 || gameKey == 21);
        key_right = keyDown && (keyCode== 13 || gameKey == 22);
        key_down = keyDown && (keyCode== 15 || gameKey == 20);
        key_num0= keyDown && keyCode==7;
        key_num1= keyDown && keyCode==8;
        key_num2= keyDown && keyCode==9;
        key_num3= keyDown && keyCode==10;
        key_num4= keyDown && keyCode==11;
        key_num5= keyDown && keyCode==12;
        key_num6= keyDown && keyCode==13;
        key_num7= keyDown && keyCode==14;
        key_num8= keyDown && keyCode==15;
        key_num9= keyDown && keyCode==16;
        
    }  
    
	/**
	 * Records the key and its game action (soft keys excepted), then passes the code on to
	 * keyPressed_Game.
	 */
	protected void keyPressed(int keyCode)
	{
		keyDown=true;
		
        actualKeyCode=keyCode;
        gameKey=9999;
        if (-6!= actualKeyCode &&-7!= actualKeyCode)
        	gameKey = getGameAction(actualKeyCode);

        keyPressed_Game(keyCode);
	}
	
    /**
     * Key codes 8 to 16 act as digit keys: 9 up, 11 left, 13 right, 15 down, 12 fire, and 8, 10,
     * 14, 16 the diagonals. gameKey 19 to 23 also give up, down, left, right and fire. The action
     * taken depends on mode.
     */
    void keyPressed_Game(int keyCode)
    {
    	// Acts only while a touch is down or for code -7. keyPressed has already set keyDown and
    	// gameKey either way.
    	if(touchPressed||keyCode==-7) 
        {
            updateKeys(keyCode);

            // Diagonal keys set one vertical and one horizontal bit and clear the opposite pair.
            if (keyCode == 16)
            {
                keyStates |= (0x40 | 0x20);
                keyStates &= ~(2 | 4);
            }
            else if (keyCode == 10)
            {
                keyStates |= (2 | 0x20);
                keyStates &= ~(4 | 0x40);
            }
            else if (keyCode == 14)
            {
                keyStates |= (0x40 | 4);
                keyStates &= ~(2 | 0x20);
            }
            else if (keyCode == 8)
            {
                keyStates |= (2 | 4);
                keyStates &= ~(0x20 | 0x40);
            }
            else if (keyCode == 15 || gameKey == 20)
            {
                // Down moves the menu, level-grid, board or game-menu cursor, wrapping from the
                // last row to the first.
                keyStates |= 0x40;
                
                switch (mode)
                {
                    case Defines.MODE_MENU:
                    {
                        menuAction(3);
                    }
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
                    {
                    	// The level grid has five rows, 0 to 4.
                    	if(lvlSelectY==4)
                    		lvlSelectY=0;
                    	else
                    		lvlSelectY++;
                    }
                	break;
                	
					case Defines.MODE_GAME:
					{
						if(selectY==MAX_ROWS-1)
							selectY=0;
						else
							selectY++;
					}
					break;
					
					case Defines.MODE_GAME_MENU:
					{
						if(gameMenuSelected < 3)
							gameMenuSelected++;
						else
							gameMenuSelected=0;
					}
					break;
                }
            }
            else if (keyCode == 9 || gameKey == 19)
            {
            	// Up mirrors down, wrapping from the first row to the last.
            	keyStates |= 2;
                
                switch (mode)
                {
                    case Defines.MODE_MENU:
                    {
                        menuAction(0);
                    }
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
					{
						if(lvlSelectY==0)
							lvlSelectY=4;
						else 
							lvlSelectY--;
					}
					break;
					
					case Defines.MODE_GAME:
					{
						if(selectY==0)
							selectY=MAX_ROWS-1;
						else
							selectY--;
					}
					break;
					
					case Defines.MODE_GAME_MENU:
					{
						if(gameMenuSelected>0)
							gameMenuSelected--;
						else
							gameMenuSelected=3;
					}
					break;
                }
            }
            else if (keyCode == 11 || gameKey == 21)
            {
            	keyStates |= 4;
                keyStates &= ~0x20;

                switch (mode)
                {
                    case Defines.MODE_MENU:
                    {
                        menuAction(1);
                    }
                    break;
                    
                    case Defines.MODE_LVLPACK_SELECT:
                    	{
                    		// Moving left from pack 0 wraps to the last pack, and the slide then
                    		// travels two screens right-to-left instead of one.
                    		levelPackSelected=levelPackSelected==0?LEVEL_PACKS-1:levelPackSelected - 1;
                    		if(levelPackSelected!=LEVEL_PACKS-1)
                    			moveLevelPack+=Defines.WIDTH;
                    		else
                    			moveLevelPack-=2*Defines.WIDTH;
                    	}
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
					{
						if(lvlSelectX==0)
							lvlSelectX=4;
						else 
							lvlSelectX--;
					}
					break;
					
					case Defines.MODE_GAME:
					{
						if(selectX==0)
							selectX=MAX_ROWS-1;
						else
							selectX--;
					}
					break;
                }
            }
            else if (keyCode == 13 || gameKey == 22)
            {
            	keyStates |= 0x20;
                keyStates &= ~4;

                switch (mode)
                {
                    case Defines.MODE_MENU:
                    {
                        menuAction(2);
                    }
                    break;
                    
                    case Defines.MODE_LVLPACK_SELECT:
                	{ 
                		// Moving right from the last pack wraps to pack 0, sliding two screens
                		// back.
                		levelPackSelected=levelPackSelected==LEVEL_PACKS-1?0:levelPackSelected + 1;
                		if(levelPackSelected!=0)
                			moveLevelPack-=Defines.WIDTH;
                		else
                			moveLevelPack+=2*Defines.WIDTH;
                	}
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
					{
						if(lvlSelectX==4)
							lvlSelectX=0;
						else 
							lvlSelectX++;
					}
					break;
					
					case Defines.MODE_GAME:
					{
						if(selectX==MAX_ROWS-1)
							selectX=0;
						else
							selectX++;
					}
					break;
                }
            }
            else if (keyCode == 12 || gameKey == 23)
            {
                // In game mode fire acts on the board cursor. In the menus it enters the selected
                // item.
                keyStates += 0x100;
                
                switch (mode)
                {
                    case Defines.MODE_MENU:
                    {
                        menuAction(4); //selected game in main menu
                        break;
                    }
                    case Defines.MODE_LVLPACK_SELECT:
                    {
                    	//25 levels per pack
                    	if(levelScore[levelPackSelected*25]!=-9999)
                    		modeLevelSelect(0);
                    }
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
					{
                    	enterLevel(levelPackSelected*25+lvlSelectY*5+lvlSelectX);
					}
					break;
					
					case Defines.MODE_GAME_MENU:
					{
						entergameMenuItem(gameMenuSelected);
					}
					break;
					
					case Defines.MODE_GAME:
					{
						// A move needs a non-empty, non-rock tile and a turn left. It starts a
						// six-tick jam animation in updateJam. The turn counts once its chain has
						// run, so that the game loop does not end the level in the middle of it.
						if(board[selectX+selectY*MAX_ROWS]!=0&&(board[selectX+selectY*MAX_ROWS]!=ROCK)&&levelTurns<MaxLevelTurns)
						{
							// Starts the six-tick status bar animation.
							jamCounter=6;
							gameAction(selectX+selectY*MAX_ROWS);
							levelTurns++;
						}
					}
					break;
                }
            }
            else if (-6 == keyCode)
            {
	            // The left soft key confirms: toggle sound, open a pack or level, continue after a
	            // win, retry, quit or leave.
	            keyStates |= 0x200;
                
                switch (mode)
                {
                    case Defines.MODE_SOUNDS:
	    				changeMusic();
                        modeMainMenu();
                        break;
                    
                    case Defines.MODE_LVLPACK_SELECT:
                    	// This branch runs only while touchPressed is set, so the nested fire call
                    	// passes the same gate.
                    	keyPressed_Game(12);
                    break;
                    
                    case Defines.MODE_LEVEL_SELECT:
	    				if(!touchDevice)
	    					keyPressed_Game(12);
					break;
					
					case Defines.MODE_WIN:
					{
						// Saves progress, including the newly unlocked level, before moving on.
						// Level 74 is the last of all packs.
						state.saveGame("B");
						//last level of all packs
						if(actualLevel==74)
							modeGameComplete();
						else
						{
							enterLevel(actualLevel+1);
							playMusic();
						}
						break;	
					}
					
					case Defines.MODE_GAME_OVER:
					{
						gameOver=false;
						enterLevel(actualLevel);
					}
					break;
					
					case Defines.MODE_QUIT:
   							X.quitApp();
	    			break;
	    			
					case Defines.MODE_RESET:
					{
						enterLevel(actualLevel);
					}
					break;
	    							
					case Defines.MODE_QUIT_MENU:
					{
	        			modeLoading();

	        			releaseGame();
	        			modeMainMenu();
	        			playMusic();
					}
					break;
                }
            }
            else if (keyCode == -7)
            {
	            // The right soft key goes back one screen, or answers no to a prompt.
	            keyStates |= 0x400;
                
                switch (mode)
                {
                    case Defines.MODE_SOUNDS:
                        modeMainMenu();
                        break;
                    case Defines.MODE_MENU:
                        mode=Defines.MODE_QUIT;
                        break;
                    case Defines.MODE_INSTRUCTIONS:
                    case Defines.MODE_ABOUT:
                        modeMainMenu();
                        break;
                    case Defines.MODE_LVLPACK_SELECT:
                        modeMainMenu();
                        break;
                    case Defines.MODE_LEVEL_SELECT:
                    	modeLevelPack();
                    	break;
					case Defines.MODE_GAME:
					{
						modeGameMenu();
					}
					break;
                    	
                    case Defines.MODE_GAME_OVER:
					{
						modeLoading();

	        			releaseGame();
	        			modeLevelSelect(actualLevel);
	        			resetGame();
	        			playMusic();
						
					}
					break;
					
					case Defines.MODE_GAME_MENU:
					{
						mode=Defines.MODE_GAME;
					}
					break;
					
					case Defines.MODE_GAME_COMPLETE:
					{
						modeLoading();

	        			releaseGame();
	        			modeMainMenu();
	        			resetGame();
	        			playMusic();
					}
					break;
					
                    case Defines.MODE_QUIT:
                        modeMainMenu();
                        break;
                        
                    case Defines.MODE_RESET:
                    case Defines.MODE_QUIT_MENU:
                    	modeGameMenu();
                    	break;
                }
            }
        }
    }

    /**
     * Clears all key flags and repaints.
     */
    void keyReleasedHandled()
    {
        invalidateKeys();
        repaint();
    }
    
    /**
     * Clears the bits of the released key and drops keyDown, then recomputes the key flags.
     */
    protected void keyReleased(int keyCode)
    {
    	try
    	{
    		gameKey=9999;
    		lastKeyStates=keyStates;
    		if(-6!=keyCode&&-7!=keyCode)
    			gameKey=getGameAction(keyCode);
    		
    		if(keyCode==16)
    		{
    			// 0x60 clears down and right, the two bits set by code 16. The other diagonal
    			// codes follow the same pattern.
    			keyStates&=~0x60;
    			keyDown=false;
    		}
    		else if(keyCode==10)
    		{
    			keyStates&=~0x22;
    			keyDown=false;
    		}
    		else if(keyCode==14)
    		{
    			keyStates&=~0x44;
    			keyDown=false;
    		}
    		else if(keyCode==8)
    		{
    			keyStates&=~6;
    			keyDown=false;
    		}
    		else if(keyCode==15||gameKey==20)
    		{
    			keyStates&=~0x40;
    			keyDown=false;
    		}
    		else if(keyCode==9||gameKey==19)
    		{
    			keyStates&=~2;
    			keyDown=false;
    		}
    		else if(keyCode==11||gameKey==21)
    		{
    			keyStates&=~4;
    			keyDown=false;
    		}
    		else if(keyCode==13||gameKey==22)
    		{
    			keyStates&=~0x20;
    			keyDown=false;
    		}
    		else if(keyCode==7)
    		{
    			keyDown=false;
    		}
    		else if(keyCode==12||gameKey==23)
    		{
    			keyStates&=~0x100;
    			keyDown=false;
    		}
    		else
    		{
    			keyDown=false;
    		}
    		
    		updateKeys(keyCode);
    	}
    	catch(Exception e)
    	{
    		trace("keys released error: "+e);
    	}
    }
    
    /**
     * Taps in the bottom strip act as soft keys: left of SPACING + icon width gives -6, and the
     * same width at the right edge gives -7.
     */
    public void fnKeyTouch(int x,int y)
    {
 		if(y>Defines.HEIGHT-SPACING-sprFnIconH)
		{
			if(x<SPACING+sprFnIconW)
				keyPressed_Game(-6);
			else if(x>Defines.WIDTH-SPACING-sprFnIconW)
				keyPressed_Game(-7);
		}
    }
    
    /**
     * Builds the game-over table as many whole table tiles tall as fit above the buttons. With
     * height 320, icons 40, SPACING 10 and 16-pixel tiles: (320 - 40 - 20) / 16 = 16 tiles, 256
     * pixels. The text wraps to five tiles minus 4 * SPACING.
     */
    public void modeGameOver()
    {
    	// Clears the flag so that paint does not call this again on the next frame.
    	gameOver=false;
    	tableMove=0;
    	
    	instTableElements=(Defines.HEIGHT-sprFnIconH-(SPACING<<1))/sprTable.getHeight();
    	instTableH=sprTable.getHeight()*instTableElements;
    	instClipH=instTableH-(SPACING<<1);
    	instTableY=(Defines.HEIGHT-(SPACING<<1)-sprFnIconH-instTableH)>>1;
    	
    	String strInst=texts.getHashedString("GAME_OVER");
    	cfont.reset();
    	cfont.setFont(fontSN);
    	cfont.bCentering=true;
    	vecInstructions=cfont.preprocessText(strInst,sprBgW*5-(SPACING<<2));
    	instTextH=(vecInstructions.size()-2)*(menuFont.getHeight()+cfont.iLineSpacing);
    	
    	mode=Defines.MODE_GAME_OVER;
    	playMusicLost();
    }

	/**
	 * Every third tick the inset moves one pixel, bouncing between 0 and half the cursor width.
	 */
	private void updateSelector()
	{
		selectorUpdateCounter++;
		if(selectorUpdateCounter>2)
		{
			selectorUpdateCounter=0;
			if(selectorDir==1)
			{
				// The shift binds tighter than the comparison, so the limit is selectorW >> 1.
				if(selectorMove<selectorW>>1)
					selectorMove++;
				else
					selectorDir=-1;
			}
			else
			{
				if(selectorMove>0)
					selectorMove--;
				else
					selectorDir=1;
			}
		}
	}
	
	/**
	 * Shows frame 0 while jamCounter runs down from 6, and frame 1 otherwise.
	 */
	private void updateJam()
	{
		if(jamCounter>0)
		{
			jamCounter--;
			jamFrame=0;
		}
		else 
			jamFrame=1;
	}
	
	//START GAMEPLAY CONTROL METHOD ------------------------------------------------>
	
	public void runGame()
	{
		// One game tick: status bar animation, cursor pulse, shots (which may chain hits), idle
		// animation, explosions, and then the win countdown.
		updateJam();
		updateSelector();
		updateShots();
		updateAnimation();
		updateExplosions();
		updateStatusBar();
		
		// The board was cleared winCounter ticks ago. The win screen opens when the countdown
		// reaches 0.
		if(winCounter>0)
		{
			winCounter--;
			if(winCounter==0)
				modeWin();
		}
	}	
	
	/**
	 * Eases the pack slide by a quarter of the remaining distance each tick, then one pixel at a
	 * time once that quarter rounds to 0. From -240: 60, then 45, and so on, down to single steps.
	 */
	public void runLevelPack()
	{
		if(moveLevelPack!=0&&((moveLevelPack/moveDiv)!=0))
		{
			int move=moveLevelPack/moveDiv;
			levelPackX+=move;
			moveLevelPack-=move;
		}
		else if(moveLevelPack!=0)
		{
			if(moveLevelPack>0)
			{
				levelPackX++;
				moveLevelPack--;
			}
			else
			{
				levelPackX--;
				moveLevelPack++;
			}
		}

	}
	
	/**
	 * Advances explosions every other tick and clears them after frame 4, so each lasts about ten
	 * ticks.
	 */
	public void updateExplosions()
	{
		if(runCounter%2==0)
		{
			for(int i=0;i<MAX_TILES;i++)
			{
				if(explosions[i]!=-9999)
				{
					explosions[i]++;
					if(explosions[i]==5)
						explosions[i]=-9999;	
				}
			}
		}
	}

	/**
	 * Releases every digit and soft key code, clearing all direction and fire bits, so no key
	 * stays held after a touch ends.
	 */
	protected void pointerReleased(int x,int y)
	{
    	touchPressed=false;
		keyReleased(8);
		keyReleased(9);
		keyReleased(10);
		keyReleased(11);
		keyReleased(12);
		keyReleased(13);
		keyReleased(14);
		keyReleased(15);
		keyReleased(16);
		keyReleased(7);
		keyReleased(-6);
		keyReleased(-7);
    	keyDown=false;
    	invalidateKeys();
	}
	
	/**
	 * Scrolls the text table by the finger's movement since the last press or drag. The run loop
	 * clamps the offset in these modes.
	 */
	protected void pointerDragged(int x,int y)
	{
		switch(mode)
		{
		case Defines.MODE_INSTRUCTIONS:
		case Defines.MODE_GAME_OVER:
		case Defines.MODE_ABOUT:
		case Defines.MODE_GAME_COMPLETE:
			//scroll text table
			if(instTextH>instClipH)
			{
				tableMove+=(y-moveTableY);
				moveTableY=y;
			}
			break;
		}
	}
	
	/**
	 * When idle, picks a random cell. An occupied cell starts its animation from its frames
	 * table's length, and an empty one waits five ticks. Value 1 tiles and rocks match no branch,
	 * so their pick ends on the same tick.
	 */
	public void updateAnimation()
	{
		if(animation==-9999&&animationFrame==0)
		{
			int anim=getRandomUInt(MAX_TILES);
			if(board[anim]!=0)
			{
				animation=anim;
				if(board[anim]==FROG_1)
					animationFrame=frames1.length;
				else if(board[anim]==FROG_2)
					animationFrame=frames2.length;
				else if(board[anim]==FROG_3)
					animationFrame=frames3.length;
				else if(board[anim]==FROG_4_UP||board[anim]==FROG_4_DOWN||board[anim]==FROG_4_LEFT||board[anim]==FROG_4_RIGHT)
					animationFrame=frames4.length;
				else if(board[anim]==FROG_5)
					animationFrame=frames5.length;
			}
			else 
				animationFrame=5;
		}
		
		// The countdown also serves as the index into the frames table. A length of 5 plays
		// indexes 4 down to 0.
		if(animationFrame>0)
			animationFrame--;
		else 
			animation=-9999;
	}
	
	/**
	 * Marks a touch as down and maps the tap to buttons, grid cells or soft keys for the current
	 * mode. Most of these go through keyPressed_Game.
	 */
	protected void pointerPressed(int x, int y)
	{
    	touchPressed=true;
		switch(mode)
		{
			case Defines.MODE_SOUNDS:
			case Defines.MODE_QUIT:
			case Defines.MODE_RESET:
			case Defines.MODE_QUIT_MENU:
				fnKeyTouch(x, y); 
				break;
				
			case Defines.MODE_MENU:
				//main menu buttons in a 3x3 grid
				for(int i=0;i<3;i++)
				{
					for(int j=0;j<3;j++)
					{
						// i is the column and j the row, so j * 3 + i matches the row-major
						// menuItems layout. Holes reach enterMainMenuItem and do nothing.
						int _x=menuX+i*((menuButtonW+SPACING));
						int _y=menuY+j*((menuButtonH+SPACING));
						if(x>_x&&x<(menuButtonW+_x)&&y>_y&&y<(menuButtonH+_y))
							enterMainMenuItem(j*3+i);
					}
				}
				
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_INSTRUCTIONS:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_LVLPACK_SELECT:
				//left, right and middle zones act as keys 4, 6 and 5
				if(y<Defines.HEIGHT-sprFnIconH)
				{
					// The outer quarters page left or right and the middle opens the pack, all
					// above the button strip.
					if(x<Defines.WIDTH>>2)
						keyPressed_Game(11);
					else if(x>Defines.WIDTH-(Defines.WIDTH>>2))
						keyPressed_Game(13);
					else
						keyPressed_Game(12);
				}
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_LEVEL_SELECT:
				for(int i=0;i<5;i++)
				{
					for(int j=0;j<5;j++)
					{
						// Each cell's area includes the gap after its icon. A hit sets the cursor,
						// fires, and sets i and j to 5 to end both loops.
						if(x>levelsX+((sprLvlIcon.getWidth()+levelSpacing)*j)&&x<levelsX+((sprLvlIcon.getWidth()+levelSpacing)*(j+1))
							&&y>levelsY+((sprLvlIcon.getHeight()+levelSpacing)*i)&&y<levelsY+((sprLvlIcon.getHeight()+levelSpacing)*(i+1)))
						{
							lvlSelectX=j;
							lvlSelectY=i;
							keyPressed_Game(12);
							i=j=5;
						}
							
					}
				}
				
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_GAME:
				for(int i=0;i<ROW_COUNT;i++)
				{
					for(int j=0;j<ROW_COUNT;j++)
					{
						// A tapped board cell becomes the cursor and gets a fire press, which
						// applies a move if a turn is left.
						if(x>sprBg.getWidth()*j&&x<(j+1)*sprBg.getWidth()&&y>TOP_OFFSET+sprBg.getHeight()*i&&y<TOP_OFFSET+(i+1)*sprBg.getHeight())
						{
							selectX=j;
							selectY=i;
							keyPressed_Game(12);
						}
					}
				}
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_WIN:
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_GAME_OVER:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
				
			case Defines.MODE_GAME_MENU:
			{
				for(int i=0;i<4;i++)
				{
					// Tests each of the four game-menu button rows and enters the one tapped.
					if(x>gameMenuX&&x<gameMenuX+menuButtonH&&y>gameMenuY+(menuButtonH+SPACING)*i&&y<gameMenuY+(menuButtonH+SPACING)*(i+1))
						entergameMenuItem(i);
				}
				fnKeyTouch(x, y);
			}
			break;
			
			case Defines.MODE_ABOUT:
				fnKeyTouch(x, y);
				moveTableY=y;
				break;
				
			case Defines.MODE_GAME_COMPLETE:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
		}
	}
	
}
