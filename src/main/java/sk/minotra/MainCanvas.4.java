package sk.minotra;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class MainCanvas extends Canvas implements Runnable {

public int MAX_ROWS = 6;
public int mode = 0;

// slots
public int TOP_OFFSET;
public int LEFT_OFFSET;
public int SPACING;

// game dependent variables
public int shotSpeed = 3;
public boolean loadGame;
public Sprite		sprBg;
public int sprBgW;
public int sprBgH;
private int sprTableW;
private int sprTableH;
private Sprite		sprFlags;
private int flagW;
private int flagH;
public Sprite		sprTable;
public Sprite 		sprRock;
public Sprite 		sprSplash;
private int  		sprSplashW;
public Sprite 		sprFrog1;
public Sprite 		sprFrog2;
public Sprite 		sprFrog3;
public Sprite 		sprFrog4;
public Sprite 		sprFrog5;

public int[] frames1;
public int[] frames2;
public int[] frames3;
public int[] frames4;
public int[] frames5;

public Sprite		sprExplosion;
private Sprite 		sprArrows;
private Sprite 		sprArrows2;
private int  		arrowW;
private int  		arrowH;
public Sprite 		sprDarkGrass;
private int 		frog0X;
private int 		frog1X;
private int 		frog2X;
private int 		frog3X;
private int 		frog4X;
private int 		frog5X;
private int 		rockX;
private int 		frog0Y;
private int 		frog1Y;
private int 		frog2Y;
private int 		frog3Y;
private int 		frog4Y;
private int 		frog5Y;
private int 		rockY;
private Sprite	sprKnot;
private int knotW;
private int knotH;
public Image gameTop;
public Image gameBottom;
public Sprite	sprSelector;
private int selectorW;
private int selectorH;
public Image imglvlCompleted;
private Image imgLvlCompleteText;
public int imglvlCompletedW;
public int imglvlCompletedH;
public Image imglvlFailed;
private Image imgLvlFailedText;
public int imglvlFailedW;
public int imglvlFailedH;
public Sprite sprJam;
private int jamW;
private int jamH;
public Image imgTurnsBck;
private int turnsBckW;
private int turnsBckH;
public Image imgLevelBck;
private int levelBckW;
private int levelBckH;
private int failedTextW;
private int failedTextH;
private int _topOffset1;
private int _topOffset2;
private int gameDecorCount;
private int gameDecorX;
private Image imgPause;
private int pauseW;
private int pauseH;

// menu
public Image menuTop;
public Image menuBottom;
private int menuTopH;
private int menuBottomH;
private int fnIconOffset;
public Image imgMenuButton;
public Image imgMenuButtonUnselected;
private int menuButtonW;
private int menuButtonH;
public Sprite sprIcon;
private int sprIconW;
private int sprIconH;
public Sprite sprFnIcon;
private int sprFnIconW;
private int sprFnIconH;
private Image leftFnDecor;
private Image rightFnDecor;

// fonts
public Image imgMenuFont;
public Image imgTableFont;
public Image imgScoreFont;
public Image imgTurnsFont;
public BmpFont menuFont;
public BmpFont tableFont;
public BmpFont scoreFont;
public BmpFont turnsFont;

// texts
public Texts texts;
private String strEnableSounds;
private String strQuit;
private String strLoading;
private String strMenu;
private String strBack;

public void loadGame()
{
	frames1 = new int[]{0, 1, 2, 1, 0 };
	frames2 = new int[]{0, 1, 2, 1, 0 };
	frames3 = new int[]{0, 1, 2, 1, 0 };
	frames4 = new int[]{0 };
	frames5 = new int[]{0, 1, 2, 1, 0 };

	// Assets load only on the first call. The frame arrays above are rebuilt on every call.
	if(sprExplosion == null)
	{
		imgLvlCompleteText = newImg("/lvlcomplete-"+X.getLangCode()+".png");
		imgLvlFailedText = newImg("/lvlfailed-"+X.getLangCode()+".png");
		failedTextW = imgLvlFailedText.getWidth();
		failedTextH = imgLvlFailedText.getHeight();

		// This setting stays in force for the loads that follow.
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
		// Depends on sprBgW and LEFT_OFFSET from loadBackground and TOP_OFFSET from loadMenu, so
		// those must run first.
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
		_topOffset1 = (menuTopH-turnsBckH)>>1;
		_topOffset2 = (menuTopH-levelBckH)>>1;
		// Counts whole decor pieces in the gap between the two header backgrounds. It needs
		// menuTitleDecorW from loadMenuItems, and a zero width throws. Example: WIDTH 240, both
		// backgrounds 50, both offsets 5, decor 25 gives free width 120 and 4 pieces.
		gameDecorCount = (Defines.WIDTH-levelBckW-turnsBckW-(_topOffset1*2)-(_topOffset2*2))/menuTitleDecorW;
		// Centres the leftover space: (120 - 100) >> 1 = 10, so X = 50 + 10 + 10 = 70.
		gameDecorX = turnsBckW+(_topOffset1*2)+(((Defines.WIDTH-levelBckW-turnsBckW-(_topOffset1*2)-(_topOffset2*2))-(gameDecorCount*menuTitleDecorW))>>1);

		// screen too low for the full bottom bar
		if((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))< 0)
		{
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
	// Padding widens the text; the quit prompt also gets a question mark.
	strQuit			= "    "+ texts.getHashedString("QUIT")+"?"				+"    ";
	strLoading		= "    "+ texts.getHashedString("LOADING")					  +"    ";

	strMenu = " "+texts.getHashedString("MENU")+" ";
	strBack = " "+texts.getHashedString("BACK")+" ";
}


//---------------------------------------------------------------------------------------------
// Loads basic fonts used in game (either menu, or play but which are common for both groups)
public void loadFonts()
{
	short auFontChar[] = null;
	byte	auFontCharWidth[] = null;
	try
	{
		int iFontBegline = 1;

		imgMenuFont = newImg("/f-txt.png");

		// The image width alone picks the glyph tables. An unmatched width leaves both arrays null
		// and keeps begin line 1.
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
		// All four fonts share one try block, so an exception here leaves every later font unset
		// and is only traced.
		menuFont = new BmpFont(imgMenuFont, auFontChar, auFontCharWidth, iFontBegline);

		// Cleared so that an unmatched table font width cannot reuse the menu font tables.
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
	// Only the two tile sprites are loaded at full colour depth. Later loads fall back to
	// ARGB_4444.
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	sprBg = newSpr("/tile-1.png",2,1);	
	sprDarkGrass = newSpr("/tile-2.png", 2, 1);
	Image.setImageConfig(Bitmap.Config.ARGB_4444);							 
	
	sprBgW = sprBg.getWidth();
	sprBgH = sprBg.getHeight();
	
	// A quarter tile per step.
	shotSpeed = sprBgW / 4;
	// LEFT_OFFSET changes only when the screen is wider than MAX_ROWS tiles; otherwise it keeps
	// its old value. Example: WIDTH 240 and 36 px tiles give 216, so the offset is 12.
	if(Defines.WIDTH > sprBg.getWidth() * MAX_ROWS)
	{
		LEFT_OFFSET = (Defines.WIDTH-(sprBg.getWidth() * MAX_ROWS))>>1;
	}
}

private boolean simpleBottom;
private Image imgSimpleBottom;
private int simpleBottomW;
private int simpleBottomH;
public void loadMenu()
{
	menuTop = newImg("/lista-up.png");
	menuBottom = newImg("/lista-down.png");
	menuTopH = menuTop.getHeight();
	menuBottomH = menuBottom.getHeight();
	TOP_OFFSET = menuTopH;
	// Only a spare of two or more whole rows moves the board down, and then by half of them in
	// whole rows. Example: HEIGHT 320, bars 40 each, 30 px tiles: 320 - 80 - 180 = 60, which is 2
	// rows, so TOP_OFFSET = 40 + 30. sprBgH must already be loaded or this divides by zero.
	if(((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))/sprBgH) > 1)
	{
		TOP_OFFSET += ((Defines.HEIGHT-menuTopH-menuBottomH-(6*sprBgH))/sprBgH/2)*sprBgH;
	}
	
	// Uses sprFnIconH, which is 0 until loadIcon has run.
	fnIconOffset = (menuBottomH-sprFnIconH)>>1;

}

public void releaseMenu()
{

}

public void loadIcon()
{
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	imgMenuButton = newImg("/buttons1-2.png");
	imgMenuButtonUnselected = newImg("/buttons1.png");
	menuButtonW = imgMenuButton.getWidth();
	menuButtonH = imgMenuButton.getHeight();

	// Spacing is a sixth of the button width.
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
	sprTable = newSpr("/window-spr.png", 3, 3);
	sprTableW = sprTable.getWidth();
	sprTableH = sprTable.getHeight();
	sprArrows = newSpr("/sipka-1.png", 2, 1);
	sprArrows2 = newSpr("/sipka-2.png", 2, 1);
	arrowW = sprArrows.getWidth();
	arrowH = sprArrows.getHeight();
}

private Image menuTitle;
private Image menuTitleDecor;
private int frog1W;
private int frog1H;
private int frog2W;
private int frog2H;
private int frog3W;
private int frog3H;
private int frog4W;
private int frog4H;
private int frog5W;
private int frog5H;
private int rockW;
private int rockH;
private int menuTitleDecorW;
private int decorOffset;
private int decorElements;
public void loadMenuItems()
{
	sprFlags = newSpr("/flags.png", 6, 1);
	flagW = sprFlags.getWidth();
	flagH = sprFlags.getHeight();
	Image.setImageConfig(Bitmap.Config.ARGB_8888);
	menuTitle = newImg("/lista-up-logo.png");
	menuTitleDecor = newImg("/strieska.png");
	menuTitleDecorW = menuTitleDecor.getWidth();
	// Decor pieces per side of the title. Example: WIDTH 240, title 120, decor 25: 120 / 25 = 4,
	// so 2 per side.
	decorElements = ((Defines.WIDTH-menuTitle.getWidth())/menuTitleDecorW)>>1;
	// Leftover width split four ways: 240 - 120 - 100 = 20, giving 5.
	decorOffset = (Defines.WIDTH-menuTitle.getWidth()-(menuTitleDecorW*(decorElements*2)))/4;
}

//---------------------------------------------------------------------------------------------
// Paints icon used at menu.
public void paintMenuIcon(int x, int y, int Icon, boolean selected, Graphics g)
{
	// Touch devices always draw the unselected button.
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
	int i, j;

	int tableW = w;
	int tableH = h;

	// Always adds one tile, even when w is an exact multiple: w 90 with 30 px tiles gives 4 tiles
	// (120 px), and w 100 also gives 4 tiles.
	int xElements = tableW / sprTableW + 1;
	int yElements = tableH / sprTableH + 1;

	// The tiled frame is wider than asked, so it is shifted left by half the excess: 120 - 100 =
	// 20, so x moves 10 px left.
	int xCentering = ((sprTableW * xElements) - tableW) >> 1;
	int yCentering = ((sprTableH * yElements) - tableH) >> 1;

	tableW = xElements * sprTableW;
	tableH = yElements * sprTableH;

	x = x - xCentering;
	y = y - yCentering;

	// The 3x3 sprite holds corners in frames 0, 2, 6 and 8, edges in 1, 7, 3 and 5, and the fill
	// in 4. With a single tile in a direction, both corners land on the same spot.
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

	for (i = 1; i < xElements - 1; i++)
	{
		sprTable.setFrame(1);
		sprTable.setPosition((sprTableW * i) + x, y);
		sprTable.paint(g);

		sprTable.setFrame(7);
		sprTable.setPosition((sprTableW * i) + x, y + tableH - sprTableH);
		sprTable.paint(g);
	}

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
	// Shift binds looser than minus, so this is (WIDTH - w) >> 1, the left edge that centres a
	// table w wide.
	paintTable(Defines.WIDTH - w >> 1, y, w, h, g);
}

//---------------------------------------------------------------------------------------------
// Paints horizontally and vertically centered table.
public void paintTable(int w, int h, String text, Graphics g)
{
	paintTable(Defines.WIDTH - w >> 1, Defines.HEIGHT - h >> 1, w, h, g);
	// The text is centred on the screen and vertically within the table.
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
	int tableH = contentH;
	
	// Rounds down to whole tiles, e.g. 100 with 30 px tiles gives 90. paintTable rounds the other
	// way, up plus one tile.
	tableH = (tableH / sprTableH) * sprTableH;
	
	return tableH;
}

public int getTableW() {
	return sprTable.getWidth();
}

@Override
protected void showNotify()
{
	// The body runs only while showNotify is false. Once it has run, repeat calls do nothing until
	// the flag is cleared.
	if(!showNotify)
	{
		isRunning = true;
		if(music)
		{
			// Modes 7 and 10 get game music and modes 1, 3, 4, 5 and 6 get menu music. Any other
			// mode leaves the sound untouched.
			if(mode==7 || mode==10)
			{
				soundID = Sounds.SOUND_GAME;
				playMusic();
			}
			else if(mode==3 || mode==4 || mode==6 || mode==5 || mode==1)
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
 * Does not start playback. It stops the current sound and raises the playMusic flag, which is read
 * together with soundID.
 */
public void playMusic()
{
	X.soundManager.Stop();
	playMusic = 1;

}

private boolean isRunning;
public boolean music;
public int playMusic;
public int soundID;

public boolean showNotify;
public boolean hideNotify;

//touch
public boolean touchDevice;

}
