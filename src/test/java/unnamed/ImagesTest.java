/*
 * Checks the arrow layout on the mode screen and a painted round. The left arrow sits at x 0, and
 * the right one ends flush with the canvas width. Neither arrow contains the centre of the title
 * button. Once a round shows a cell, it is painted into an off-screen image whose pixels are
 * counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImagesTest extends GameHost {

	@Test
	public void arrowsStandAtTheEdgesAndAShownDigitIsPainted() throws Exception {
		AbstractButton[] arrows = (AbstractButton[]) read(MainCanvas.getScreens()[1], "menuButtons");
		AbstractButton title = arrows[2];
		int x = title.getPosX() + title.getItemWidth() / 2, y = title.getPosY() + title.getItemHeight() / 2;
		assertEquals(0, arrows[0].getPosX());
		assertEquals(canvas.getWidth(), arrows[1].getPosX() + arrows[1].render(false).getWidth());
		assertFalse(arrows[0].contains(x, y) || arrows[1].contains(x, y));

		ReactionScreen round = (ReactionScreen) play(1);
		waitFor(() -> (Integer) read(round, "selectedCell") > 0);
		// An off-screen image of the round's size lets getRGB read back exactly what paint drew.
		Image shot = Image.createImage(round.width, round.height);
		round.paint(shot.getGraphics());
		int[] pixels = new int[round.width * round.height];
		shot.getRGB(pixels, 0, round.width, 0, 0, round.width, round.height);
		int white = 0;
		for (int pixel : pixels) {
			// The alpha byte is masked off, so only pure white colour counts, and exactly 24 * 32
			// = 768 such pixels must appear.
			if ((pixel & 0xFFFFFF) == 0xFFFFFF) {
				white++;
			}
		}
		assertEquals(24 * 32, white);
	}
}
