/*
 * Checks the mode 0 round. A digit pressed before its phase reaches 2 earns nothing. Afterwards
 * each digit or tap earns a point, and BACK ends the round with that score at the top of table 0.
 * Left alone, the round ends by itself after at least 16 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickAManiaTest extends GameHost {

	@Test
	public void digitsAndTapsScoreAfterGoAndTheSoftKeyEndsTheRound() throws Exception {
		GameCanvas round = play(0);
		press('5');
		assertEquals(0, round.getPoints());
		waitFor(() -> (Integer) read(round, "phase") >= 2);
		press('1', '9');
		assertEquals(2, round.getPoints());
		tap(10, 10);
		assertEquals(3, round.getPoints());
		press(BACK);
		awaitScreen(4);
		assertEquals(3, MainCanvas.getScoreListOf(canvas, 0).getEntries()[0].score);
		press(BACK, BACK);
	}

	@Test
	public void roundEndsByItselfAfterFifteenSeconds() throws Exception {
		play(0);
		long start = System.currentTimeMillis();
		awaitScreen(4);
		assertTrue(System.currentTimeMillis() - start >= 16000);
		press(BACK, BACK);
	}
}
