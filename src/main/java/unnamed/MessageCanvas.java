package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A centred menu item that exits the application when pressed.
 */
final class MessageCanvas extends AlignedButton {

	private final MainCanvas owner;

	/**
	 * Builds the item.
	 *
	 * @param owner the canvas holding this item
	 * @param text the item text
	 * @param side not used
	 */
	MessageCanvas(MainCanvas owner, String text, int side) {
		// The side argument is not passed on; the superclass always receives 0.
		super(text, 0);
		this.owner = owner;
	}

	/**
	 * Exits the MIDlet.
	 */
	public final void onPress() {
		// notifyDestroyed ends the MIDlet directly, without a call to destroyApp.
		MainCanvas.getMain(this.owner).notifyDestroyed();
	}

	/**
	 * Centers the text vertically and horizontally.
	 */
	public final Image render(boolean mustHighlight) {
		final Image img = Image.createImage(getItemWidth(), getItemHeight());
		final Graphics g = img.getGraphics();

		g.setFont(font);

		g.setColor(0x191919); // dark grey background
		g.fillRect(0, 0, getItemWidth(), getItemHeight());
		g.setColor(0xED1C24); // red text

		// Placing the top of the text at the centre minus half the font height centres the text
		// vertically.
		g.drawString(text, itemWidth / 2, itemHeight / 2 - font.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);

		return img;
	}

}
