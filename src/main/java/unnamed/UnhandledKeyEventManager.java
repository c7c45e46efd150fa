/*
 * Searches a view tree for the view that should take an unhandled key event. It enters only views
 * found in the registration map. At each such view it tries children from the highest index down,
 * then the view's own tagged listeners, and returns null when none gives a result.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList<WeakReference<View>> pool = new ArrayList<>();

    public WeakHashMap<View, Boolean> mViewsRegisteredForUnhandledKeyInput;
    public SparseArray<WeakReference<View>> mCapturedKeyMap;
    public WeakReference<View> mFocusedView;

    public final View findKeyHandlerView(View rootView) {
        // A null map, or a view missing from it, returns null at once, and that view's children
        // are never visited.
        if (mViewsRegisteredForUnhandledKeyInput != null && mViewsRegisteredForUnhandledKeyInput.containsKey(rootView)) {
            if (rootView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) rootView;
                // The reverse order lets the last-added child win over earlier siblings.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    View selectedView = findKeyHandlerView(child);
                    if (selectedView != null) {
                        return selectedView;
                    }
                }
            }
            // The view's own listeners are reached only when no child returned a view, and the
            // most recently added listener is taken first.
            ArrayList tagListeners = (ArrayList) rootView.getTag(R.id.tag_unhandled_key_listeners);
            if (tagListeners != null) {
                int i = tagListeners.size() - 1;
                if (i >= 0) {
                    // A registered listener cannot be dispatched here; this fails with a NullPointerException.
                    ListenerCasts.check(tagListeners.get(i));
                    throw null;
                }
            }
        }
        return null;
    }
}
