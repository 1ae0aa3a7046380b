package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.Main;

/**
 * The abstract class that comprises the basis for all game screens.
 */
public abstract class GameCanvas extends Canvas {

	
	public final int getLevelType() { return this.levelType; }
	
	/**
	 * Lays the screen out again from the current screen size, then clears the score.
	 */
	public final void reset() {
		this.layoutScreen();
		points = 0;
	}
	
	/**
	 * Returns the points that have been counted during the current game play.
	 * 
	 * @return Points achieved.
	 */
	public final int getPoints() {
		return points;
	}

	public final void setPoints(int points) { this.points = points; }
	
	public final void addOnePoint() { this.addPoints(1); }
	
	public final void addPoints(int i) { this.points += i; }
	
	public abstract void onStart();

	public abstract void onFinish(boolean success);

	/**
	 * Submits the score and returns to the menu canvas.
	 */
	protected final void endGame() {
		mainMidlet.switchToCurrentScreen(true);
	}

	/**
	 * Draws the timer bar, the remaining time and the score, each only when
	 * its flag is set.
	 * 
	 * @param g
	 *            The graphics used for drawing.
	 */
	protected final void drawHud(Graphics g) {
		// Bar top sits 20 px above the top fifth. Example: height 320 gives 320 - 256 - 20 = 44,
		// or 54 on size tier 0.
		int y = this.height - (this.height / 5 << 2) - 5
				- 15;
		if (this.layout.getSizeTier() == 0) {
			y = this.height - (this.height / 5 << 2) + 5
					- 15;
		}
		// Side margin is one twentieth of the width, e.g. 12 px on a 240 px screen.
		int off = this.width / GameCanvas.HOR_BORDER_DENOM;
		if (this.running) {
			g.setColor(GameCanvas.C_BAR_ELAPSED_COLOR);
			g.fillRect(off, y, this.width - off * 2, GameCanvas.BAR_HEIGHT);
			g.setColor(GameCanvas.C_BAR_REMAINING_COLOR);
			// The remaining part starts barOffset pixels in and shrinks as the offset grows.
			// Negative offsets are clamped to the margin.
			int x = off + this.barOffset;
			if (x < off) {
				x = off;
			}
			g.fillRect(x, y, this.width - off - x, GameCanvas.BAR_HEIGHT);
		}
		if (this.showTimer) {
			g.setColor(0xFFF5B8);
			// Tenths are truncated, not rounded. Example: 12345 ms shows as 12.3.
			int ms = (int) (this.elapsedTime);
			int wholeSec = ms / 1000;
			ms /= 100;
			int tenths = ms % 10;
			g.drawString((new StringBuffer()).append(wholeSec).append(".")
					.append(tenths).toString(), this.width / 2, 3, 17);
		}
		if (this.showScore) {
			g.setColor(0xFFF5B8);
			g.drawString((new StringBuffer()).append("").append(this.points)
					.toString(), width / GameCanvas.HOR_BORDER_DENOM, 3, 20);
			g.setColor(0xED1C24);
			// Anchor 24 is TOP|RIGHT, so the symbols end at the right margin; the score uses 20,
			// TOP|LEFT.
			g.drawString("+ - \u00D7 \u00F7", this.width
					- (this.width / GameCanvas.HOR_BORDER_DENOM), 3, 24);
		}
	}

	/**
	 * Sets the offset at which the second part of the timer bar starts, and
	 * repaints.
	 * 
	 * @param i
	 *            Offset in pixels.
	 */
	protected final void setBarOffset(int i) {
		this.barOffset = i;
		refresh();
	}

	/**
	 * Sets the time shown by the timer text, in milliseconds.
	 * 
	 * @param l
	 *            Time in milliseconds.
	 */
	protected final void setElapsed(long l) {
		this.elapsedTime = l;
	}

	/**
	 * Repaints the canvas and waits until the repaint is done.
	 */
	protected final void refresh() {
		// serviceRepaints blocks until paint has run, so a caller on the timer thread continues
		// only after the new frame is drawn.
		repaint();
		serviceRepaints();
	}

	/**
	 * Key codes -7 and -22 end the round as a success; any other code is ignored.
	 */
	protected final void handleKey(int i) {
		switch (i) {
		default:
			break;

		case -22: 
		case -7: { 
			this.onFinish(true);
			break;
		}
		}
	}

