package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * A screen built from plain views, not an androidx Fragment. A host (FragmentHostActivity's
 * containers or a SimpleNavigationController) attaches it, adds its view, and drives
 * onStart/onStop; destroy() ends it. attach runs onAttach, init (which keeps the navigator and
 * calls setup), then createView and onViewCreated.
 */
public abstract class ScreenFragment {
    public FragmentHostActivity activity;
    public Context context;
    public FragmentNavigator navigator;
    public Bundle arguments;
    public int containerType;
    public int requestCode;
    /** The screen on top when this one was pushed: it gets this screen's result. */
    public ScreenFragment opener;
    public boolean started;
    public boolean attached;
    public View view;

    /**
     * Returns false when onAttach or init refuse, or when no view is made. A fragment that is
     * already attached keeps its view and returns true again.
     */
    public boolean attach(FragmentHostActivity activity, FragmentNavigator navigator) {
        if (this.attached && this.view != null) {
            return true;
        }
        this.activity = activity;
        this.context = activity;
        if (!onAttach(activity) || !init(activity, navigator)) {
            return false;
        }
        this.attached = true;
        this.view = createView(activity);
        if (this.view == null) {
            this.attached = false;
            return false;
        }
        onViewCreated(this.view);
        return true;
    }

    public boolean onAttach(FragmentHostActivity activity) {
        return true;
    }

    public boolean init(FragmentHostActivity activity, FragmentNavigator navigator) {
        this.navigator = navigator;
        return setup(activity);
    }

    public boolean setup(FragmentHostActivity activity) {
        return true;
    }

    public View createView(Context context) {
        return onCreateView(context);
    }

    public View onCreateView(Context context) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public final View getView() {
        return view;
    }

    public final View getContentView() {
        return view;
    }

    public final boolean isAttached() {
        return attached && activity != null;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /** A string of the app's resources (through the context the screen was set up with). */
    public final String getString(int resId) {
        return context.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /** The tag a screen is known by in logs and the back stack; its name unless it says otherwise. */
    public String getFragmentTag() {
        return getName();
    }

    /** The bottom sheet's main button (ActionRunnable 0). */
    public void onPrimaryAction() {
    }

    /** The bottom sheet's second button (ActionRunnable 2). */
    public void onSecondaryAction() {
    }

    /** Whether the screen keeps a touch for itself, away from the host's swipe-back gesture. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * True when the touch lies on the scrollable view and that view can still scroll in the
     * direction (negative: up): then the content, not the swipe gesture, gets it.
     */
    public boolean handleTouch(View scrollable, int direction, MotionEvent event) {
        if (scrollable == null || !scrollable.isShown()) {
            return false;
        }
        int[] location = new int[2];
        scrollable.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        boolean inside = x >= location[0] && x < location[0] + scrollable.getWidth()
                && y >= location[1] && y < location[1] + scrollable.getHeight();
        return inside && scrollable.canScrollVertically(direction);
    }

    public boolean isAnimated() {
        return true;
    }

    public void prepareShow() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    /** The host activity is paused while this screen is shown. */
    public void onPause() {
    }

    public void onShown() {
    }

    public void onReturnedTo() {
    }

    public void onTransitionStarted() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * A screen that implements BackPressListener answers through handleBackPress; any other
     * through onBackPressed.
     */
    public final boolean handleBackPressed() {
        if (this instanceof BackPressListener) {
            return ((BackPressListener) this).handleBackPress();
        }
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A result handed back by a screen that this one opened. */
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    public final void deliverResult(int requestCode, int resultCode, Bundle data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /** Closes this screen; the screen that opened it gets the result under this screen's requestCode. */
    public void setResult(int resultCode, Bundle data) {
        if (activity != null) {
            activity.scheduleFragmentTransition(this, requestCode, resultCode, data);
        }
    }

    public final void deliverResult(int resultCode, Bundle data) {
        setResult(resultCode, data);
    }

    public void close() {
        if (activity != null) {
            activity.removeFragment(this);
        }
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /** Stops (if started) and destroys once; later calls do nothing. */
    public final void destroy() {
        if (!attached) {
            return;
        }
        if (started) {
            onStop();
        }
        attached = false;
        onDestroyView();
        onDestroy();
        view = null;
    }

    public final void release() {
        destroy();
    }

    public final void onRemoved() {
        destroy();
    }

    public final void onViewRemoved() {
        destroy();
    }
}
