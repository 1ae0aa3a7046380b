package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Main;

/**
 * Bonus round: the player taps the highlighted digit of a 3x3 keypad and the
 * current arithmetic sign applies that digit to the score.
 */
public final class ArithmeticGameCanvas extends GameCanvas {

	/**
	 * Bonus canvas constructor
	 *
	 * @param main The Main Midlet that renders this canvas
	 * @param isBonus not used
	 * @param level passed on to <code>GameCanvas</code>
	 */
	public ArithmeticGameCanvas(Main main, boolean isBonus, int level) {
		// The superclass always receives true here, whatever isBonus holds.
		super(main, true, level);
	}

	/**
	 * Overrides <code>GameCanvas</code>' <code>onStart()</code> to start
	 * the random bonus task
	 */
	public final void onStart() {
		this.showTimer = false;

		// show the score
		this.showScore = true;

		this.reset();

		this.finished = false;

		// display no number
		this.showNumber(0);

		// start the task
		new Thread(new RandomBonusTask(this)).start();
	}

	// current target digit ====================================================
	private volatile int target;

	/**
	 * Cleared by showNumber and set by checkAnswer, so each shown target scores at most once. It
	 * also selects the highlighted digit image in paint.
	 */
	protected volatile boolean answered = false;

	/**
	 * Sets the current target and refreshes the screen
	 *
	 * @param target the digit to highlight, 0 for none
	 */
	protected final void showNumber(int target) {
		this.target = target;
		// Clearing the flag re-arms scoring for the new target. A target of 0 never matches input,
		// because keys and taps map only to 1..9.
		this.answered = false;
		this.refresh();
	}

	/**
	 * Ends the round; a true flag also marks the round as stopped for the
	 * bonus task.
	 */
	public final void onFinish(boolean isBonus) {
		// Only a true flag sets finished for the bonus task, while endGame runs in either case.
		if (isBonus) {
			synchronized (this) {
				finished = true;
			}
		}

		endGame();
	}

	// GUI =====================================================================

	// phase can be:
	// 0 - Ready
	// 1 - Steady
	// 2 - Go!
	private volatile int phase = 0;

	// "Go!" is still shown; read and cleared by the bonus task
	private volatile boolean showingGo = true;

	// set when the round has been stopped; read by the bonus task
	private volatile boolean finished = false;

	/**
	 * This lock serialises score changes in checkAnswer. The bonus task obtains it through
	 * getLock.
	 */
	private final Object lock = new Object();

	// current sign: 0 add, 1 subtract, 2 multiply, 3 divide
	private volatile int sign = 0;

