/*
 * MIDlet entry point that shows a MainCanvas set to screen 0, and lets other code swap the
 * displayed screen or return to that canvas.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.MainCanvas;

public class Main extends MIDlet {

	private Display display;
	private MainCanvas gameController;

	public void startApp() {
		display = Display.getDisplay(this);
		gameController = new MainCanvas();
		gameController.setScreen(0);
		gameController.attach(this);
		display.setCurrent(gameController);
	}

	public void destroyApp(boolean unconditional) {
	}

	public void pauseApp() {
	}
	
	public Displayable getCurrentDisplay() {
		return display.getCurrent();
	}

	public void setCurrentDisplay(Displayable current) {
		display.setCurrent(current);
	}

	public void switchToCurrentScreen() {
		setCurrentDisplay(gameController);
	}
	
	/**
	 * When isFinished is true the score is submitted before the canvas is shown again, which is
	 * the path GameCanvas.endGame takes.
	 */
	public void switchToCurrentScreen(boolean isFinished) {
		if (isFinished) {
			gameController.submitScore();
		}
		switchToCurrentScreen();
	}
	
}
