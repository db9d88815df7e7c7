package sk.minotra;

import android.graphics.Bitmap;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class MainCanvas  extends Canvas implements Runnable {
	
	public static State state = new State();
	// singleton instance of the canvas
	static MainCanvas canvas;
	static final Random randGenerator = new Random(); // static reference to the random generator

	/**
	 * Sentinel for "nothing here": a free shot slot, a locked level, an empty menu cell or no
	 * selected level.
	 */
	public static final int INT_NULL = -9999;

	public static long lastRun;
	public static long runLen;
	static long startTimer;
	static long endTimer;

	// Key handling
	public static final int iLeftKey = -6;
	public static final int iRightKey = -7;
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
	static int gameKey = 9999;
	static int keyStates = 0;
	static int lastKeyStates = 0;
	static boolean keyDown = false;
	static int actualKeyCode = 0;

	public static Font fontSN = Font.getFont(0, 0, 8);

	public int SPACING;
	
	public int mode = 0;
	public CFont cfont = new CFont();
	/**
	 * Several names share frame 0 with ICON_RESTART.
	 */
	public int ICON_RESTART = 0, ICON_MENU = 1, ICON_BACK = 2, ICON_YES = 3, ICON_PAUSE = 0, ICON_PLAY = 5, ICON_SOUND = 6, ICON_NOSOUND = 7, ICON_INST = 8,ICON_ABOUT = 9,ICON_QUIT = 10,ICON_STAR = 0,ICON_RIGHT = 0;
	public int FN_RESTART = 0, FN_PAUSE = 1, FN_BACK = 2, FN_YES = 3, FN_NO = 4,FN_PLAY = 5, FN_SOUND = 6, FN_NOSOUND = 7,FN_DECOR = 8;
	
	public int MAX_LEVELS = 75;
	public int[] levelScore = new int[MAX_LEVELS];
	
	// Shots
	public int MAX_SHOTS = 120;
	public int shotX[] = new int[MAX_SHOTS];
	public int shotY[] = new int[MAX_SHOTS];
	public int shotXSpeed[] = new int[MAX_SHOTS];
	public int shotYSpeed[] = new int[MAX_SHOTS];
	
	public int MAX_ROWS = 6;
	/**
	 * The board is stored row-major in a single array of 36 tiles.
	 */
	public int MAX_TILES = MAX_ROWS * MAX_ROWS;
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
	public Image imgMenuFont;
	public Image menuTop;
	
	private Image leftFnDecor;
	private Image rightFnDecor;
	private int fnIconOffset;
	
	private int turnsBckW,turnsBckH;
	
	private Image imgLvlCompleteText;
	public Image imglvlCompleted;
	public int imglvlCompletedW,imglvlCompletedH;
	
	public Image imglvlFailed;
	private Image imgLvlFailedText;
	public int imglvlFailedW,imglvlFailedH;
	private int failedTextW,failedTextH;
	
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
	private int menuTitleDecorW,menuTopH;
	public Texts texts;
	public BmpFont turnsFont;
	public Image tmpImg;
	
	public int menuX,menuY;
	
	public static String[] bubbleSounds = new String[]	{"bubble1.wav","bubble2.wav","bubble3.wav"};
			
	public String keyText;		
	public int lvlSelectX,lvlSelectY;
	public int levelsX,levelsY;

	private int levelIconW;
	private int levelIconH;
	private int levelSpacing;
	
	public BmpFont scoreFont;
		
	private int packArrowW;
	public Sprite sprPackArrow;
	public int packSpacing;
	private int packIconH;
	private int packIconW;
	public Sprite sprPackIcon;
	
	public int[] explosions;
	public Sprite sprExplosion;
	
	public int[] frames1;
	public int[] frames2;
	public int[] frames3;
	public int[] frames4;
	public int[] frames5;
	
	public int[] levelPackStars;
	
	public BmpFont tableFont;
	public Image imgTableFont;

	// Sprites
	private Sprite sprArrows;
	private Sprite sprArrows2;
	private int arrowW,arrowH;
	public Sprite sprBg;
	public int sprBgW,sprBgH;
	private Sprite sprFlags;
	private int flagW,flagH;
	public Sprite sprFnIcon;
	private int sprFnIconW,sprFnIconH;
	public Sprite sprFrog1;
	public Sprite sprFrog2;
	public Sprite sprFrog3;
	public Sprite sprFrog4;
	public Sprite sprFrog5;
	public Sprite sprIcon;
	private int sprIconW,sprIconH;
	public Sprite sprJam;
	private int jamW,jamH;
	private Sprite sprKnot;
	private int knotW,knotH;
	public Sprite sprLvlIcon;
	public Sprite sprLvlIconSelected;
	public Sprite sprRock;
	public Sprite sprSelector;
	private int selectorW,selectorH;
	public Sprite sprSplash;
	private int sprSplashW;
	public Sprite sprStar;
	public Sprite sprTable;
	private int sprTableW,sprTableH;

	// Frog positions and sizes
	private int frog0X,frog0Y;
	private int frog1X,frog1Y,frog1W,frog1H;
	private int frog2X,frog2Y,frog2W,frog2H;
	private int frog3X,frog3Y,frog3W,frog3H;
	private int frog4X,frog4Y,frog4W,frog4H;
	private int frog5X,frog5Y,frog5W,frog5H;

	private int decorElements;
	private int decorOffset;
	public int animationType;

	boolean playerUp;
	boolean playerDown;
	boolean playerLeft;
	boolean playerRight;

	private int LANG_EN = 0x00000;
	private int LANG_FR = 0x00001;
	private int LANG_IT = 0x00002;
	private int LANG_DE = 0x00003;
	private int LANG_ES = 0x00004;
	private int LANG_PT = 0x00005;

	/**
	 * The main menu is a 3x3 grid indexed row*3+column, with INT_NULL marking empty cells. The MI_
	 * constants are indexes into this array, and entry 3 is rewritten when sound is toggled.
	 * langItems uses the same layout.
	 */
	public int menuItems[] = { INT_NULL, ICON_INST, INT_NULL, ICON_NOSOUND,ICON_PLAY, ICON_ABOUT,INT_NULL,ICON_QUIT, INT_NULL};
	public int langItems[] = { INT_NULL, LANG_DE, INT_NULL, LANG_FR,LANG_EN, LANG_ES,INT_NULL,LANG_PT, INT_NULL};
	/**
	 * Entry 2 holds the sound icon and is switched together with menuItems[3].
	 */
	public int gameMenuItems[] = { ICON_PLAY, ICON_RESTART, ICON_NOSOUND,ICON_MENU };
	public int menuSelected = 0;
	
	public int logoDelay = 50;
	public int shotSpeed = 3;

	public int INST_OFF = 3;
	public int TURNS_OFF = 3;
	public int LEVEL_OFF = 3;
	
	private String strMenu;
	private String strQuit;
	private String strControlls;
	private String strEnableSounds;
	private String strTouchControlls;
	private String strLoading;
	private String strAim;
	private String strBack;
	
	public String source = "";
	public int gameMenuSelected = 0;
	public int gameMenuX = 0;
	public int gameMenuY = 0;
	
	public boolean gameOver = false;
	public int packIconY;
	public int packTableY;
	public int packTableW;
	public int packTableH;
	private int currentLevel = 0;

	public int selectX = 0;
	public int selectY = 0;
	public int actualLevel = 0;
	public int MaxLevelTurns = 0;
	public int levelTurns = 0;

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

	public boolean saveGame = false;
	public boolean loadGame = false;

	// main menu item indexes
	public final int MI_INFO = 1;
	public final int MI_SOUND = 3;
	public final int MI_PLAY = 4;
	public final int MI_SCORE = 5;
	public final int MI_QUIT = 7;

	// Instructions
	public int instTableH = 0;
	public int instTableElements = 0;
	public int instTableY = 0;
	public int instTextH = 0;
	public int instClipH = 0;
	public Vector vecInstructions = new Vector<>();
	private int instTableOffset = 0;

	public int levelPackSelected = 0;
	public int LEVEL_PACKS = 3;
	private int selectorMove = 0;
	private int selectorDir = 1;
	public int animation = INT_NULL;
	public int animationFrame = 0;
	private int _topOffset1 = 0;
	private int _topOffset2 = 0;
	private int gameDecorCount = 0;
	private int gameDecorX = 0;
	private boolean simpleBottom = false;
	public Sprite sprDarkGrass = null;
	public int ROW_COUNT = 6;
	public int TOP_OFFSET = 0;
	public int LEFT_OFFSET = 0;
	public boolean showNotify = true;
	public boolean hideNotify = false;
	public boolean resumeAfterPress = false;

	// Board tile values
	public int FROG_0 = 1;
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

	public int tableMove = 0;
	private int upActive = 0;
	private int downActive = 0;
	public int runCounter = 0;
	public int playMusic = 0;
	public int soundID = 0;
	public int statusBarW = 0;
	private int selectorUpdateCounter = 0;
	private int jamFrame = 0;
	private int jamCounter = 0;
	public int moveLevelPack = 0;
	public int levelPackX = 0;
	public int moveDiv = 4;
	public boolean touchDevice = true;
	public int moveTableY = 0;
	public boolean touchPressed = false;

	public MainCanvas() {
		super();
		super.setFullScreenMode(true);
		canvas = this;
		
		// The loop thread starts before any of the images below are loaded.
		mainThread = new Thread(this);
		mainThread.start(); // start the main thread */

		System.gc(); // call the garbage collector to free up some memory
		
		touchDevice = true;
		
		X.soundManager = new SoundManager();		
		X.soundManager.LoadPlayList(Sounds.GAME_SOUND_FILES);
			
		getResolution();
				
		// newImg prefixes every path with this folder, so getResolution must run first. For
		// example, a 240x320 screen loads "/240x320/l.png".
		source = "/" + Defines.WIDTH + "x" + Defines.HEIGHT; 
        Image.setImageConfig(Bitmap.Config.ARGB_8888);	
		imgLogo = newImg("/l.png");
		imgSplash = newImg("/s.png");
					
		// lower-depth config for the remaining images
		Image.setImageConfig(Bitmap.Config.ARGB_4444);	
		setPort();
		loadMenuItems();
		loadFonts();
		loadBackground();
		loadIcon();
		loadMenu();
		loadTable();
		loadLevelPacks();
		
		loadGame();
		
		// Scores are reset before record "B" is read, so a saved game overrides the locked
		// defaults. Without a saved game only level 0 stays open.
		initLevels(); // reset level scores
		
		// Record "B" holds game progress, while record "A" holds settings.
		if (State.canLoadGame("B")) state.loadGame("B"); // load saved game
	}
		
	private boolean isRunning = true;

	public boolean music = true;
	public boolean wrongSize = false;

	// main loop thread
	Thread mainThread;

	//Images
	public Image landscape = null;
	public Image imgLogo;
	public Image imgSplash;

	public void startCanvas() {
		mainThread = new Thread(this);
		mainThread.start(); // start the main thread */
	}
	
	public void getResolution() {
		Defines.WIDTH = getWidth();
		Defines.HEIGHT = getHeight();
	}
	
	public void setPort() {		
		// Offsets are chosen by exact screen size, with a final fallback for any other size.
		// Branches that don't set SPACING leave it at 0.
		if 	  (Defines.WIDTH==240) 					   		{INST_OFF = 10;TURNS_OFF=-14;LEVEL_OFF=1;}
	 	else if (Defines.WIDTH==480 && Defines.HEIGHT>=640)	   	{INST_OFF = 20;TURNS_OFF=-28;LEVEL_OFF=2;}
		else if (Defines.WIDTH==360 && Defines.HEIGHT>=480)		{INST_OFF = 15;TURNS_OFF=-20;LEVEL_OFF=1;SPACING = 6;}
		else if (Defines.WIDTH==176)							{INST_OFF = 10;TURNS_OFF=-9;LEVEL_OFF=1;SPACING = 6;}
		else if (Defines.WIDTH==128)							{INST_OFF = 5;TURNS_OFF=-8;LEVEL_OFF=1;SPACING = 3;}
		else if (Defines.WIDTH==320 && Defines.HEIGHT<=240)		{INST_OFF = 10;TURNS_OFF=-9;LEVEL_OFF=1;}
		else if (Defines.WIDTH==480 && Defines.HEIGHT<=360)		{INST_OFF = 10;TURNS_OFF=-14;LEVEL_OFF=1;}
		else {INST_OFF = 10;SPACING = 3;TURNS_OFF=-14;LEVEL_OFF=1;}		
	}
	
	public Sprite newSpr(String url,int xTiles,int yTiles) {
		Sprite sprite = null;

		try {
			Image tmpImg = newImg(url);
			// Frame size is the image size divided by the tile counts, so a 120x40 image with 3x1
			// tiles gives 40x40 frames. If loading fails, the error is traced and null is
			// returned.
			sprite = new Sprite(tmpImg, tmpImg.getWidth() / xTiles,
					tmpImg.getHeight() / yTiles);
			System.gc();
		} catch (Exception e) {
			trace("Error loading sprite : " + url);
		}

		return sprite;
	}
	
	
	/**
	 * Returns null when the image cannot be created, so callers must allow for it.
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
	public void initLevels() {
		// all levels locked except the first one
		int i;
		for (i = 0; i < MAX_LEVELS; i++) {
			levelScore[i] = INT_NULL;
		}
		levelScore[0] = 0;		
	}
	
	public void modeMainMenu() {
		// This centres 3 square buttons with 2 gaps between them. For example, a width of 240,
		// SPACING 3 and buttons 60 high give (240-6-180)/2 = 27. The vertical centring reserves
		// menuTopH at both the top and the bottom.
		menuX = (Defines.WIDTH - (SPACING<<1) - (menuButtonH * 3) )>>1;
		menuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING<<1) - (menuButtonH * 3))>>1)+menuTopH);
		menuSelected = MI_PLAY;
		mode = 3; // main menu
	}
	
	public void modeLanguages() {
		menuX = (Defines.WIDTH - (SPACING<<1) - (menuButtonH * 3) )>>1;
		menuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING<<1) - (menuButtonH * 3))>>1)+menuTopH);		
		menuSelected = MI_PLAY;
				
		selectLanguage();
		// This must run before music is read, because it sets music on when no settings record "A"
		// exists.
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
	
	public void loadSettings() {
		if (State.canLoadGame("A")) {			
			state.loadGame("A"); // load settings record
		} else {
			music = true;
		}
	}
	
	public void modeGameMenu() {
		gameMenuX = (Defines.WIDTH - sprFnIconW)>>1;
		// The in-game menu is a single column of 4 buttons with 3 gaps, centred between equal top
		// and bottom bars.
		gameMenuY = (((Defines.HEIGHT -(menuTopH<<1) - (SPACING*3) - (menuButtonH * 4))>>1)+menuTopH);
		gameMenuSelected = 0;
		mode = 10; // in-game menu
	}
	
	public boolean checkWin() {
		boolean win = true;
		for (int i = 0; i < MAX_TILES;i++) {
			if (board[i] != 0 && board[i] != ROCK) {
				// Setting i to MAX_TILES ends the loop at the first tile that is neither empty nor
				// a rock. The result matches isClearBoard.
				i = MAX_TILES;
				win = false;
			}
		}
		return win;
	}
	
	public void checkGameOver() {
		if (mode == 7) {
			// The turns running out is not enough for game over. A shot still in flight may yet
			// clear the board, so the check waits until every shot slot is free.
			if (levelTurns >= MaxLevelTurns && !isClearBoard() && !existActiveShot()) {
				gameOver = true;
			}
		}
	}

	public boolean existActiveShot() {
		// check if there is active shot
		for (int i = 0; i< MAX_SHOTS;i++) {
			// An x of INT_NULL marks an unused slot.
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
	
	public void modeLevelSelect(int selectedLevel) {
		levelIconW = sprLvlIcon.getWidth();
		levelIconH = sprLvlIcon.getHeight();
		
		currentLevel = selectedLevel;
		
		// With no level given, the cursor starts at the top-left cell.
		if (selectedLevel == INT_NULL) {
			lvlSelectX = 0;
			lvlSelectY = 0;	
		} else {
			// Levels come in packs of 25 shown on a 5x5 grid. For example, level 37 is entry 12 of
			// its pack, which puts it at column 2, row 2.
			int lvl = (selectedLevel % 25);
			lvlSelectX = lvl % 5;
			lvlSelectY = lvl / 5;
		} 
		
		// Leftover height is split into 6 gaps around the 5 rows. If 5 icons and 4 such gaps would
		// not fit the width, the gap is taken from the width instead.
		levelSpacing = (Defines.HEIGHT - menuTopH - menuBottomH - levelIconH * 5) / 6;
		if ((levelIconW * 5) + (levelSpacing*4) >= Defines.WIDTH) {
			levelSpacing = (Defines.WIDTH - levelIconW * 5) / 6;
		}

		levelsX = (Defines.WIDTH - levelIconW * 5 - (levelSpacing*4)) / 2;
		levelsY = TOP_OFFSET + levelSpacing;
		
		mode = 6; // level select
	}
	
	public void enterLevel(int Level) {
		// locked levels cannot be entered
		if (levelScore[Level] != INT_NULL) {
			modeLoading();
			releaseLevelPacks();
			gameOver = false;
			actualLevel = Level;
			levelTurns = 0;
			resetGame();
			selectX = 0; // cursor position 0,0
			selectY = 0;
			setLevel(Level);
			mode = 7; // game
			playMusic(); 
		}
	}
	
	private int[] tmpBoard;
	
	// rotates the board by 180 degrees and swaps the directional tiles
	private void flipBoard() {
		// Rotating by 180 degrees maps index i to length-1-i, so on the 36-tile board tile 0
		// trades places with tile 35 and tile 7 with tile 28. The arrow frogs must also turn
		// round: 7 and 8 (left/right) swap, as do 5 and 6 (up/down). The else-if chain swaps each
		// tile exactly once.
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
	
}
