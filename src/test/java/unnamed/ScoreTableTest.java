/*
 * Checks ScoreTable. It keeps scores in descending order and refuses a score that is not above the
 * last one once all five slots are full. It turns an empty name into "You", refuses null input,
 * and loads back from the record store what it saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ScoreTableTest extends GameHost {

	@Test
	public void fullTableRefusesLowerOrEqualScoresAndAHigherOnePushesTheLastOut() {
		ScoreTable table = new ScoreTable("full", 5);
		table.load();
		int[] scores = { 30, 50, 10, 40, 20 };
		for (int score : scores) {
			table.insert(new ScoreEntry(score, "p" + score));
		}
		// Inserting 30, 50, 10, 40, 20 in that order still gives a table sorted from high to low.
		assertScores(table, 50, 40, 30, 20, 10);
		// A score equal to the last entry finds no slot, and neither does a lower one.
		assertEquals(-1, table.findSlot(new ScoreEntry(10, "x")));
		assertEquals(-1, table.insert(new ScoreEntry(5, "x")));
		// 35 lands in slot 2, below 40; the following entries shift down and 10 falls off.
		assertEquals(2, table.insert(new ScoreEntry(35, "x")));
		assertScores(table, 50, 40, 35, 30, 20);
	}

	@Test
	public void emptyNamesBecomeYouAndNullsAreRefused() {
		ScoreTable table = new ScoreTable("names", 5);
		table.insert(new ScoreEntry(1, "x"));
		table.setName(0, "");
		assertEquals("You", table.getEntries()[0].name);
		table.setName(0, "Ann");
		assertEquals("Ann", table.getEntries()[0].name);
		try {
			table.setName(0, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// insert and findSlot both throw IllegalArgumentException on null, as setName does.
		try {
			table.insert(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			table.findSlot(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void savedTableLoadsBackFromTheRecordStore() {
		ScoreTable table = new ScoreTable("saved", 5);
		table.load();
		table.insert(new ScoreEntry(300, "Ann"));
		table.insert(new ScoreEntry(-7, "Bob"));
		table.save();
		ScoreTable loaded = new ScoreTable("saved", 5);
		loaded.load();
		// Order is kept through the round trip, negative scores included; the unused third slot
		// loads back as null.
		assertScores(loaded, 300, -7);
		assertEquals("Ann", loaded.getEntries()[0].name);
		assertEquals("Bob", loaded.getEntries()[1].name);
		assertNull(loaded.getEntries()[2]);
	}

	private static void assertScores(ScoreTable table, int... scores) {
		for (int i = 0; i < scores.length; i++) {
			assertEquals(scores[i], table.getEntries()[i].score);
		}
	}
}
