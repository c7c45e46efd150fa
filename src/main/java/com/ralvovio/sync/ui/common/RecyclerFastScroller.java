package com.ralvovio.sync.ui.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AppUtils;
import unnamed.FastScrollListener;
import unnamed.HideTask;
import unnamed.InputBinder;
import unnamed.LayoutUtils;
import unnamed.ScrollDelegate;
import unnamed.ScrollerTouchListener;
import unnamed.ThumbTouchHandler;

public class RecyclerFastScroller extends FrameLayout {

    /**
     * Managed {@code RecyclerView} instance.
     */
    public RecyclerView recyclerView;
    /**
     * Scroll listener for the managed {@code RecyclerView}.
     */
    public RecyclerView.OnScrollListener scrollListener = new FastScrollListener(this);
    /**
     * Hidden track view.
     */
    private View track;
    /**
     * Draggable thumb. Visibility is managed alongside track's.
     */
    private View thumb;
    /**
     * Delegate of this scroller.
     */
    private ScrollDelegate delegate;
    /**
     * True when user is dragging the thumb view.
     */
    private boolean dragging = false;
    /**
     * Height of this view, used to calculate thumb position.
     */
    private int viewHeight;
    /**
     * {@code RecyclerView} item height, used to calculate thumb position.
     */
    private int itemHeight;
    /**
     * View handler that posts runnables for execution in main thread.
     */
    private Handler handler;
    /**
     * Runnable posted to hide the scroller.
     */
    private Runnable hideTask = new HideTask(this);
    /**
     * Listener that allows user to drag the thumb view.
     */
    private View.OnTouchListener touchListener = new ScrollerTouchListener(this);

    public static boolean setDragging(RecyclerFastScroller s, boolean dragging) {
        s.dragging = dragging;
        return dragging;
    }

    public static ScrollDelegate getDelegate(RecyclerFastScroller s) {
        return s.delegate;
    }

    public static boolean isDragging(RecyclerFastScroller s) {
        return s.dragging;
    }

    public static View getThumb(RecyclerFastScroller s) {
        return s.thumb;
    }

    public static int getViewHeight(RecyclerFastScroller s) {
        return s.viewHeight;
    }

    /**
     * Sets up two z-ordered views and an optional touch listener.
     *
     * @param context Context to take system services and style attributes from.
     */
    public RecyclerFastScroller(Context context) {
        super(context);

        track = new View(context);
        track.setAlpha(0);
        // Starts pushed out and transparent; show() slides it in to alpha 0.2.
        track.setTranslationX(AppUtils.dp(2.0F));
        track.setBackgroundColor(0xFF000000);
        addView(track, LayoutUtils.createParams(7, -1, Gravity.RIGHT));

        // Assumes every row is 72dp tall, the height of the list items; rows of other heights make
        // the thumb position wrong.
        itemHeight = AppUtils.dp(72.0F);
        // Bound to the main looper, so the hide task always runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        thumb = new View(context);
        InputBinder.bind(thumb, new ThumbTouchHandler());
        // The thumb is 60 tall; updateThumbPosition takes 60dp from the travel so it stops at the
        // bottom edge.
        addView(thumb, LayoutUtils.createParams(-1, 60, Gravity.RIGHT));
        thumb.setOnTouchListener(touchListener);
        // Starts off to the side; show() moves it to 0 and hide() to 3dp.
        thumb.setTranslationX(AppUtils.dp(7.0F));
        thumb.setAlpha(0.5f);
    }

    /**
     * Sets up the callback for this scroller.
     *
     * @param delegate Scroll delegate instance.
     */
    public void setDelegate(ScrollDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
    }

