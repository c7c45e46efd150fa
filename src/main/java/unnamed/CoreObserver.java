package unnamed;

/**
 * What drives the native core's lifecycle: start it, stop it, wake it from sleep.
 */
public interface CoreObserver {
    void start();

    void stop();

    void resume();
}
