/*
 * Reaction round on a 3x3 digit grid. onStart resets the game and starts a RoundTimerTask thread.
 * selectCell reveals a cell, and a digit key, one of nine letter keys or a tap on that cell marks
 * it answered so it repaints with the answered image. paint draws the HUD, a stage caption and the
 * current cell's image at the centre that layoutScreen computed. The round's points are the whole
 * seconds given to updateSeconds, and static helpers let other classes read and change the stage,
 * lock and flags.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Main;

/**
 * Number-pad reaction screen. A digit cell of the 3x3 grid is shown;
 * tapping it (or pressing the matching key) marks it as hit.
 */

public final class ReactionScreen extends GameCanvas {

	// 0 = "Ready..", 1 = "Steady..", 2 = "Go!"
	private volatile int stage = 0;
	private volatile boolean showingGo = true;
	/**
	 * 1 to 9 in keypad order, rows from top to bottom; any other value draws no cell.
	 */
	private volatile int selectedCell;
	protected volatile boolean answered = false;
	private final Object lock = new Object();
	private volatile boolean finished = false;

	private int cellX1, cellX2, cellX3;
	private int cellY1, cellY2, cellY3;

	public ReactionScreen(Main ownerMidlet, boolean hasTimer, int variantIdx) {
		super(ownerMidlet, true, variantIdx);
	}

	/**
	 * finished is cleared before the timer thread starts, so isFinished reads false from the
	 * thread's first check.
	 */
	public final void onStart() {
		showTimer = true;
		super.reset();
		finished = false;
		new Thread(new RoundTimerTask(this)).start();
	}

	// picks the next revealed cell
	protected final void selectCell(int index) {
		selectedCell = index;
		// A newly revealed cell starts unanswered and is drawn with the unanswered image.
		answered = false;
		refresh();
	}

	/**
	 * finished is set under the screen's own monitor, and only for a completed round; endGame runs
	 * in both cases.
	 */
	public final void onFinish(boolean completed) {
		if (completed) {
			synchronized (this) {
				finished = true;
			}
		}
		endGame();
	}

	protected final void paint(Graphics g) {
		g.setColor(0x191919);
		g.fillRect(0, 0, width, height);
		super.drawHud(g);
		g.setColor(0x4BB3A5);
		g.setFont(layout.getBoldFont());

		String stageText = "";
		switch (stage) {
		case 0:
			stageText = "Ready..";
			break;
		case 1:
			stageText = "Steady..";
			break;
		case 2:
			stageText = "Go!";
			break;
		}

		if (!"".equals(stageText)) {
			g.drawString(stageText, width / 2, height / 4, Graphics.HCENTER | Graphics.TOP);
			if (stage <= 1) {
				g.drawString("Click as fast", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
				g.drawString("as you can", width / 2,
						height / 2 + layout.getLineSpacing(layout.getBoldFont()), Graphics.HCENTER | Graphics.TOP);
			}
		}

		// Row: cells 1-3 top, 7-9 bottom, others middle. Column: 1, 4, 7 left; 2, 5, 8 centre; the
		// rest right. Cell 6, for example, uses cellY2 and cellX3.
		if (selectedCell > 0 && selectedCell < 10) {
			int px = 0, py = 0;
			if (selectedCell <= 3) {
				py = cellY1;
			} else if (selectedCell >= 7) {
				py = cellY3;
			} else {
				py = cellY2;
			}
			if ((selectedCell == 1) || (selectedCell == 4) || (selectedCell == 7)) {
				px = cellX1;
			} else if ((selectedCell == 2) || (selectedCell == 5) || (selectedCell == 8)) {
				px = cellX2;
			} else {
				px = cellX3;
			}
			Image img = null;
			try {
				img = Image.createImage(layout.getDigitImagePath(selectedCell, answered));
			} catch (IOException ignored) {
				img = null;
			}
			// Anchor 3 is HCENTER|VCENTER, so the image is centred on the cell point.
			g.drawImage(img, px, py, 3);
		}
	}

	protected final void keyPressed(int keycode) {
		// Subtracting '0' maps digit keys 1-9 straight to cells. Letter keys are checked after
		// that, and handleKey runs for every key.
		int digit = keycode - '0';
		if (digit > 0 && digit < 10) {
			pressCell(digit);
		}
		// letter keys r,t,y / f,g,h / v,b,n map onto the 3x3 grid
		int selection = 0;
		switch (keycode) {
		case 'r':
			selection = 1;
			break;
		case 't':
			selection = 2;
			break;
		case 'y':
			selection = 3;
			break;
		case 'f':
			selection = 4;
			break;
		case 'g':
			selection = 5;
			break;
		case 'h':
			selection = 6;
			break;
		case 'v':
			selection = 7;
			break;
		case 'b':
			selection = 8;
			break;
		case 'n':
			selection = 9;
			break;
		}
		if (selection > 0 && selection < 10) {
			pressCell(selection);
		}
		super.handleKey(keycode);
	}

	protected final void pointerReleased(int x, int y) {
		int column = width / 3;
		// Row limits are the midpoints between cell centres, and columns are thirds of the width.
		// At 240x320 the centres are 106, 190 and 274, giving limits 148 and 232; a tap at (130,
		// 200) gets row base 4, then +1 because 80 <= 130 < 160, so cell 5.
		int tappedCell = (y < (cellY1 + cellY2) / 2) ? 1 : ((y < (cellY2 + cellY3) / 2) ? 4 : 7);
		tappedCell += (x >= column) ? ((x < (column << 1)) ? 1 : 2) : 0;
		pressCell(tappedCell);
	}

	private void pressCell(int cell) {
		// Only the cell now shown counts. answered is set and the repaint requested while holding
		// the lock that getLock returns.
		if (cell == selectedCell) {
			synchronized (lock) {
				answered = true;
				refresh();
			}
		}
	}

	// the whole seconds lasted are the round's points
	final void updateSeconds(int seconds) {
		setPoints(seconds);
	}

	/**
	 * Column centres sit at 1/6, 3/6 and 5/6 of the width. Rows fill the space below the top fifth
	 * at odd multiples of halfRow; at height 320 the top is 64 and halfRow is 42, so the rows are
	 * at 106, 190 and 274.
	 */
	protected final void layoutScreen() {
		super.layoutScreen();
		int halfColumn = width / 6;
		int keypadTop = height / 5;
		int halfRow = (keypadTop << 2) / 6;
		cellX1 = halfColumn;
		cellX2 = halfColumn * 3;
		cellX3 = halfColumn * 5;
		cellY1 = halfRow + keypadTop;
		cellY2 = halfRow * 3 + keypadTop;
		cellY3 = halfRow * 5 + keypadTop;
	}

	static boolean isFinished(ReactionScreen screen) {
		return screen.finished;
	}

	static int setStage(ReactionScreen screen, int stage) {
		screen.stage = stage;
		return stage;
	}

	static Object getLock(ReactionScreen screen) {
		return screen.lock;
	}

	static boolean isShowingGo(ReactionScreen screen) {
		return screen.showingGo;
	}

	/**
	 * The value argument is ignored; showingGo is always cleared and false returned.
	 */
	static boolean clearShowingGo(ReactionScreen screen, boolean value) {
		screen.showingGo = false;
		return false;
	}
}
