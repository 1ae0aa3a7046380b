package unnamed;

final class ViewScoreItem extends AlignedButton {

	ViewScoreItem(MainCanvas parent, String imagePres, int op) {
		super(imagePres, 0);
		this.parent = parent;
	}

	public final void onPress() {
		this.parent.showScreen(MainCanvas.getCurrentScreen(this.parent).getLevelType());
	}

	private final MainCanvas parent;

}