    /**
     * Aligns thumb view with the actual position of the RecyclerView.
     */
    public final void updateThumbPosition() {
        // Also needs an adapter; with no rows or while hidden the thumb stays where it is.
        if (recyclerView == null || recyclerView.getChildCount() == 0 || getVisibility() != VISIBLE)
            return;

        View view = recyclerView.getChildAt(0);
        int id = recyclerView.getChildAdapterPosition(view);

        // Despite its name, this is the total content height in pixels: 100 items times 72dp.
        int itemCount = recyclerView.getAdapter().getItemCount() * itemHeight;
        // The pixels scrolled so far, found from the first visible position and its top edge; getY
        // is zero or negative once the row is partly scrolled off.
        int scroll = (int) (id * itemHeight - view.getY());
        int visible = (int) (viewHeight - getY());

        // The fraction scrolled times the thumb's travel. When the content is no taller than the
        // visible area the divisor is zero or negative.
        thumb.setY((visible - AppUtils.dp(60.0F)) * ((float) scroll / (itemCount - visible)));
    }

    /**
     * Resets thumb position to original offset.
     */
    public final void shrinkThumb() {
        handler.removeCallbacks(hideTask);
        // Only moves when the thumb is out past 3dp; the duration is 125 ms for each 5dp of
        // offset.
        if (thumb.getTranslationX() > AppUtils.dp(3.0F))
            thumb.animate()
                    .translationX(AppUtils.dp(3.0F))
                    .setDuration((long) (250 * thumb.getTranslationX() / AppUtils.dp(5.0F)) / 2)
                    .setListener(null)
                    .start();
    }

    /**
     * Asynchronously hides the scroller views.
     */
    public final void scheduleHide() {
        // Any pending hide is dropped, so the 2.5 s delay restarts each time this is called.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 2500);
    }

    /**
     * Animates both views to the visible state.
     */
    public static void show(RecyclerFastScroller s) {
        // Runs only while the track is under its shown alpha, so repeated calls during a scroll do
        // not restart the animation.
        if (s.track.getAlpha() < 0.2f) {
            // Half of 250 ms, scaled by the alpha still missing: from 0 it takes 125 ms.
            long duration = (long) (250 * ((0.2f - s.track.getAlpha()) / 0.2f)) / 2;
            s.track.animate().translationX(0).alpha(0.2f)
                    .setDuration(duration)
                    .setListener(null)
                    .start();
            s.thumb.animate()
                    .alpha(0.9f)
                    .translationX(0)
                    .setDuration(duration)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Animates both views out of the visible bounds and basing on the current state.
     */
    public static void hide(RecyclerFastScroller s) {
        // Skipped when already hidden; from full alpha 0.2 the track fades out in 250 ms.
        if (s.track.getAlpha() > 0) {
            s.track.animate()
                    .translationX(AppUtils.dp(2.0F))
                    .alpha(0)
                    .setDuration((long) (250 * (s.track.getAlpha() / 0.2f)))
                    .setListener(null)
                    .start();
            s.thumb.animate()
                    .alpha(0.5f)
                    .translationX(AppUtils.dp(3.0F))
                    .setDuration(250)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Scrolls managed {@code RecyclerView} to the specified percentage of the thumb position.
     *
     * @param y Position of the thumb on the vertical axis.
     */
    public static void scrollToFraction(RecyclerFastScroller s, float y) {
        if (s.recyclerView == null || s.recyclerView.getChildCount() == 0 || s.getVisibility() != VISIBLE)
            return;

        int itemCount = s.recyclerView.getAdapter().getItemCount() * s.itemHeight;
        int bottom = AppUtils.dp(30.0F);

        // Maps the thumb position onto the scrollable range, the same mapping updateThumbPosition
        // uses in reverse, with a 30dp bottom margin.
        int offset = (int) (y * (itemCount - s.viewHeight + s.getY()) / (float) (s.viewHeight - bottom - s.getY()));
        int id = offset / s.itemHeight;

        LinearLayoutManager manager = (LinearLayoutManager) s.recyclerView.getLayoutManager();
        // Scrolls to the row that holds the offset, then moves back by the part of that row
        // already passed, so scrolling is smooth rather than row by row.
        manager.scrollToPositionWithOffset(id, -offset + s.itemHeight * id);
        s.updateThumbPosition();
    }

}
