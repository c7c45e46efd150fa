package unnamed;

/**
 * The core side of the start: the controllers that work while the core runs are dispatched from
 * the foreground tick (event 9) by the ControllerDispatcher, made here.
 */
public final class CoreStartup {
    public static final ServiceLocator2 dispatcher = ControllerDispatcher.foregroundState;

    public static void init() {
        dispatcher.get();
    }
}
