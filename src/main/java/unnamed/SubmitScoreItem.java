/*
 * Button that shows the name screen, then switches to screen 5 with the finished level selected
 * and the arrow animation running.
 */
package unnamed;

final class SubmitScoreItem extends AlignedButton {

	SubmitScoreItem(MainCanvas parent, String label, int side) {
		super(label, 0);
		this.parent = parent;
	}

	public final void onPress() {
		MainCanvas.getNameScreen(this.parent).show();
		((SelectorScreen) MainCanvas.getScreens()[5])
				.setSelected(MainCanvas.getCurrentGame(this.parent).getLevelType());
		// The level type is read before this clear, since it comes from the current game.
		MainCanvas.clearCurrentGame(parent, null);
		this.parent.setScreen(5);
		MainCanvas.startArrowAnimation(this.parent, 5);
	}

	private final MainCanvas parent;

}
