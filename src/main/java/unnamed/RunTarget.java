package unnamed;

/**
 * Work that a TaskRunnable runs.
 */
public interface RunTarget {
    void execute();
}
