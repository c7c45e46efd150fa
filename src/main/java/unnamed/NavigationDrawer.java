package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvovio.syncbase.ui.table.TableView;

/**
 * The side drawer of the main screen: its layout, the menu table and the toggle on the list's
 * toolbar. Registered on the bus for event 15 (identity changed), which re-syncs the toggle.
 */
public final class NavigationDrawer implements EventCallback {
    public DrawerLayout drawerLayout;
    public TableView tableView;
    public DrawerToggle toggle;

    /** Shows the toggle in the drawer's current state. */
    public final void attach() {
        if (toggle != null) {
            toggle.syncState();
        }
    }

    @Override
    public void onEvent(int id, Object... args) {
        if (id == 15) {
            attach();
        }
    }
}
