package unnamed;

/**
 * Importance of the status notification's channel: NORMAL when the user wants the sync icon in the
 * status bar (AppPrefs.isHighPriorityNotification), MIN otherwise.
 */
public enum NotificationImportance {
    NORMAL,
    MIN
}
