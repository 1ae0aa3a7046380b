/*
 * Button whose press does nothing; it passes its text, its y, 0 and true to AbstractButton.
 */
package unnamed;

    /** Non-interactive label button */
    final class NoopButton extends AbstractButton {

        NoopButton(MainCanvas canvas, String text, int y, int type, boolean enabled) {
            super(text, y, 0, true);
        }

        public final void onPress() {
            // intentionally empty
        }
    }
