package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Non-fatal errors and the keys a crash report carries. */
public final class ErrorReporter {
    public static final Map<String, String> keys = new ConcurrentHashMap<>();

    public static void report(Throwable e) {
        AccessRepository.reportException(e);
    }

    public static void setKey(String key, String value) {
        keys.put(key, value == null ? "" : value);
        RemoteLogger.log(4, "ErrorReporter", key + "=" + value);
    }
}
