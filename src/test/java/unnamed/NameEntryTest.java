/*
 * Checks how the name box after a high score affects table 0. OK stores the typed name, and saves
 * it so that a fresh ScoreTable loaded under the mode's title reads it back. Exit leaves "You" on
 * the first entry. Once a name has been given, Exit restores that earlier name in the box and on
 * the new entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class NameEntryTest extends GameHost {

	@Test
	public void okSavesTheTypedNameAndExitKeepsTheEarlierOne() throws Exception {
		PlayerNameScreen names = MainCanvas.getNameScreen(canvas);
		TextBox box = (TextBox) read(names, "nameBox");
		enterHighScore(1);
		answer(box, "exitCommand");
		assertEquals("You", MainCanvas.getScoreListOf(canvas, 0).getEntries()[0].name);

		enterHighScore(2);
		box.setString("Ann");
		answer(box, "okCommand");
		// A new table loaded from the record store shows the saved order: the score 2 entry by
		// Ann, then the first one by You.
		ScoreTable saved = new ScoreTable("CLICK-A-MANIA", 5);
		saved.load();
		assertEquals(2, saved.getEntries()[0].score);
		assertEquals("Ann", saved.getEntries()[0].name);
		assertEquals("You", saved.getEntries()[1].name);

		enterHighScore(3);
		box.setString("Bob");
		answer(box, "exitCommand");
		// Exit discards "Bob": the box goes back to "Ann", and the score 3 entry takes that name.
		assertEquals("Ann", box.getString());
		assertEquals("Ann", MainCanvas.getScoreListOf(canvas, 0).getEntries()[0].name);
	}

	/** Plays CLICK-A-MANIA to the given score and presses OK on the high-score screen. */
	private static void enterHighScore(int points) throws Exception {
		// Each '7' pressed after phase 2 earns one point, so the round ends with exactly the given
		// score.
		GameCanvas round = play(0);
		waitFor(() -> (Integer) read(round, "phase") >= 2);
		for (int i = 0; i < points; i++) {
			press('7');
		}
		press(BACK);
		awaitScreen(4);
		press(FIRE);
		assertEquals("Player's name", ((TextBox) midlet.getCurrentDisplay()).getTitle());
	}

	private static void answer(TextBox box, String command) throws Exception {
		// Sends the command straight to the display, then expects the high-score list on mode 0
		// before returning to the menu.
		display().commandAction((Command) read(MainCanvas.getNameScreen(canvas), command), box);
		awaitScreen(5);
		assertEquals(0, selected(5));
		press(BACK);
	}
}