	/**
	 * Draws the hud, the start messages, the target digit and the sign row.
	 */
	protected final void paint(Graphics g) {
		g.setColor(0x191919);
		g.fillRect(0, 0, width, height);

		super.drawHud(g);

		g.setColor(0x4BB3A5);

		String str = "";

		switch (phase) {
			case 0:
				str = "Ready..";
				break;
			case 1:
				str = "Steady..";
				break;
			case 2:
				str = "Go!";
				break;
			default:
		}

		if (!"".equals(str)) {
			g.drawString(str, width / 2, height / 4, Graphics.HCENTER | Graphics.TOP);

			if (phase <= 1) {
				g.drawString("Click as fast", width / 2, height / 2, Graphics.HCENTER | Graphics.TOP);
				g.drawString("as you can", width / 2, height / 2 + this.layout.getLineSpacing(this.layout.getBoldFont()), Graphics.HCENTER | Graphics.TOP);
			}
		}

		super.drawHud(g);

		int x, y;

		// A target of 0, or anything outside 1..9, draws neither a digit nor a sign.
		if ((target > 0) && (target < 10)) {
			// do y coordinate
			if (target <= 3) {
				y = this.topRowY;
			} else if (target >= 7) {
				y = this.bottomRowY;
			} else {
				y = this.middleRowY;
			}

			// do x coordinate
			if ((this.target == 1) || (this.target == 4) || (this.target == 7)) {
				x = this.leftColumnX;
			} else if ((this.target == 2) || (this.target == 5) || (this.target == 8)) {
				x = this.middleColumnX;
			} else {
				x = this.rightColumnX;
			}

			Image imgToDraw = null;
			try {
				imgToDraw = Image.createImage(this.layout.getDigitImagePath(target, answered));
			} catch (IOException e) {
			}

			g.drawImage(imgToDraw, x, y, Graphics.HCENTER | Graphics.VCENTER);

			// render the sign
			g.setColor(0xFFD042);

			switch (sign) {
				case 1: // subtract
					// Each sign is right-aligned and then shifted left by the width of a spacer
					// string. This gives the four signs fixed places along one row, with divide
					// rightmost and add leftmost.
					g.drawString("-", width - width / HOR_BORDER_DENOM - g.getFont().stringWidth(" \u00f7 \u00f7"), 3, Graphics.RIGHT | Graphics.TOP);
					break;
				case 2: // multiply
					g.drawString("\u00d7",
							width - width / HOR_BORDER_DENOM - g.getFont().stringWidth(" \u00f7"), 3, Graphics.RIGHT | Graphics.TOP);
					break;
				case 3: // divide
					g.drawString("\u00f7", width - width / HOR_BORDER_DENOM, 3, Graphics.RIGHT | Graphics.TOP);
					break;
				default:
					g.drawString("+", width - width / HOR_BORDER_DENOM - g.getFont().stringWidth(" - \u00d7 \u00f7"), 3, Graphics.RIGHT | Graphics.TOP);
			}
		}
	}

	/**
	 * This method is called when a key is pressed. It checks to see if the
	 * pressed key corresponds with the digit that has to be pressed.
	 *
	 * @param pressedKey the key code
	 */
	protected final void keyPressed(int pressedKey) {
		int key;
		// Subtracting '0' maps the key codes '1'..'9' to 1..9. The '0' key and non-digit keys fall
		// outside 1..9 and are skipped by the check below.
		int offset = pressedKey - '0';

		if ((offset > 0) && (offset < 10)) { // keyCode == number
			checkAnswer(offset);
		}

		// letter keys laid out like the numeric keypad
		switch (pressedKey) {
			case 'r':
				key = 1;
				break;
			case 't':
				key = 2;
				break;
			case 'y':
				key = 3;
				break;
			case 'f':
				key = 4;
				break;
			case 'g':
				key = 5;
				break;
			case 'h':
				key = 6;
				break;
			case 'v':
				key = 7;
				break;
			case 'b':
				key = 8;
				break;
			case 'n':
				key = 9;
				break;
			default:
				key = 0;
		}

		if ((key > 0) && (key < 10)) {
			checkAnswer(key);
		}

		// Every key reaches handleKey after any scoring, including keys that matched nothing.
		super.handleKey(pressedKey);
	}

	/**
	 * Called when the user releases the pointer (i.e. stylus) on the screen.
	 * It calculates the section of the screen in which the user clicked,
	 * translates that into the number which it corresponds to and calls
	 * checkAnswer() with that number as a parameter.
	 * <p>
	 * The sections are shaped as follows:
	 * </p>
	 *
	 * <pre>
	 * ------------
	 * | 1 | 2 | 3 |
	 * ------------
	 * | 4 | 5 | 6 |
	 * |-----------
	 * | 7 | 8 | 9 |
	 * ------------
	 * </pre>
	 *
	 * @param x the pointer x coordinate
	 * @param y the pointer y coordinate
	 *
	 * @see #checkAnswer(int)
	 */
	protected final void pointerReleased(int x, int y) {
		int section;
		// The columns are equal thirds of the width, e.g. on a 240-wide canvas w is 80, so x = 100
		// falls in the middle column.
		int w = width / 3;

		// rows split halfway between the keypad's row centres
		if (y < (topRowY + middleRowY) / 2) {
			section = 1;
		} else if (y < (middleRowY + bottomRowY) / 2) {
			section = 4;
		} else {
			section = 7;
		}

		if (x >= w) {
			if (x < (w << 1)) {
				section++;
			} else {
				section += 2;
			}
		}

		checkAnswer(section);
	}

