/*
 * Base for on-screen items. It holds position, size, label, font, a per-item DisplayProfile and
 * one cached image of the label centered on a dark box. The one-argument constructor leaves
 * position and size at zero, so subclasses set them and then call buildImage. The two-argument
 * constructor sizes the box from the label, centers it horizontally at the given y and builds the
 * image itself. Screens draw render(active) at getPosX/getPosY and use contains for touch hits.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    public abstract class MenuItem {
        protected int posX;
        protected int posY;
        protected int itemWidth;
        protected int itemHeight;
        protected Image image;

        protected String text;
        protected Font font;
        protected DisplayProfile metrics;

        private boolean prebuilt; // if true, skip font assignment on image build


        public MenuItem(String label) {
            this.prebuilt = false;
            this.font = Font.getDefaultFont();
            this.text = label;
            this.metrics = new DisplayProfile(MainCanvas.screenWidth, MainCanvas.screenHeight);

            // Replaces the default font set above: size tier 0 uses the small font, and other
            // tiers use the large bold font.
            this.font = (metrics.getSizeTier() == 0)
                    ? metrics.smallFont : metrics.largeBoldFont;
        }

        public MenuItem(String label, int yPos) {
            this.metrics = new DisplayProfile(MainCanvas.screenWidth, MainCanvas.screenHeight);

            this.font = (metrics.getSizeTier() == 0)
                    ? metrics.smallFont : metrics.largeBoldFont;

            this.text = label;
            // The box is padded by 18 pixels in width and 6 in height; e.g. a 60-pixel label gives
            // a 78-wide box at x = screenWidth/2 - 39.
            this.itemWidth = font.stringWidth(label) + 18;
            this.itemHeight = metrics.getFontHeight() + 6;
            this.posX = (MainCanvas.screenWidth >> 1) - (itemWidth >> 1);
            this.posY = yPos;
            // Set before buildImage, so text in this path is drawn with the Graphics object's
            // initial font rather than this.font.
            this.prebuilt = true;

            buildImage();
        }


        /** Renders the button image */
        protected final void buildImage() {
            // Each call makes a new image, so changes to size or text show only after buildImage
            // runs again.
            image = Image.createImage(itemWidth, itemHeight);
            Graphics g = image.getGraphics();
            if (!prebuilt) {
                g.setFont(font);
            }
            g.setColor(0x191919);
            g.fillRect(0, 0, itemWidth, itemHeight);
            g.setColor(0xFFD042);
            // The text top is half the box height minus half the font height, which centers the
            // label vertically; anchor 17 centers it horizontally.
            g.drawString(text, itemWidth >> 1, (itemHeight >> 1) - (metrics.getFontHeight() >> 1), 17);
        }

        public final int getPosX() {
            return this.posX;
        }

        public final void setPosX(int x) {
            this.posX = x;
        }

        public final int getPosY() {
            return this.posY;
        }

        public final void setPosY(int y) {
            this.posY = y;
        }

        public final int getItemHeight() {
            return this.itemHeight;
        }

        public final void setItemHeight(int h) {
            this.itemHeight = h;
        }

        public final int getItemWidth() {
            return this.itemWidth;
        }

        public final void setItemWidth(int w) {
            this.itemWidth = w;
        }

        public final String getText() {
            return this.text;
        }

        public final void setText(String t) {
            this.text = t;
            if (metrics.getSizeTier() == 0) {
                // Only the width is recomputed, with 4 or 10 pixels of padding by tier; position
                // and the cached image stay as they were until centerX or buildImage run.
                this.itemWidth = font.stringWidth(t) + 4;
            } else {
                this.itemWidth = font.stringWidth(t) + 10;
            }
        }

        /**
         * Centers this button horizontally.
         */
        public final void centerX() {
            posX = (MainCanvas.screenWidth >> 1) - (itemWidth >> 1);
        }

        public Image render(boolean active) {
            return image;
        }

        /** Returns true if pixel (x,y) falls inside this button's bounds */
        public final boolean contains(int x, int y) {
            // Bounds are inclusive at both ends: an item at x 10 with width 20 accepts x from 10
            // to 30.
            return x >= posX && x <= posX + itemWidth && y >= posY && y <= posY + itemHeight;
        }

        /** Called when this button is activated. */
        public abstract void onPress();
    }
