/*
 * Button that drops the current game and switches the canvas back to main menu screen 0.
 */
package unnamed;

final class BackToMenuItem extends AlignedButton {

	private final MainCanvas owner;

	BackToMenuItem(MainCanvas m, String label, int side) {
		super(label, 1);
		this.owner = m;
	}

	public final void onPress() {
		MainCanvas.clearCurrentGame(owner, null);
		owner.setScreen(0);
	}
}
