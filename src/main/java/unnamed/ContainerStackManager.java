package unnamed;

import android.view.View;

import com.ralvovio.syncbase.FragmentContainer;

import java.util.ArrayList;

/**
 * Keeps the host activity's containers (main, content or overlay, side), each a stack of screens.
 * The active container is the last one added that holds a screen.
 */
public final class ContainerStackManager {
    public ArrayList<FragmentContainer> containers;
    public FragmentHostActivity activity;
    public boolean started;
    /** An activity result held while stopped (a PendingActivityResult). */
    public Object pendingResult;
    /** A result for the screen that opened the one being closed (else the one a pop reveals). */
    public PendingTransition pendingTransition;

    public final void addContainer(FragmentContainer container) {
        containers.add(container);
    }

    public final FragmentContainer getActiveContainer() {
        for (int i = containers.size() - 1; i >= 0; i--) {
            FragmentContainer container = containers.get(i);
            if (!container.fragments.isEmpty()) {
                return container;
            }
        }
        return null;
    }

    /** The top screen of the active container, if any. */
    public final ScreenFragment top() {
        FragmentContainer container = getActiveContainer();
        return container != null ? container.getTopFragment() : null;
    }

    /** Closes the top screen of the active container. */
    public final boolean pop() {
        FragmentContainer container = getActiveContainer();
        return container != null && popFragment(container);
    }

    /**
     * Closes the top screen of the container. The last screen of the first (main) container is
     * never closed here: false lets the activity handle back itself.
     */
    public final boolean popFragment(FragmentContainer container) {
        ArrayList<ScreenFragment> fragments = container.fragments;
        if (fragments.isEmpty() || (fragments.size() == 1 && container == containers.get(0))) {
            return false;
        }
        ScreenFragment top = fragments.remove(fragments.size() - 1);
        if (started) {
            top.onStop();
        }
        PendingTransition transition = pendingTransition;
        ScreenFragment revealed = container.getTopFragment();
        // The result goes to the screen that opened the closed one while it is attached; with no
        // opener, to the one the pop reveals.
        SerializableHolder receiver = new SerializableHolder();
        receiver.value = transition == null || transition.target == null ? revealed : transition.target.isAttached() ? transition.target : null;
        if (revealed != null) {
            View revealedView = revealed.getContentView();
            if (revealedView != null && revealedView.getParent() == null) {
                container.addView(revealedView, 0, LayoutParamsFactory.ofSize(-1));
            }
            if (started && !revealed.started) {
                revealed.onStart();
            }
        }
        new DeferredViewAction(container, top.getContentView(), top, this, receiver, 0).invoke();
        if (revealed != null) {
            revealed.onShown();
        } else if (container != containers.get(0)) {
            activity.refreshBottomSheet();
            activity.hideDimmingLayer();
        }
        return true;
    }
}
