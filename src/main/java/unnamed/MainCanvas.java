/*
 * Builds a fixed array of menu screens that share one dark background image. It sends key and
 * pointer input to the screen at screenIndex and paints whatever image that screen renders. A game
 * goes through startGame, which creates a GameCanvas and hands it the display, then through
 * submitScore, which opens either name entry (screen 4) or game over (screen 8). Score tables are
 * loaded once per level type and then cached. Static package helpers let buttons and screens read
 * and change the canvas's private state. attach must run before startGame, because the constructor
 * leaves midlet null.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Main;

/**
 * Owns all the menu screens (one per UI stage), routes
 * key/pointer events to the active screen, and switches
 * between stages.
 */
public final class MainCanvas extends Canvas {

	/**
	 * Static so screens and buttons can read the display size without a canvas reference;
	 * sizeChanged refreshes it.
	 */
	public static int screenWidth;
	public static int screenHeight;

	// The midlet that hosts this canvas
	private Main midlet;
	// The game currently running; null while browsing menus
	private GameCanvas currentGame;
	// Lazy cache: each ScoreTable is loaded on first access then reused
	private Hashtable scoreCache = new Hashtable();
	// Level type of the game whose score is being entered
	private int selectedMode = 0;
	// Screen-size dependent font/margin metrics
	private DisplayProfile layoutInfo;
	// Holds every menu screen, indexed by screen number
	private static BaseScreen[] screens = new BaseScreen[9];
	// Index into screens[] of the menu currently being displayed
	private int screenIndex;
	// Dialog used to ask the player for a leaderboard name
	private PlayerNameScreen nameScreen;
	// Last player name entered
	private String playerName;
	// Set to stop the AnimationTask that animates the arrows; see stopArrowAnimation
	private volatile boolean arrowAnimationStopped = false;

	/**
	 * Full-screen mode is set before the size is read, so the width and height that drive the
	 * profile, background and item positions cover the whole display.
	 */
	public MainCanvas() {
		setFullScreenMode(true);
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
		this.layoutInfo = new DisplayProfile(screenWidth, screenHeight);
		// Load the shared game texts up front
		GameCanvas.initTexts();
		this.nameScreen = new PlayerNameScreen();
		this.playerName = "";
		// A single off-screen image filled once is shared as the background of every screen built
		// below.
		Image bg = Image.createImage(screenWidth, screenHeight);
		Graphics gc = bg.getGraphics();
		gc.setColor(0x191919);
		gc.fillRect(0, 0, screenWidth, screenHeight);
		screens[0] = new SplashScreen(this, 4);
		screens[0].setBackground(bg);
		// Items stack down from a third of the height, one font height plus 8 pixels apart; at
		// height 320 with font height 16, the rows sit at 106, 130, 154 and 178.
		screens[0].setItems(new MenuItem[] {
				new StartGameItem(this, "START GAME", screenHeight / 3),
				new HighScoresItem(this, "HIGH SCORES",
						screenHeight / 3 + 8 + layoutInfo.getFontHeight()),
				new RestartItem(this, "ABOUT", screenHeight / 3
						+ 2 * (8 + layoutInfo.getFontHeight())),
				new QuitItem(this, "QUIT", screenHeight / 3
						+ 3 * (8 + layoutInfo.getFontHeight())) });
		// screens[] is typed as BaseScreen, so the picker is cast to SelectorScreen to attach its
		// menu buttons.
		screens[1] = new ModeSelectScreen(this, 0, -1, 0, 1, 2, 1);
		screens[1].setBackground(bg);
		screens[1].setButtons(new AlignedButton[] {
				new ResumeItem(this, "BACK", 1) });
		((SelectorScreen) screens[1])
				.setMenuButtons(new AbstractButton[] { new OptionTileItem(this, "LEFT",
						screenHeight / 4, 1, false),
						new BlankTileItem(this, "RIGHT", screenHeight / 4, 2, true),
						new ModeButton(this, (String) GameCanvas.titles.get(new Integer(0)),
								screenHeight / 4, 0, true) });
		// Name-entry screen that submitScore opens when a score places in the table.
		screens[4] = new HighScoreScreen(this, 1, 0, 4);
		screens[4].setBackground(bg);
		screens[4].setButtons(new AlignedButton[] {
				new SubmitScoreItem(this, "OK", 0),
				new CancelItem(this, "CANCEL", 1) });
		// Screen that submitScore shows when the score misses the table.
		screens[8] = new GameOverScreen(this, 0, 1, 8);
		screens[8].setBackground(bg);
		screens[8].setButtons(new AlignedButton[] {
				new BackToMenuItem(this, "BACK", 1),
				new ViewScoreItem(this, "RETRY", 0) });
		// Score browser that HighScoresItem opens.
		screens[5] = new ScoresScreen(this, 0, 1, 0, 1, 2, 5);
		screens[5].setBackground(bg);
		screens[5].setButtons(new AlignedButton[] {
				new NewGameItem(this, "BACK", 1),
				new ShowScoresItem(this, "BEAT IT", 0) });
		((SelectorScreen) screens[5]).setMenuButtons(new AbstractButton[] {
				new ValueSetButton(this, "LEFT", screenHeight / 4, 1,
						false),
				new ValueSetButtonAlt(this, "RIGHT", screenHeight / 4, 2, true),
				new NoopButton(this, (String) GameCanvas.titles.get(new Integer(0)),
						screenHeight / 4, 0, true) });
		screens[6] = new CreditsScreen(this, 0, 6);
		screens[6].setBackground(bg);
		screens[6].setButtons(new AlignedButton[] {
				new ReturnToMenuItem(this, "BACK", 1) });
		// Confirmation screen that QuitItem opens.
		screens[7] = new ConfirmScreen(this, 0, 1, 7);
		screens[7].setBackground(bg);
		screens[7].setButtons(new AlignedButton[] {
				new BackButton(this, "BACK", 1),
				new MessageCanvas(this, "QUIT", 0) });
	}

