/*
 * Right-arrow button (type 2) whose press does nothing.
 */
package unnamed;

final class BlankTileItem extends AbstractButton {

	BlankTileItem(MainCanvas parent, String label, int y, int type,
			boolean enabled) {
		super(label, y, 2, true);
	}

	
	public final void onPress() {
	}

}
