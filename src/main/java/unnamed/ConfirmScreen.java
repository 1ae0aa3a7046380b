/*
 * Selector screen that draws a centered "ARE YOU SURE?" prompt a third of the way down and returns
 * to screen 0 on back.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

    /** Confirmation screen */
    final class ConfirmScreen extends SelectorScreen {

        private final MainCanvas owner;

        ConfirmScreen(MainCanvas canvas, int backIndex, int actionIndex, int screenIndex) {
            super(0, 1, 7);
            this.owner = canvas;
        }

        public final void onBack() {
            owner.setScreen(0);
        }


        public final void paintOverlay(Graphics g) {
            g.setColor(16774584);
            // Size tier 0 gets the medium bold font; larger tiers get the large bold font.
            Font f = (metrics.getSizeTier() == 0) ? metrics.mediumBoldFont : metrics.largeBoldFont;
            g.setFont(f);
            g.drawString("ARE YOU SURE?", MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 3, 17);
        }
    }
