package sk.minotra;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.Sprite;

class MainCanvas extends Canvas implements Runnable
{
    static boolean key_fn1;
    static boolean key_fn2;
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
    static boolean key_fire;
    static boolean key_left;
    static boolean key_right;
    static boolean key_down;
    public static State state = new State();
    public static Font fontSN = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );

    public Sprite sprBg;
    public Sprite sprLvlIcon;
    private int sprFnIconW;
    private int sprFnIconH;
    public int sprBgW;
    private int menuButtonW,menuButtonH;
    private int selectorW;
    public BmpFont menuFont;
    public int menuX;
    public int menuY;
    public int[] board;
    public int MAX_ROWS=6;
    public int MAX_TILES=MAX_ROWS*MAX_ROWS;
    public int[] explosions;
    public Sprite sprTable;
    public int mode = 0;
    public int[] levelScore = new int[MAX_LEVELS];
    
    
    //text scrolling
    public int instTableH;
    public int instTableElements;
    public int instTableY;
    public int instTextH;
    public int instClipH;
    public Vector vecInstructions;
    public int tableMove;
    
    //level select
    public int levelsX;
    public int levelsY;
    private int levelSpacing;
    public int lvlSelectX;
    public int lvlSelectY;
    
    public int SPACING;    
    
    //Animation
    public int[] frames1,frames2,frames3,frames4,frames5;
    
    //Other
    static int gameKey = 9999;
    static int keyStates = 0,lastKeyStates = 0;
    static boolean keyDown = false;    
    static int actualKeyCode = 0;
    public int runCounter;
    public int playMusic;

    static final void invalidateKeys()
    {
        actualKeyCode = 9999;
        gameKey = 9999;
        updateKeys(9999); //clear all keys
    }
    
    static final void updateKeys(int keyCode)
    {
    	// Every flag requires keyDown, so calling this after a release clears them all. Key code
    	// 9999 also matches no branch.
    	key_fn1= keyDown && (-6== keyCode);
    	key_fn2= keyDown && (-7== keyCode);
        
        // Codes 7 to 16 are the digits 0 to 9 (digit = code − 7). Codes 11, 12, 13 and 15 also
        // count as left, fire, right and down, so code 12 sets both key_num5 and key_fire.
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
    
	protected void keyPressed(int keyCode)
	{
		keyDown=true;
		
        actualKeyCode=keyCode;
        gameKey=9999;
        // The soft keys -6 and -7 skip getGameAction and keep gameKey at 9999, so they never count
        // as a direction or fire.
        if (-6!= actualKeyCode &&-7!= actualKeyCode)
        	gameKey = getGameAction(actualKeyCode);

        keyPressed_Game(keyCode);
	}
	
    void keyPressed_Game(int keyCode)
    {
    	// Input is acted on only while a touch is held or for key code -7. Any other key press
    	// sets keyDown and gameKey but has no further effect here.
    	if(touchPressed||keyCode==-7) 
        {
            updateKeys(keyCode);

            if (keyCode == 16)
            {
                // keyStates bits are 2 = up, 4 = left, 0x20 = right, 0x40 = down. Diagonal digits
                // set two bits and clear the opposite pair, and do no mode navigation. Code 16 is
                // down+right.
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
                keyStates |= 0x40;
                
                switch (mode)
                {
                    case 3:
                    {
                        menuAction(3);
                    }
                    break;
                    
                    case 6:
                    {
                    	if(lvlSelectY==4)
                    		lvlSelectY=0;
                    	else
                    		lvlSelectY++;
                    }
                	break;
                	
					case 7:
					{
						if(selectY==MAX_ROWS-1)
							selectY=0;
						else
							selectY++;
					}
					break;
					
					case 10:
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
            	keyStates |= 2;
                
                switch (mode)
                {
                    case 3:
                    {
                        menuAction(0);
                    }
                    break;
                    
                    case 6:
					{
						if(lvlSelectY==0)
							lvlSelectY=4;
						else 
							lvlSelectY--;
					}
					break;
					
					case 7:
					{
						if(selectY==0)
							selectY=MAX_ROWS-1;
						else
							selectY--;
					}
					break;
					
					case 10:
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
                    case 3:
                    {
                        menuAction(1);
                    }
                    break;
                    
                    case 5:
                    	{
                    		// Wrapping from the first pack to the last scrolls back two screen
                    		// widths instead of forward one. This covers three packs, matching
                    		// level 74 as the last level (3 × 25 − 1).
                    		levelPackSelected=levelPackSelected==0?LEVEL_PACKS-1:levelPackSelected - 1;
                    		if(levelPackSelected!=LEVEL_PACKS-1)
                    			moveLevelPack+=Defines.WIDTH;
                    		else
                    			moveLevelPack-=2*Defines.WIDTH;
                    	}
                    break;
                    
                    case 6:
					{
						if(lvlSelectX==0)
							lvlSelectX=4;
						else 
							lvlSelectX--;
					}
					break;
					
					case 7:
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
                    case 3:
                    {
                        menuAction(2);
                    }
                    break;
                    
                    case 5:
                	{ 
                		levelPackSelected=levelPackSelected==LEVEL_PACKS-1?0:levelPackSelected + 1;
                		if(levelPackSelected!=0)
                			moveLevelPack-=Defines.WIDTH;
                		else
                			moveLevelPack+=2*Defines.WIDTH;
                	}
                    break;
                    
                    case 6:
					{
						if(lvlSelectX==4)
							lvlSelectX=0;
						else 
							lvlSelectX++;
					}
					break;
					
					case 7:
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
                keyStates += 0x100;
                
                switch (mode)
                {
                    case 3:
                    {
                        menuAction(4); //selected game in main menu
                        break;
                    }
                    case 5:
                    {
                    	//25 levels per pack
                    	if(levelScore[levelPackSelected*25]!=-9999)
                    		modeLevelSelect(0);
                    }
                    break;
                    
                    case 6:
					{
                    	// Example: pack 1, row 2, column 3 gives 25 + 10 + 3 = level 38.
                    	enterLevel(levelPackSelected*25+lvlSelectY*5+lvlSelectX);
					}
					break;
					
					case 10:
					{
						entergameMenuItem(gameMenuSelected);
					}
					break;
					
					case 7:
					{
						// A move needs a non-empty, non-rock tile and a turn left. It starts a
						// six-tick jam animation in updateJam.
						if(board[selectX+selectY*MAX_ROWS]!=0&&(board[selectX+selectY*MAX_ROWS]!=ROCK)&&levelTurns<MaxLevelTurns)
						{
							jamCounter=6;
							levelTurns++;
							gameAction(selectX+selectY*MAX_ROWS);
						}
					}
					break;
                }
            }
            else if (-6 == keyCode)
            {
	            keyStates |= 0x200;
                
                switch (mode)
                {
                    case 1:
	    				changeMusic();
                        modeMainMenu();
                        break;
                    
                    case 5:
                    	// The left soft key acts as fire here. On the level grid it does so only
                    	// on non-touch devices, where no tile is tapped.
                    	keyPressed_Game(12);
                    break;
                    
                    case 6:
	    				if(!touchDevice)
	    					keyPressed_Game(12);
					break;
					
					case 8:
					{
						// Progress is saved before the next level is entered.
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
					
					case 9:
					{
						gameOver=false;
						enterLevel(actualLevel);
					}
					break;
					
					case 15:
   							X.quitApp();
	    			break;
	    			
					case 16:
					{
						enterLevel(actualLevel);
					}
					break;
	    							
					case 17:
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
	            keyStates |= 0x400;
                
                switch (mode)
                {
                    case 1:
                        modeMainMenu();
                        break;
                    case 3:
                        // Goes straight to the quit prompt. Pressing -6 there quits the app, and
                        // pressing -7 there returns to the main menu.
                        mode=15;
                        break;
                    case 4:
                    case 11:
                        modeMainMenu();
                        break;
                    case 5:
                        modeMainMenu();
                        break;
                    case 6:
                    	modeLevelPack();
                    	break;
					case 7:
					{
						modeGameMenu();
					}
					break;
                    	
                    case 9:
					{
						modeLoading();

	        			releaseGame();
	        			modeLevelSelect(actualLevel);
	        			resetGame();
	        			playMusic();
						
					}
					break;
					
					case 10:
					{
						mode=7;
					}
					break;
					
					case 13:
					{
						modeLoading();

	        			releaseGame();
	        			modeMainMenu();
	        			resetGame();
	        			playMusic();
					}
					break;
					
                    case 15:
                        modeMainMenu();
                        break;
                        
                    case 16:
                    case 17:
                    	modeGameMenu();
                    	break;
                }
            }
        }
    }

    void keyReleasedHandled()
    {
        invalidateKeys();
        repaint();
    }
    
    protected void keyReleased(int keyCode)
    {
    	try
    	{
    		gameKey=9999;
    		// Snapshot taken before any bits are cleared, so the previous frame's state is still
    		// readable.
    		lastKeyStates=keyStates;
    		if(-6!=keyCode&&-7!=keyCode)
    			gameKey=getGameAction(keyCode);
    		
    		// Each release mask matches the bits its press set. For example, 0x60 is down|right
    		// for code 16, and 0x22 is up|right for code 10.
    		if(keyCode==16)
    		{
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
    
    public void fnKeyTouch(int x,int y)
    {
 		// The bottom corners act as soft keys, left for -6 and right for -7. Taps between them do
 		// nothing.
 		if(y>Defines.HEIGHT-SPACING-sprFnIconH)
		{
			if(x<SPACING+sprFnIconW)
				keyPressed_Game(-6);
			else if(x>Defines.WIDTH-SPACING-sprFnIconW)
				keyPressed_Game(-7);
		}
    }
    
    public void modeGameOver()
    {
    	gameOver=false;
    	tableMove=0;
    	
    	// Counts the whole table sprites that fit above the function icons. Example: with height
    	// 320, icon 40, spacing 8 and sprite 30, (320 − 40 − 16)/30 = 8 rows. That gives 240 px of
    	// table, a 224 px clip and y = (320 − 16 − 40 − 240)/2 = 12.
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
    	
    	mode=9;
    	playMusicLost();
    }
	
	public CFont cfont=new CFont();
	
	public boolean touchDevice;
	
	public Texts texts;

	private int selectorUpdateCounter;

	private void updateSelector()
	{
		selectorUpdateCounter++;
		if(selectorUpdateCounter>2)
		{
			selectorUpdateCounter=0;
			if(selectorDir==1)
			{
				// Shift binds tighter than <, so this compares against half of selectorW. The
				// offset swings between 0 and selectorW/2, one step every third call.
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
	
	public int moveTableY;
	
	private int jamFrame;
	private int jamCounter;
	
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
	
	public int levelPackSelected,LEVEL_PACKS;
	
	//START GAMEPLAY CONTROL METHOD ------------------------------------------------>
	
	public void runGame()
	{
		updateJam();
		updateSelector();
		updateShots();
		updateAnimation();
		updateExplosions();
		updateStatusBar();
		
		// winCounter delays the win screen. modeWin runs on the tick it drops from 1 to 0.
		if(winCounter>0)
		{
			winCounter--;
			if(winCounter==0)
				modeWin();
		}
	}
	
	private int selectorMove,selectorDir;
	
	public int animation,animationFrame;
	
	public int winCounter;	
	
	public void runLevelPack()
	{
		// Moves 1/moveDiv of the remaining distance per tick, then 1 px per tick once that
		// fraction rounds to zero. Example with moveDiv 4 and 240: 60, 45, ... then single steps.
		// moveDiv must not be zero.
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
	
	public int moveLevelPack,levelPackX,moveDiv;
	
	public void updateExplosions()
	{
		if(runCounter%2==0)
		{
			for(int i=0;i<MAX_TILES;i++)
			{
				// -9999 marks a tile with no explosion. Active ones step once every second frame
				// and clear after reaching 5.
				if(explosions[i]!=-9999)
				{
					explosions[i]++;
					if(explosions[i]==5)
						explosions[i]=-9999;	
				}
			}
		}
	}
	
	public boolean touchPressed;

	protected void pointerReleased(int x,int y)
	{
    	// Releases every code the key handlers test, so no keyStates bit or key flag survives a
    	// lifted finger.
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
	
	protected void pointerDragged(int x,int y)
	{
		switch(mode)
		{
		case 4:
		case 9:
		case 11:
		case 13:
			//scroll text table
			if(instTextH>instClipH)
			{
				tableMove+=(y-moveTableY);
				moveTableY=y;
			}
			break;
		}
	}
	
	public int gameMenuSelected=0;
	public int gameMenuX=0;
	public int gameMenuY=0;
	
	public boolean gameOver=false;
	
	public void updateAnimation()
	{
		if(animation==-9999&&animationFrame==0)
		{
			// The result must be below MAX_TILES to index board. An empty tile waits five frames
			// before another pick.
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
		
		if(animationFrame>0)
			animationFrame--;
		else 
			animation=-9999;
	}
	
	public int selectX=0,selectY=0;
	
	public int actualLevel=0;
	
	public int MaxLevelTurns=0;
	
	public int levelTurns=0;
	
	public int ROW_COUNT;
	public int TOP_OFFSET;
	
	public int FROG_1,FROG_2,FROG_3,FROG_4_UP,FROG_4_DOWN,FROG_4_LEFT,FROG_4_RIGHT,FROG_5,ROCK;
	
	protected void pointerPressed(int x, int y)
	{
    	touchPressed=true;
		switch(mode)
		{
			case 1:
			case 15:
			case 16:
			case 17:
				fnKeyTouch(x, y); 
				break;
				
			case 3:
				//main menu buttons in a 3x3 grid
				for(int i=0;i<3;i++)
				{
					for(int j=0;j<3;j++)
					{
						// i is the column and j is the row, so the item index j*3+i runs row by
						// row.
						int _x=menuX+i*((menuButtonW+SPACING));
						int _y=menuY+j*((menuButtonH+SPACING));
						if(x>_x&&x<(menuButtonW+_x)&&y>_y&&y<(menuButtonH+_y))
							enterMainMenuItem(j*3+i);
					}
				}
				
				fnKeyTouch(x, y);
				break;
				
			case 4:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
				
			case 5:
				//left, right and middle zones act as keys 4, 6 and 5
				if(y<Defines.HEIGHT-sprFnIconH)
				{
					// Example: with a width of 240, x < 60 acts as left, x > 180 acts as right and
					// anything between acts as fire.
					if(x<Defines.WIDTH>>2)
						keyPressed_Game(11);
					else if(x>Defines.WIDTH-(Defines.WIDTH>>2))
						keyPressed_Game(13);
					else
						keyPressed_Game(12);
				}
				fnKeyTouch(x, y);
				break;
				
			case 6:
				for(int i=0;i<5;i++)
				{
					for(int j=0;j<5;j++)
					{
						if(x>levelsX+((sprLvlIcon.getWidth()+levelSpacing)*j)&&x<levelsX+((sprLvlIcon.getWidth()+levelSpacing)*(j+1))
							&&y>levelsY+((sprLvlIcon.getHeight()+levelSpacing)*i)&&y<levelsY+((sprLvlIcon.getHeight()+levelSpacing)*(i+1)))
						{
							lvlSelectX=j;
							lvlSelectY=i;
							keyPressed_Game(12);
							// Setting both indexes to 5 ends both loops after the first hit.
							i=j=5;
						}
							
					}
				}
				
				fnKeyTouch(x, y);
				break;
				
			case 7:
				for(int i=0;i<ROW_COUNT;i++)
				{
					for(int j=0;j<ROW_COUNT;j++)
					{
						// Tiles start at x = 0 and rows start below TOP_OFFSET. The bounds are
						// strict, so taps exactly on a tile edge select nothing.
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
				
			case 8:
				fnKeyTouch(x, y);
				break;
				
			case 9:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
				
			case 10:
			{
				for(int i=0;i<4;i++)
				{
					if(x>gameMenuX&&x<gameMenuX+menuButtonH&&y>gameMenuY+(menuButtonH+SPACING)*i&&y<gameMenuY+(menuButtonH+SPACING)*(i+1))
						entergameMenuItem(i);
				}
				fnKeyTouch(x, y);
			}
			break;
			
			case 11:
				fnKeyTouch(x, y);
				moveTableY=y;
				break;
				
			case 13:
				moveTableY=y;
				fnKeyTouch(x, y);
				break;
		}
	}
}
