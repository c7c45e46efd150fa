/*
 * Links a toolbar action bar's menu events to its window callback. A menu mode change is reported
 * as the panel closing when the overflow menu is showing. Otherwise it is reported as opening, but
 * only after the callback agrees to prepare the panel.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

public final class MenuCallbackAdapter implements MenuCallback, MenuItemClickListener {
    public final ToolbarActionBar host;

    public MenuCallbackAdapter(ToolbarActionBar host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returning false leaves selection to other handlers; item clicks are routed through
        // onMenuItemClick instead.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        ToolbarActionBar host = this.host;
        boolean isExpanded = host.toolbarWrapper.toolbar.isOverflowMenuShowing();
        Window.Callback callback = host.windowCallback;
        if (isExpanded) {
            callback.onPanelClosed(108, menuBuilder);
        } else if (callback.onPreparePanel(0, null, menuBuilder)) {
            callback.onMenuOpened(108, menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return host.windowCallback.onMenuItemSelected(0, menuItem);
    }
}
