/*
 * Keeps a stack of Page objects inside a FrameLayout, with the last list entry as the visible top
 * page. push attaches a page and adds its view as a full-size child above the others. It then
 * either animates the new page in or stops the page beneath and drops its view. popTop puts the
 * previous page's view back directly under the top view, then either animates the top out or tears
 * it down at once. The remaining methods forward lifecycle calls to the top page, pass
 * configuration and insets to every page, and report the stack's size.
 */
package com.ralvovio.sync.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.ralvovio.sync.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppUtils;
import unnamed.LayoutUtils;
import unnamed.Page;
import unnamed.PopEndListener;
import unnamed.PushEndListener;

public class SimpleNavigationController extends FrameLayout {
    /**
     * Page stack in push order; index size()-1 is the top page. It is public, so code outside
     * reads it directly, as MainActivityNew.pushController does when it searches for a matching
     * key.
     */
    public List<Page> controllers = new ArrayList<>();
    /**
     * Optional view that showEmptyView places at child index 0, beneath every page view.
     */
    public View emptyView;

    static {
        AppUtils.logTag("SimpleNavigationController");
    }

    public SimpleNavigationController(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the same view with no parent, because ViewGroup.addView throws IllegalStateException
     * for a child that still has one.
     */
    private static View detachView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Hook for subclasses; returning true makes every push and pop animate, whatever the animate
     * argument says.
     */
    protected boolean shouldAnimate() {
        return false;
    }

    /**
     * Returns false and leaves the stack untouched when attach fails or the page has no view. The
     * old top is read before the new page is appended, so previousController is the page being
     * covered. The page is started only when activityResumed is true.
     */
    public final boolean push(MainActivityNew activity, final Page nwc, Bundle args, boolean activityResumed, boolean animate) {
        if (!nwc.attach(activity, args)) {
            return false;
        }

        View view = nwc.getView();
        if (view == null) {
            return false;
        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        addView(detachView(view), LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (activityResumed) {
            nwc.start();
        }

        Page previousController = null;
        if (!controllers.isEmpty()) {
            previousController = controllers.get(controllers.size() - 1);
        }
        // When animating, the previous page stays attached and PushEndListener receives both
        // pages. Otherwise a stoppable previous page is stopped and its view removed at once,
        // while a non-stoppable one stays beneath.
        if (animate || shouldAnimate()) {
            AnimUtils.animateIn(view, nwc.getAnimation(), new PushEndListener(this, nwc, previousController));
        } else if (previousController != null && previousController.isStoppable()) {
            previousController.stop();
            removeView(previousController.getView());
        }

        // The new page is paused in every case before it joins the list; resuming it is left to
        // the caller.
        nwc.pause();
        controllers.add(nwc);

        return true;
    }

    /**
     * removeView decides whether the top page is stopped, detached and destroyed, removeLast
     * whether it leaves the list, and animate whether teardown goes through PopEndListener. An
     * empty stack, or a top page with no view, does nothing.
     */
    public final void popTop(final boolean removeView, boolean removeLast, boolean animate) {
        if (controllers.isEmpty()) {
            return;
        }
        final Page topController = controllers.get(controllers.size() - 1);

        View topView = topController.getView();

        if (topView == null) {
            return;
        }

        int topPosition = indexOfChild(topView);

        Page previousController = null;

        // Attach previous controller if we have more than one
        if (controllers.size() > 1) {
            previousController = controllers.get(controllers.size() - 2);
            View previousView = detachView(previousController.getView());
            // The index is read again after the detach, since removing an earlier child shifts
            // topView down. With children [backdrop, previous, top], top is at 2; after the detach
            // it is at 1, so previous is reinserted at 1, directly beneath top.
            topPosition = indexOfChild(topView);
            addView(previousView, topPosition, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (!previousController.started) {
                previousController.start();
            }
        }

        final Page previous = previousController;

        // The top page is paused on both paths before any teardown.
        topController.pause();

        if (animate || shouldAnimate()) {
            AnimUtils.animateOut(topView, topController.getAnimation(), new PopEndListener(this, removeView, topController, topView, previous));
        } else {
            // The order is stop, remove view, destroy; the previous page is resumed even when
            // removeView is false.
            if (removeView) {
                topController.stop();
                removeView(topView);
                topController.destroy();
            }

            if (previous != null) {
                previous.resume();
            }

        }
        // With removeLast false the page stays in controllers, so size() and topController() still
        // report it.
        if (removeLast) {
            controllers.remove(controllers.size() - 1);
        }
    }

    public final void pop(boolean animate) {
        popTop(true, true, animate);
    }

    public final void resumeTop() {
        if (!isEmpty()) {
            topController().resume();
        }
    }

    public final void pauseTop() {
        if (!isEmpty()) {
            topController().pause();
        }
    }

    /**
     * Destroys pages from top to bottom. A page whose getView() returns null is destroyed without
     * detaching a view.
     */
    public final void clearAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Page nwc = controllers.get(i);
            View view = nwc.getView();
            ViewGroup parent = view != null ? (ViewGroup) view.getParent() : null;
            if (parent != null) {
                parent.removeView(view);
            }
            nwc.destroy();
        }
        // The list is cleared only after the loop, so the indices stay valid while pages are
        // destroyed.
        controllers.clear();
    }

    /**
     * Removes the page from any position, not only the top, and destroys it without stopping it
     * first; its getView() must return a view.
     */
    public final void removeController(Page controller) {
        controllers.remove(controller);
        View view = controller.getView();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        controller.destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Every page receives the change, not only the top one.
        for (Page nwc : controllers) {
            nwc.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The top page may consume the back press itself. If it does not and more than one page
     * remains, the top is popped with animation and true is returned. A lone page that declines
     * yields false, so the caller can fall through.
     */
    public final boolean popIfPossible() {
        if (isEmpty()) {
            return false;
        }

        boolean handled = topController().handleBackPress();
        if (!handled && size() > 1) {
            popTop(true, true, true);
            return true;
        }

        return handled;
    }

    /**
     * Returns null on an empty stack; the top helpers below check isEmpty first, so they never
     * dereference it.
     */
    public final Page topController() {
        if (controllers.size() > 0)
            return controllers.get(controllers.size() - 1);
        else
            return null;
    }

    public final void stopTop() {
        if (!isEmpty()) {
            topController().stop();
        }
    }

    public final void startTop() {
        if (!isEmpty()) {
            topController().start();
        }
    }

    public final int size() {
        return controllers.size();
    }

    public final boolean containsController(Page controller) {
        return controllers.contains(controller);
    }

    public final boolean isEmpty() {
        return controllers.isEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Moves emptyView into this container at index 0, so it lies under all page views, then shows
     * it; a null emptyView does nothing.
     */
    public final void showEmptyView() {
        if (emptyView != null) {
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            if (parent == null || parent != this) {
                if (parent != null) {
                    parent.removeView(emptyView);
                }
                addView(emptyView, 0, LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Insets go to every page in stack order.
     */
    public final void applyWindowInsets(WindowInsets insets) {
        for (Page nwc : controllers) {
            nwc.onApplyWindowInsets(insets);
        }
    }
}
