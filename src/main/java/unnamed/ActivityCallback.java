package unnamed;

/** Work ActivityAction kind 0 runs with the activity in front. */
public interface ActivityCallback {
    void onActivity(LogTags activity);
}
