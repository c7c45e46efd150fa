/*
 * Base type for a menu entry that reports whether it is enabled and visible, supplies an action
 * view, and receives a ComponentConfig callback.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public abstract class MenuItemHolder {
	public abstract boolean isEnabled();

	public abstract View getActionView(MenuItem item);

	public abstract boolean isVisible();

	public abstract void setCallback(ComponentConfig callback);

	public MenuItemState menuState;
}
