package sk.minotra;

import android.graphics.Bitmap;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class MainCanvas extends Canvas implements Runnable {

	public int mode = 0;

	public CFont cfont = new CFont();
	public static State state = new State();
	public static Font fontSN = Font.getFont(0, 0, 8);
	public static String[] bubbleSounds = {"bubble1.wav", "bubble2.wav", "bubble3.wav"};

	public int[] levelScore = new int[MAX_LEVELS];

	private int menuTopH;
	private int menuBottomH;

	public Sprite sprBg;
	public BmpFont menuFont;
	public Texts texts;

	public int[] board;
	public int[] explosions;

	public int MAX_SHOTS = 120;
	public int[] shotX = new int[MAX_SHOTS];
	public int[] shotY = new int[MAX_SHOTS];
	public int[] shotXSpeed = new int[MAX_SHOTS];
	public int[] shotYSpeed = new int[MAX_SHOTS];
	public int MAX_ROWS = 6;
	public int MAX_TILES = 36;
	public int menuSelected = 0;
	public int shotSpeed = 3;
	private int sprSplashW;
	public int winCounter;
	public int animation;

	public int FROG_3;
	public int FROG_4_UP;
	public int FROG_4_DOWN;
	public int FROG_4_LEFT;
	public int FROG_4_RIGHT;
	public int FROG_5;
	public int ROCK;

	private int arrowH;
	public int packTableW;
	public int packTableY;
	public int packTableH;
	private int packIconW;
	private int packIconH;
	public int packIconY;
	public int packSpacing;

	public int levelPackSelected;
	public int moveLevelPack;
	public int levelPackX;
	public Sprite sprPackIcon;
	public Sprite sprLvlIcon;
	public Sprite sprLvlIconSelected;
	public Image imgLock;
	public Image imgPackStuha;
	private int stuhaW;
	private int stuhaH;
	public Sprite sprStar;
	/**
	 * How many stars was collected on each level pack
	 */
	public int[] levelPackStars;
	public Sprite sprPackArrow;
	private int packArrowW;
	public int sprBgW;
	public int sprBgH;

	public int INST_OFF = 3;
	public Vector vecInstructions;
	public int instClipH;
	public int instTextH;
	public int instTableH;
	public int instTableY;
	public int tableMove;
	private int instTableOffset;
	public int TOP_OFFSET;
	public boolean touchDevice;

	/**
	 * Keys 0 to 3 move the selection among items 1, 3, 4, 5 and 7, and key 4 opens the selected
	 * item. Keys 0 and 3 cycle 1, 4 and 7 in opposite directions. Keys 1 and 2 cycle 3, 4 and 5 in
	 * opposite directions. Any other selection is left unchanged.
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

	private void selectLanguage() {
		String lang = X.getLangCode();
		// The path comes from the language code, so "en" reads /assets/lang/en/g.txt.
		Texts.STRING_BIN = "/assets/lang/" + lang + "/g.txt";
		texts = new Texts();
		loadStrings();
	}

	public void removeFrog(int ID) {
		board[ID] = 0;
		if (checkWin()) {
			// A nonzero winCounter starts the win countdown from 12.
			winCounter = 12;
		}
	}

	public void addShots(int ID) {
		// Pixel centre of a tile, where ID = row * MAX_ROWS + column. ID 8 with 40px tiles gives
		// column 2 and row 1, so x = 100 and y = 60 + TOP_OFFSET.
		int x = (ID % MAX_ROWS) * sprBg.getWidth() + (sprBg.getWidth() >> 1);
		int y = (ID / MAX_ROWS) * sprBg.getHeight() + (sprBg.getHeight() >> 1) + TOP_OFFSET;
		// FROG_3 fires in all four directions, each FROG_4 fires in one, and FROG_5 explodes
		// instead of firing.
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
	 * can chain into further shots or explosions. addExplosion also marks empty neighbours.
	 */
	public void explode(int ID) {
		SoundManager soundManager = X.soundManager;
		soundManager.playSfx("bomba.wav", 1f);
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

	public void addShot(int x, int y, int dir) {
		int ID = getFreeShot();
		// Shots beyond MAX_SHOTS are dropped silently. An unknown dir leaves the old speeds in
		// place.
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
	 * -9999 marks a free slot in shotX. Returns the first free index, or -9999 when all MAX_SHOTS
	 * are in use, in which case addShot drops the shot.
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

	public void updateShots() {
		for (int i = 0; i < MAX_SHOTS; i++) {
			if (shotX[i] != -9999) { // shot is active
				shotX[i] += shotXSpeed[i];
				shotY[i] += shotYSpeed[i];

				int collision = getShotCollision(i);
				if (collision != -9999) { // collision - shot hit an occupied tile
					if (board[collision] != ROCK)
						gameAction(collision);
					removeShot(i);
				}
			}
			// screen out
			if (shotX[i] < -sprSplashW || shotX[i] > Defines.WIDTH + sprSplashW) {
				removeShot(i);
			}
			if (shotY[i] < -sprSplashW || shotY[i] > Defines.HEIGHT + sprSplashW) {
				removeShot(i);
			}
		}
	}

	public int getShotCollision(int ID) {
		int collision = -9999;
		for (int i = 0; i < MAX_TILES; i++) { // through all board tiles
			if (board[i] > 0) { // tile is not empty
				int x = (i % MAX_ROWS) * sprBg.getWidth() + (sprBg.getWidth() >> 1);
				int y = (i / MAX_ROWS) * sprBg.getHeight() + (sprBg.getHeight() >> 1) + TOP_OFFSET;
				int deltaX = Math.abs(x - shotX[ID]);
				int deltaY = Math.abs(y - shotY[ID]);
				// The horizontal tolerance uses only a quarter of the tile width, while the
				// vertical one uses the full height. With width 40, height 40 and sprSplashW 8, a
				// hit needs deltaX < 9 and deltaY < 24.
				if (deltaX < ((sprBg.getWidth() >> 2) + sprSplashW) >> 1 && deltaY < (sprBg.getHeight() + sprSplashW) >> 1) {
					collision = i;
					i = MAX_TILES;
				}
			}
		}
		return collision;
	}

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

	public boolean saveGame;
	public boolean loadGame;
	public int[] savedBoard;

	/**
	 * Saving takes two presses: the first arms saveGame, and the second copies the board into a
	 * new array.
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
	 * Loading also takes two presses. Without a saved board, the second press changes nothing but
	 * still reports a load.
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

	public void resetGame() {
		// -9999 marks a tile with no running explosion, and addExplosion restarts it at 0.
		explosions = new int[MAX_TILES];
		for (int i = 0; i < MAX_TILES; i++) {
			explosions[i] = -9999;
		}
		for (int i = 0; i < MAX_SHOTS; i++) {
			shotX[i] = -9999;
		}
		// Clearing both flags cancels any half-finished save or load confirmation.
		saveGame = false;
		loadGame = false;
	}

	/**
	 * Any nonzero tile reacts. Destructable values are cleared and fire, and ROCK never changes.
	 * Any other nonzero value is raised by one per hit. checkGameOver runs after every nonzero
	 * hit.
	 */
	public void gameAction(int ID) {

		if (board[ID] != 0) {
			if (animation == ID) {
				animation = -9999;
			}

			if (isDestructable(ID)) {
				// addShots reads board[ID] to pick the shot pattern, so it must run before
				// removeFrog clears the tile.
				addShots(ID);
				removeFrog(ID);
				addExplosion(ID);
				SoundManager soundManager = X.soundManager;
				soundManager.playSfx(bubbleSounds[getRandomUInt(bubbleSounds.length)], 1f);
			} else if (board[ID] != ROCK) {
				board[ID]++;
				addExplosion(ID);
			}
			checkGameOver();
		}
	}

	public void addExplosion(int ID) {
		explosions[ID] = 0;
	}

	public boolean isDestructable(int ID) {
		return board[ID] == FROG_3 || board[ID] == FROG_4_UP || board[ID] == FROG_4_DOWN || board[ID] == FROG_4_LEFT || board[ID] == FROG_4_RIGHT || board[ID] == FROG_5;
	}

	public int getTransform(int ID) {
		// Values are Sprite transforms: 5 is TRANS_ROT90, 6 is TRANS_ROT270, 0 is TRANS_NONE, and
		// 2 is TRANS_MIRROR. Any value that is not UP, DOWN or LEFT gets TRANS_MIRROR.
		return (ID == FROG_4_UP ? 5 : (ID == FROG_4_DOWN ? 6 : (ID == FROG_4_LEFT ? 0 : 2)));
	}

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
			mode = 15;
			break;
		default:
			break;
		}
	}

	public void entergameMenuItem(int menuSelected) {
		switch (menuSelected) {
		case 0:
			mode = 7;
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
		packTableY = TOP_OFFSET + (sprBgH >> 1);
		packTableW = sprBgW * 4;
		packTableH = sprBgH * 5;
		packIconW = sprPackIcon.getWidth();
		packIconH = sprPackIcon.getHeight();
		stuhaW = imgPackStuha.getWidth();
		stuhaH = imgPackStuha.getHeight();

		// Splits the space left beside the icon and ribbon into five gaps. Example: sprBgH 40,
		// icon height 80 and ribbon height 20 give a spacing of (200 - 80 - 20) / 5 = 20, and the
		// icon sits 40 below the table top.
		packSpacing = (packTableH - packIconH - stuhaH) / 5;

		packIconY = packTableY + (packSpacing << 1);

		mode = 5;
	}

	/**
	 * Finds how many stars collected in one level pack
	 * 
	 * @param pack
	 *            selected level pack index
	 * @return number of collected stars in selected level pack
	 */
	public int getPackStars(int pack) {
		int stars = 0;
		// Each pack holds 25 levels, stored at levelScore[pack * 25 + i], so the three packs need
		// MAX_LEVELS of at least 75. A star counts only for a positive score, so -9999 and 0 give
		// none.
		for (int i = 0; i < 25; i++) {
			if (levelScore[pack * 25 + i] != -9999 && levelScore[pack * 25 + i] > 0) {
				stars++;
			}
		}
		return stars;
	}

	public void modeInstructions() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		// Clip height also leaves room for arrowH, and this table is never shrunk to fit the text.
		instClipH = instTableH - (INST_OFF << 1) - arrowH;

		String strInst = texts.getHashedString("INST_TXT") + (" \n \n ") + (touchDevice ? texts.getHashedString("INST_TOUCH") : texts.getHashedString("ABOUT_TXT"));
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = false;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		// Text height counts two lines fewer than the wrapped result and uses menuFont line
		// height.
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);
		mode = 4;
	}

	public void modeAbout() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		instClipH = instTableH - (INST_OFF << 1);

		String appName = X.singleton.getAppProperty("MIDlet-Name");
		String appVersion = X.singleton.getAppProperty("MIDlet-Version");

		String strInst = appName + ", V" + appVersion + "\n \n SAMPLE STUDIO";
		cfont.reset();
		cfont.setFont(fontSN);
		cfont.bCentering = true;
		vecInstructions = cfont.preprocessText(strInst, Defines.WIDTH - (INST_OFF << 1) - (instTableOffset << 1));
		instTextH = (vecInstructions.size() - 2) * (menuFont.getHeight() + cfont.iLineSpacing);

		// Short text shrinks the table to the text plus INST_OFF padding top and bottom, then
		// centres it. Example: HEIGHT 320 with text 100 gives table 106 at Y 107.
		if (instTextH < instTableH) {
			instTableH = instTextH + (INST_OFF << 1);
			instTableY = (Defines.HEIGHT - instTableH) >> 1;
		}

		mode = 11;
	}

	public void modeGameComplete() {
		tableMove = 0;
		instTableOffset = menuTopH >> 1;
		instTableY = menuTopH + instTableOffset;
		instTableH = getRealTableH(Defines.HEIGHT - menuTopH - menuBottomH - (instTableOffset << 1));
		instClipH = instTableH - (INST_OFF << 1);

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
		mode = 13;
	}

	public void modeReset() {
		prepareProgressLost();
		mode = 16;
	}

	public void modeQuitMenu() {
		prepareProgressLost();
		mode = 17;
	}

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
		// Keyed on sprPackIcon, so every image loads once and later calls do nothing.
		if (sprPackIcon == null) {
			sprPackIcon = newSpr("/lvl-znacky-spr.png", 4, 1);
			sprLvlIcon = newSpr("/lvl-back.png", 1, 1);
			sprLvlIconSelected = newSpr("/lvl-back2.png", 1, 1);
			sprStar = newSpr("/smallmenustars.png", 2, 1);
			// Only the arrow image loads as ARGB_8888, and later loads go back to ARGB_4444.
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			sprPackArrow = newSpr("/button-sipky.png", 1, 1);
			Image.setImageConfig(Bitmap.Config.ARGB_4444);
			packArrowW = sprPackArrow.getWidth();
			imgLock = newImg("/kladkasmall.png");
			imgPackStuha = newImg("/lvl-stuha.png");
		}
	}

	/**
	 * Only requests garbage collection, since the sprites stay referenced and loadLevelPacks will
	 * not reload them.
	 */
	public void releaseLevelPacks() {
		Runtime.getRuntime().gc();
	}

}
