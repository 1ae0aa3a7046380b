/*
 * Checks that the mode screen steps between modes 0 and 2 by keys or by taps on its arrows,
 * stopping at either end. Each arrow is disabled at its end. Tapping the title starts the mode
 * still selected after leaving and reopening the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModeScreenTest extends GameHost {

	@Test
	public void arrowsStepThroughTheModesAndStopAtTheEnds() throws Exception {
		press(FIRE);
		assertEquals(1, screen());
		AbstractButton[] arrows = (AbstractButton[]) read(MainCanvas.getScreens()[1], "menuButtons");
		assertMode(0, arrows);
		press(RIGHT);
		assertMode(1, arrows);
		// The second RIGHT at mode 2 changes nothing.
		press(RIGHT, RIGHT);
		assertMode(2, arrows);
		press(LEFT, LEFT, LEFT);
		assertMode(0, arrows);
		tapOn(arrows[1]);
		tapOn(arrows[1]);
		tapOn(arrows[1]);
		assertMode(2, arrows);
		tapOn(arrows[0]);
		assertMode(1, arrows);
		press(BACK);
		assertEquals(0, screen());
		press(FIRE);
		// Mode 1 is still selected from before BACK, so the round started is a ReactionScreen.
		tapOn(arrows[2]);
		assertTrue(game() instanceof ReactionScreen);
	}

	/**
	 * Taps the centre of the image the button renders when not selected.
	 */
	private static void tapOn(AbstractButton button) throws Exception {
		tap(button.getPosX() + button.render(false).getWidth() / 2,
				button.getPosY() + button.render(false).getHeight() / 2);
	}

	private static void assertMode(int mode, AbstractButton[] arrows) throws Exception {
		assertEquals(mode, selected(1));
		assertEquals(mode > 0, arrows[0].isEnabled());
		assertEquals(mode < 2, arrows[1].isEnabled());
	}
}
