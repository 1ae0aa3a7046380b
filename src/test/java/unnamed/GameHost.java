package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import main.Main;

/**
 * Starts main.Main in headless MicroEmulator, once per JVM, and hands it keys
 * and taps on MicroEmulator's event thread, as the phone does.
 */
public abstract class GameHost {

	/**
	 * Key codes that the tests hand to the display.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;

	static Main midlet;
	static MainCanvas canvas;

	@BeforeClass
	public static void startGame() throws Exception {
		// The MIDlet starts only once per JVM, and later test classes find it where the last test
		// left it, so each test ends back on the menu.
		if (midlet == null) {
			Headless.main(new String[] { "--usesystemclassloader", "main.Main" });
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Main
					&& ((Main) MIDletBridge.getCurrentMIDlet()).getCurrentDisplay() != null);
			midlet = (Main) MIDletBridge.getCurrentMIDlet();
			canvas = (MainCanvas) midlet.getCurrentDisplay();
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Presses each key in turn, each handled before the next. */
	static void press(int... codes) throws Exception {
		for (int code : codes) {
			display().keyPressed(code);
			settle();
		}
	}

	static void tap(int x, int y) throws Exception {
		display().pointerReleased(x, y);
		settle();
	}

	/** Waits until the event thread has handled what was handed to it, and the screen it then chose. */
	static void settle() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Display display = Display.getDisplay(midlet);
		// The inner call is queued only when the outer one runs, so it comes after any work the
		// handled events queued in turn.
		display.callSerially(() -> display.callSerially(done::countDown));
		assertTrue("event thread stuck", done.await(30, TimeUnit.SECONDS));
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		// Gives up after 60 seconds, polling every 20 ms.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Reads a field that the game keeps to itself. */
	static Object read(Object owner, String name) throws Exception {
		// Walks up the superclasses, as the field may be declared in a parent; rethrows once none
		// is left.
		for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	static int screen() throws Exception {
		return (Integer) read(canvas, "screenIndex");
	}

	static int selected(int screen) {
		return ((SelectorScreen) MainCanvas.getScreens()[screen]).getSelected();
	}

	/** The game canvas that the MIDlet shows, once it shows one. */
	static GameCanvas game() throws Exception {
		waitFor(() -> midlet.getCurrentDisplay() instanceof GameCanvas);
		return (GameCanvas) midlet.getCurrentDisplay();
	}

	/** The centre of a cell (1 to 9) of the 3x3 grid, below the top fifth, in which a round draws its digit. */
	static int[] cellCentre(GameCanvas round, int cell) {
		// The lower four fifths hold three rows: height 160 gives a top of 32 and rows of 128 / 3
		// = 42.
		int row = (round.height / 5 << 2) / 3;
		return new int[] { (cell - 1) % 3 * round.width / 3 + round.width / 6,
				round.height / 5 + (cell - 1) / 3 * row + row / 2 };
	}

	/** From the menu, chooses the mode on the mode screen as a player does and starts it. */
	static GameCanvas play(int mode) throws Exception {
		// Two LEFTs put the mode screen on mode 0, since its arrows stop at the ends.
		press(FIRE, LEFT, LEFT);
		for (int i = 0; i < mode; i++) {
			press(RIGHT);
		}
		press(FIRE);
		return game();
	}

	/** Waits until the MIDlet shows MainCanvas on the given screen. */
	static void awaitScreen(int index) throws Exception {
		// Checks the displayable too, as screenIndex may already match while a game canvas is
		// shown.
		waitFor(() -> midlet.getCurrentDisplay() == canvas && screen() == index);
	}
}
