/*
 * Button that stops the arrow animation and returns the parent canvas to screen 0.
 */
package unnamed;

final class ResumeItem extends AlignedButton {

	ResumeItem(MainCanvas parent, String label, int side) {
		super(label, 1);
		this.parent = parent;
	}

	public final void onPress() {
		MainCanvas.stopArrowAnimation(this.parent);
		this.parent.setScreen(0);
	}

	private final MainCanvas parent;

}
