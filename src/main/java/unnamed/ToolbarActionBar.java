/*
 * Action bar backed by a Toolbar held through a wrapper object. Title, home-as-up and
 * navigation-icon calls update the wrapper's fields and its Toolbar, while menu handling goes to
 * the Toolbar. The constructor stores the window callback on the wrapper and sets the initial
 * title unless the wrapper's h flag is set. Menu callbacks are installed lazily on the first
 * getMenu call. invalidateOptionsMenu reposts updateRunnable for the toolbar's next animation
 * frame, and onDestroy cancels it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarImpl {
    public final androidx.appcompat.widget.h toolbarWrapper;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    public final MenuCallbackAdapter menuItemListener;
    public final DeferredActionRunner updateRunnable = new DeferredActionRunner(this, 9);
    public final Window.Callback windowCallback;
    public boolean menuPrepared;
    public boolean menuInitialized;
    public boolean menuVisible;

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, Window.Callback callback) {
        // The adapter given to the toolbar here is a different instance from menuItemListener,
        // which is created at the end.
        MenuCallbackAdapter menuCallbackAdapter = new MenuCallbackAdapter(this);
        androidx.appcompat.widget.h wrapper = new androidx.appcompat.widget.h(toolbar, false);
        this.toolbarWrapper = wrapper;
        // getClass() throws NullPointerException for a null callback before anything is stored.
        callback.getClass();
        this.windowCallback = callback;
        wrapper.l = callback;
        toolbar.setOnMenuItemClickListener(menuCallbackAdapter);
        if (!wrapper.h) {
            wrapper.i = charSequence;
            // Bit 8 of the display options (DISPLAY_SHOW_TITLE) gates whether the title reaches
            // the Toolbar; with it clear, the title is only kept in i.
            if ((wrapper.b & 8) != 0) {
                Toolbar toolbar2 = wrapper.a;
                toolbar2.setTitle(charSequence);
                if (wrapper.h) {
                    ViewCompatCache.setPaneTitle(toolbar2.getRootView(), charSequence);
                }
            }
        }
        this.menuItemListener = new MenuCallbackAdapter(this);
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.a;
        DeferredActionRunner deferredActionRunner = this.updateRunnable;
        // Removing the pending runnable first means repeated invalidations before the next frame
        // lead to a single update.
        toolbar.removeCallbacks(deferredActionRunner);
        Toolbar toolbar2 = wrapper.a;
        WeakHashMap weakHashMap = ViewCompatCache.propertyMap;
        ViewAnimationHelper.postOnAnimation(toolbar2, deferredActionRunner);
        return true;
    }

    @Override
    public final void onDestroy() {
        // No update posted by invalidateOptionsMenu runs after destruction.
        this.toolbarWrapper.a.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menu = getMenu();
        if (menu != null) {
            boolean z = true;
            // A numeric keyboard (type 1, KeyCharacterMap.NUMERIC) turns qwerty mode off; a null
            // event checks the virtual device, id -1.
            if (KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() == 1) {
                z = false;
            }
            menu.setQwertyMode(z);
            return menu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on release, while both down and up
        // events are reported as handled.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.a.A();
    }

    @Override
    public final void setDefaultHomeAsUpEnabled(boolean z) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        int i = 4;
        if (!z) {
            i = 0;
        }
        // Only bit 4 (DISPLAY_HOME_AS_UP) is replaced; e.g. b = 12 with z false gives 8, and with
        // z true stays 12.
        wrapper.a((wrapper.b & -5) | (i & 4));
    }

    @Override
    public final void setHomeActionDescriptionRes(int i) {
        this.toolbarWrapper.c(i);
    }

    @Override
    public final void setHomeAsUpIndicator(Drawable drawable) {
        Drawable drawable2;
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        wrapper.g = drawable;
        int i = wrapper.b & 4;
        Toolbar toolbar = wrapper.a;
        // With bit 4 set, a null drawable falls back to the wrapper's p drawable; with it clear,
        // the navigation icon is removed whatever was passed, though g still records it.
        if (i != 0) {
            if (drawable == null) {
                drawable2 = wrapper.p;
            } else {
                drawable2 = drawable;
            }
            toolbar.setNavigationIcon(drawable2);
            return;
        }
        toolbar.setNavigationIcon((Drawable) null);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }

    @Override
    public final void setHomeActionDescription(CharSequence charSequence) {
        this.toolbarWrapper.d(charSequence);
    }

    @Override
    public final void setTitleRes(int i) {
        CharSequence charSequence;
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        // Resource id 0 clears the title. Since h is set either way, later setWindowTitle calls no
        // longer change the title.
        if (i != 0) {
            charSequence = wrapper.a.getContext().getText(i);
        } else {
            charSequence = null;
        }
        wrapper.h = true;
        wrapper.i = charSequence;
        if ((wrapper.b & 8) != 0) {
            Toolbar toolbar = wrapper.a;
            toolbar.setTitle(charSequence);
            if (wrapper.h) {
                ViewCompatCache.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.a.getContext();
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.b;
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        if (!wrapper.h) {
            wrapper.i = charSequence;
            if ((wrapper.b & 8) != 0) {
                Toolbar toolbar = wrapper.a;
                toolbar.setTitle(charSequence);
                if (wrapper.h) {
                    ViewCompatCache.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
    }

    public final Menu getMenu() {
        // This flag only records that the menu callbacks were installed, so they are created once
        // per instance.
        boolean z2 = this.menuVisible;
        androidx.appcompat.widget.h wrapper = this.toolbarWrapper;
        if (!z2) {
            PermissionManager permissionManager = new PermissionManager(this, 5);
            MenuCallbackAdapter listener = new MenuCallbackAdapter(this);
            Toolbar toolbar = wrapper.a;
            toolbar.setMenuCallbacks(permissionManager, listener);
            this.menuVisible = true;
        }
        return wrapper.a.p();
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        // A repeated value is ignored; only a change is recorded.
        if (z == this.menuPrepared) {
            return;
        }
        this.menuPrepared = z;
        ArrayList arrayList = this.menuVisibilityListeners;
        if (arrayList.size() > 0) {
            Strings.checkCast(arrayList.get(0));
            throw null;
        }
    }

    @Override
    public final boolean closeOptionsMenu() {
        // Returns true only when the toolbar has an action menu view whose presenter exists and
        // whose d() returns true.
        ActionMenuView actionMenuView = this.toolbarWrapper.a.f;
        if (actionMenuView != null) {
            androidx.appcompat.widget.a presenter = actionMenuView.y;
            if (presenter == null || !presenter.d()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        MenuItemImpl menuItemImpl;
        Toolbar toolbar = this.toolbarWrapper.a;
        androidx.appcompat.widget.g expandedPresenter = toolbar.Q;
        // Returns true whenever the expanded presenter holds a menu item, after collapsing that
        // item.
        if (expandedPresenter != null && (menuItemImpl = expandedPresenter.g) != null) {
            if (expandedPresenter == null) {
                menuItemImpl = null;
            }
            if (menuItemImpl != null) {
                menuItemImpl.collapseActionView();
            }
            return true;
        }
        return false;
    }
}
