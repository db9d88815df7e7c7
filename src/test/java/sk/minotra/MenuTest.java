/*
 * Taps the main menu's buttons and soft keys on a fresh start and checks the mode, the sound
 * fields and the instruction text of the returned MainCanvas. Back from the level-pack screen
 * returns to the menu, but on the quit prompt it leaves the prompt showing. The sound test
 * restarts twice within one test to prove the setting is saved, and tearDown stops the app after
 * each test.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import inlogic.android.app.InlogicMidletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main menu and the screens it opens, on Robolectric's default screen: a 240x360 canvas,
 * buttons centred at x 60, 120, 180 and y 120, 180, 240; the soft keys in the bottom corners.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	@Test
	public void eachButtonOpensItsScreenAndBackOpensTheQuitPrompt() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 120);
		assertEquals(Defines.MODE_INSTRUCTIONS, game.mode);
		Game.back();
		Game.tap(180, 180);
		assertEquals(Defines.MODE_ABOUT, game.mode);
		Game.back();
		Game.tap(120, 180);
		assertEquals(Defines.MODE_LVLPACK_SELECT, game.mode);
		Game.back();
		assertEquals(Defines.MODE_MENU, game.mode);
		Game.tap(60, 180);
		assertFalse(game.music);
		Game.tap(120, 240);
		assertEquals(Defines.MODE_QUIT, game.mode);
		Game.back();
		Game.back();
		assertEquals(Defines.MODE_QUIT, game.mode);
	}

	@Test
	public void instructionsScrollToTheirLastLineByDragging() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 120);
		assertTrue(game.instTextH > game.instClipH);
		for (int i = 0; i < 20; i++) {
			// Twenty drags of 200 pixels upward overshoot the text, so tableMove must stop at
			// instClipH - instTextH. This is negative because the text is taller than the clip:
			// with text 500 high and a clip 300 high it would rest at -200.
			Game.drag(120, 300, 100);
			Game.ticks(2);
		}
		assertEquals(game.instClipH - game.instTextH, game.tableMove);
		Game.drag(120, 100, 300);
		Game.ticks(2);
		assertTrue(game.tableMove > game.instClipH - game.instTextH);
		// (230, 350) is the right soft key, which leaves the instructions.
		Game.tap(230, 350);
		assertEquals(Defines.MODE_MENU, game.mode);
	}

	@Test
	public void aboutShowsNameAndVersionFromTheManifest() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(180, 180);
		assertEquals("Frog Pop, V1.0", game.vecInstructions.elementAt(2));
		assertEquals("SAMPLE STUDIO", game.vecInstructions.elementAt(4));
		assertEquals(5, game.vecInstructions.size());
		Game.back();
		assertEquals(Defines.MODE_MENU, game.mode);
	}

	@Test
	public void soundToggleSwitchesIconAndMusicAndHoldsAfterRestart() throws Exception {
		MainCanvas game = Game.start();
		Game.waitFor(() -> Game.playing(Sounds.SOUND_MENU));
		// Index 3 of menuItems and index 2 of gameMenuItems both carry the sound icon, and one
		// toggle must change both.
		assertEquals(game.ICON_SOUND, game.menuItems[3]);
		Game.tap(60, 180);
		assertEquals(game.ICON_NOSOUND, game.menuItems[3]);
		assertEquals(game.ICON_NOSOUND, game.gameMenuItems[2]);
		assertFalse(Game.playing(Sounds.SOUND_MENU));

		// After the restart the silenced setting must still hold, with no menu music five ticks
		// in.
		game = Game.restart();
		assertFalse(game.music);
		assertEquals(game.ICON_NOSOUND, game.menuItems[3]);
		Game.ticks(5);
		assertFalse(Game.playing(Sounds.SOUND_MENU));
		Game.tap(60, 180);
		Game.waitFor(() -> Game.playing(Sounds.SOUND_MENU));

		game = Game.restart();
		assertTrue(game.music);
		assertEquals(game.ICON_SOUND, game.menuItems[3]);
	}

	@Test
	public void quitPromptYesEndsTheAppAndNoReturns() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 240);
		// On the quit prompt the right soft key returns to the menu, and the left one finishes the
		// activity.
		Game.tap(230, 350);
		assertEquals(Defines.MODE_MENU, game.mode);
		Game.back();
		Game.tap(10, 350);
		assertTrue(InlogicMidletActivity.DEFAULT_ACTIVITY.isFinishing());
	}
}
