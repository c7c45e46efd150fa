package unnamed;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Keeps an arrow drawable in step with a drawer's slide and open state, and installs it as the
 * navigation indicator.
 */
public final class DrawerToggle implements DrawerEventListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final ToggleDelegate delegate;
    public boolean warningShown = false;
    public DrawerToggle(FragmentHostActivity fragmentHostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        ToggleDelegate toggleDelegate;
        // Delegate choice goes toolbar first, then the activity's delegate, then a fallback built
        // on the activity.
        if (toolbar != null) {
            toggleDelegate = new AppHolder(toolbar);
            toolbar.setNavigationOnClickListener(new ClickListener(this, 1));
        } else if (fragmentHostActivity instanceof DelegateProvider) {
            ActionBarDelegate actionBarDelegate = (ActionBarDelegate) fragmentHostActivity.getDelegate();
            actionBarDelegate.getClass();
            toggleDelegate = new DelegateAdapter(actionBarDelegate, 2);
        } else {
            toggleDelegate = new AudioAttributesBase(fragmentHostActivity, 3);
        }
        this.delegate = toggleDelegate;
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new ArrowDrawable(toggleDelegate.getContext());
        toggleDelegate.refresh();
    }

    @Override
    public final void onDrawerSlide(float f) {
        // Clamps the slide offset to 0..1, so 1.2 becomes 1 and -0.1 becomes 0.
        setPosition(Math.min(1.0f, Math.max(0.0f, f)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        wx.l(drawerView, "drawerView");
        setPosition(1.0f);
        delegate.setDescription(0);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        wx.l(drawerView, "drawerView");
        setPosition(0.0f);
        delegate.setDescription(0);
    }

    public final void setPosition(float f) {
        ArrowDrawable arrow = this.arrowDrawable;
        // The flip flag changes only at exactly 0 or 1, and the drawable is invalidated only on a
        // change; between the ends it keeps the last value.
        if (f == 1.0f) {
            if (!arrow.flipped) {
                arrow.flipped = true;
                arrow.invalidateSelf();
            }
        } else if (f == 0.0f && arrow.flipped) {
            arrow.flipped = false;
            arrow.invalidateSelf();
        }
        arrow.setProgress(f);
    }

    public final void syncState() {
        // 8388611 is Gravity.START; a missing start drawer counts as closed.
        View startDrawer = this.drawerLayout.f(8388611);
        boolean isOpen = startDrawer != null ? DrawerLayout.o(startDrawer) : false;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (isOpen) {
            setPosition(1.0f);
        } else {
            setPosition(0.0f);
        }
        View drawer = drawerLayout.f(8388611);
        if (drawer != null) {
            DrawerLayout.o(drawer);
        }
        // Warns once per toggle when the navigation icon is hidden.
        if (!this.warningShown && !this.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warningShown = true;
        }
        // Installed on every sync, after the position has been set.
        this.delegate.setIndicator(this.arrowDrawable, 0);
    }
}
