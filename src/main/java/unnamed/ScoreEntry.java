package unnamed;

/**
 * Utility class to encapsulate a single score entry consisting of a string name
 * and an integer value. Used with a ScoreTable to store a high score list.
 * 
 */
public final class ScoreEntry {

	public ScoreEntry() {
	}

	public ScoreEntry(int mScore, String mName) {
		score = mScore;
		name = mName;
	}
	
	/**
	 * Fields are public and mutable; ScoreTable.setName changes the name in place.
	 */
	public int score;
	public String name;
	
}