	/**
	 * Performs the arithmetic operation depending on the current sign when the
	 * given number is the current target, marks the target as answered and
	 * refreshes the screen.
	 *
	 * @param number The new number that was typed in.
	 */
	private void checkAnswer(int number) {
		// Only the current target scores, and only once. Pressing the same digit again does
		// nothing until showNumber sets a new target.
		if ((number == target) && !answered) {
			synchronized (lock) {
				answered = true;
				switch (sign) {
					case 1: // subtract
						addPoints(-target); // adding negative
						break;
					case 2: // multiply
						// With a score of 0, multiplying keeps it at 0, e.g. 0 x 7 = 0. A score of
						// 5 times 3 gives 15.
						setPoints(getPoints() * target);
						break;
					case 3: // divide
						// Integer division truncates, e.g. a score of 17 divided by 4 gives 4. The
						// target is 1..9 here, so the divisor is never zero.
						setPoints(getPoints() / target);
						break;
					default: // ADD
						addPoints(target);
						break;
				}

				this.refresh();
			}
		}
	}

	/**
	 * Maps a value to a sign: below 5 divide, below 15 multiply, below 50
	 * subtract, otherwise add.
	 */
	private int randomSign(int value) {
		System.out.println(new StringBuffer().append("RandomSign: ").append(value).toString());
		int result = 0;
		// For example, 3 gives divide (3), 10 gives multiply (2), 30 gives subtract (1), and 50 or
		// more gives add (0). Any negative value gives divide.
		if (value < 50) {
			if (value < 15) {
				if (value < 5) {
					result = 3;
				} else {
					result = 2;
				}
			} else {
				result = 1;
			}
		}
		return result;
	}

	// =========================================================================
	// Private data
	// =========================================================================

	/**
	 * Layout coordinates
	 */
	private int leftColumnX;
	private int middleColumnX;
	private int rightColumnX;
	private int topRowY;
	private int middleRowY;
	private int bottomRowY;

	// =========================================================================
	// ====================================================================== GUI
	// =========================================================================

	/**
	 * Computes the centres of the 3x3 digit grid.
	 */
	protected final void layoutScreen() {
		super.layoutScreen();

		// For a 240x320 canvas: halfColumn is 40, so the columns sit at 40, 120 and 200. keypadTop
		// is 64, keypadHeight is 256, halfRow is 42, so the rows sit at 106, 190 and 274.
		int halfColumn = width / 6;
		int keypadTop = height / 5; // initial y offset
		int keypadHeight = keypadTop << 2; // four fifths of the height

		int halfRow = keypadHeight / 6;

		leftColumnX = halfColumn;
		middleColumnX = halfColumn * 3;
		rightColumnX = halfColumn * 5;
		topRowY = halfRow + keypadTop;
		middleRowY = halfRow * 3 + keypadTop;
		bottomRowY = halfRow * 5 + keypadTop;
	}

	static boolean isFinished(ArithmeticGameCanvas game) {
		return game.finished;
	}

	/**
	 * The setters return their argument so that the bonus task can use the call inside an
	 * expression.
	 */
	static int setPhase(ArithmeticGameCanvas game, int phase) {
		game.phase = phase;
		return phase;
	}

	static Object getLock(ArithmeticGameCanvas game) {
		return game.lock;
	}

	static int setOperator(ArithmeticGameCanvas game, int sign) {
		game.sign = sign;
		return sign;
	}

	static int operatorFor(ArithmeticGameCanvas game, int value) {
		return game.randomSign(value);
	}

	static boolean isShowingGo(ArithmeticGameCanvas game) {
		return game.showingGo;
	}

	static boolean clearShowingGo(ArithmeticGameCanvas game, boolean value) {
		game.showingGo = false;
		return false;
	}
}
