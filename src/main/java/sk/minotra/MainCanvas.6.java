package sk.minotra;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that drives the game loop on its own thread and paints and updates according to the
 * numeric value of mode.
 */
class MainCanvas extends Canvas implements Runnable
{	
	public int mode = 0;
	
	public BmpFont tableFont;
	public BmpFont scoreFont;
	public BmpFont turnsFont;
	public CFont cfont = new CFont();
		

	private Image menuTitleDecor;
	private int menuTitleDecorW;

	
	public int ICON_BACK = 2;
	public int ICON_YES = 3;
	public int FN_YES = 3;
	public int FN_NO = 4;
	
	public Image imgSplash;
	public Image imgLogo;
	


	public int levelPackX;
	public int levelPackSelected;
	
	
	public boolean touchDevice;
	private int upActive;
	private int downActive;
	
	
	// -9999 marks a locked level
	public int[] levelScore = new int[MAX_LEVELS];
	public int[] levelPackStars;
	
	
	private int gameDecorCount;
	private int gameDecorX;
	
	
	public int[] board;
	public int MAX_SHOTS = 120;
	// -9999 in shotX marks an unused shot slot
	public int[] shotX = new int[MAX_SHOTS];
	public int[] shotY = new int[MAX_SHOTS];
	
	public int MAX_ROWS = 6;
	
	
	public static long lastRun;

	static int keyStates = 0;
	public int runCounter;
	

	/**
	 * The remainder keeps the sign of nextInt(), so the result lies between -(r-1) and r-1; r must
	 * not be zero.
	 */
	static final int getRandomInt(int r)	{ return (randGenerator.nextInt()%r); }
	/**
	 * The absolute remainder lies in 0..r-1; for example, -17 % 5 gives -2, which becomes 2.
	 */
	static final int getRandomUInt(int r)	{ return (Math.abs(randGenerator.nextInt()%r)); }
	
	static final Random randGenerator = new Random();

	public static long runLen;

	Thread mainThread;
	public int logoDelay = 50;
	public int playMusic;
	public int soundID;

	public int INST_OFF = 3;
	public int TURNS_OFF = 3;
	public int LEVEL_OFF = 3;

	public int selectX = 0;
	public int selectY = 0;
	public int actualLevel = 0;
	public int MaxLevelTurns = 0;
	public int levelTurns = 0;
	
	public int TOP_OFFSET;
	public int LEFT_OFFSET;
	
	private int selectorMove;
	private int selectorW;
	private int selectorH;
	private int jamFrame;
		
	public int animation;
	public int animationFrame;
	
	private int _topOffset1;
	private int _topOffset2;
	

	public int levelsX;
	public int levelsY;
	private int levelSpacing;
	public int lvlSelectX;
	public int lvlSelectY;
	
	
	
	private int turnsBckW;
	private int turnsBckH;
	private int levelBckW;
	private int levelBckH;
	public int packTableW;
	public int packTableH;
	public int packTableY;
	private int packIconW;
	private int packIconH;
	public int packSpacing;
	public int packIconY;
	private int packArrowW;
	private int stuhaW;
	private int arrowW;
	private int arrowH;
	boolean playerDown;
	boolean playerLeft;
	boolean playerRight;
	boolean playerUp;
	

	public Image imgLevelBck;
	public Image imgPackStuha;
	public Image imgTurnsBck;
	public Image imgLock;
	
	public int sprBgW;
	public int sprBgH;
	private int sprSplashW;
	private int frog0X;
	private int frog0Y;
	private int frog1X;
	private int frog1Y;
	private int frog2X;
	private int frog2Y;
	private int frog3X;
	private int frog3Y;
	private int frog4X;
	private int frog4Y;
	private int frog5W;
	private int frog5X;
	private int frog5Y;
	private int rockX;
	private int rockY;
	private int knotW;
	private int knotH;
	
	public int[] frames1;
	public int[] frames2;
	public int[] frames3;
	public int[] frames4;
	public int[] frames5;
	
