/*
 * Screen that lists the top five scores for a level. onShow picks the finished game's level if a
 * game exists, otherwise the parent's selected level, and caches that table's entries.
 * paintOverlay shows all five rows when there is room; otherwise it shows a three-row window
 * starting at screen 5's cursor.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class ScoresScreen extends SelectorScreen {

	ScoresScreen(MainCanvas parent, int backIndex, int actionIndex,
			int prevIndex, int nextIndex, int valueIndex, int screenIndex) {
		super(0, 
				1, 
				0,
				1,
				2,
				5);
		this.parent = parent;
	}

	public final void onBack() {
		MainCanvas.stopArrowAnimation(parent);
		this.parent.setScreen(0);
	}

	public final void onShow() {
		if (MainCanvas.getCurrentGame(this.parent) != null) {
			this.scoreTable = MainCanvas.getScoreListOf(this.parent,
				MainCanvas.getCurrentGame(this.parent).getLevelType());
		} else {
			this.scoreTable = MainCanvas.getScoreListOf(this.parent,
				MainCanvas.getSelected(this.parent));
		}
		this.entries = this.scoreTable.getEntries();
		this.setSelected(MainCanvas.getSelected(parent));
	}

	public final void paintOverlay(Graphics g) {
		g.setFont(this.metrics.largeBoldFont);
		g.setColor(0x4BB3A5);
		g.drawString("MODE:", MainCanvas.screenWidth / 2, MainCanvas.screenHeight/7, 17);
		Font normalTinyFont = this.metrics.smallBoldFont;
		g.setFont(this.metrics.mediumBoldFont);
		// The table starts at two fifths of the screen height.
		int tableTop = MainCanvas.screenHeight / 5 << 1;
		int padding = 7;
		// Bottom of the fifth row. For example, a 320-pixel screen and a 12-pixel font give 128 +
		// 4 × 19 + 12 = 216.
		int tableBottom = tableTop
				+ 4
				* (this.metrics.smallBoldFontHeight 
						+ padding)
				+ this.metrics.smallBoldFontHeight;
		// The full table is drawn only on size tiers other than 0, and only when a line of font
		// height plus margin still fits below it.
		if (this.metrics.getSizeTier() != 0
				&& MainCanvas.screenHeight - tableBottom >= this.metrics
						.getFontHeight()
						+ this.metrics.getMargin()) {
			String userName = null;
			int q = 0;
			while (q < 5) {
				if (this.entries != null && this.entries[q] != null
						&& (q < this.entries.length)) {
					userName = this.entries[q].name;
				} else {
					userName = "---";
				}
				String rankLabel = (new StringBuffer()).append(q + 1)
						.append(".").toString();
				g.setColor(0xFFF5B8);
				// Rank number at a twelfth of the width; the name follows, indented by the width
				// of five spaces.
				g.drawString(rankLabel, MainCanvas.screenWidth / 12, tableTop
								+ q
								* (this.metrics.smallBoldFontHeight + padding),
						20);
				g.setColor(0xFFD042);
				g.drawString(userName, MainCanvas.screenWidth / 12
								+ normalTinyFont.stringWidth("     "),
						tableTop + q
								* (this.metrics.smallBoldFontHeight + padding),
						20);

				String itemTitle = null;
				if (this.entries == null
						|| this.entries[q] == null || (q >= this.entries.length)) {
					itemTitle = "---";
				} else {
					itemTitle = String.valueOf(this.entries[q].score);
				}
				g.setColor(0xFFF5B8);
				// Anchor 24 is TOP|RIGHT, so scores are right-aligned a twelfth of the width from
				// the right edge.
				g.drawString(itemTitle, MainCanvas.screenWidth - MainCanvas.screenWidth / 12, tableTop
								+ q
								* (this.metrics.smallBoldFontHeight + padding),
						24);
				q++;
			}
		} else {
			int q;
			SelectorScreen scoresScreen = (SelectorScreen) MainCanvas
					.getScreens()[5];
			int visibleRows = 3;
			scoresScreen.enableAutoReset();
			// A cursor of -1 is reset to 0 so the window starts at rank 1.
			if (scoresScreen.getCursor() == -1) {
				scoresScreen.resetCursor(0);
			}
			int firstRow = scoresScreen.getCursor();
			q = firstRow;
			// Row y is measured from firstRow, so the window always occupies the first three row
			// positions.
			for (; q < firstRow + visibleRows; q++) {
				String userName = null;
				if (this.entries != null
						&& (q < this.entries.length)
						&& (this.entries[q] != null)) {
					userName = this.entries[q].name;
				} else {
					userName = "---";
				}
				String rankLabel = (new StringBuffer()).append(q + 1).append(".")
						.toString();
				g.setColor(0xFFF5B8);
				g.drawString(rankLabel, MainCanvas.screenWidth / 12, tableTop
								+ (q - firstRow)
								* (this.metrics.smallBoldFontHeight + padding),
						20);
				g.setColor(0xFFD042);
				g.drawString(userName, MainCanvas.screenWidth / 12
								+ normalTinyFont.stringWidth("     "),
						tableTop
								+ (q - firstRow)
								* (this.metrics.smallBoldFontHeight + padding),
						20);
				
				String itemTitle = null;
				if (this.entries == null
						|| (this.entries[q] == null)
						|| (q >= this.entries.length)) {
					itemTitle = "---";
				} else {
					itemTitle = String.valueOf(this.entries[q].score);
				}
				g.setColor(0xFFF5B8);
				g.drawString(itemTitle, MainCanvas.screenWidth - MainCanvas.screenWidth / 12,
						tableTop
								+ (q - firstRow)
								* (this.metrics.smallBoldFontHeight + padding),
						24);
			}
		}
	}

	private ScoreTable scoreTable;
	private ScoreEntry[] entries;
	private final MainCanvas parent;

}
