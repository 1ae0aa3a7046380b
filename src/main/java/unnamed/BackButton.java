/*
 * Bottom button that switches the canvas to screen 0 when pressed; it passes side 1, so it sits at
 * the right edge.
 */
package unnamed;

    /** Switches back to screen 0. */
    final class BackButton extends AlignedButton {
        private final MainCanvas owner;

        BackButton(MainCanvas canvas, String text, int side) {
            super(text, 1);
            this.owner = canvas;
        }

        public final void onPress() {
            owner.setScreen(0);
        }
    }