	/**
	 * midlet is dereferenced here, so attach must have run first; the new game replaces
	 * currentGame and takes the display before onStart is called.
	 */
	protected final void startGame(int level) {
		// Create the game for the chosen level, show it and start it
		this.currentGame = GameCanvas.createLevel(midlet, level);
		midlet.setCurrentDisplay(this.currentGame);
		this.currentGame.onStart();
	}

	public final void submitScore() {
		// Check whether the finished game's score fits into the score table of its mode.
		// If yes, prompt for a name; otherwise show game-over.
		ScoreTable scores = this.getScoreList(this.currentGame.getLevelType());
		// findSlot returns -1 when the points do not place; the "You" entry is built only for this
		// check and is not stored here.
		if (scores.findSlot(new ScoreEntry(this.currentGame.getPoints(), "You")) != -1) {
			this.selectedMode = this.currentGame.getLevelType();
			// onShow runs before setScreen, because setScreen may repaint at once and the screen
			// must be prepared first.
			screens[4].onShow();
			this.setScreen(4);
			return;
		}
		this.setScreen(8);
	}

	/**
	 * The first request for a level type creates a table from that level's title and the value 5,
	 * caches it, then loads it; later requests return the cached object.
	 */
	private ScoreTable getScoreList(int levelType) {
		ScoreTable scores = (ScoreTable) this.scoreCache.get(new Integer(levelType));
		if (scores == null) {
			scores = new ScoreTable((String) GameCanvas.titles.get(new Integer(levelType)), 5);
			this.scoreCache.put(new Integer(levelType), scores);
			scores.load();
		}
		return scores;
	}

	protected final void sizeChanged(int w, int h) {
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
	}

	/**
	 * The new screen's selection is reset. It repaints right away only when the canvas is on
	 * display or no midlet is attached yet; otherwise only the index changes.
	 */
	public final void setScreen(int index) {
		this.screenIndex = index;
		screens[this.screenIndex].resetSelection();
		if (this.midlet == null || this.midlet.getCurrentDisplay() == this) {
			this.refreshView();
		}
	}

