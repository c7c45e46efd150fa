package unnamed;

/** The owner of a DelegatingFrameLayout in mode 2, which says whether the row takes all touches. */
public interface ToggleState {
    boolean interceptTouches();
}
