/*
 * Replaces level 0's board and turn limit with hand-built ones, taps tiles and waits out the
 * shots, then checks tile values, turn counts and scores. The last test covers the fonts and text
 * tables instead. Tiles are given as raw values in index and value pairs, and the asserts compare
 * them with the game's named tile constants.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules under the jobs: taps, shots, arrows, rocks, bombs, scores, fonts and texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	/** Set-up: level 0 entered, then the given board and turns in its place. */
	private static MainCanvas play(int turns, int... cells) throws Exception {
		MainCanvas game = GameplayTest.enterFirstLevel();
		// The board has 36 cells, 6 by 6, indexed as row * 6 + column: tap(2, 2) hits 14 and
		// tap(0, 5) hits 5 below.
		int[] board = new int[36];
		for (int i = 0; i < cells.length; i += 2)
			board[cells[i]] = cells[i + 1];
		// These are set after entering the level, so they replace the level's own turn limit and
		// board.
		game.MaxLevelTurns = turns;
		game.board = board;
		return game;
	}

	private static void tap(int row, int column) throws InterruptedException {
		GameplayTest.tapTile(row, column);
		// Returns only once no shot is active, so the asserts see the board after the whole chain.
		Game.waitFor(() -> !X.game.existActiveShot());
	}

	@Test
	public void tapsUseTurnsOnFrogsOnlyAndGrowThem() throws Exception {
		MainCanvas game = play(5, 0, 1, 1, 10);
		tap(0, 0);
		assertEquals(game.FROG_1, game.board[0]);
		assertEquals(1, game.levelTurns);
		tap(0, 1);
		tap(0, 2);
		assertEquals(game.ROCK, game.board[1]);
		assertEquals(1, game.levelTurns);
		tap(0, 0);
		tap(0, 0);
		assertEquals(game.FROG_3, game.board[0]);
		assertEquals(3, game.levelTurns);
	}

	@Test
	public void shotsStopAtTheFirstFrogOrRockAndArrowsShootOneWay() throws Exception {
		MainCanvas game = play(5, 0, 4, 2, 6, 3, 1, 4, 1, 12, 10, 24, 1, 14, 1, 20, 10, 32, 1);
		tap(0, 0);
		assertEquals(0, game.board[0]);
		assertEquals(0, game.board[2]);
		assertEquals(game.FROG_0, game.board[3]);
		assertEquals(game.FROG_0, game.board[4]);
		assertEquals(game.ROCK, game.board[12]);
		assertEquals(game.FROG_0, game.board[24]);
		assertEquals(game.FROG_1, game.board[14]);
		assertEquals(game.FROG_0, game.board[32]);
	}

	@Test
	public void bombsHitTheirEightNeighboursOnly() throws Exception {
		// The neighbours of 14 (row 2, column 2) are 7 to 9, 13, 15 and 19 to 21. Tile 16, two
		// columns over, must stay unhit.
		int[] neighbours = { 7, 8, 9, 13, 15, 19, 20, 21 };
		MainCanvas game = play(5, 14, 9, 7, 1, 8, 1, 9, 1, 13, 1, 15, 1, 19, 1, 20, 1, 21, 1, 16, 1, 5, 9, 4, 1, 10, 1,
				11, 1, 6, 1);
		tap(2, 2);
		for (int i : neighbours)
			assertEquals("tile " + i, game.FROG_1, game.board[i]);
		assertEquals(game.FROG_0, game.board[16]);
		// Tile 5 is row 0, column 5, so only 4, 10 and 11 touch it. Tile 6 follows it in the array
		// but starts row 1, so it must not be hit across the edge.
		tap(0, 5);
		assertEquals(game.FROG_1, game.board[4]);
		assertEquals(game.FROG_1, game.board[10]);
		assertEquals(game.FROG_1, game.board[11]);
		assertEquals(game.FROG_0, game.board[6]);
		// two bombs side by side: each goes off once
		game.board[30] = game.FROG_5;
		game.board[31] = game.FROG_5;
		game.board[24] = game.FROG_0;
		game.board[26] = game.FROG_0;
		// Tile 24 (row 4, column 0) touches both bombs at 30 and 31 and grows twice, to FROG_2.
		// Tile 26 touches only 31 and grows once.
		tap(5, 0);
		assertEquals(0, game.board[30]);
		assertEquals(0, game.board[31]);
		assertEquals(game.FROG_2, game.board[24]);
		assertEquals(game.FROG_1, game.board[26]);
	}

	@Test
	public void aWinScoresTurnsLeftPlusOneUpToThreeAndKeepsTheBest() throws Exception {
		MainCanvas game = GameplayTest.enterFirstLevel();
		// Four turns and a one-tap win leave 3 unused. The stored score of 3 must then survive a
		// replay of the same level.
		game.MaxLevelTurns = 4;
		GameplayTest.tapTile(5, 4);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		assertEquals(3, game.levelScore[0]);

		Game.tap(10, 350);
		Game.back();
		Game.tap(120, 270);
		Game.tap(10, 350);
		Game.tap(120, 180);
		Game.tap(120, 150);
		Game.tap(28, 68);
		GameplayTest.tapTile(5, 4);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		assertEquals(3, game.levelScore[0]);
	}

	@Test
	public void fontsMeasureWrapAndFitTheirBoxes() throws Exception {
		MainCanvas game = Game.start();
		// A and B are 7 wide, space too, and the lower case b is not in the menu font
		assertEquals(21, game.menuFont.GetTextWidth("A bB"));
		assertEquals(16, game.menuFont.getHeight());
		assertNull(game.texts.getString("NO_SUCH_TEXT"));
		assertNull(game.texts.getHashedString("NO_SUCH_TEXT"));

		CFont cfont = new CFont();
		cfont.reset();
		cfont.setFont(MainCanvas.fontSN);
		Vector lines = cfont.preprocessText("one two three four five six seven\n \nend", 80);
		for (int i = 2; i < lines.size(); i++)
			assertTrue(lines.elementAt(i) + " fits", MainCanvas.fontSN.stringWidth((String) lines.elementAt(i)) <= 80);
		// The line holding a single space between the two newlines comes back as an empty string,
		// and the text after it stands as a line of its own.
		assertEquals("", lines.elementAt(lines.size() - 2));
		assertEquals("end", lines.elementAt(lines.size() - 1));
		assertTrue(lines.size() > 5);

		Game.tap(180, 180);
		// One line's step is the font height plus the spacing. All but two of the about lines must
		// fit in instTextH, which itself fits inside the clip.
		int lineStep = MainCanvas.fontSN.getHeight() + game.cfont.iLineSpacing;
		assertTrue((game.vecInstructions.size() - 2) * lineStep <= game.instTextH);
		assertTrue(game.instTextH <= game.instClipH);
	}
}
