/*
 * Left-arrow button (type 1), created disabled, whose press does nothing.
 */
package unnamed;

final class OptionTileItem extends AbstractButton {

	OptionTileItem(MainCanvas parent, String label, int y, int type,
			boolean enabled) {
		super(label, y, 1, false);
	}

	
	public final void onPress() {
	}

}
