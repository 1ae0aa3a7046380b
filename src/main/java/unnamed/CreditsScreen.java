/*
 * Selector screen that draws credit and feedback text centered over its background, alternating
 * two fixed colors, and returns to screen 0 on back. Small portrait displays split each phrase
 * over two lines in the small font, stacked downward from one eighth of the height. Other displays
 * use the small bold font with one line per phrase, in two groups that start at a quarter and at
 * half of the height.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

    /** About / credits screen */
    final class CreditsScreen extends SelectorScreen {

        private final MainCanvas owner;

        CreditsScreen(MainCanvas canvas, int backIndex, int screenIndex) {
            super(0, 6);
            this.owner = canvas;
        }

        public final void onBack() {
            owner.setScreen(0);
        }


        public final void paintOverlay(Graphics g) {
            g.setColor(4961189);
            String header = "DEVELOPED BY";

            Font heightRef = metrics.smallBoldFont;
            // The compact layout is used only for size tier 0 in portrait; size tier 0 in
            // landscape gets the one-line layout.
            boolean compact = (metrics.getSizeTier() == 0) && !metrics.isLandscape();

            if (compact) {
                Font f = metrics.smallFont;
                g.setFont(f);

                // Anchor 17 centers the text horizontally on x with y as its top edge; each
                // following line adds one more getLineSpacing(f), e.g. a height of 320 starts at y
                // 40.
                g.drawString(header, MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8, 17);

                g.setColor(16774584);
                g.drawString("EXAMPLE", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + metrics.getLineSpacing(f), 17);
                g.drawString("GAMES STUDIO", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + 2*metrics.getLineSpacing(f), 17);

                g.setColor(4961189);
                g.drawString("GIVE US YOUR", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + 3*metrics.getLineSpacing(f), 17);
                g.drawString("FEEDBACK", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + 4*metrics.getLineSpacing(f), 17);

                g.setColor(16774584);
                g.drawString("feedback@", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + 5*metrics.getLineSpacing(f), 17);
                g.drawString("studio.example", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/8 + 6*metrics.getLineSpacing(f), 17);

            } else {
                g.setFont(heightRef);

                g.drawString(header, MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/4, 17);

                g.setColor(16774584);
                g.drawString("EXAMPLE GAMES STUDIO", MainCanvas.screenWidth/2,
                        MainCanvas.screenHeight/4 + metrics.getLineSpacing(heightRef), 17);

                g.setColor(4961189);
                // Shifting left by one doubles the quarter height, so the second group starts at
                // half the screen; e.g. a height of 320 gives 80 and then 160.
                g.drawString("GIVE US YOUR FEEDBACK", MainCanvas.screenWidth/2,
                        (MainCanvas.screenHeight/4)<<1, 17);

                g.setColor(16774584);
                g.drawString("feedback@studio.example", MainCanvas.screenWidth/2,
                        ((MainCanvas.screenHeight/4)<<1) + metrics.getLineSpacing(heightRef), 17);
            }
        }
    }
