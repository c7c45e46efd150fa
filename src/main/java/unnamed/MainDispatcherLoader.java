/*
 * A static initializer reads the kotlinx.coroutines.main.delay system property, while DEFAULT_MODE
 * is 0 whatever the property holds. Only when the property parses as true does it also read the
 * registered main dispatcher and its inner dispatcher.
 */
package unnamed;

public abstract class MainDispatcherLoader {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        int defaultValue = ExecutorConfig.defaultValue;
        String delay = null;
        try {
            delay = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The main dispatcher is only looked at when the delay property is set to true
        if (delay != null ? !Boolean.parseBoolean(delay) : true) {
            DelayExecutor executor = DelayExecutor.INSTANCE;
        } else {
            PoolDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainThreadDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            MainThreadDispatcher innerDispatcher = mainDispatcher.innerDispatcher;
            if (!(mainDispatcher instanceof FallbackMainDispatcher)) {
                DelayExecutor executor = DelayExecutor.INSTANCE;
            }
        }
    }
}
