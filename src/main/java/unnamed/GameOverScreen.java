package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shown when a finished game's score does not enter the score table.
 */
final class GameOverScreen extends SelectorScreen {

	private final MainCanvas owner;

	GameOverScreen(MainCanvas m, int backIndex, int actionIndex, int screenIndex) {
		super(0, 1, 8);
		this.owner = m;
	}

	/**
	 * Back always returns to the main menu (screen 0).
	 */
	public final void onBack() {
		owner.setScreen(0);
	}

	public final void paintOverlay(Graphics g) {
		g.setColor(0xFFF5B8);
		g.setFont(metrics.largeBoldFont);
		// Anchor 17 is HCENTER|TOP, so the title is centred a third of the way down.
		g.drawString("GAME OVER", MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 3, 17);
	}
}
