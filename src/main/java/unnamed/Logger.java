package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log facade over android.util.Log. Tags come from CoroutineUtils.tag ("RSync_" + name);
 * the format variants use String.format with Locale.US.
 */
public class Logger {
    /** Log levels in android.util.Log order; CoreUIBridge sends their ordinal with core log lines. */
    public enum Level { V, D, I, W, E }

    public static boolean enabled = true;
    public static boolean debugEnabled = false;
    public static boolean debugCoreLogs = true;

    protected Logger() {
    }

    private static String fmt(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void write(int priority, String tag, String msg, Throwable t) {
        if (!enabled) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, String.valueOf(tag), text);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void log(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, fmt(format, args), null);
    }

    /** The boolean says whether the line is logged at all. */
    public static void log(boolean enabled, String tag, String msg) {
        if (enabled) {
            write(Log.DEBUG, tag, msg, null);
        }
    }

    public static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, fmt(format, args), null);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logMessage(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logFormattedInt(String tag, String format, int value) {
        debug(tag, format, value);
    }

    public static void format(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, fmt(format, args), null);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warning(String tag, String format, Object... args) {
        write(Log.WARN, tag, fmt(format, args), null);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void error(String tag, String format, Object... args) {
        write(Log.ERROR, tag, fmt(format, args), null);
    }

    public static void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    /** A section header of a screen built in code: the text in small accent capitals. */
    public static android.view.View createHeader(android.content.Context context, int textId) {
        android.widget.TextView header = new android.widget.TextView(context);
        header.setText(context.getString(textId).toUpperCase(Locale.getDefault()));
        header.setTextSize(1, 14.0F);
        header.setTextColor(ColorRes.ACCENT);
        return header;
    }

    /** A thin grey line between the parts of a screen built in code. */
    public static android.view.View createDivider(android.content.Context context) {
        android.view.View divider = new android.view.View(context);
        divider.setBackgroundColor(0xFFDCDCDC);
        return divider;
    }

    /** Shows a row once it is filled (its title, description and icon set); hides it while not. */
    public static void setLoaded(android.view.View view, boolean loaded) {
        view.setVisibility(loaded ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
