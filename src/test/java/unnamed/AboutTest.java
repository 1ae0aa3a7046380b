/*
 * Checks that the about screen, reached as the third menu entry, stays on FIRE and on a centre
 * tap, and leaves only through its back button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutTest extends GameHost {

	@Test
	public void aboutIgnoresFireAndTapsBesideBackThenGoesBack() throws Exception {
		press(DOWN, DOWN, FIRE);
		assertEquals(6, screen());
		press(FIRE);
		assertEquals(6, screen());
		tap(canvas.getWidth() / 2, canvas.getHeight() / 2);
		assertEquals(6, screen());
		MenuItem back = MainCanvas.getScreens()[6].buttons[0];
		// Adding one pixel puts the tap just inside the button's top-left corner.
		tap(back.getPosX() + 1, back.getPosY() + 1);
		assertEquals(0, screen());
	}
}
