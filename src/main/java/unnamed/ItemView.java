package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Row view for one MenuItemImpl; ExcludeSelectedAdapter casts every row view to it.
 */
public interface ItemView {
    MenuItemImpl getItem();

    void bind(MenuItemImpl menuItem);
}
