/*
 * Manages an overlay view that a Visibility transition draws in a parent's overlay. When the
 * transition ends, it clears the save_overlay_view tag on the view, removes the overlay view and
 * passes itself to the transition's v method. restoreView re-adds the overlay view when it has no
 * parent. Otherwise it cancels the Animators in the transition's r list and reports a pause to
 * each callback in its v list.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.Visibility;

import java.util.ArrayList;

public final class TransitionOverlayListener extends TransitionListenerBase {
    public final Visibility transition;
    public final ViewGroup parent;
    public final View overlayView;
    public final View view;

    public TransitionOverlayListener(Visibility transition, ViewGroup parent, View overlayView, View view) {
        this.transition = transition;
        this.parent = parent;
        this.overlayView = overlayView;
        this.view = view;
    }

    @Override
    public final void removeFromOverlay() {
        this.parent.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.view.setTag(R.id.save_overlay_view, null);
        this.parent.getOverlay().remove(this.overlayView);
        transition.v(this);
    }

    @Override
    public final void restoreView() {
        if (this.overlayView.getParent() == null) {
            this.parent.getOverlay().add(this.overlayView);
        } else {
            Visibility visibility = this.transition;
            ArrayList<Animator> arrayList = visibility.r;
            // The Animators are cancelled from the last one to the first.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                arrayList.get(size).cancel();
            }
            ArrayList<?> callbacks = visibility.v;
            if (callbacks != null && callbacks.size() > 0) {
                // A copy is iterated, so a callback that changes v during onTransitionPause cannot
                // disturb the loop.
                ArrayList clone = (ArrayList) visibility.v.clone();
                int size2 = clone.size();
                for (int i = 0; i < size2; i++) {
                    ((OverlayCallback) clone.get(i)).onTransitionPause();
                }
            }
        }
    }
}
