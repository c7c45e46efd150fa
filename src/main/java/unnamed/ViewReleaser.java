package unnamed;

/** Takes down the screen a host currently shows (FragmentHost's CurrentViewReleaser). */
public interface ViewReleaser {
    void clearCurrent();
}
