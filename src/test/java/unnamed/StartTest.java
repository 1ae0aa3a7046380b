/*
 * Checks the starting state: the menu on screen 0 with entry 0 selected. DOWN and UP move the
 * selection, wrapping from 0 up to 3 and from 3 down to 0. FIRE twice opens the mode screen and
 * then starts mode 0's ResultCanvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameHost {

	@Test
	public void menuMovesWrapsAndStartsClickAMania() throws Exception {
		assertSame(canvas, midlet.getCurrentDisplay());
		assertEquals(0, screen());
		BaseScreen menu = MainCanvas.getScreens()[0];
		assertEquals(0, menu.selectedIndex);
		press(DOWN);
		assertEquals(1, menu.selectedIndex);
		press(UP, UP);
		assertEquals(3, menu.selectedIndex);
		press(DOWN);
		assertEquals(0, menu.selectedIndex);
		press(FIRE);
		assertEquals(1, screen());
		press(FIRE);
		assertTrue(game() instanceof ResultCanvas);
	}
}
