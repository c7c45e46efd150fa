package unnamed;

/** Times a piece of work: begin() marks the start, end() logs how long it took. */
public final class Tracer {
    public static final Tracer instance = new Tracer();

    private long startedAt;

    public void begin() {
        startedAt = System.currentTimeMillis();
    }

    public void end() {
        Logger.debug("Tracer", "took " + (System.currentTimeMillis() - startedAt) + " ms");
    }
}
