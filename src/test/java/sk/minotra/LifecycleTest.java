/*
 * Plays level 0 and drives the activity through the ActivityController that Game holds, checking
 * the mode, the music and the wrongSize flag after each change. A pause must both open the game
 * menu and stop SOUND_GAME. A resume starts the music again while the menu stays open. Turning to
 * landscape and back checks the warning screen and that the canvas width follows the orientation.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LifecycleTest {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	@Test
	public void systemPauseOpensTheGameMenuAndStopsTheMusicUntilResumed() throws Exception {
		MainCanvas game = GameplayTest.enterFirstLevel();
		Game.waitFor(() -> Game.playing(Sounds.SOUND_GAME));
		ActivityController<?> controller = (ActivityController<?>) Game.controller;
		controller.pause();
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
		assertFalse(Game.playing(Sounds.SOUND_GAME));
		controller.resume();
		Game.waitFor(() -> Game.playing(Sounds.SOUND_GAME));
		assertEquals(Defines.MODE_GAME_MENU, game.mode);
	}

	@Test
	public void landscapeShowsTheWarningAndPortraitTheGameAgain() throws Exception {
		MainCanvas game = GameplayTest.enterFirstLevel();
		ActivityController<?> controller = (ActivityController<?>) Game.controller;
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		Game.waitFor(() -> X.game.wrongSize);
		// 360 is the height of the 240x360 canvas, which becomes the width once the screen turns
		// landscape.
		assertEquals(360, Defines.WIDTH);
		Game.assertColor(0xFFB300, 180, 120);
		assertEquals(Defines.MODE_GAME_MENU, game.mode);

		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		Game.waitFor(() -> !X.game.wrongSize);
		assertEquals(240, Defines.WIDTH);
		assertTrue(game.showNotify);
		Game.back();
		assertEquals(Defines.MODE_GAME, game.mode);
	}
}