	/**
	 * Must run before drawHud, which reads layout, width and height. barWidth is the width minus
	 * both margins, e.g. 240 - 2 * 12 = 216.
	 */
	protected void layoutScreen() {
		this.width = MainCanvas.screenWidth;
		this.height = MainCanvas.screenHeight;
		this.layout = new DisplayProfile(width, height);
		this.barWidth = this.width - 2
				* (this.width / GameCanvas.HOR_BORDER_DENOM);
	}

	
	public GameCanvas(Main parent, boolean suppressKeyEvents, int levelType) {
		super();
		this.setFullScreenMode(true);
		this.mainMidlet = parent;
		this.levelType = levelType;
	}
	
	/**
	 * Indexes 1 and 2 get their own screens; 0 and any other index give a ResultCanvas.
	 */
	public static GameCanvas createLevel(Main parent, int index) {
		GameCanvas toReturn;
		switch (index) {
		case 1:
			toReturn = new ReactionScreen(parent, true, index);
			break;
		case 2:
			toReturn = new ArithmeticGameCanvas(parent, true, index);
			break;
		case 0:
		default:
			toReturn = new ResultCanvas(parent, true, index);
			break;
		}
		return toReturn;
	}
	
	/**
	 * Fills the static tables keyed by the level constants boxed as Integer. Run it before any
	 * button or screen looks up a title.
	 */
	public static void initTexts() {
		titles.put(new Integer(CLICKOMANIA), "CLICK-A-MANIA");
		titles.put(new Integer(BEAT_THE_CLOCK), "BEAT THE CLOCK");
		titles.put(new Integer(MATH_MADNESS), "MATH MADNESS");
		levelIds[0] = 0;
		levelIds[1] = 1;
		levelIds[2] = 2;
		descriptions.put(new Integer(CLICKOMANIA),
				new String[] { "Click any key(s) as fast", "as you can, before the time",
							"runs out."
		});
		descriptions.put(new Integer(BEAT_THE_CLOCK),
				new String[] { "Last as long as you can", "- the time is running out.",
							"Gain score and more time", "by successful clicks,",  "but they increase speed!" 
		});
		descriptions.put(new Integer(MATH_MADNESS),
				new String[] { "Observe the mathematical", "symbols - they increase,",
							"decrease, multiply or divide", "your score by the current",
							"number. Can you get a high", "score within the time limit?"
		});
		shortDescriptions.put(new Integer(CLICKOMANIA),
				new String[] { "Click any key(s) as", "fast as you can,", "before the time", "runs out."
		});
		shortDescriptions.put(new Integer(BEAT_THE_CLOCK),
				new String[] { "Last as long as you", "can - the time is", "running out. Gain",
							"score and more time", "by successful clicks,", "but they increase", "speed!"
		});
		shortDescriptions.put(new Integer(MATH_MADNESS),
				new String[] { "Observe the mathe-", "matical symbols -", "they increase,",
							"decrease, multiply", "or divide your score", "by the current number.",
							"Can you get a high-", "score within the", "time limit?"
		});
	}
	
	// Constants for screen types.
	public static final int CLICKOMANIA = 0; 
	public static final int BEAT_THE_CLOCK = 1; 
	public static final int MATH_MADNESS = 2; 
	
	/**
	 * Maps a selector position to a level constant; the mapping set in initTexts is the identity.
	 */
	public static int[] levelIds = new int[3]; 
	public static Hashtable titles = new Hashtable(); 
	public static Hashtable descriptions = new Hashtable(); 
	public static Hashtable shortDescriptions = new Hashtable(); 
	
	// For the timer bar.
	protected static final int C_BAR_ELAPSED_COLOR = 0xFFD042;
	protected static final int C_BAR_REMAINING_COLOR = 0xED1C24;
	protected static final int BAR_HEIGHT = 10;
	protected static final int HOR_BORDER_DENOM = 20;

	private boolean running = true;

	boolean showTimer = false;
	boolean showScore = false;

	private Main mainMidlet;

	private int points = 0;
	private int barOffset = 0;
	private long elapsedTime = 0;

	private int levelType;
	
	// Layout metrics for the current screen size.
	protected DisplayProfile layout;
	
	// Convenience fields, set at layout time.
	protected int width;
	protected int height;
	protected int barWidth;

}
