/*
 * Exercises the ReactionScreen round that mode 1 starts. A wrong digit leaves the shown cell
 * unanswered, while its digit, its letter or a tap at its centre answers it. A round left
 * untouched ends on screen 4 holding 10 points. Pointer input is also tried on a round built
 * directly, off screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BeatTheClockTest extends GameHost {

	@Test
	public void shownCellIsHitByItsDigitLetterOrTap() throws Exception {
		ReactionScreen round = (ReactionScreen) play(1);
		for (int way = 0; way < 3; way++) {
			waitFor(() -> shown(round) > 0 && !round.answered);
			// Holding the round's lock keeps its thread from moving the cell between reading it
			// and pressing keys.
			synchronized (ReactionScreen.getLock(round)) {
				int cell = shown(round);
				// Sends the next cell's digit, wrapping 9 to 1: cell 3 sends '4' and cell 9 sends
				// '1', so it is never the shown one.
				round.keyPressed('0' + cell % 9 + 1);
				assertFalse(round.answered);
				if (way == 0) {
					round.keyPressed('0' + cell);
				} else if (way == 1) {
					// The letters map in order to cells 1 to 9, so cell 4 is 'f'.
					round.keyPressed("rtyfghvbn".charAt(cell - 1));
				} else {
					int[] at = cellCentre(round, cell);
					round.pointerReleased(at[0], at[1]);
				}
				assertTrue(round.answered);
			}
		}
		press(BACK);
		awaitScreen(4);
		press(BACK, BACK);
	}

	@Test
	public void roundLeftAloneEndsWithTheSecondsItLasted() throws Exception {
		GameCanvas round = play(1);
		awaitScreen(4);
		assertEquals(10, round.getPoints());
		press(BACK, BACK);
	}

	@Test
	public void aTapOnTheLowerHalfOfATopRowCellHitsIt() throws Exception {
		ReactionScreen round = new ReactionScreen(midlet, true, 1);
		round.reset();
		round.selectCell(3);
		int[] at = cellCentre(round, 3);
		round.pointerReleased(at[0], at[1] + 10);
		assertTrue(round.answered);
	}

	private static int shown(ReactionScreen round) throws Exception {
		return (Integer) read(round, "selectedCell");
	}
}
