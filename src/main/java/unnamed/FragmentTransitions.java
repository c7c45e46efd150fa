/*
 * Static helpers for fragment transitions. The class initializer tries once to build the support
 * transition implementation by reflection, and the helpers set visibility on a list of views and
 * read a fragment's enter callback.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class FragmentTransitions {
    public static final TransitionImpl factory;
    public static final TransitionFallback fallbackFactory = new TransitionFallback();

    static {
        // the support implementation is optional; stays null when it can't be created
        TransitionImpl transitionImpl = null;
        try {
            transitionImpl = (TransitionImpl) SupportTransitionImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        factory = transitionImpl;
    }

    public static void setViewsVisibility(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        int i = visibility;
        // Walks from the last view to the first; a null list does nothing and an empty one loops
        // zero times.
        for (int i2 = views.size() - 1; i2 >= 0; i2--) {
            views.get(i2).setVisibility(i);
        }
    }

    // Only reads the enter transition callback; the result is not used.
    public static void propagateEnterCallback(Fragment inFragment, Fragment outFragment, boolean isPop) {
        if (isPop) {
            // When popping, the outgoing fragment is the one queried.
            outFragment.getEnterTransitionCallback();
        } else {
            inFragment.getEnterTransitionCallback();
        }
    }


}
