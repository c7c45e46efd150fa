package unnamed;

/**
 * A list whose selected row is kept by index; -1 means none (DispatchingRunnable kind 17 clears it).
 */
public class Selectable {
    public int selectedIndex = -1;
}
