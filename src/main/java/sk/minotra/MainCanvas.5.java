package sk.minotra;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class MainCanvas extends Canvas  implements Runnable
{
    public static void trace(String s2) {
    }


    public int SPACING;
    private Image imgLvlCompleteText;
    private int decorElements;
    private int decorOffset;
    public int[] explosions;
    private int failedTextH;
    private int flagH;
    private int flagW;
    private int fnIconOffset;
    public Image gameBottom;
    public Image gameTop;
    private Image imgLvlFailedText;
    private Image imgPause;
    public Image imgMenuButton;
    public Image imgMenuButtonUnselected;
    private Image imgSimpleBottom;
    public Image imglvlCompleted;
    public int imglvlCompletedH;
    public int imglvlCompletedW;
    public Image imglvlFailed;
    public int imglvlFailedH;
    private Image leftFnDecor;
    private Image rightFnDecor;
    private int pauseW;
    public Image menuBottom;
    public Image menuTop;
    private int menuButtonH;
    private int menuButtonW;
    public BmpFont menuFont;
    private Image menuTitle;
    private Image menuTitleDecor;
    private int menuTitleDecorW;
    private int menuTopH;
    public int menuX;
    public int menuY;
    public int mode;
    private int simpleBottomW;
    public Sprite sprBg;
    public int sprBgH;
    public int sprBgW;
    public Sprite sprExplosion;
    private Sprite sprFlags;
    public Sprite sprFnIcon;
    private int sprFnIconH;
    private int sprFnIconW;
    private String strEnableSounds;
    private String strLoading;
    private String strQuit;

    public CFont cfont = new CFont();
    public int ICON_SOUND = 6;
    public int ICON_NOSOUND = 7;
    public int FN_PAUSE = 1;
    public int FN_YES = 3;
    public int FN_NO = 4;
    public int FN_SOUND = 6;
    public int FN_NOSOUND = 7;
    public int FN_DECOR = 8;
    public int MAX_ROWS = 6;
    public int MAX_TILES = 36;
    public int menuSelected = 0;
    public int[] menuItems =
    {
        -9999,ICON_INST,-9999,
        ICON_NOSOUND,ICON_PLAY,ICON_ABOUT,
        -9999,ICON_QUIT,-9999
    };
    public int[] gameMenuItems =
    {
        ICON_PLAY, ICON_RESTART,
        ICON_NOSOUND, ICON_MENU
    };

    public int logoDelay = 50;
    public int gameMenuSelected = 0;
    public int gameMenuX = 0;
    public int gameMenuY = 0;
    public boolean gameOver = false;
    public int instTextH;
    public Vector vecInstructions;
    private boolean simpleBottom;
    public Sprite sprDarkGrass;
    public int ROW_COUNT;
    public int TOP_OFFSET;
    public int LEFT_OFFSET;
    public boolean showNotify;
    public boolean hideNotify;
    private boolean isRunning;
    public boolean music;
    public boolean wrongSize;
    public Image landscape;
    public int playMusic;
    public boolean touchDevice;
    public Image imgLogo;
    public Image imgSplash;

    protected void hideNotify()
    {

        // The flag makes repeated calls act only once until showNotify clears it.
        if (!hideNotify)
        {
            isRunning = false;
            X.soundManager.Stop();
            // leaving the running game opens the in-game menu
            if (mode == 7)
            {
                modeGameMenu();
            }
            hideNotify = true;
            showNotify = false;
        }
    }

    public void modeLoading()
    {
        // serviceRepaints handles any pending repaint before returning.
        mode = 12;
        serviceRepaints();
    }

    public void paintLeftButton(int i, Graphics g)
    {
        if (i != FN_DECOR)
        {
            sprFnIcon.setFrame(i);
            // The icon is inset by fnIconOffset from the bottom-left corner.
            sprFnIcon.setPosition(fnIconOffset, Defines.HEIGHT - sprFnIconH - fnIconOffset);
            sprFnIcon.paint(g);
        }
        else
        {
            // Anchor 6 (LEFT|VCENTER) at y = HEIGHT centres the decor vertically on the bottom
            // edge.
            g.drawImage(leftFnDecor, 0, Defines.HEIGHT, 6);
        }
    }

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
            // Anchor 10 (RIGHT|VCENTER) pins the decor to the bottom-right corner, half below the
            // edge.
            g.drawImage(rightFnDecor, Defines.WIDTH, Defines.HEIGHT, 10);
        }
    }

    public void paintExplosions(Graphics g)
    {
        for (int i = 0; i < MAX_TILES; i++)
        {
            if (explosions[i] != -9999)
            {
                // Slot i maps to column i % MAX_ROWS and row i / MAX_ROWS, e.g. i = 14 gives
                // column 2, row 2 of the 6x6 grid. explosions needs at least MAX_TILES entries,
                // and -9999 marks an empty slot.
                int rx = i % MAX_ROWS;
                int cy = i / MAX_ROWS;
                // The explosion is centred inside its tile: half of the size difference is added
                // to the tile corner.
                int xx = rx * sprBg.getWidth() + ((sprBg.getWidth() - sprExplosion.getWidth()) >> 1) + LEFT_OFFSET;
                int yy = cy * sprBg.getHeight() + ((sprBg.getHeight() - sprExplosion.getHeight()) >> 1) + TOP_OFFSET;
                sprExplosion.setFrame(explosions[i]);
                sprExplosion.setPosition(xx, yy);
                sprExplosion.paint(g);
            }
        }
    }

    public void paintQuit(Graphics g)
    {
        paintBackground(g);
        paintMenuTitle(g);
        paintLeftButton(FN_YES, g);
        paintRightButton(FN_NO, g);
        // The table is four font lines high.
        paintTable(menuFont.GetTextWidth(strQuit), menuFont.getHeight() << 2, strQuit, g);
    }

    public void paintSounds(Graphics g)
    {
        paintBackground(g);
        paintMenuTitle(g);
        paintLeftButton(FN_SOUND, g);
        paintRightButton(FN_NOSOUND, g);
        paintTable(menuFont.GetTextWidth(strEnableSounds), menuFont.getHeight() << 2, strEnableSounds, g);
    }

    public void paintMenuTitle(Graphics g)
    {
        // Without menuTop, nothing here is drawn, including the bottom bar.
        if (menuTop != null)
        {
            g.drawImage(menuTop, 0, 0, 0);
            g.drawImage(menuTitle, Defines.WIDTH >> 1, menuTopH >> 1, 96);
            for (int i = 0; i < decorElements; i++)
            {
                // Decor tiles are laid from both edges toward the centre, decorElements on each
                // side.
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

    public void paintBackground(Graphics g)
    {
        g.setColor(0x26822A);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        // Rows needed to reach the bottom, plus one for a partial row.
        int countX = (Defines.HEIGHT - TOP_OFFSET) / sprBgW;
        countX++;
        // Starting at -1 fills one row above TOP_OFFSET. Rows outside 0..ROW_COUNT-1 get dark
        // grass and the rest the board pattern, so ROW_COUNT limits both columns and rows.
        for (int i = -1; i < countX; i++)
        {
            if (LEFT_OFFSET > 0)
            {
                // fill the margins left and right of the board
                int _count = LEFT_OFFSET / sprBgW + 1;
                for (int j = 0; j < _count; j++)
                {
                    // The left margin uses the opposite parity to the right one so the checker
                    // pattern stays continuous across the board edges.
                    int v = Math.abs(i) + j + 1;
                    sprDarkGrass.setFrame(v % 2);
                    sprDarkGrass.setPosition(LEFT_OFFSET - sprBgW - sprBgW * j, TOP_OFFSET + sprBgH * i);
                    sprDarkGrass.paint(g);
                    sprDarkGrass.setFrame((Math.abs(i) + j) % 2);
                    // The right margin starts six tiles past LEFT_OFFSET ((w << 2) + (w << 1) =
                    // 6w), just after the board's six columns.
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
                        // For i = -1, (i + j) % 2 can be -1 in Java, so Math.abs keeps the frame
                        // index at 0 or 1.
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

    public void paintMenuIcons(Graphics g)
    {
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                // Cells are numbered row-major over the 3x3 grid. -9999 cells are skipped, so a
                // highlight appears only when menuSelected points at a filled cell.
                int index = i * 3 + j;
                if (menuItems[index] != -9999)
                {
                    paintMenuIcon(menuX + j * (menuButtonW + SPACING), menuY + i * (menuButtonH + SPACING), menuItems[index], menuSelected == index, g);
                }
            }
        }
    }

    public void paintGameMenuIcons(Graphics g)
    {
        for (int i = 0; i < 4; i++)
        {
            paintMenuIcon(gameMenuX, gameMenuY + i * (menuButtonH + SPACING), gameMenuItems[i], gameMenuSelected == i, g);

        }
    }

    public void paintLangIcon(int x, int y, int icon, boolean selected, Graphics g)
    {
        // Touch devices never show the selected button image.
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

    public void paintGameOverTable(Graphics g)
    {

        int tw = sprBgW * 5;
        // Height adds the failed text, the image and the instructions, plus four spacings between
        // and around them.
        int th2 = failedTextH + imglvlFailedH + instTextH + (SPACING << 2);

        // '>>' binds looser than '-', so this is (WIDTH - tw) / 2. Width 240 with tw 200 gives 20.
        int tx = Defines.WIDTH - tw >> 1;
        int ty = Defines.HEIGHT - th2 >> 1;

        paintTable(ty, tw, th2, g);

        g.drawImage(imgLvlFailedText, Defines.WIDTH >> 1, SPACING + ty, 80);
        g.drawImage(imglvlFailed, Defines.WIDTH >> 1, failedTextH + ty + (SPACING << 1), 80);
        tx = tx + (SPACING << 1);
        // The instruction text starts below the image with three spacings and is inset by two
        // spacings from the left.
        ty = failedTextH + ty + imglvlFailedH + SPACING * 3;
        tw = tw - (SPACING << 1);
        int th = instTextH;

        cfont.drawLineSeparatedText(vecInstructions, 0, tx, ty, tw, th, g);
    }

    public void paintWinTable(Graphics g)
    {

        int lx = Defines.WIDTH - imglvlCompleted.getWidth() >> 1;
        int ly = Defines.HEIGHT - imglvlCompleted.getHeight() >> 1;
        int tx = lx - (SPACING << 1);
        int ty = ly - (SPACING << 1);
        // The table extends two spacings past the image on every side. A 100-pixel image with
        // SPACING 4 gives 116.
        int tw = imglvlCompletedW + (SPACING << 2);
        int th = imglvlCompletedH + (SPACING << 2);

        paintTable(ty, tw, th, g);

        g.drawImage(imglvlCompleted, lx, ly, 0);
        g.drawImage(imgLvlCompleteText, Defines.WIDTH >> 1, ly + imglvlCompletedH, 66);
    }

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

    public void paint(Graphics g)
    {
        // Screen size is re-read on every paint, so the Defines sizes follow rotation and
        // resizing.
        getResolution();
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        // landscape orientation is not supported
        if (Defines.WIDTH - 3 > Defines.HEIGHT)
        {
            // hideNotify and showNotify run only when the state changes, not on every frame.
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
                case 0:
                    paintLogo(g);
                    break;
                case 1:
                    paintSounds(g);
                    break;
                case 2:
                    paintSplash(g);
                    break;
                case 3:
                    paintMenu(g);
                    break;
                case 4:
                    paintInstructions(g);
                    break;
                case 5:
                    paintLevelPack(g);
                    break;
                case 6:
                    paintLevelSelect(g);
                    break;
                case 7:
                    paintGame(g);
                    if (!simpleBottom)
                    {
                        if (gameBottom != null)
                        {
                            g.drawImage(gameBottom, 0, Defines.HEIGHT - gameBottom.getHeight(), 0);
                        }
                    }
                    else
                    {
                        // One extra tile covers the remainder, e.g. width 240 with 50-pixel tiles
                        // draws 5 tiles.
                        for (int i = 0; i < Defines.WIDTH / simpleBottomW + 1; i++)
                        {
                            // The strip sits right below six board rows under the top bar.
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
                        g.drawImage(imgPause, Defines.WIDTH - (pauseW >> 1), Defines.HEIGHT - (pauseW >> 1), 10);
                    }
                    // The switch to game over happens after a full game frame has been drawn.
                    if (gameOver)
                    {
                        modeGameOver();
                    }
                    break;
                case 8:
                    paintWin(g);
                    break;
                case 9:
                    paintGameOver(g);
                    break;
                case 10:
                    paintGameMenu(g);
                    break;
                case 11:
                    paintAbout(g);
                    break;
                case 12:
                    paintLoading(g);
                    break;
                case 13:
                    paintGameComplete(g);
                    break;
                case 15:
                    paintQuit(g);
                    break;
                case 16:
                case 17:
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

    public void paintWarningLAndscape(Graphics g)
    {
        // The image is loaded on first need. If it stays null, only the black fill is drawn.
        if (landscape == null)
        {
            landscape = newImg("/warning_landscape.png");
        }
        g.setColor(0x0);
        // Canvas size is used here instead of Defines, so the fill covers the whole landscape
        // screen.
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

    public void paintSplash(Graphics g)
    {
        if (imgSplash != null)
        {
            g.drawImage(imgSplash, 0, 0, 0);
        }
        else
        {
            // With no splash image, logoDelay drops to 0.
            logoDelay = 0;
        }
    }

    public void paintLogo(Graphics g)
    {
        g.setColor(0x0);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.drawImage(imgLogo, Defines.WIDTH - imgLogo.getWidth() >> 1, Defines.HEIGHT - imgLogo.getHeight() >> 1, 0);
    }

    public void changeMusic()
    {
        if (music)
        {
            music = false;
            X.soundManager.SetMusicOn(false);

            // Slot 3 of menuItems and slot 2 of gameMenuItems hold the sound toggle, and both must
            // match the music flag.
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
        // The new setting is saved on every toggle.
        saveSettings();
    }

    public void playMusicWin()
    {
        if (music)
        {
            // The current sound is stopped first so the new one does not overlap it.
            X.soundManager.Stop();
            X.soundManager.Play(Sounds.SOUND_WIN, 1);
        }
    }

    public void playMusicLost()
    {
        if (music)
        {
            X.soundManager.Stop();
            SoundManager.playSfx("lost.wav", 1.0f);
        }
    }
}
