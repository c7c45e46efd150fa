package unnamed;

/**
 * One condition of the review prompt (AppSettings.reviewWatchers): its bit in AppSettings.state,
 * the way it is logged by when it turns the state on, and its test. Kinds: 0 the user is engaged,
 * 1 three days since install, 2 five runs since the last upgrade, 3 no crash for three days,
 * 4 a week and five runs since the prompt was last cancelled, 5 a new version or thirty days since
 * the last feedback.
 */
public final class ReviewRule {
    public static final long DAY = 86400000L;
    public static final String[] WAYS = {"Engaged", "Install", "Upgrade", "NoCrash", "Cancel", "Feedback"};

    public final AppSettings settings;
    public final int kind;
    public final int bit;
    public final String way;

    public ReviewRule(AppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
        this.bit = 1 << kind;
        this.way = WAYS[kind];
    }

    public boolean isSatisfied(long now) {
        AppSettings s = settings;
        switch (kind) {
            case 0:
                return s.engaged;
            case 1:
                return now - s.installTime >= 3 * DAY;
            case 2:
                return s.runNumber - s.upgradeRun >= 5;
            case 3:
                return now - s.lastCrashTime >= 3 * DAY;
            case 4:
                return now - s.cancelTime >= 7 * DAY && s.runNumber - s.cancelRun >= 5;
            default:
                return s.feedbackVersion != s.currentVersion || now - s.feedbackTime >= 30 * DAY;
        }
    }
}
