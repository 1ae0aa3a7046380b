/*
 * Title button that stops the arrow animation, then starts the level that GameCanvas.levelIds maps
 * from screen 1's selection.
 */
package unnamed;

final class ModeButton extends AbstractButton {

	ModeButton(MainCanvas parent, String label, int y, int type,
			boolean enabled) {
		super(label, y, 0, true);
		this.parent = parent;
	}

	public final void onPress() {
		MainCanvas.stopArrowAnimation(this.parent);
		this.parent
				.startGame(GameCanvas.levelIds[((SelectorScreen) MainCanvas
						.getScreens()[1]).getSelected()]);
	}

	private final MainCanvas parent;

}
