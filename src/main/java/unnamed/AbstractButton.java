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

	public final void setFrame(int i) {
		frame = i;
	}

	public final void setTextIndex(int i) {
		text2 = metrics.getArrowImagePath(i,
				type == 1);
	}

	private Image buildTextImage(String s) {
		Image image;
		if (metrics.getSizeTier() == 0
				&& !metrics.isLandscape()) {
			image = Image.createImage(10, 7);
			Graphics g = image.getGraphics();
			g.setColor(0x191919);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			try {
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
			g.drawImage(Image.createImage(s), image.getWidth() / 2, image
					.getHeight() / 2, 0x3);
			posX = MainCanvas.screenWidth - image.getWidth();
			posY = MainCanvas.screenHeight
					/ 4
					- ((image.getHeight() - (metrics.getFontHeight() + 6)) / 2);
		} catch (IOException ioe) {
		}
		return image;
	}
	
	private Image buildPlainImage(String s) {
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

	public AbstractButton(String imagePres, int op, int type, boolean enabled) {
		super(imagePres, op);
		text2 = "";
		this.enabled = true;
		this.normalImages = new Image[3];
		this.hoverImages = new Image[7];
		this.enabled = enabled;
		this.type = type;
		try {
			if (this.type == 0) {
				Image arrow;
				Graphics lol;
				for (int q = 0; q < 3; q++) {
					arrow = Image.createImage(itemWidth, itemHeight);
					lol = arrow.getGraphics();
					lol.setFont(font);
					lol.setColor(0x191919);
					lol.fillRect(0, 0, itemWidth, itemHeight);
					lol.setColor(0xFFF5B8);
					lol.drawString(
							(String) GameCanvas.titles.get(new Integer(q)),
							itemWidth / 2, itemHeight / 2
									- metrics.getFontHeight() / 2, 17);
					normalImages[q] = arrow;
				}
			} else {
				for (int q = 0; q < 7; q++) {
					Image arrow;
					Graphics lol;
					if (metrics.getSizeTier() == 0
							&& !metrics.isLandscape()) {
						arrow = Image.createImage(10, 7);
						lol = arrow.getGraphics();
					} else {
						arrow = Image.createImage(MainCanvas.screenWidth / 6,
								MainCanvas.screenHeight / 10);
						lol = arrow.getGraphics();
					}
					lol.setColor(0x191919);
					lol.fillRect(0, 0, arrow.getWidth(), arrow.getHeight());
					if (metrics.getSizeTier() == 0
							&& !metrics.isLandscape()) {
						lol.drawImage(Image.createImage(metrics
								.getArrowImagePath(q, true)), 0, 0, 0x14);
					} else {
						lol.drawImage(
								Image.createImage(metrics.getArrowImagePath(q,
										true)), arrow.getWidth() / 2, arrow
										.getHeight() / 2, 0x3);
					}
					hoverImages[q] = arrow;
				}

				posX = this.type != 1 ? MainCanvas.screenWidth
						- hoverImages[0].getWidth()
						: 0;
				posY = MainCanvas.screenHeight
						/ 4
						- (hoverImages[0].getHeight() - (metrics.getFontHeight() + 6)) / 2;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public abstract void onPress();

	public final Image render(boolean hover) {
		switch (type) {
		default:
			return this.normalImages[this.frame];
		case 2:
			return this.buildTextImage(this.text2);
		case 1:
			return this.buildPlainImage(this.text2);
		}
	}

	private int type;
	private String text2;
	private boolean enabled;
	private Image[] normalImages;
	private Image[] hoverImages;
	private int frame;

}
