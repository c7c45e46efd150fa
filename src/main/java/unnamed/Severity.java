package unnamed;

/** The status a small icon stands for in job and status texts (see JobStatusIcons). */
public enum Severity {
    ARROW_DOWN,
    ARROW_UP,
    CHECK,
    PAUSE,
    SYNCING,
    WARNING,
    ERROR,
    SCRIPT
}
