/*
 * Centered menu button with two prebuilt images: render returns the parent's image when active and
 * a second idle image, drawn in another text color, otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

    public abstract class ImageButton extends MenuItem {
        private Image idleImage;


        public ImageButton(String label, int yPos) {
            super(label, yPos);

            idleImage = Image.createImage(this.itemWidth, this.itemHeight);
            Graphics g = idleImage.getGraphics();
            g.setColor(0x191919);
            g.fillRect(0, 0, this.itemWidth, this.itemHeight);
            g.setColor(0x4BB3A5);
            // The text top is the box middle minus half the font height, and anchor 17 centers the
            // text on x, so the label sits in the middle of the box.
            g.drawString(this.getText(), this.itemWidth >> 1, (this.itemHeight >> 1) - (this.metrics.getFontHeight() >> 1), 17);
        }


        @Override
        public final Image render(boolean active) {
            return active ? image : idleImage;
        }

        @Override
        public abstract void onPress();
    }
