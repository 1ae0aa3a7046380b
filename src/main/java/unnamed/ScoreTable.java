/*
 * entries stays null until load or insert runs; category is ignored.
 */
package unnamed;

/**
 * A table of the top five scores, loaded and saved through DisplayProfile.
 */
public final class ScoreTable {

	public ScoreTable(String keyName, int category) {
		this.keyName = keyName;
		this.size = 5;
	}

	private void allocate() {
		entries = new ScoreEntry[size];
	}

	public final ScoreEntry[] getEntries() {
		return entries;
	}

	/**
	 * Missing data gives an empty table. Stored data of another length is truncated, or padded
	 * with nulls, to five entries.
	 */
	public final void load() {
		ScoreEntry[] loaded;
		if ((loaded = DisplayProfile.loadHighScores(keyName)) == null) {
			allocate();
			return;
		}
		if (loaded.length == size) {
			entries = loaded;
			return;
		}
		allocate();
		int minLen = loaded.length < size ? loaded.length : size;
		System.arraycopy(loaded, 0, entries, 0, minLen);
	}

	public final void save() {
		DisplayProfile.saveHighScores(keyName, entries);
	}

	/**
	 * Returns the first empty slot or the first entry with a strictly lower score, so ties rank
	 * below existing scores. For example, inserting 30 into [50, 30, null, …] gives slot 2.
	 * Returns -1 when the table is full and nothing is beaten.
	 */
	public final int findSlot(ScoreEntry score) {
		if (score == null) {
			throw new IllegalArgumentException("newScore is null");
		}
		if (entries == null) {
			return 0;
		}
		int q = 0;
		while (q < entries.length) {
			if (entries[q] == null || score.score > entries[q].score) {
				return q;
			}
			q++;
		}
		return -1;
	}

	public final int insert(ScoreEntry score) {
		if (score == null) {
			throw new IllegalArgumentException("newScore is null");
		}
		if (this.entries == null) {
			allocate();
		}
		int pos;
		if ((pos = findSlot(score)) != -1) {
			if (this.entries[pos] != null) {
				// Shifts the entries from pos downward by one; the last entry falls off.
				for (int i = this.entries.length - 2; i >= pos; i--) {
					if (this.entries[i] != null) {
						this.entries[i + 1] = this.entries[i];
					}
				}
			}
			entries[pos] = score;
		}
		return pos;
	}

	public final void setName(int position, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name is null");
		}
		// An empty name is stored as "You".
		this.entries[position].name = name.equals("") ? "You" : name;
	}

	private ScoreEntry[] entries;
	private String keyName;
	private int size;

}
