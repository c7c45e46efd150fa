/*
 * Serves several attach-state jobs from one class, chosen by kind, and casts target to a different
 * type for each kind. Kinds 1 and 3 keep an accessibility listener registered while the view is
 * attached: they add it on attach and remove it on detach. Kind 2 runs once: on its first attach
 * it unregisters itself and initializes the target view. Kind 0 and any other value act only on
 * detach. They remove a stored global layout listener and then unregister this listener, so they
 * also run at most once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Must match the type of target: 1 needs a SearchHost, 2 a View, 3 a SearchBar, 0 a
     * ViewTreeHolder, and any other value a LayoutHolder. A mismatch throws ClassCastException
     * inside the callback.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreAttach(View view) {
    }

    private final void ignoreDetach(View view) {
    }

    private final void ignoreLayout(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                SearchHost host = (SearchHost) target;
                AccessibilityListener listener = host.accessibilityListener;
                if (listener != null) {
                    AccessibilityManager manager = host.accessibilityManager;
                    if (manager != null) {
                        WeakHashMap weakHashMap = ViewCompatCache.cache;
                        // Even when both the listener and the manager are present, registration is
                        // skipped if ViewCompat2.isAttached reports the host as not attached.
                        if (ViewCompat2.isAttached(host)) {
                            AccessibilityHelper.addListener(manager, listener);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View innerView = (View) target;
                // Removing itself before initViewCompat makes this a one-shot callback, so later
                // attaches of the same view do nothing.
                innerView.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap2 = ViewCompatCache.cache;
                ViewCompatHelper2.initViewCompat(innerView);
                return;
            case 3:
                SearchBar searchBar = (SearchBar) target;
                AccessibilityHelper.addListener(searchBar.o0, searchBar.p0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ViewTreeHolder holder = (ViewTreeHolder) obj;
                ViewTreeObserver treeObserver = holder.viewTreeObserver;
                if (treeObserver != null) {
                    // A dead observer cannot remove listeners, so take the view's current one
                    if (!treeObserver.isAlive()) {
                        holder.viewTreeObserver = view.getViewTreeObserver();
                    }
                    holder.viewTreeObserver.removeGlobalOnLayoutListener(holder.onLayoutListener);
                }
                // With this listener unregistered, a later re-attach and detach of the view does
                // not repeat the cleanup.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                SearchHost host = (SearchHost) obj;
                AccessibilityListener listener = host.accessibilityListener;
                if (listener != null) {
                    AccessibilityManager manager = host.accessibilityManager;
                    if (manager != null) {
                        // Unlike the add path, removal has no attached check, so it runs whenever
                        // both the listener and the manager are set.
                        AccessibilityHelper.removeListener(manager, listener);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                SearchBar searchBar = (SearchBar) obj;
                AccessibilityHelper.removeListener(searchBar.o0, searchBar.p0);
                return;
            default:
                // Does the same cleanup as kind 0, on a LayoutHolder target instead.
                LayoutHolder holder2 = (LayoutHolder) obj;
                ViewTreeObserver treeObserver2 = holder2.viewTreeObserver;
                if (treeObserver2 != null) {
                    if (!treeObserver2.isAlive()) {
                        holder2.viewTreeObserver = view.getViewTreeObserver();
                    }
                    holder2.viewTreeObserver.removeGlobalOnLayoutListener(holder2.onLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
