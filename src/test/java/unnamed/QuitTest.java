/*
 * Checks that the last menu entry, reached by UP wrapping from the top, opens screen 7. BACK there
 * returns to the menu, while FIRE ends the MIDlet and hands control back to MicroEmulator's
 * launcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class QuitTest extends GameHost {

	@Test
	public void backReturnsToTheMenuAndQuitEndsTheMidlet() throws Exception {
		press(UP, FIRE);
		assertEquals(7, screen());
		press(BACK);
		assertEquals(0, screen());
		press(UP, FIRE);
		assertEquals(7, screen());
		display().keyPressed(FIRE);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
