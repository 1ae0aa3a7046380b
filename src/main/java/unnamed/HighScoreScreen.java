/*
 * Screen shown after a round ends. On show it inserts the finished game's points into that level's
 * score table and keeps the resulting position. On hide it writes the player's name into that
 * position and saves the table. Going back moves to screen 5 with the finished level selected and
 * the current game cleared.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class HighScoreScreen extends SelectorScreen {

	HighScoreScreen(MainCanvas parent, int backIndex, int actionIndex,
			int screenIndex) {
		super(1, 0, 4);
		this.parent = parent;
		this.activated = true;
	}

	public final void onShow() {
		this.scores = MainCanvas.getScoreListOf(parent, MainCanvas
				.getCurrentGame(this.parent).getLevelType());
		this.userScore = new ScoreEntry(MainCanvas.getCurrentGame(this.parent)
				.getPoints(), "You");
		// Position is -1 when the points do not beat any of the five stored scores.
		this.position = this.scores.insert(this.userScore);
	}

	/**
	 * Screen 5 is refreshed and its selection set while the current game still exists, because
	 * both read its level type; the game is cleared only afterwards.
	 */
	public final void onBack() {
		MainCanvas.setSelected(this.parent, MainCanvas.getCurrentGame(
				this.parent).getLevelType());
		MainCanvas.getScreens()[5].onShow();
		((SelectorScreen) MainCanvas.getScreens()[5])
				.setSelected(MainCanvas.getCurrentGame(this.parent).getLevelType());
		MainCanvas.clearCurrentGame(parent, null);
		this.parent.setScreen(5);
		MainCanvas.startArrowAnimation(this.parent, 5);
	}

	public final void paintOverlay(Graphics g) {
		if (this.activated) {
			g.setColor(0x4BB3A5);
			String s1 = "YOU GOT A HIGH SCORE!!!";
			Font normalFont = this.metrics.smallFont;
			g.setFont(normalFont);
			// Below size tier 2 the message is stacked on four lines. The x start centres "HIGH
			// SCORE!!!", so "HIGH SCORE" and the coloured "!!!" together line up as one centred
			// word.
			if (this.metrics.getSizeTier() != 2) {
				g.drawString("YOU GOT A", MainCanvas.screenWidth / 2,
						MainCanvas.screenHeight / 5, 17);
				int x = MainCanvas.screenWidth / 2
						- normalFont.stringWidth("HIGH SCORE!!!") / 2;
				String afterText = "HIGH SCORE";
				g.setColor(0xFFF5B8);
				g.drawString(afterText, x, MainCanvas.screenHeight / 5
						+ this.metrics.getLineSpacing(normalFont), 20);
				x += normalFont.stringWidth(afterText);
				g.setColor(0x4BB3A5);
				g.drawString("!!!", x, MainCanvas.screenHeight / 5
						+ this.metrics.getLineSpacing(normalFont), 20);
				g.drawString("ENTER YOUR NAME", MainCanvas.screenWidth / 2,
						MainCanvas.screenHeight / 5 + 3
								* this.metrics.getLineSpacing(normalFont), 17);
				g.drawString("TO SAVE IT.", MainCanvas.screenWidth / 2,
						MainCanvas.screenHeight / 5 + 4
								* this.metrics.getLineSpacing(normalFont), 17);
			} else {
				int x = (MainCanvas.screenWidth - normalFont.stringWidth(s1)) / 2;
				String firstWord = "YOU GOT A ";
				g.drawString(firstWord, x, MainCanvas.screenHeight / 2, 20);
				g.setColor(0xFFF5B8);
				Font boldMedium = this.metrics.mediumBoldFont;
				x += boldMedium.stringWidth(firstWord);
				String boldWord = "HIGH SCORE";
				g.drawString(boldWord, x, MainCanvas.screenHeight / 2, 20);
				g.setColor(0x4BB3A5);
				g.drawString("!!!", x + boldMedium.stringWidth(boldWord),
						MainCanvas.screenHeight / 2, 20);
				g.drawString("ENTER YOUR NAME TO SAVE IT.",
						MainCanvas.screenWidth / 2,
						MainCanvas.screenHeight / 2
								+ this.metrics.mediumBoldFontHeight + 8, 17);
			}
		}
	}

	public final void onHide() {
		// An empty name is stored as "You" by ScoreTable.setName.
		if (MainCanvas.getPlayerName(this.parent) == null) {
			MainCanvas.assignPlayerName(this.parent, "");
		}
		this.scores.setName(this.position, MainCanvas
				.getPlayerName(this.parent));
		this.scores.save();
	}

	private boolean activated;
	private int position;
	private ScoreTable scores;
	private ScoreEntry userScore;
	private final MainCanvas parent;

}