	private Sprite sprArrows;
	private Sprite sprArrows2;
	public Sprite sprFrog1;
	public Sprite sprFrog2;
	public Sprite sprFrog3;
	public Sprite sprFrog4;
	public Sprite sprFrog5;
	public Sprite sprJam;
	private Sprite sprKnot;
	public Sprite sprLvlIcon;
	public Sprite sprLvlIconSelected;
	public Sprite sprPackArrow;
	public Sprite sprPackIcon;
	public Sprite sprRock;
	public Sprite sprSelector;
	public Sprite sprSplash;
	public Sprite sprStar;
		

	
	
	public int FROG_0;
	public int FROG_1;
	public int FROG_2;
	public int FROG_3;
	public int FROG_4_UP;
	public int FROG_4_DOWN;
	public int FROG_4_LEFT;
	public int FROG_4_RIGHT;
	public int FROG_5;
	public int ROCK;
	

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
				// Cells are stored row by row, so the board needs at least MAX_ROWS*MAX_ROWS
				// entries; row 2, column 3 maps to 15.
				int ID = (i*MAX_ROWS)+j;

				if(board[ID]==FROG_0)
				{
					sprSplash.setFrame(0);
					sprSplash.setPosition(sprBgW*j+frog0X, sprBgH*i+frog0Y);
					sprSplash.paint(g);
				}
				else 
				if(board[ID]==FROG_1)
				{
					// Only the cell whose index equals animation plays its frame sequence; every
					// other cell shows frame 0.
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
					// The transform is set on every draw because one sprite is shared by all four
					// facings.
					sprFrog4.setTransform(getTransform(board[ID]));
					sprFrog4.setFrame((animation==ID)?frames4[animationFrame]:0);
					sprFrog4.setPosition(sprBgW*j+frog4X, sprBgH*i+frog4Y);
					sprFrog4.paint(g);
				}
				else 
				if(board[ID]==ROCK)
				{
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
					
					// The knot changes frame every 3 ticks and cycles through 4 frames, so
					// runCounter 0..11 gives frames 0,0,0,1,1,1,2,2,2,3,3,3.
					sprKnot.setFrame((runCounter/3)%4);
					// The knot is centred over the frog's width and sits half its height above the
					// frog's top.
					sprKnot.setPosition(_x+((frog5W-knotW)>>1), _y-(knotH>>1));
					sprKnot.paint(g);
				}
			}
		}
	}
	

	public void paintShots(Graphics g)
	{
		for(int i=0;i<MAX_SHOTS;i++)
		{
			if(shotX[i]!=-9999)
			{
				sprSplash.setFrame(0);
				// Shots are centred on their point, and only x is shifted by LEFT_OFFSET.
				sprSplash.setPosition(shotX[i]-(sprSplashW>>1)+LEFT_OFFSET, shotY[i]-(sprSplashW>>1));
				sprSplash.paint(g);
			}
		}
	}

	
	public void paintStatusBar(Graphics g)
	{
		g.drawImage(imgTurnsBck, _topOffset1,_topOffset1, Graphics.TOP|Graphics.LEFT);
		sprJam.setFrame(jamFrame);
		sprJam.setPosition(_topOffset1, _topOffset1);
		sprJam.paint(g);
		// The counter shows the turns left, so 10 allowed and 4 used shows 6.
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

	public int instTableH;
	public int instTableY;
	public int instTextH;
	public int instClipH;
	public Vector vecInstructions;

	
	public void paintInstructions(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);
		paintTable(Defines.WIDTH-(instTableOffset<<1), instTableH, null, g);
		
		// Scroll arrows appear only when the text is taller than its clip area.
		if(instTextH>instClipH)
		{
			// A negative tableMove means the text has scrolled down, so the up arrow is offered.
			if(tableMove!=0)
			{
				Sprite _spr = (upActive==0)?sprArrows:sprArrows2;
				_spr.setFrame(0);
				_spr.setPosition(Defines.WIDTH-instTableOffset-INST_OFF-arrowW,
						instTableY+instClipH+INST_OFF+(INST_OFF>>1));
				_spr.paint(g);
			}
			// The down arrow stays until the bottom of the text reaches the bottom of the clip.
			if(Math.abs(tableMove)+instClipH<instTextH)
			{
				Sprite _spr = (downActive==0)?sprArrows:sprArrows2;
				_spr.setFrame(1);
				_spr.setPosition(Defines.WIDTH-instTableOffset-INST_OFF-(INST_OFF>>1)-(arrowW<<1),
						instTableY+instClipH+INST_OFF+(INST_OFF>>1));
				_spr.paint(g);
			}
		}

		g.setClip(0, instTableY+INST_OFF, Defines.WIDTH, instClipH);
		cfont.drawLineSeparatedText(vecInstructions, 0, instTableOffset+INST_OFF, instTableY+tableMove+INST_OFF,
				(Defines.WIDTH-(INST_OFF<<1)-(instTableOffset<<1)), instTextH, g);
		// The full-screen clip is restored so the buttons painted next are not cut off.
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		paintRightButton(ICON_BACK, g);
		
	}
	
	
	private int instTableOffset;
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



	
	
	public void paintPackTable(int x, int pack, Graphics g)
	{
		paintTable(x-(packTableW>>1), packTableY, packTableW, packTableH, g);

		// a locked pack shows the lock icon (frame 3)
		if(levelScore[pack*25]==-9999) { pack = 3; }
		
		sprPackIcon.setFrame(pack);
		sprPackIcon.setPosition(x-(packIconW>>1), packIconY);
		sprPackIcon.paint(g);
		
		// The icon frame goes back to 0 because the sprite is shared with other tables.
		sprPackIcon.setFrame(0);
		// The left arrow is the mirrored right arrow, so the transform must be reset before the
		// second draw.
		sprPackArrow.setTransform(Sprite.TRANS_MIRROR);
		sprPackArrow.setPosition(x-(packTableW>>1)-(packArrowW>>1), packIconY+packIconH+(packSpacing<<1));
		sprPackArrow.paint(g);

		sprPackArrow.setTransform(Sprite.TRANS_NONE);
		sprPackArrow.setPosition((packTableW>>1)+x-(packArrowW>>1), packIconY+packIconH+(packSpacing<<1));
		sprPackArrow.paint(g);

		
		// Locked packs skip the star count, which also keeps pack 3 from indexing levelPackStars.
		if(pack!=3)
		{
			g.drawImage(imgPackStuha, x-(stuhaW>>1), packIconY+packIconH+(packSpacing<<1), Graphics.TOP|Graphics.LEFT);

			String str = new StringBuilder().append(levelPackStars[pack]).append("/25").toString();
			tableFont.DrawText(g, x-(tableFont.GetTextWidth(str)>>1), 
					packIconY+packIconH+(packSpacing<<1)+(imgPackStuha.getHeight()>>1)-tableFont.getHeight(), str);
		}
		

	}
	
	public void paintLevelPackTables(Graphics g)
	{
		for(int i=0;i<3;i++)
		{
			// The packs are laid out one screen width apart and levelPackX scrolls them; with
			// WIDTH 240 and levelPackX -240, pack 1 is centred at x 120.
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
	
	
	public void paintLevelSelect(Graphics g)
	{
		paintBackground(g);
		paintMenuTitle(g);
		paintBgBottom(g);

		paintLevelsTable(g);
		
		paintRightButton(ICON_BACK, g);
		if(touchDevice == false) { paintLeftButton(ICON_YES, g); }
	}

	public void paintLevelsTable(Graphics g)
	{
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<5;j++)
			{
				boolean is_selected;
				
				if((lvlSelectX==j) && (lvlSelectY==i)) { is_selected = true; }
				else {is_selected = false;}
				
				
				// The level index is pack*25 + row*5 + column; pack 2, row 1, column 3 gives 58.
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
		// Each direction reads its own bit of keyStates, so several directions can be held at
		// once.
		playerLeft = ((keyStates&4) !=0)?true:false;
		playerRight = ((keyStates&0x20) !=0)?true:false;
		playerUp = ((keyStates&2) !=0)?true:false;
		playerDown = ((keyStates&0x40) !=0)?true:false;		
	}
	
	

	public void runLogo(){
		// The logo stays for logoDelay ticks, and its image is dropped with a gc request before
		// the splash mode starts.
		if(runCounter>=logoDelay){
			imgLogo = null;
			System.gc();
			mode = 2;
		}
	}
	
	public void runSplash(){
		// The splash threshold is three times the logo delay, counted on the same runCounter.
		if(runCounter>=logoDelay*3){
			modeLoading();
			imgSplash = null;
			System.gc();
			

			modeLanguages();
		}
	}
	

	
	public void runInstruction()
	{
		// Each arrow keeps its pressed look for 3 ticks after the last step.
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
			
			// tableMove is clamped to instClipH-instTextH..0; with text 300 and clip 200 it stays
			// within -100..0.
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
	
	public boolean music;
	private boolean isRunning;

	public void run(){
		// The loop ends once mainThread refers to another thread or to none.
		while(mainThread == Thread.currentThread())
		{
			long startRun = System.currentTimeMillis();		
			// Nothing advances while another displayable is current.
			if(Display.getDisplay(X.singleton).getCurrent()!=this) continue;
			
			// At least 15 ms must pass between the end of one tick and the start of the next.
			if((startRun-lastRun)<15) continue;

			
			// playMusic is a tick countdown, and the track is chosen when it reaches zero; modes
			// not listed keep the previous soundID.
			if(playMusic>0){
				playMusic--;
				if(playMusic == 0){
					if((mode == 7) || (mode == 10)) { soundID = Sounds.SOUND_GAME; }
					else if((mode == 3) 
							|| (mode == 4)
							|| (mode == 6)
							|| (mode == 5)
							|| (mode == 1)
							)
					{ soundID = Sounds.SOUND_MENU; } 
					
					if(music) X.soundManager.Play(soundID, -1);
				}
			}

			
			// Ticks count only while isRunning is set, and the counter wraps from 9999 to 0.
			if(isRunning) runCounter++;
			
			if(runCounter==9999) runCounter = 0;

			updateKeysForRun();
			
			switch(mode){
			case 0:
				runLogo();
				break;
			case 2:
				runSplash();
				break;
			case 4:
			case 11:
			case 13:
				runInstruction();
				break;
			case 5:
				runLevelPack();
				break;
			case 7:
				runGame();
				break;
			case 8:
				updateShots();
				break;
			case 9:
				runGameOver();
				break;
			}

			
			repaint();
			
			// lastRun is taken after repaint(), so the 15 ms gap is measured from the end of each
			// tick.
			lastRun = System.currentTimeMillis();
			runLen = lastRun-startRun;
		}
	}


	public int tableMove;
	
	
	public void updateStatusBar()
	{
		
	}

	
	public void modeWin()
	{
		// unlock the next level
		if((actualLevel<74) && (levelScore[actualLevel+1]==-9999)) { levelScore[actualLevel+1] = 0; }

		// The rating is turns left plus one, capped at 3, and it is stored only when it beats the
		// saved score; 10 allowed and 9 used rates 2. A newly unlocked level holds 0, so any win
		// replaces it.
		if(levelScore[actualLevel]<(MaxLevelTurns-levelTurns+1))
		{
			int level = MaxLevelTurns-levelTurns+1;
			if(level>3) { level = 3; }
			
			levelScore[actualLevel] = level;
		}
		
		// Mode 8 only advances the shots each tick.
		mode = 8;
		
		playMusicWin();
	}
	

}
