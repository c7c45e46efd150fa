package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvovio.syncbase.ui.PathView;

/**
 * The row of path segments inside a PathView's scroll view: when its size changes (a segment
 * added or removed) it scrolls the path to its end again.
 */
public final class PathSegmentLayout extends LinearLayout {

    public final PathView owner;

    public PathSegmentLayout(PathView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        owner.post(owner.scrollToEndRunnable);
    }
}
