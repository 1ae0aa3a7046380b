package unnamed;

final class QuitItem extends ImageButton {

	private final MainCanvas owner;

	QuitItem(MainCanvas m, String label, int y) {
		super(label, y);
		this.owner = m;
	}

	public final void onPress() {
		// Screen 7 is the quit confirmation built in MainCanvas.
		owner.setScreen(7);
	}
}
