package unnamed;

final class OptionTileItem extends AbstractButton {

	OptionTileItem(MainCanvas parent, String imagePres, int op, int op1,
			boolean flag) {
		super(imagePres, op, 1, false);
	}

	
	public final void onPress() {
	}

}
