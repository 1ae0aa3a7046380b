/*
 * Button that opens score screen 5 for mode 0. It clears the current game, lets that screen
 * refresh, shows it, then starts its arrow animation.
 */
package unnamed;

final class HighScoresItem extends ImageButton {

	private final MainCanvas owner;

	HighScoresItem(MainCanvas m, String label, int y) {
		super(label, y);
		this.owner = m;
	}

	public final void onPress() {
		MainCanvas.clearCurrentGame(owner, null);
		MainCanvas.setSelected(owner, 0);
		MainCanvas.getScreens()[5].onShow();
		owner.setScreen(5);
		MainCanvas.startArrowAnimation(owner, 5);
	}
}
