package unnamed;

/** An entry in ascending order of its time (MultiComparator's default kind). */
public class TimestampedEntry {
    public long timestamp;

    public TimestampedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
