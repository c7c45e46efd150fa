package unnamed;

/** The one LogFileWriter of the process. */
public final class LogFileWriterHolder {
    public static final LogFileWriter instance = new LogFileWriter();
}
