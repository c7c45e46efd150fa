/*
 * Runs once per registration after a layout pass. It recomputes the dialog's sizes, then
 * reconciles the displayed route list. It measures the decor at the window width and derives art,
 * control and list heights, which it checks against the visible display frame. It then shows or
 * hides y and F, and hands the final values to the dialog's i when animating, or to the static p
 * otherwise. After that it diffs K against the router's routes, storing added routes in L and
 * removed ones in M. When animating with changes, it captures each visible row's bounds and
 * bitmap, sets j0, and registers androidx.mediarouter.app.a with them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.mediarouter.app.OverlayListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MediaRouteDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.mediarouter.app.d dialog;
    public final boolean animate;

    public MediaRouteDialogLayoutListener(androidx.mediarouter.app.d dialog, boolean animate) {
        this.dialog = dialog;
        this.animate = animate;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        androidx.mediarouter.app.d dialog = this.dialog;
        // The listener removes itself first, so each registration fires once.
        dialog.x.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // While j0 is set, only k0 is recorded; j0 is set further down by this same method.
        if (dialog.j0) {
            dialog.k0 = true;
            return;
        }
        // E's layout height is read before p(-1, E) and handed back to p after the measure.
        int oldControlHeight = dialog.E.getLayoutParams().height;
        androidx.mediarouter.app.d.p(-1, dialog.E);
        dialog.v(dialog.j());
        View decorView = dialog.getWindow().getDecorView();
        // 1073741824 is MeasureSpec.EXACTLY and height mode 0 is UNSPECIFIED, so the decor is
        // measured at the window's width with no height limit.
        decorView.measure(View.MeasureSpec.makeMeasureSpec(dialog.getWindow().getAttributes().width, 1073741824), 0);
        androidx.mediarouter.app.d.p(oldControlHeight, dialog.E);
        Bitmap bitmap = null;
        int artHeight = 0;
        if (dialog.y.getDrawable() instanceof BitmapDrawable) {
            Drawable drawable = dialog.y.getDrawable();
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap != null) {
            int artHeight2 = dialog.m(bitmap.getWidth(), bitmap.getHeight());
            ImageView artView = dialog.y;
            // Wide or square art uses FIT_XY and tall art uses FIT_CENTER; for example, 640×360
            // gets FIT_XY and 300×400 gets FIT_CENTER.
            ImageView.ScaleType scaleType = bitmap.getWidth() >= bitmap.getHeight() ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER;
            artView.setScaleType(scaleType);
            artHeight = artHeight2;
        }
        int mainControlHeight = dialog.n(dialog.j());
        int oldListHeight = 0;
        int numGroupRoutes = dialog.K.size();
        RouteGroupInfo router = dialog.n;
        if (dialog.o()) {
            int dynamicListLength = dialog.S;
            List modifiable = Collections.unmodifiableList(router.routes);
            // Example: with S = 48 and three routes, the list needs 144. U is added when K is not
            // empty, the total is capped by T, and it becomes 0 unless i0 is set.
            oldListHeight = dynamicListLength * modifiable.size();
        }
        int listPadding = numGroupRoutes > 0 ? oldListHeight + dialog.U : oldListHeight;
        int maxListHeight = dialog.T;
        int listLength = Math.min(listPadding, maxListHeight);
        if (!dialog.i0) {
            listLength = 0;
        }
        int oldListHeight2 = Math.max(artHeight, listLength);
        int mainTotalHeight = mainControlHeight + oldListHeight2;
        Rect decorRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(decorRect);
        // Space taken outside x is w's measured height minus x's. Example: frame 1800, w 1200, x
        // 900 gives 300, so maxHeight is 1500.
        int oldMeasuredHeight = dialog.w.getMeasuredHeight() - dialog.x.getMeasuredHeight();
        int decorHeight = decorRect.height();
        int maxHeight = decorHeight - oldMeasuredHeight;
        if (artHeight <= 0 || mainTotalHeight > maxHeight) {
            int oldListHeight3 = dialog.I.getLayoutParams().height;
            int dynamicListLength2 = dialog.E.getMeasuredHeight() + oldListHeight3;
            int maxHeight2 = dialog.x.getMeasuredHeight();
            if (dynamicListLength2 >= maxHeight2) {
                dialog.y.setVisibility(8);
            }
            artHeight = 0;
            mainTotalHeight = mainControlHeight + listLength;
        } else {
            dialog.y.setVisibility(0);
            androidx.mediarouter.app.d.p(artHeight, dialog.y);
        }
        // F is VISIBLE only when j() is true and the total fits.
        if (!dialog.j() || mainTotalHeight > maxHeight) {
            dialog.F.setVisibility(8);
        } else {
            dialog.F.setVisibility(0);
        }
        boolean isVisible = dialog.F.getVisibility() == 0;
        // v and n are called again with F's actual visibility, so the control height matches what
        // is shown.
        dialog.v(isVisible);
        boolean controlVisible = dialog.F.getVisibility() == 0;
        int finalControlHeight = dialog.n(controlVisible);
        int finalListHeight = Math.max(artHeight, listLength) + finalControlHeight;
        // Any overflow comes off both the total and the list. Example: 1700 against 1500 takes 200
        // from each.
        if (finalListHeight > maxHeight) {
            int diff = finalListHeight - maxHeight;
            finalListHeight -= diff;
            listLength -= diff;
        }
        dialog.E.clearAnimation();
        dialog.I.clearAnimation();
        dialog.x.clearAnimation();
        boolean animate = this.animate;
        if (animate) {
            dialog.i(finalControlHeight, dialog.E);
            dialog.i(listLength, dialog.I);
            dialog.i(finalListHeight, dialog.x);
        } else {
            androidx.mediarouter.app.d.p(finalControlHeight, dialog.E);
            androidx.mediarouter.app.d.p(listLength, dialog.I);
            androidx.mediarouter.app.d.p(finalListHeight, dialog.x);
        }
        FrameLayout frameLayout = dialog.v;
        int decorHeight2 = decorRect.height();
        androidx.mediarouter.app.d.p(decorHeight2, frameLayout);
        List modifiable2 = Collections.unmodifiableList(router.routes);
        // With no routes, K is emptied and the adapter refreshed without animation.
        if (modifiable2.isEmpty()) {
            dialog.K.clear();
            dialog.J.notifyDataSetChanged();
            return;
        }
        // The same membership, ignoring order and duplicates, needs only an adapter refresh.
        boolean isLayoutValid = new HashSet(dialog.K).equals(new HashSet(modifiable2));
        if (isLayoutValid) {
            dialog.J.notifyDataSetChanged();
            return;
        }
        // Remember the bounds of the visible rows before the list changes
        HashMap itemBounds = null;
        // Bounds are keyed by adapter item and read before K changes further down, while the
        // children still show the old rows.
        if (animate) {
            OverlayListView overlayListView = dialog.I;
            ArrayAdapter adapter = dialog.J;
            itemBounds = new HashMap();
            int firstVisiblePosition = overlayListView.getFirstVisiblePosition();
            for (int visibleIndex = 0; visibleIndex < overlayListView.getChildCount(); visibleIndex++) {
                int visibleIndex2 = firstVisiblePosition + visibleIndex;
                Object visibleItem = adapter.getItem(visibleIndex2);
                View view = overlayListView.getChildAt(visibleIndex);
                Rect viewRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                itemBounds.put(visibleItem, viewRect);
            }
        }
        // Snapshot the visible rows as bitmaps for the animation
        HashMap itemBitmaps = null;
        if (animate) {
            OverlayListView overlayListView2 = dialog.I;
            ArrayAdapter adapter = dialog.J;
            itemBitmaps = new HashMap();
            int firstVisiblePosition2 = overlayListView2.getFirstVisiblePosition();
            for (int visibleIndex3 = 0; visibleIndex3 < overlayListView2.getChildCount(); visibleIndex3++) {
                int visibleIndex4 = firstVisiblePosition2 + visibleIndex3;
                Object visibleItem2 = adapter.getItem(visibleIndex4);
                View view2 = overlayListView2.getChildAt(visibleIndex3);
                int viewWidth = view2.getWidth();
                int viewHeight = view2.getHeight();
                // Each visible child is drawn into a new ARGB_8888 bitmap of its own size.
                Bitmap viewBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas viewCanvas = new Canvas(viewBitmap);
                view2.draw(viewCanvas);
                BitmapDrawable bitmapCopy = new BitmapDrawable(dialog.o.getResources(), viewBitmap);
                itemBitmaps.put(visibleItem2, bitmapCopy);
            }
        }
        ArrayList arrayList = dialog.K;
        HashSet addedRoutes = new HashSet(modifiable2);
        // L holds routes missing from K, and M holds K entries no longer routed. Example: K [a, b]
        // with routes {b, c} gives L {c} and M {a}, so K becomes [c, b].
        addedRoutes.removeAll(arrayList);
        dialog.L = addedRoutes;
        ArrayList arrayList2 = dialog.K;
        HashSet removedRoutes = new HashSet(arrayList2);
        removedRoutes.removeAll(modifiable2);
        dialog.M = removedRoutes;
        dialog.K.addAll(0, dialog.L);
        dialog.K.removeAll(dialog.M);
        dialog.J.notifyDataSetChanged();
        // L and M are dropped when there is no animation, i0 is off, or nothing changed; otherwise
        // they stay for the new listener.
        if (!animate || !dialog.i0 || dialog.L.size() + dialog.M.size() <= 0) {
            dialog.L = null;
            dialog.M = null;
            return;
        }
        // The list is disabled and j0 is set, so re-entries only set k0 until the registered
        // listener runs with both maps.
        dialog.I.setEnabled(false);
        dialog.I.requestLayout();
        dialog.j0 = true;
        ViewTreeObserver observer = dialog.I.getViewTreeObserver();
        androidx.mediarouter.app.a listener = new androidx.mediarouter.app.a(dialog, itemBounds, itemBitmaps);
        observer.addOnGlobalLayoutListener(listener);
    }
}
