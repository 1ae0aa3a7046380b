/*
 * Image button that switches the parent canvas to screen 6 when pressed.
 */
package unnamed;

final class RestartItem extends ImageButton {

	RestartItem(MainCanvas parent, String label, int y) {
		super(label, y);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.setScreen(6);
	}

	private final MainCanvas parent;

}
