package unnamed;

final class RestartItem extends ImageButton {

	RestartItem(MainCanvas parent, String imagePres, int op) {
		super(imagePres, op);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.setScreen(6);
	}

	private final MainCanvas parent;

}
