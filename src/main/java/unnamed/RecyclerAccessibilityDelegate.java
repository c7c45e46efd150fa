/*
 * RecyclerView accessibility delegate. It forwards event setup, node info and actions to the
 * object in the view's field s whenever P() returns false. It also builds an ItemDelegate bound to
 * itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerView recyclerView;
    public final ItemDelegate itemDelegate;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Forwarding is skipped when the host is not a RecyclerView or P() on the stored view is
        // true; s is read from the host.
        if (!(host instanceof RecyclerView) || recyclerView.P()) {
            return;
        }
        androidx.recyclerview.widget.j layout = ((RecyclerView) host).s;
        if (layout != null) {
            layout.S(event);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Unlike the other two overrides, this calls originalDelegate directly with the wrapped
        // info rather than super.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
        if (!(this.recyclerView.P())) {
            androidx.recyclerview.widget.j layout = this.recyclerView.s;
            if (layout != null) {
                RecyclerView recyclerView = layout.b;
                // Passes two fields taken from s's own view b, not from the stored view, along
                // with the wrapper.
                layout.T(recyclerView.h, recyclerView.m0, info);
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // A base delegate that handles the action wins. Otherwise g0 on s decides, and the result
        // is false when P() is true or s is null.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (!this.recyclerView.P()) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView.s != null) {
                androidx.recyclerview.widget.j layout = recyclerView.s;
                RecyclerView recyclerView2 = layout.b;
                return layout.g0(recyclerView2.h, recyclerView2.m0, action, args);
            }
        }
        return false;
    }
}
