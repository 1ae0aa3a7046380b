/*
 * Mode picker screen: Back returns to the main menu, and the overlay draws a heading plus the
 * description of the mode selected on screen 1. On the small size tier, or when there is too
 * little height for six lines, it draws a four-line window of the short description starting at
 * that screen's cursor. Otherwise it draws every line of the full description.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Mode picker shown before launching a game, with a description
 * of the selected mode below the title.
 */
final class ModeSelectScreen extends SelectorScreen {

	private final MainCanvas owner;

	ModeSelectScreen(MainCanvas m, int backIndex, int actionIndex, int prevIndex, int nextIndex,
			int valueIndex, int screenIndex) {
		super(0, -1, 0, 1, 2, 1);
		this.owner = m;
	}

	public final void onBack() {
		owner.setScreen(0);
	}

	public final void paintOverlay(Graphics g) {
		g.setFont(metrics.getSizeTier() == 0 ? metrics.smallFont
				: metrics.largeBoldFont);
		g.setColor(0x4BB3A5);
		g.drawString("CHOOSE A MODE:", MainCanvas.screenWidth / 2,
				MainCanvas.screenHeight / 7, 17);
		g.setFont(metrics.smallFont);
		int fHeight = metrics.getFontHeight();
		// Height left below the description top (two fifths of the screen), minus one font height
		// and the margin. At height 320, font 16 and margin 4 this gives 320-128-16-4 = 172,
		// enough for the 96 that six lines need.
		int freeSpace = MainCanvas.screenHeight - (MainCanvas.screenHeight / 5 << 1) - metrics.getFontHeight()
				- metrics.getMargin();
		int neededSpace = 6 * fHeight;
		if ((metrics.getSizeTier() == 0 || freeSpace < neededSpace)) {
			// Not enough room: show a four-line window of the short description
			((SelectorScreen) MainCanvas.getScreens()[1]).enableAutoReset();
			String[] desc = (String[]) GameCanvas.shortDescriptions.get(new Integer(((SelectorScreen) MainCanvas
					.getScreens()[1]).getSelected()));
			// A cursor of -1 is reset to 0, so the window starts on the first line.
			if (((SelectorScreen) MainCanvas
					.getScreens()[1]).getCursor() == -1) {
				((SelectorScreen) MainCanvas
						.getScreens()[1]).resetCursor(0);
			}
			int offset = ((SelectorScreen) MainCanvas
					.getScreens()[1]).getCursor();
			// Draws description lines cursor through cursor+3, one font height apart, starting at
			// two fifths of the height.
			for (int k = 0, ii = offset; ii < offset + 4; ii++, k++) {
				g.drawString(desc[ii], MainCanvas.screenWidth / 2,
						(MainCanvas.screenHeight / 5 << 1) + (k * metrics.getFontHeight()),
						17);
			}
		} else {
			String[] descs = (String[]) GameCanvas.descriptions.get(new Integer(((SelectorScreen) MainCanvas
					.getScreens()[1]).getSelected()));
			for (int j = 0; j < descs.length; j++) {
				g.drawString(descs[j], MainCanvas.screenWidth / 2,
						(MainCanvas.screenHeight / 5 << 1) + (j * metrics.getFontHeight()),
						17);
			}
		}
	}
}
