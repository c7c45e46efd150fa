package unnamed;

/**
 * Runs after the main list reloads: puts the drawer toggle back in step with the drawer, since
 * the list's toolbar carries the toggle's icon.
 */
public final class NavigationDrawerListener implements Runnable {
    public final NavigationDrawer drawer;

    public NavigationDrawerListener(NavigationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        if (drawer.toggle != null) {
            drawer.toggle.syncState();
        }
    }
}
