package unnamed;

import android.view.MenuItem;

/**
 * Provides a callback interface for the MenuBuilder.
 */
public interface MenuCallback {
  /**
   * Both methods receive the MenuBuilder that raised the event.
   */
  void onMenuModeChange(MenuBuilder menuBuilder);
  boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
