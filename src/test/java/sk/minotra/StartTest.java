package sk.minotra;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@After
	public void tearDown() {
		Game.stop();
	}

	@Test
	public void startsIntoMainMenu() throws Exception {
		MainCanvas game = Game.start();
		assertEquals(240, Defines.WIDTH);
		Game.save("/tmp/menu.png");
	}
}
