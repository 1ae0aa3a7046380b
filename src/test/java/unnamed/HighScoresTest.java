/*
 * Checks that LEFT and RIGHT on the high-score screen switch between the tables of mode 0 and mode
 * 1, and that FIRE there starts the selected mode.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoresTest extends GameHost {

	@Test
	public void tablesSwitchWithTheModeAndBeatItStartsIt() throws Exception {
		press(DOWN, FIRE);
		assertEquals(5, screen());
		assertTable(0);
		assertArrayEquals(new ScoreEntry[5], (Object[]) read(MainCanvas.getScreens()[5], "entries"));
		press(RIGHT);
		assertTable(1);
		press(LEFT);
		assertTable(0);
		press(BACK);
		assertEquals(0, screen());
		// From the menu, DOWN and FIRE reopen the list; RIGHT picks mode 1, so FIRE starts a
		// ReactionScreen.
		press(DOWN, FIRE, RIGHT, FIRE);
		assertTrue(game() instanceof ReactionScreen);
	}

	/**
	 * Both the selector and the screen's scoreTable field must match the very table the canvas
	 * keeps for that mode.
	 */
	private static void assertTable(int mode) throws Exception {
		assertEquals(mode, selected(5));
		assertSame(MainCanvas.getScoreListOf(canvas, mode), read(MainCanvas.getScreens()[5], "scoreTable"));
	}
}
