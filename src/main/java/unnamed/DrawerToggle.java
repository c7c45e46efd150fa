/*
 * Keeps a drawer-arrow icon in a toolbar or action bar in step with a DrawerLayout. The
 * constructor picks where the icon lives: a given Toolbar, else the activity's AppCompat delegate
 * when the activity provides one, else an activity-based delegate. As the drawer slides, opens or
 * closes, the listener callbacks move the arrow's progress between 0 for closed and 1 for open.
 * syncState applies the drawer's current state and installs the arrow as the up indicator.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    public final ActionBarDrawerToggle.Delegate delegate;
    /**
     * Makes sure the warning in syncState about the navigation icon is logged at most once per
     * toggle.
     */
    public boolean warningShown = false;
    public DrawerToggle(FragmentHostActivity fragmentHostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
        ActionBarDrawerToggle.Delegate toggleDelegate;
        if (toolbar != null) {
            toggleDelegate = new ToolbarToggleDelegate(toolbar);
            // With a toolbar, its navigation button gets a click listener bound to this toggle.
            toolbar.setNavigationOnClickListener(new ClickListener(this, 1));
        } else if (fragmentHostActivity instanceof ActionBarDrawerToggle.DelegateProvider) {
            AppCompatDelegate actionBarDelegate = fragmentHostActivity.getDelegate();
            // Calling getClass() throws a NullPointerException right here if the activity returns
            // no delegate.
            actionBarDelegate.getClass();
            toggleDelegate = actionBarDelegate.getDrawerToggleDelegate();
        } else {
            toggleDelegate = new ActivityToggleDelegate(fragmentHostActivity);
        }
        this.delegate = toggleDelegate;
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new DrawerArrowDrawable(toggleDelegate.getActionBarThemedContext());
        toggleDelegate.getThemeUpIndicator();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float f) {
        // Slide offsets are clamped to the range 0 to 1, so 1.2 becomes 1 and -0.1 becomes 0, and
        // the mirror checks in setPosition still fire at the ends.
        setPosition(Math.min(1.0f, Math.max(0.0f, f)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        setPosition(1.0f);
        delegate.setActionBarDescription(0);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        setPosition(0.0f);
        delegate.setActionBarDescription(0);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    /**
     * The mirror setting changes only at the end points: reaching 1 sets it, reaching 0 clears it,
     * and values in between keep the last setting. The arrow's direction therefore depends on
     * which end it left from.
     */
    public final void setPosition(float f) {
        DrawerArrowDrawable arrow = this.arrowDrawable;
        if (f == 1.0f) {
            arrow.setVerticalMirror(true);
        } else if (f == 0.0f) {
            arrow.setVerticalMirror(false);
        }
        arrow.setProgress(f);
    }

    public final void syncState() {
        // The arrow is set straight to the drawer's current open state rather than to an animated
        // value, so the icon is right before any slide event arrives.
        boolean isOpen = this.drawerLayout.isDrawerOpen(8388611);
        DrawerLayout drawerLayout = this.drawerLayout;
        if (isOpen) {
            setPosition(1.0f);
        } else {
            setPosition(0.0f);
        }
        drawerLayout.isDrawerOpen(8388611);
        if (!this.warningShown && !this.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warningShown = true;
        }
        // The arrow is installed after its progress is set, so it already shows the correct state
        // when it first appears.
        this.delegate.setActionBarUpIndicator(this.arrowDrawable, 0);
    }
}
