/*
 * Supplies accessibility behaviour chosen by an integer type fixed at construction, so one class
 * serves several kinds of view. Types 0 to 3 only adjust the node info that the wrapped platform
 * delegate has already filled in. Type 4 treats the view as a NestedScrollView reported under the
 * ScrollView class name. It exposes scroll position and scroll actions, and performs one-viewport
 * vertical scrolls. For node info, any type outside 0 to 3 also takes that scroll-view path.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

public final class AccessibilityScrollDelegate extends AccessibilityDelegateBase {

    /**
     * Selects the branch in every override and never changes after construction; for node info,
     * any value other than 0 to 3 casts the view to NestedScrollView, so such a delegate must only
     * be set on that kind of view.
     */
    public final int type;

    public AccessibilityScrollDelegate(int type) {
        super();
        this.type = type;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (type) {
            // The view must be a NestedScrollView or the cast throws; the event is scrollable only
            // when j() is positive, and B0.c and B0.d are passed the horizontal scroll and j()
            // respectively.
            case 4: {
                super.onInitializeAccessibilityEvent(view, event);
                NestedScrollView scrollView = (NestedScrollView) view;
                event.setClassName(ScrollView.class.getName());
                event.setScrollable(scrollView.j() > 0);
                event.setScrollX(scrollView.getScrollX());
                event.setScrollY(scrollView.getScrollY());
                B0.c(event, scrollView.getScrollX());
                B0.d(event, scrollView.j());
                return;
            }
            default:
                super.onInitializeAccessibilityEvent(view, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfo) {
        switch (this.type) {
            case 0: {
                View.AccessibilityDelegate delegate = this.delegate;
                AccessibilityNodeInfo info = nodeInfo.platformInfo;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                // Unless DrawerLayout.m(view) holds, the node is cut from its parent, and both the
                // compat parentId and the platform parent are cleared so the two copies agree.
                if (!DrawerLayout.m(view)) {
                    nodeInfo.parentId = -1;
                    info.setParent(null);
                }
                return;
            }
            case 1: {
                View.AccessibilityDelegate delegate = this.delegate;
                AccessibilityNodeInfo info = nodeInfo.platformInfo;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                info.setCollectionInfo(null);
                return;
            }
            case 2: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.platformInfo);
                nodeInfo.setScrollable(false);
                return;
            }
            case 3: {
                View.AccessibilityDelegate delegate = this.delegate;
                AccessibilityNodeInfo info = nodeInfo.platformInfo;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                info.setCollectionInfo(null);
                return;
            }
            // Actions follow where scrollY sits in 0..j(): with j() = 500, scrollY 0 adds only
            // forward and down, scrollY 500 only backward and up, and 200 adds all four; a
            // disabled view or j() of 0 gets no actions and is not marked scrollable.
            default: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.platformInfo);
                NestedScrollView scrollView = (NestedScrollView) view;
                nodeInfo.setClassName(ScrollView.class.getName());
                if (scrollView.isEnabled()) {
                    int scrollRange = scrollView.j();
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        if (scrollView.getScrollY() > 0) {
                            nodeInfo.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            nodeInfo.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (scrollView.getScrollY() < scrollRange) {
                            nodeInfo.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            nodeInfo.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        switch (this.type) {
            case 4: {
                // The base delegate gets the first chance, and only actions it leaves unhandled
                // reach the scrolling logic below.
                boolean handled = super.performAccessibilityAction(view, action, arguments);
                if (handled) {
                    return true;
                }
                NestedScrollView scrollView = (NestedScrollView) view;
                if (!scrollView.isEnabled()) {
                    return false;
                }
                // The page height is the view height, but when the view is untransformed and has a
                // visible on-screen part, the visible height is used instead so one page matches
                // what is shown.
                int height = scrollView.getHeight();
                Rect visibleRect = new Rect();
                if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(visibleRect)) {
                    height = visibleRect.height();
                }
                switch (action) {
                    case 4096:
                    case android.R.id.accessibilityActionScrollDown: {
                        // Moves one viewport (height minus vertical padding) down, capped at j():
                        // height 1000 with paddings of 50, scrollY 300 and j() 1000 give min(1200,
                        // 1000) = 1000, a 700 px move; already at the cap, nothing moves and false
                        // is returned.
                        int viewportHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                        int targetScrollY = Math.min(scrollView.getScrollY() + viewportHeight, scrollView.j());
                        if (targetScrollY != scrollView.getScrollY()) {
                            scrollView.u(0 - scrollView.getScrollX(), true, targetScrollY - scrollView.getScrollY());
                            return true;
                        }
                        return false;
                    }
                    case 8192:
                    case android.R.id.accessibilityActionScrollUp: {
                        int viewportHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                        // Mirrors the downward case: one viewport up, floored at 0, so scrollY 300
                        // with a 900 px viewport targets 0; at the top nothing moves and false is
                        // returned.
                        int targetScrollY = Math.max(scrollView.getScrollY() - viewportHeight, 0);
                        if (targetScrollY != scrollView.getScrollY()) {
                            scrollView.u(0 - scrollView.getScrollX(), true, targetScrollY - scrollView.getScrollY());
                            return true;
                        }
                        return false;
                    }
                    default:
                        return false;
                }
            }
            default:
                return super.performAccessibilityAction(view, action, arguments);
        }
    }
}
