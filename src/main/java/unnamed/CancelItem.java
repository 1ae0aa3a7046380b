/*
 * Labelled button that passes 1 to its base class; its press handler does nothing.
 */
package unnamed;

final class CancelItem extends AlignedButton {

	CancelItem(MainCanvas m, String label, int side) {
		super(label, 1);
	}

	public final void onPress() {
	}
}
