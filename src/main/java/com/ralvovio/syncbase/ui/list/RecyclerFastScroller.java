/*
 * Fast-scroll overlay for a RecyclerView: a frame holding a black shadow strip and a handle view
 * with its own touch listener. updateHandlePosition derives the handle's Y from the first visible
 * child's adapter position and a fixed 72dp row height, scaled over the height captured in
 * onSizeChanged. show() cancels a pending hideRunnable on the main-looper handler and slides the
 * handle in. recyclerView must be assigned and the view sized before positioning has any effect.
 */
package com.ralvovio.syncbase.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DeferredActionRunner;
import unnamed.FastScrollerDelegate;
import unnamed.FastScrollerListener;
import unnamed.FormatUtils;
import unnamed.HandleTouchListener;
import unnamed.LayoutParamsFactory;
import unnamed.ScrollHandleDrawable;

public class RecyclerFastScroller extends FrameLayout {
    public FastScrollerDelegate delegate;
    public RecyclerView recyclerView;
    public final View shadowView;
    public final View handleView;
    /**
     * Bound to the main looper, so the hide action posted and removed here runs on the UI thread.
     */
    public final Handler handler;
    public boolean dragging = false;
    public final DeferredActionRunner hideRunnable;
    public final FastScrollerListener touchListener;
    /**
     * Assumed height of every row, used to estimate the whole list's scroll range; rows of other
     * heights make the handle position approximate.
     */
    public final int itemHeight;
    public int viewHeight;

    public RecyclerFastScroller(Context context) {
        super(context);
        HandleTouchListener handleTouchListener = new HandleTouchListener(this, 1);
        hideRunnable = new DeferredActionRunner(this, 1);
        touchListener = new FastScrollerListener(this, 1);

        shadowView = new View(context);
        shadowView.setAlpha(0.0f);
        shadowView.setTranslationX((float) FormatUtils.dp(2.0f));
        shadowView.setBackgroundColor(Color.BLACK);
        addView(shadowView, LayoutParamsFactory.createGravityFrame(7, -1, 5));

        itemHeight = FormatUtils.dp(72);
        handler = new Handler(Looper.getMainLooper());

        handleView = new View(context);
        ScrollHandleDrawable drawable = new ScrollHandleDrawable();
        // The paint is static and shared by all handle drawables; only the first scroller built
        // creates it, later ones reuse it.
        if (ScrollHandleDrawable.paint == null) {
            ScrollHandleDrawable.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ScrollHandleDrawable.paint.setAntiAlias(true);
            ScrollHandleDrawable.paint.setStyle(Paint.Style.FILL);
            ScrollHandleDrawable.paint.setColor(0xFF00004C);
        }
        handleView.setBackground(drawable);
        addView(handleView, LayoutParamsFactory.createGravityFrame(-1, 60, 5));
        handleView.setOnTouchListener(handleTouchListener);
        handleView.setTranslationX((float) FormatUtils.dp(7.0f));
        handleView.setAlpha(0.5f);
    }

    public final void show() {
        handler.removeCallbacks(hideRunnable);
        View handleView = this.handleView;
        // Slides in only when the handle sits further out than 3dp; duration grows with distance,
        // e.g. from the initial 7dp offset: 7dp*250/5dp = 350, halved to 175 ms.
        if (handleView.getTranslationX() > ((float) FormatUtils.dp(3.0f))) {
            handleView.animate().translationX((float) FormatUtils.dp(3.0f)).setDuration((long) (handleView.getTranslationX() * 250.0f / ((float) FormatUtils.dp(5.0f)))
            / 2).setListener(null).start();
        }
    }

    public final void updateHandlePosition() {
        RecyclerView recyclerView = this.recyclerView;
        // No-op without a list, with no laid-out children, or when this view is not VISIBLE (0).
        if (recyclerView == null || recyclerView.getChildCount() == 0 || getVisibility() != 0) {
            return;
        }
        View childAt = recyclerView.getChildAt(0);
        int J = recyclerView.getChildAdapterPosition(childAt);
        int c = recyclerView.getAdapter().getItemCount();
        int i = this.itemHeight;
        // y estimates pixels scrolled: rows above the first visible one times the row height,
        // minus that child's Y, which is negative when it is partly off the top; e.g. position 3
        // at Y -20 with 100px rows gives 320.
        int y = (int) (J * i - childAt.getY());
        int y2 = (int) (((float) this.viewHeight) - getY());
        // Handle Y is the scrolled fraction of the range c*i - y2 times the track length, which is
        // y2 less the 60dp handle; e.g. y 320, c 20, i 100, y2 1000 gives 0.32 of (1000 - 60dp).
        this.handleView.setY((((float) y) / ((float) ((c * i) - y2))) * (((float) y2) - ((float) FormatUtils.dp(60.0f))));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for updateHandlePosition, whose track length comes from this value; it stays 0
        // until the first size change.
        this.viewHeight = h;
    }

    public void setDelegate(FastScrollerDelegate delegate) {
        this.delegate = delegate;
    }
}
