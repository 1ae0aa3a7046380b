/*
 * Button that selects screen 5's first item, stops the arrow animation and shows screen 0.
 */
package unnamed;

final class NewGameItem extends AlignedButton {

	NewGameItem(MainCanvas parent, String label, int side) {
		super(label, 1);
		this.parent = parent;
	}

	public final void onPress() {
		((SelectorScreen) MainCanvas.getScreens()[5]).selectFirst();
		MainCanvas.stopArrowAnimation(this.parent);
		this.parent.setScreen(0);
	}

	private final MainCanvas parent;

}