	public final void attach(Main midlet) {
		this.midlet = midlet;
		this.nameScreen.init(midlet, this);
	}

	/**
	 * Several key codes share each handler, and unmatched codes fall to default; refreshView still
	 * runs after every key.
	 */
	public final void keyPressed(int keyCode) {
		switch (keyCode) {
		case -31:
		case -2:
			screens[this.screenIndex].moveSelection(false);
			break;
		case -30:
		case -1:
			screens[this.screenIndex].moveSelection(true);
			break;
		case -21:
		case -10:
		case -6:
		case -5:
			screens[this.screenIndex].activateSelected();
			break;
		case -22:
		case -7:
			screens[this.screenIndex].onBack();
			break;
		case -3:
			screens[this.screenIndex].onPrev();
			break;
		case -4:
			screens[this.screenIndex].onNext();
			break;
		default:
			break;
		}
		this.refreshView();
	}

	/**
	 * The active screen gets the tap and this canvas. Unlike keyPressed, no repaint is forced
	 * here.
	 */
	protected final void pointerReleased(int x, int y) {
		screens[this.screenIndex].handlePointer(x, y, this);
	}

	/**
	 * serviceRepaints blocks until the queued paint has finished, so the new state is on screen
	 * before the caller goes on.
	 */
	private void refreshView() {
		this.repaint();
		this.serviceRepaints();
	}

	protected final void paint(Graphics g) {
		// Anchor 0x14 is TOP|LEFT, so the rendered frame covers the canvas from its corner.
		g.drawImage(screens[this.screenIndex].render(), 0, 0, 0x14);
	}

	final void setPlayerName(String n) {
		this.playerName = n;
	}

	/**
	 * Acts on the shared static screens: it hides name entry and refreshes the score browser, but
	 * leaves screenIndex unchanged.
	 */
	public static void saveHighScore() {
		screens[4].onHide();
		screens[5].onShow();
	}

	/**
	 * Each call starts a new thread running an AnimationTask for the given screen index.
	 */
	static void startArrowAnimation(MainCanvas m, int idx) {
		new Thread(new AnimationTask(m, idx)).start();
	}

	/**
	 * The game argument is ignored; it always nulls currentGame and returns null.
	 */
	static GameCanvas clearCurrentGame(MainCanvas m, GameCanvas game) {
		m.currentGame = null;
		return null;
	}

	static int setSelected(MainCanvas m, int idx) {
		m.selectedMode = idx;
		return idx;
	}

	static BaseScreen[] getScreens() {
		return screens;
	}

	/**
	 * Sets the flag while holding the canvas's monitor; clearArrowAnimationStop resets it without
	 * a lock.
	 */
	static void stopArrowAnimation(MainCanvas m) {
		synchronized (m) {
			m.arrowAnimationStopped = true;
		}
	}

	static GameCanvas getCurrentGame(MainCanvas m) {
		return m.currentGame;
	}

	static ScoreTable getScoreListOf(MainCanvas m, int idx) {
		return m.getScoreList(idx);
	}

	static String getPlayerName(MainCanvas m) {
		return m.playerName;
	}

	static String assignPlayerName(MainCanvas m, String n) {
		m.playerName = n;
		return n;
	}

	static PlayerNameScreen getNameScreen(MainCanvas m) {
		return m.nameScreen;
	}

	static int getSelected(MainCanvas m) {
		return m.selectedMode;
	}

	static Main getMain(MainCanvas m) {
		return m.midlet;
	}

	static boolean isArrowAnimationStopped(MainCanvas m) {
		return m.arrowAnimationStopped;
	}

	static void refreshView(MainCanvas m) {
		m.refreshView();
	}

	/**
	 * The value argument is ignored; the flag is always cleared and false returned.
	 */
	static boolean clearArrowAnimationStop(MainCanvas m, boolean value) {
		m.arrowAnimationStopped = false;
		return false;
	}
}
