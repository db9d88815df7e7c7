/*
 * Checks the start-up sequence and how the app adapts to the device: the language picks the texts,
 * and the screen size picks the canvas resolution and art. Each language and screen case sets
 * Robolectric's qualifiers, then starts the app, checks it and stops it inside the loop, so the
 * qualifiers are in place before each start.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	@Test
	public void showsLogoThenSplashThenTheMainMenuWithMusic() throws Exception {
		// launch is used so the run can be watched from the logo onward. Each wait polls until the
		// next mode arrives.
		Game.launch();
		Game.waitFor(() -> X.game != null);
		assertEquals(Defines.MODE_LOGO, X.game.mode);
		Game.assertColor(0xF57C00, 120, 148);
		Game.waitFor(() -> X.game.mode == Defines.MODE_SPLASH);
		Game.assertColor(0x2E7D32, 10, 10);
		Game.waitFor(() -> X.game.mode == Defines.MODE_MENU);
		assertEquals("QUIT", X.game.texts.getHashedString("QUIT"));
		Game.waitFor(() -> Game.playing(Sounds.SOUND_MENU));
	}

	@Test
	public void eachLanguagePicksItsTextsAndBannersAndOthersGetEnglish() throws Exception {
		String[][] expected = { { "de", "BEENDEN" }, { "es", "SALIR" }, { "fr", "QUITTER" }, { "pt", "SAIR" },
				{ "it", "QUIT" } };
		for (String[] language : expected) {
			RuntimeEnvironment.setQualifiers(language[0]);
			MainCanvas game = Game.start();
			// Italian has no texts of its own here, so the code falls back to en and QUIT stays in
			// English.
			String code = language[0].equals("it") ? "en" : language[0];
			assertEquals(code, X.getLangCode());
			assertEquals(language[1], game.texts.getHashedString("QUIT"));
			assertNotNull(ReflectionHelpers.getField(game, "imgLvlCompleteText"));
			assertTrue(game.texts.getHashedString("INST_TXT").length() > 100);
			Game.stop();
		}
	}

	@Test
	public void eachScreenGetsItsClosestResolutionAndItsArt() throws Exception {
		// Each row gives the width and height requested in dp, then the expected canvas width,
		// height and sprBgW. For example, 320x470 dp gets a 240x360 canvas.
		int[][] screens = { { 240, 320, 240, 320, 40 }, { 320, 470, 240, 360, 40 }, { 480, 800, 480, 800, 80 } };
		for (int[] screen : screens) {
			RuntimeEnvironment.setQualifiers("w" + screen[0] + "dp-h" + screen[1] + "dp");
			MainCanvas game = Game.start();
			assertEquals(screen[2], Defines.WIDTH);
			assertEquals(screen[3], Defines.HEIGHT);
			assertEquals(screen[4], game.sprBgW);
			Game.stop();
		}
	}
}
