package unnamed;

/** When a controller of the ControllerDispatcher gets the foreground tick: only while the app is in the foreground, or always. */
public enum ControllerScope {
    FOREGROUND,
    LIFETIME
}
