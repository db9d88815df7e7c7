package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Playing levels on the 240x360 canvas: 40 pixel tiles below a 40 pixel bar, so the tile of row
 * r and column c is centred at (20 + 40c, 60 + 40r); yes in the bottom left corner, no and pause
 * in the bottom right one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameplayTest {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	/** From the main menu through the first pack to the level at row 0, column 0. */
	static MainCanvas enterFirstLevel() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 180);
		Game.tap(120, 150);
		Game.tap(28, 68);
		assertEquals(Defines.MODE_GAME, game.mode);
		return game;
	}

	static void tapTile(int row, int column) {
		Game.tap(20 + 40 * column, 60 + 40 * row);
	}

	@Test
	public void clearedBoardWinsAndYesSavesUnlocksAndStartsTheNextLevel() throws Exception {
		MainCanvas game = enterFirstLevel();
		assertEquals(0, game.actualLevel);
		// level 0, turned round: a full frog at row 5, column 4 and an arrow frog above it
		assertEquals(game.FROG_3, game.board[34]);
		assertEquals(game.FROG_4_DOWN, game.board[4]);
		tapTile(5, 4);
		assertEquals(1, game.levelTurns);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		assertTrue(game.isClearBoard());
		assertEquals(1, game.levelScore[0]);
		assertEquals(0, game.levelScore[1]);

		// 10, 350 is the yes button in the bottom left corner.
		Game.tap(10, 350);
		assertEquals(Defines.MODE_GAME, game.mode);
		assertEquals(1, game.actualLevel);
		assertEquals(0, game.levelTurns);
		assertTrue(State.canLoadGame("B"));
	}

	@Test
	public void spentTurnsWithFrogsLeftLoseAndYesRetriesAndNoReturns() throws Exception {
		MainCanvas game = enterFirstLevel();
		tapTile(5, 4);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		Game.tap(10, 350);
		// level 1: the full frog at row 0, column 5 clears the top row but not row 4
		tapTile(0, 5);
		Game.waitFor(() -> X.game.mode == Defines.MODE_GAME_OVER);
		// Row 4, column 2 (index 26) keeps its frog, which is why the level is lost.
		assertEquals(game.FROG_3, game.board[26]);

		Game.tap(10, 350);
		assertEquals(Defines.MODE_GAME, game.mode);
		assertEquals(1, game.actualLevel);
		assertEquals(0, game.levelTurns);
		// The retry reloads the level, so the frog at row 0, column 5 (index 5) is back.
		assertEquals(game.FROG_3, game.board[5]);

		tapTile(0, 5);
		Game.waitFor(() -> X.game.mode == Defines.MODE_GAME_OVER);
		// 230, 350 is the no button in the bottom right corner.
		Game.tap(230, 350);
		assertEquals(Defines.MODE_LEVEL_SELECT, game.mode);
	}

	@Test
	public void gameMenuResumesRestartsTogglesSoundAndLeavesAfterConfirmation() throws Exception {
		MainCanvas game = enterFirstLevel();
		Game.tap(230, 350);
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
		Game.tap(120, 90);
		assertEquals(Defines.MODE_GAME, game.mode);

		Game.back();
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
		Game.tap(120, 150);
		assertEquals(Defines.MODE_RESET, game.mode);
		Game.tap(230, 350);
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
		Game.tap(120, 150);
		// A rock placed after choosing restart must be gone once yes reloads the board.
		game.board[0] = game.ROCK;
		Game.tap(10, 350);
		assertEquals(Defines.MODE_GAME, game.mode);
		assertEquals(0, game.board[0]);

		Game.back();
		Game.tap(120, 210);
		assertFalse(game.music);
		assertEquals(game.ICON_NOSOUND, game.gameMenuItems[2]);
		assertEquals(game.ICON_NOSOUND, game.menuItems[3]);
		Game.tap(120, 270);
		assertEquals(Defines.MODE_QUIT_MENU, game.mode);
		Game.tap(230, 350);
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
		Game.tap(120, 270);
		Game.tap(10, 350);
		assertEquals(Defines.MODE_MENU, game.mode);
	}

	@Test
	public void winningTheLastLevelShowsGameCompleteThenTheMainMenu() throws Exception {
		MainCanvas game = Game.start();
		Game.tap(120, 180);
		// set-up: the third pack and its last level open, as after 74 won levels
		game.levelScore[50] = 0;
		game.levelScore[74] = 0;
		Game.tap(220, 150);
		Game.tap(220, 150);
		assertEquals(2, game.levelPackSelected);
		Game.tap(120, 150);
		assertEquals(Defines.MODE_LEVEL_SELECT, game.mode);
		Game.tap(212, 252);
		assertEquals(74, game.actualLevel);
		// set-up: a board that one tap clears
		int[] board = new int[36];
		board[0] = game.FROG_3;
		game.board = board;
		tapTile(0, 0);
		Game.waitFor(() -> X.game.mode == Defines.MODE_WIN);
		Game.tap(10, 350);
		assertEquals(Defines.MODE_GAME_COMPLETE, game.mode);
		Game.tap(230, 350);
		assertEquals(Defines.MODE_MENU, game.mode);
	}

	@Test
	public void poppingAndBombsPlayTheirEffectsOnlyWithSoundOn() throws Exception {
		MainCanvas game = enterFirstLevel();
		int[] board = new int[36];
		board[0] = game.FROG_5;
		board[1] = game.FROG_3;
		board[35] = game.ROCK;
		game.board = board;
		ShadowSoundPool pool = shadowOf(SoundManager.pSoundPool);
		pool.clearPlayed();
		// Cleared so the checks below see only the effects this tap loads.
		SoundManager.mapSfxPlayers.clear();
		tapTile(0, 0);
		// The played list is private in the shadow and is read by reflection.
		List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(pool, "playedSounds");
		// the bomb, then the frog beside it popping, then the bomb's own pop
		assertEquals(3, played.size());
		assertTrue(SoundManager.mapSfxPlayers.containsKey("bomba.wav"));
		assertTrue(SoundManager.mapSfxPlayers.keySet().stream().anyMatch(name -> name.startsWith("bubble")));

		Game.back();
		// Back opens the game menu, 120, 210 turns the sound off and 120, 90 resumes, as in the
		// game menu test.
		Game.tap(120, 210);
		Game.tap(120, 90);
		pool.clearPlayed();
		// The first tap cleared the tile, so the frog is put back to pop again with the sound off.
		board[0] = game.FROG_5;
		tapTile(0, 0);
		assertEquals(0, played.size());
	}
}
