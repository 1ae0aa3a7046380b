/*
 * Follows mode 1 past a round's end. While its score table has room, BACK on screen 4 skips the
 * name and shows that mode's high-score list. Once five scores of 100 fill the table, a round ends
 * on screen 8. There, FIRE starts a fresh ReactionScreen and BACK returns to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AfterRoundTest extends GameHost {

	@Test
	public void cancelSkipsTheNameAndALowScoreEndsInGameOver() throws Exception {
		play(1);
		press(BACK);
		awaitScreen(4);
		press(BACK);
		assertSame(canvas, midlet.getCurrentDisplay());
		assertEquals(5, screen());
		assertEquals(1, selected(5));
		press(BACK);

		// Filling all five slots with 100 leaves the next round no slot, which sends it to screen
		// 8.
		ScoreTable table = MainCanvas.getScoreListOf(canvas, 1);
		for (int i = 0; i < 5; i++) {
			table.insert(new ScoreEntry(100, "Ace"));
		}
		GameCanvas lost = play(1);
		press(BACK);
		awaitScreen(8);
		press(FIRE);
		GameCanvas retry = game();
		assertTrue(retry instanceof ReactionScreen);
		assertNotSame(lost, retry);
		press(BACK);
		awaitScreen(8);
		press(BACK);
		assertEquals(0, screen());
	}
}
