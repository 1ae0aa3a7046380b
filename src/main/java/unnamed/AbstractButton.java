/*
 * Menu button drawn as an off-screen image, either a title label or an arrow. Type 0 builds three
 * title images up front from GameCanvas.titles, and render returns the one chosen by setFrame.
 * Types 1 and 2 are left and right arrows: setArrowFrame picks a path from metrics, and each
 * render loads that path into a fresh image and moves posX and posY to the matching screen edge.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class AbstractButton extends MenuItem {

	public final int getType() {
		return type;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean f) {
		enabled = f;
	}

	/**
	 * Index into titleImages that render uses for type 0, so it must stay within 0 to 2.
	 */
	public final void setFrame(int i) {
		frame = i;
	}

	/**
	 * Only stores the path, which the next render loads; the second argument is true only when
	 * type is 1.
	 */
	public final void setArrowFrame(int i) {
		arrowPath = metrics.getArrowImagePath(i,
				type == 1);
	}

	/**
	 * Builds a new image on every call. If loading fails, the dark background alone is returned
	 * and posX and posY keep their old values.
	 */
	private Image buildRightArrowImage(String s) {
		Image image;
		// Small portrait screens (size tier 0) use a fixed 10 by 7 box; all others use a sixth of
		// the screen width by a tenth of its height.
		if (metrics.getSizeTier() == 0
				&& !metrics.isLandscape()) {
			image = Image.createImage(10, 7);
			Graphics g = image.getGraphics();
			g.setColor(0x191919);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			try {
				// Anchor 0x14 is TOP|LEFT, so the arrow is pasted at the box corner.
				g.drawImage(Image.createImage(s), 0, 0, 0x14);
				posX = MainCanvas.screenWidth - image.getWidth();
				posY = MainCanvas.screenHeight
						/ 4
						- (image.getHeight() - (metrics.getFontHeight() + 6)) / 2;
			} catch (IOException ioe) {
			}
			return image;
		}
		image = Image.createImage(MainCanvas.screenWidth / 6,
				MainCanvas.screenHeight / 10);
		Graphics g = image.getGraphics();
		g.setColor(0x191919);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		try {
			// Anchor 0x3 is HCENTER|VCENTER, which centres the arrow in the box.
			g.drawImage(Image.createImage(s), image.getWidth() / 2, image
					.getHeight() / 2, 0x3);
			posX = MainCanvas.screenWidth - image.getWidth();
			// Centres the box on a row of font height plus 6. For example, a 320-pixel screen, a
			// 32-pixel box and a 14-pixel font give posY = 80 - (32 - 20) / 2 = 74.
			posY = MainCanvas.screenHeight
					/ 4
					- ((image.getHeight() - (metrics.getFontHeight() + 6)) / 2);
		} catch (IOException ioe) {
		}
		return image;
	}
	
	/**
	 * Mirror of buildRightArrowImage, pinned to x 0.
	 */
	private Image buildLeftArrowImage(String s) {
		Image image;
		if (metrics.getSizeTier() == 0
				&& !metrics.isLandscape()) {
			image = Image.createImage(10, 7);
			Graphics g = image.getGraphics();
			g.setColor(0x191919);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			try {
				g.drawImage(Image.createImage(s), 0, 0, 0x14);
				posX = 0;
				posY = MainCanvas.screenHeight
						/ 4
						- ((image.getHeight() - (metrics.getFontHeight() + 6)) / 2);
			} catch (IOException ioe) {
			}
			return image;
		}
		image = Image.createImage(MainCanvas.screenWidth / 6,
				MainCanvas.screenHeight / 10);
		Graphics g = image.getGraphics();
		g.setColor(0x191919);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		try {
			g.drawImage(Image.createImage(s), image.getWidth() / 2, image
					.getHeight() / 2, 0x3);
			posX = 0;
			posY = MainCanvas.screenHeight
					/ 4
					- ((image.getHeight() - (metrics.getFontHeight() + 6)) / 2);
		} catch (IOException ioe) {
		}
		return image;
	}

	public AbstractButton(String label, int yPos, int type, boolean enabled) {
		super(label, yPos);
		arrowPath = "";
		this.enabled = true;
		this.titleImages = new Image[3];
		this.arrowImages = new Image[7];
		this.enabled = enabled;
		this.type = type;
		try {
			// Draws each title centred in an itemWidth by itemHeight box, which relies on
			// GameCanvas.initTexts having filled keys 0 to 2 beforehand.
			if (this.type == 0) {
				Image title;
				Graphics g;
				for (int q = 0; q < 3; q++) {
					title = Image.createImage(itemWidth, itemHeight);
					g = title.getGraphics();
					g.setFont(font);
					g.setColor(0x191919);
					g.fillRect(0, 0, itemWidth, itemHeight);
					g.setColor(0xFFF5B8);
					g.drawString(
							(String) GameCanvas.titles.get(new Integer(q)),
							itemWidth / 2, itemHeight / 2
									- metrics.getFontHeight() / 2, 17);
					titleImages[q] = title;
				}
			} else {
				for (int q = 0; q < 7; q++) {
					Image arrow;
					Graphics g;
					if (metrics.getSizeTier() == 0
							&& !metrics.isLandscape()) {
						arrow = Image.createImage(10, 7);
						g = arrow.getGraphics();
					} else {
						arrow = Image.createImage(MainCanvas.screenWidth / 6,
								MainCanvas.screenHeight / 10);
						g = arrow.getGraphics();
					}
					g.setColor(0x191919);
					g.fillRect(0, 0, arrow.getWidth(), arrow.getHeight());
					if (metrics.getSizeTier() == 0
							&& !metrics.isLandscape()) {
						g.drawImage(Image.createImage(metrics
								.getArrowImagePath(q, true)), 0, 0, 0x14);
					} else {
						g.drawImage(
								Image.createImage(metrics.getArrowImagePath(q,
										true)), arrow.getWidth() / 2, arrow
										.getHeight() / 2, 0x3);
					}
					arrowImages[q] = arrow;
				}

				// The starting position is taken from the first arrow image: x 0 for type 1, and
				// the right edge for any other type.
				posX = this.type != 1 ? MainCanvas.screenWidth
						- arrowImages[0].getWidth()
						: 0;
				posY = MainCanvas.screenHeight
						/ 4
						- (arrowImages[0].getHeight() - (metrics.getFontHeight() + 6)) / 2;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public abstract void onPress();

	/**
	 * The hover flag is ignored. For types other than 1 and 2, the title image at frame is
	 * returned.
	 */
	public final Image render(boolean hover) {
		switch (type) {
		default:
			return this.titleImages[this.frame];
		case 2:
			return this.buildRightArrowImage(this.arrowPath);
		case 1:
			return this.buildLeftArrowImage(this.arrowPath);
		}
	}

	private int type;
	private String arrowPath;
	private boolean enabled;
	private Image[] titleImages;
	private Image[] arrowImages;
	private int frame;

}
