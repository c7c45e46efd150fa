package unnamed;

/**
 * Contract for objects that can reset and exchange int-array state.
 */
public interface StatefulView {
    void reset();

    int[] getState();

    boolean onStateChange(int[] iArr);
}
