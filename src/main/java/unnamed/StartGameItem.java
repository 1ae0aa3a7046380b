/*
 * Main-menu button that shows mode picker screen 1 and starts a thread animating its arrows.
 */
package unnamed;

final class StartGameItem extends ImageButton {

	private final MainCanvas owner;

	StartGameItem(MainCanvas m, String label, int y) {
		super(label, y);
		this.owner = m;
	}

	public final void onPress() {
		owner.setScreen(1);
		MainCanvas.startArrowAnimation(owner, 1);
	}
}
