/*
 * Subclasses get a text button sized exactly to its label width and font height, placed one margin
 * above the bottom edge, with its image drawn once in the constructor; each subclass supplies
 * onPress.
 */
package unnamed;

    /** Bottom-aligned button; side 1 is the right edge, otherwise the left edge */
    public abstract class AlignedButton extends MenuItem {

        public AlignedButton(String label, int side) {
            super(label);

            if (side == 1) { // right side
                // x puts the label's right end one margin in from the screen edge; e.g. width 240,
                // label 40 and margin 4 give x 196.
                setPosX(MainCanvas.screenWidth - font.stringWidth(label) - metrics.getMargin());
                setPosY(MainCanvas.screenHeight - metrics.getFontHeight() - metrics.getMargin());
                setItemWidth(font.stringWidth(label));
                setItemHeight(metrics.getFontHeight());
            } else { // left side
                setPosX(metrics.getMargin());
                setPosY(MainCanvas.screenHeight - metrics.getFontHeight() - metrics.getMargin());
                setItemWidth(font.stringWidth(label));
                setItemHeight(metrics.getFontHeight());
            }

            // Must follow the size setters, because buildImage creates the image from itemWidth
            // and itemHeight.
            buildImage();
        }

        @Override
        public abstract void onPress();
    }
