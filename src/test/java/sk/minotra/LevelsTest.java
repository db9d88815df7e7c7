/*
 * Taps through the pack and level screens and checks the mode, selection and scroll fields of the
 * MainCanvas that Game returns, plus pixel colours at fixed points. The side thirds scroll over
 * three packs that wrap at both ends. settle runs before any assert that needs the scroll to have
 * finished. tearDown stops the app, so each test begins from a fresh start.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The level packs (left, middle and right thirds of the screen) and the 5x5 level grid: the level
 * of row r and column c is centred at (28 + 46c, 68 + 46r) on the 240x360 canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsTest {

	private static final int OPEN_PACK = 0x43A047, LOCKED_PACK = 0x616161, LOCK = 0x424242, LEVEL = 0xFFF59D;

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	private static void settle() throws InterruptedException {
		Game.waitFor(() -> X.game.moveLevelPack == 0);
	}

	@Test
	public void sidesScrollBetweenPacksAndTheMiddleOpensOnlyAnOpenOne() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 180);
		assertEquals(Defines.MODE_LVLPACK_SELECT, game.mode);
		Game.assertColor(OPEN_PACK, 86, 102);
		assertEquals(0, game.levelPackStars[0]);

		// One tap on the right moves to pack 1. levelPackX is minus 240, the canvas width, per
		// pack, so pack 2 below gives -480.
		Game.tap(220, 150);
		settle();
		assertEquals(1, game.levelPackSelected);
		assertEquals(-240, game.levelPackX);
		Game.assertColor(LOCKED_PACK, 86, 102);
		Game.tap(120, 150);
		assertEquals(Defines.MODE_LVLPACK_SELECT, game.mode);

		// Two right taps from pack 1 go to pack 2 and then wrap to pack 0.
		Game.tap(220, 150);
		Game.tap(220, 150);
		settle();
		assertEquals(0, game.levelPackSelected);
		assertEquals(0, game.levelPackX);
		Game.tap(20, 150);
		settle();
		assertEquals(2, game.levelPackSelected);
		assertEquals(-480, game.levelPackX);
		Game.tap(20, 150);
		Game.tap(20, 150);
		settle();
		Game.tap(120, 150);
		assertEquals(Defines.MODE_LEVEL_SELECT, game.mode);
	}

	@Test
	public void lockedLevelsShowTheLockAndOnlyOpenOnesStart() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 180);
		Game.tap(120, 150);
		// By the grid formula, (74, 68) is row 0, column 1. (16, 56) lies 12 pixels up and left of
		// level 0's centre at (28, 68).
		Game.assertColor(LOCK, 74, 68);
		Game.assertColor(LEVEL, 16, 56);
		Game.tap(74, 68);
		assertEquals(Defines.MODE_LEVEL_SELECT, game.mode);
		Game.back();
		assertEquals(Defines.MODE_LVLPACK_SELECT, game.mode);
		Game.tap(120, 150);
		Game.tap(28, 68);
		assertEquals(Defines.MODE_GAME, game.mode);
		assertEquals(0, game.actualLevel);
	}

	@Test
	public void wonLevelsStayOpenWithTheirStarsAfterARestart() throws Exception {
		GameplayTest.enterFirstLevel();
		GameplayTest.tapTile(5, 4);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		Game.tap(10, 350);

		// This is a fresh start after the win, so the stars and scores below must come from saved
		// state.
		MainCanvas game = Game.restart();
		Game.tap(120, 180);
		assertEquals(1, game.levelPackStars[0]);
		assertEquals(1, game.levelScore[0]);
		assertEquals(0, game.levelScore[1]);
		Game.tap(120, 150);
		Game.assertColor(LEVEL, 62, 56);
		Game.assertColor(LOCK, 120, 68);
		Game.tap(74, 68);
		assertEquals(Defines.MODE_GAME, game.mode);
		assertEquals(1, game.actualLevel);
		// A level that is still locked reads INT_NULL, while level 1, open but not yet won, reads
		// 0.
		assertTrue(game.levelScore[2] == State.INT_NULL);
	}
}
