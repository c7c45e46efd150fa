package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvovio.syncbase.ui.list.RecyclerFastScroller;

/**
 * Touch listener of a RecyclerFastScroller's handle (kind 1): a press shows the handle and tells
 * the delegate, a move scrolls the list to the matching row, a release hides the handle after
 * 2.5 s.
 */
public final class HandleTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public HandleTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RecyclerFastScroller scroller = (RecyclerFastScroller) target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.dragging = true;
                scroller.handler.removeCallbacks(scroller.hideRunnable);
                scroller.handleView.animate().translationX(0.0F).setDuration(125L).setListener(null).start();
                if (scroller.delegate != null) {
                    scroller.delegate.onDraggingChanged(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(scroller, event.getRawY() - scroller.getY() - scroller.handleView.getHeight() / 2.0F);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scroller.dragging = false;
                scroller.show();
                scroller.handler.postDelayed(scroller.hideRunnable, 2500L);
                if (scroller.delegate != null) {
                    scroller.delegate.onDraggingChanged(false);
                }
                return true;
            default:
                return false;
        }
    }

    /** Scrolls the list so that the handle's top at y maps onto it, every row itemHeight tall. */
    private static void scrollTo(RecyclerFastScroller scroller, float y) {
        if (scroller.recyclerView == null || scroller.recyclerView.getAdapter() == null
                || !(scroller.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int contentHeight = scroller.recyclerView.getAdapter().getItemCount() * scroller.itemHeight;
        float track = scroller.viewHeight - scroller.getY() - FormatUtils.dp(60.0F);
        if (track <= 0 || contentHeight <= 0) {
            return;
        }
        float fraction = Math.max(0.0F, Math.min(1.0F, y / track));
        int offset = (int) (fraction * Math.max(0.0F, contentHeight - (scroller.viewHeight - scroller.getY())));
        int position = offset / scroller.itemHeight;
        ((LinearLayoutManager) scroller.recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, position * scroller.itemHeight - offset);
        scroller.updateHandlePosition();
    }
}
