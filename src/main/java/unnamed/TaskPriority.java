package unnamed;

/**
 * Priorities of queued tasks, lowest first.
 */
public enum TaskPriority {
    LOW,
    NORMAL,
    HIGH
}
