package unnamed;

/**
 * A table of the top five scores, loaded and saved through DisplayProfile.
 */
public final class ScoreTable {

	public ScoreTable(String keyName, int category) {
		this.keyName = keyName;
		this.detailLevel = 5;
	}

	private void allocate() {
		entries = new ScoreEntry[detailLevel];
	}

	public final ScoreEntry[] getEntries() {
		return entries;
	}

	public final void load() {
		ScoreEntry[] arrD;
		if ((arrD = DisplayProfile.loadHighScores(keyName)) == null) {
			allocate();
			return;
		}
		if (arrD.length == detailLevel) {
			entries = arrD;
			return;
		}
		allocate();
		int minLen = arrD.length < detailLevel ? arrD.length : detailLevel;
		System.arraycopy(arrD, 0, entries, 0, minLen);
	}

	public final void save() {
		DisplayProfile.saveHighScores(keyName, entries);
	}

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
				for (int i2 = this.entries.length - 2; i2 >= pos; i2--) {
					if (this.entries[i2] != null) {
						this.entries[i2 + 1] = this.entries[i2];
					}
				}
			}
			entries[pos] = score;
		}
		return pos;
	}

	public final void setName(int cursor, String name) {
		if (name == null) {
			throw new IllegalArgumentException("name is null");
		}
		this.entries[cursor].name = name.equals("") ? "You" : name;
	}

	private ScoreEntry[] entries;
	private String keyName;
	private int detailLevel;

}
