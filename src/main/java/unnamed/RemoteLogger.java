package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last lines logged for a crash report (priority as in android.util.Log, tag, message);
 * the app sends them nowhere by itself.
 */
public final class RemoteLogger {
    public static final int MAX_LINES = 64;
    private static final ArrayDeque<String> lines = new ArrayDeque<>();

    public static void log(int priority, String tag, String msg) {
        synchronized (lines) {
            if (lines.size() == MAX_LINES) {
                lines.removeFirst();
            }
            lines.addLast(priority + " " + tag + ": " + msg);
        }
    }

    public static List<String> lines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
