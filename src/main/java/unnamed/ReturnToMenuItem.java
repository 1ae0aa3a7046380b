/*
 * Button that returns the parent canvas to screen 0 and leaves the arrow animation running.
 */
package unnamed;

final class ReturnToMenuItem extends AlignedButton {

	ReturnToMenuItem(MainCanvas parent, String label, int side) {
		super(label, 1);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.setScreen(0);
	}

	private final MainCanvas parent;

}
