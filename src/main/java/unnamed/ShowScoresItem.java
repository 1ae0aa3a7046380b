/*
 * Button that starts the game for the item currently selected on screen 5.
 */
package unnamed;

final class ShowScoresItem extends AlignedButton {

	ShowScoresItem(MainCanvas parent, String label, int side) {
		super(label, 0);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.startGame(((SelectorScreen) MainCanvas.getScreens()[5])
						.getSelected());
	}

	private final MainCanvas parent;

}
