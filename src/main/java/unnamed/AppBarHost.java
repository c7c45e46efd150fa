package unnamed;

/**
 * Marks a list screen that shows an app bar above its list (BaseListFragment.createAppBarView).
 */
public interface AppBarHost {
}
