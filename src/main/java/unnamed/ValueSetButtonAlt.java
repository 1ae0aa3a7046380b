/*
 * Button built with 2 and true passed to AbstractButton; pressing it does the same as
 * ValueSetButton, pushing screen 5's current option into the canvas before that screen's onShow.
 */
package unnamed;

    /**
     * onPress() applies the selection of screen 5 and notifies that screen.
     */
    final class ValueSetButtonAlt extends AbstractButton {
        private final MainCanvas owner;

        ValueSetButtonAlt(MainCanvas canvas, String text, int y, int type, boolean enabled) {
            super(text, y, 2, true);
            this.owner = canvas;
        }

        public final void onPress() {
            // Reads the selection when the button is pressed and requires screen 5 to be a
            // SelectorScreen.
            MainCanvas.setSelected(owner, ((SelectorScreen) MainCanvas.getScreens()[5]).getSelected());
            MainCanvas.getScreens()[5].onShow();
        }
    }
