/*
 * Checks ArithmeticGameCanvas, the round that mode 2 starts. A wrong digit scores nothing, and the
 * shown digit is applied to the points by the current sign. The sign is chosen from bands of the
 * points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathMadnessTest extends GameHost {

	@Test
	public void hittingTheShownDigitAddsItForTheFirstDigits() throws Exception {
		ArithmeticGameCanvas round = (ArithmeticGameCanvas) play(2);
		waitFor(() -> shown(round) > 0);
		int first;
		synchronized (ArithmeticGameCanvas.getLock(round)) {
			first = shown(round);
			assertEquals(0, read(round, "sign"));
			// This is the next cell's digit, wrapping 9 to 1, so it can never match the target.
			round.keyPressed('0' + first % 9 + 1);
			assertEquals(0, round.getPoints());
			round.keyPressed('0' + first);
			assertEquals(first, round.getPoints());
		}
		// Waits until the round moves to a new target, whose hit by tap must add that cell's
		// value.
		waitFor(() -> shown(round) != first);
		synchronized (ArithmeticGameCanvas.getLock(round)) {
			int cell = shown(round);
			assertEquals(0, read(round, "sign"));
			int[] at = cellCentre(round, cell);
			round.pointerReleased(at[0], at[1]);
			assertEquals(first + cell, round.getPoints());
		}
		press(BACK);
		awaitScreen(4);
		press(BACK, BACK);
	}

	@Test
	public void signsSubtractMultiplyAndDivideInTheirBands() throws Exception {
		ArithmeticGameCanvas round = new ArithmeticGameCanvas(midlet, true, 2);
		round.reset();
		round.showNumber(4);
		round.setPoints(10);
		// With the points at 10, sign 1 subtracts: the digit 4 leaves 6, and a second press is
		// ignored.
		ArithmeticGameCanvas.setOperator(round, 1);
		round.keyPressed('4');
		assertEquals(6, round.getPoints());
		round.keyPressed('4');
		assertEquals("a digit counts once", 6, round.getPoints());
		round.showNumber(4);
		ArithmeticGameCanvas.setOperator(round, 2);
		// The letter 'f' stands for cell 4, and sign 2 multiplies: 6 * 4 = 24.
		round.keyPressed('f');
		assertEquals(24, round.getPoints());
		round.showNumber(4);
		ArithmeticGameCanvas.setOperator(round, 3);
		round.setPoints(27);
		round.keyPressed('4');
		// Sign 3 divides with integer division: 27 / 4 = 6.
		assertEquals(6, round.getPoints());
		// Paired with the next array, these values put the bands' edges between 4 and 5 (divide to
		// multiply), 14 and 15 (multiply to subtract), and 49 and 50 (subtract to add).
		int[] values = { 4, 5, 14, 15, 49, 50 };
		int[] signs = { 3, 2, 2, 1, 1, 0 };
		for (int i = 0; i < values.length; i++) {
			assertEquals(signs[i], ArithmeticGameCanvas.operatorFor(round, values[i]));
		}
	}

	@Test
	public void aTapOnTheLowerHalfOfATopRowDigitHitsIt() throws Exception {
		ArithmeticGameCanvas round = new ArithmeticGameCanvas(midlet, true, 2);
		round.reset();
		round.showNumber(2);
		int[] at = cellCentre(round, 2);
		round.pointerReleased(at[0], at[1] + 10);
		assertEquals(2, round.getPoints());
	}

	private static int shown(ArithmeticGameCanvas round) throws Exception {
		return (Integer) read(round, "target");
	}
}
