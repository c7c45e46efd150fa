package unnamed;

/**
 * Holds a screen to show once an activity is in front (ActivityAction kind 3 adds it and clears
 * it).
 */
public abstract class PendingFragmentHolder {
    public BaseFragment pendingFragment;
}
