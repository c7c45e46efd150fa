package unnamed;

/** An item in descending order of its score (MultiComparator kind 0). */
public class ScoredItem {
    public int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
