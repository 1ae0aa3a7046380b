package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu screen: draws the logo above the menu items.
 */
final class SplashScreen extends BaseScreen {

	SplashScreen(MainCanvas m, int id) {
		// The id argument is ignored; the value 4 is always passed.
		super(4);
	}

	public final void onBack() {
	}

	public final void paintOverlay(Graphics g) {
		Image logo = null;
		try {
			// The logo is loaded again on every paint.
			logo = Image.createImage(metrics.getLogoPath());
		} catch (IOException ex) {
			// Fall back to a text placeholder if the logo cannot be loaded
			g.setColor(0xED1C24);
			// The fallback text is drawn at the landscape logo height.
			g.drawString("Cannot load logo", MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 7, 17);
		}
		if (logo != null) {
			if (metrics.isLandscape()) {
				// Landscape puts the logo at a seventh of the height, portrait at a fifth.
				g.drawImage(logo, MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 7, 17);
			} else {
				g.drawImage(logo, MainCanvas.screenWidth / 2, MainCanvas.screenHeight / 5, 17);
			}
		}
	}
}
