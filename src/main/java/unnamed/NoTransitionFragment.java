package unnamed;

/**
 * Marks a screen that SimpleNavigationController shows and hides without animation.
 */
public interface NoTransitionFragment {
}
