package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * A screen that handles the menu items of its toolbar.
 */
public interface MenuItemClickHandler extends Toolbar.OnMenuItemClickListener {
}
