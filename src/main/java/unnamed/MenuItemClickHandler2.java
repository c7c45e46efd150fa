/*
 * Turns a menu item click into one of two calls, chosen by kind. Kind 0 invokes the Method held in
 * target on receiver. Any other kind unwraps the item through the MenuItemWrapper in target and
 * passes it to the listener held in receiver. The no-argument constructor leaves target and
 * receiver null, so both must be assigned before a click arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler2 implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] PARAMETER_TYPES = {MenuItem.class};
    public final int kind;
    public Object target;
    public Object receiver;

    public MenuItemClickHandler2() {
        this.kind = 0;
    }

    public MenuItemClickHandler2(MenuItemWrapper menuItemWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.target = menuItemWrapper;
        this.receiver = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // target is a Method invoked reflectively on receiver
                Method method = (Method) this.target;
                try {
                    // A boolean-returning method decides whether the click is consumed; for any
                    // other return type the result is dropped and the click counts as handled.
                    // Reflection failures, including exceptions thrown by the method itself, are
                    // rethrown unchecked.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return ((Boolean) method.invoke(this.receiver, menuItem)).booleanValue();
                    }
                    method.invoke(this.receiver, menuItem);
                    return true;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.receiver).onMenuItemClick(((MenuItemWrapper) this.target).getWrappedItem(menuItem));
        }
    }
}
