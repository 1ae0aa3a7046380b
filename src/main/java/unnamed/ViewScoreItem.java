/*
 * Button that starts a game of the current game's level type; it needs a current game to exist.
 */
package unnamed;

final class ViewScoreItem extends AlignedButton {

	ViewScoreItem(MainCanvas parent, String label, int side) {
		super(label, 0);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.startGame(MainCanvas.getCurrentGame(this.parent).getLevelType());
	}

	private final MainCanvas parent;

}
