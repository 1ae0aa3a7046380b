package unnamed;

final class BlankTileItem extends AbstractButton {

	BlankTileItem(MainCanvas parent, String imagePres, int op, int op1,
			boolean flag) {
		super(imagePres, op, 2, true);
	}

	
	public final void onPress() {
	}

}
