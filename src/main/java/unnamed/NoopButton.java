package unnamed;

    /** Non-interactive label button */
    final class NoopButton extends AbstractButton {

        NoopButton(MainCanvas canvas, String text, int frame, int value, boolean last) {
            super(text, frame, 0, true);
        }

        public final void onPress() {
            // intentionally empty
        }
    }
