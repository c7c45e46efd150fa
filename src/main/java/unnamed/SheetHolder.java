package unnamed;

/**
 * A sheet that can be expanded or collapsed (DispatchingRunnable kind 5 expands it).
 */
public interface SheetHolder {
    void setExpanded(boolean expanded);
}
