/*
 * Accessibility delegate for either a drawer layout (mode 0) or a sliding pane layout (mode 1),
 * chosen by which constructor runs. Each callback branches on mode and either forwards to
 * originalDelegate, filters events from children, or rewrites node info. Node info is filled by
 * letting originalDelegate describe a copy of the node and then copying chosen fields back. Only
 * qualifying children are then attached, so the tree exposed to accessibility services skips the
 * others.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.List;
import java.util.WeakHashMap;

public final class PaneAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * 0 for DrawerLayout and 1 for SlidingPaneLayout; every switch treats any value other than 0
     * as the sliding pane.
     */
    public final int mode;
    public final ViewGroup layout;
    /**
     * Scratch rectangle shared by every bounds copy, so each node fill overwrites it rather than
     * allocating a new one.
     */
    public final Rect boundsRect;

    public PaneAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.mode = 0;
        this.boundsRect = new Rect();
        this.layout = drawerLayout;
    }

    public PaneAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {
        this.mode = 1;
        this.boundsRect = new Rect();
        this.layout = slidingPaneLayout;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 0:
                // Drawer: a child's event is forwarded when the static flag S is set or m(view) is
                // true, and dropped (false) otherwise.
                return !DrawerLayout.S && !DrawerLayout.m(view) ? false : this.originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            default:
                // Sliding pane: the test is reversed; events are dropped when b(view) is true and
                // forwarded otherwise.
                return !((SlidingPaneLayout) this.layout).b(view) ? this.originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : false;
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 0:
                // Both modes let the base fill the event, then replace its class name with the
                // layout's class.
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(SlidingPaneLayout.class.getName());
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper accessibilityNodeInfoCompat) {
        int i = 0;
        Rect rect = this.boundsRect;
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        switch (this.mode) {
            case 0:
                AccessibilityNodeInfo platformNode = accessibilityNodeInfoCompat.info;
                // With S set, the original delegate fills the node directly and the copy steps are
                // skipped; the class name and focus changes after the branch still apply.
                if (DrawerLayout.S) {
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, platformNode);
                } else {
                    // Without S, the original delegate fills a copy, and bounds, visibility,
                    // package, class, description, enabled, focus, selection and actions are
                    // copied back one by one.
                    AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(platformNode);
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, obtain);
                    // virtualId -1 together with setSource(view) makes the node stand for the view
                    // itself rather than for a virtual descendant.
                    accessibilityNodeInfoCompat.virtualId = -1;
                    platformNode.setSource(view);
                    WeakHashMap weakHashMap = ViewCompatCache.cache;
                    ViewParent parentForAccessibility = ViewAccessibilityHelper.getParentForAccessibility(view);
                    // The parent is set only when the accessibility parent is a View; any other
                    // parent leaves it unset.
                    if (parentForAccessibility instanceof View) {
                        accessibilityNodeInfoCompat.parentVirtualId = -1;
                        platformNode.setParent((View) parentForAccessibility);
                    }
                    obtain.getBoundsInScreen(rect);
                    platformNode.setBoundsInScreen(rect);
                    platformNode.setVisibleToUser(obtain.isVisibleToUser());
                    platformNode.setPackageName(obtain.getPackageName());
                    accessibilityNodeInfoCompat.setClassName(obtain.getClassName());
                    accessibilityNodeInfoCompat.setContentDescription(obtain.getContentDescription());
                    platformNode.setEnabled(obtain.isEnabled());
                    platformNode.setFocused(obtain.isFocused());
                    platformNode.setAccessibilityFocused(obtain.isAccessibilityFocused());
                    platformNode.setSelected(obtain.isSelected());
                    accessibilityNodeInfoCompat.addAction(obtain.getActions());
                    // The cast requires a ViewGroup; only children for which m returns true are
                    // added as children of the node.
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = viewGroup.getChildAt(i2);
                        if (DrawerLayout.m(childAt)) {
                            platformNode.addChild(childAt);
                        }
                    }
                }
                // These steps run on both drawer paths, so the layout's node is never focusable
                // and never offers the focus or clear-focus actions.
                accessibilityNodeInfoCompat.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                platformNode.setFocusable(false);
                platformNode.setFocused(false);
                platformNode.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionWrapper.ACTION_FOCUS.action);
                platformNode.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionWrapper.ACTION_CLEAR_FOCUS.action);
                return;
            default:
                AccessibilityNodeInfo platformNode2 = accessibilityNodeInfoCompat.info;
                // The sliding pane always uses the copy; compared with the drawer path, it also
                // copies parent bounds, clickable, focusable, long-clickable and movement
                // granularities.
                AccessibilityNodeInfo obtain2 = AccessibilityNodeInfo.obtain(platformNode2);
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, obtain2);
                obtain2.getBoundsInParent(rect);
                accessibilityNodeInfoCompat.setBoundsInParent(rect);
                obtain2.getBoundsInScreen(rect);
                platformNode2.setBoundsInScreen(rect);
                platformNode2.setVisibleToUser(obtain2.isVisibleToUser());
                platformNode2.setPackageName(obtain2.getPackageName());
                accessibilityNodeInfoCompat.setClassName(obtain2.getClassName());
                accessibilityNodeInfoCompat.setContentDescription(obtain2.getContentDescription());
                platformNode2.setEnabled(obtain2.isEnabled());
                platformNode2.setClickable(obtain2.isClickable());
                platformNode2.setFocusable(obtain2.isFocusable());
                platformNode2.setFocused(obtain2.isFocused());
                platformNode2.setAccessibilityFocused(obtain2.isAccessibilityFocused());
                platformNode2.setSelected(obtain2.isSelected());
                platformNode2.setLongClickable(obtain2.isLongClickable());
                accessibilityNodeInfoCompat.addAction(obtain2.getActions());
                platformNode2.setMovementGranularities(obtain2.getMovementGranularities());
                // This replaces the class name just copied from the original delegate's result.
                accessibilityNodeInfoCompat.setClassName(SlidingPaneLayout.class.getName());
                accessibilityNodeInfoCompat.virtualId = -1;
                platformNode2.setSource(view);
                WeakHashMap weakHashMap2 = ViewCompatCache.cache;
                ViewParent parentForAccessibility2 = ViewAccessibilityHelper.getParentForAccessibility(view);
                if (parentForAccessibility2 instanceof View) {
                    accessibilityNodeInfoCompat.parentVirtualId = -1;
                    platformNode2.setParent((View) parentForAccessibility2);
                }
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) this.layout;
                int childCount2 = slidingPaneLayout.getChildCount();
                while (i < childCount2) {
                    View childAt2 = slidingPaneLayout.getChildAt(i);
                    // Only visible children (0) for which b is false are added, and each is first
                    // marked important for accessibility (1), so invisible children never appear
                    // in the node.
                    if (!slidingPaneLayout.b(childAt2) && childAt2.getVisibility() == 0) {
                        ViewAccessibilityHelper.setImportantForAccessibility(childAt2, 1);
                        platformNode2.addChild(childAt2);
                    }
                    i++;
                }
                return;
        }
    }

    @Override
    public boolean onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 0:
                // Drawer: only window-state-changed events (type 32) get a title; all others go to
                // the original delegate's dispatch, which supplies the return value.
                if (accessibilityEvent.getEventType() != 32) {
                    return this.originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
                }
                List<CharSequence> text = accessibilityEvent.getText();
                DrawerLayout drawerLayout = (DrawerLayout) this.layout;
                View openDrawer = drawerLayout.h();
                if (openDrawer != null) {
                    // The gravity from k is resolved against the layout direction, so a relative
                    // start or end becomes absolute left or right; in a right-to-left layout,
                    // start resolves to right (5).
                    int drawerGravity = drawerLayout.k(openDrawer);
                    WeakHashMap weakHashMap = ViewCompatCache.cache;
                    int absoluteGravity = Gravity.getAbsoluteGravity(drawerGravity, ViewCompatHelper.getLayoutDirection(drawerLayout));
                    // Announce the title of the drawer on the left (3) or right (5) edge
                    CharSequence title;
                    if (absoluteGravity == 3) {
                        title = drawerLayout.E;
                    } else if (absoluteGravity == 5) {
                        title = drawerLayout.F;
                    } else {
                        title = null;
                    }
                    // With no drawer from h, or no title for that side, no text is added; the
                    // event is reported as handled either way.
                    if (title != null) {
                        text.add(title);
                    }
                }
                return true;
            default:
                // Sliding pane keeps the base behaviour.
                return super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }
}
