package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to the app's log file (files/logs/app.log), each stamped with dateFormat. Lines
 * written before BaseApplication has set FormatUtils.filesPath are dropped.
 */
public final class LogFileWriter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /** Past this size the file is started anew. */
    public static final long MAX_SIZE = 1024 * 1024;

    public synchronized void write(String level, String tag, String msg) {
        String dir = FormatUtils.filesPath;
        if (dir == null) {
            return;
        }
        File file = new File(dir, "logs/app.log");
        file.getParentFile().mkdirs();
        boolean append = file.length() < MAX_SIZE;
        String stamp;
        synchronized (dateFormat) {
            stamp = dateFormat.format(new Date());
        }
        try (FileWriter out = new FileWriter(file, append)) {
            out.write(stamp + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // the log file is best effort
        }
    }
}
