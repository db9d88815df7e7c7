package sk.minotra;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app under Robolectric, plays the steps of the
 * system property "play" (taps as "x,y" in the game's canvas coordinates, and "back"), and writes
 * the screen after the start and after each step to target/play/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@After
	public void tearDown() throws Exception {
		Game.stop();
	}

	@Test
	public void play() throws Exception {
		Game.start();
		new File("target/play").mkdirs();
		// An unset or blank property gives one empty step, which the loop skips.
		String[] steps = System.getProperty("play", "").trim().split("\\s+");
		shot(0, "main menu");
		for (int i = 0; i < steps.length; i++) {
			if (steps[i].isEmpty())
				continue;
			if (steps[i].equals("back")) {
				Game.back();
			} else {
				// A tap step must be "x,y" with two integers, or the run ends with an exception.
				String[] xy = steps[i].split(",");
				Game.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			// Twenty ticks let the screen settle before the shot.
			Game.ticks(20);
			// Shot i + 1 belongs to step i, so 0.png stays the start screen.
			shot(i + 1, steps[i]);
		}
	}

	private static void shot(int n, String step) throws Exception {
		String path = new File("target/play/" + n + ".png").getAbsolutePath();
		Game.save(path);
		System.out.println("after " + step + ": " + path + " (mode " + X.game.mode + ")");
	}
}
