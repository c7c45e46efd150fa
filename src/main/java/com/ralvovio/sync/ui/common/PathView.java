package com.ralvovio.sync.ui.common;

import android.content.Context;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.InputBinder;
import unnamed.LayoutUtils;
import unnamed.PathScrollRunnable;
import unnamed.PathSegmentClickListener;
import unnamed.PathSegmentDelegate;
import unnamed.PathSegmentLayout;
import unnamed.PathTouchHandler;
import unnamed.TypefaceUtils;

/**
 * The view that displays current folder.
 * Path is divided into segments separated by slashes; items are click-able and enclosed in a
 * {@link HorizontalScrollView} to display the entire path.
 * <p/>
 * If the same item appears in path twice, it holds the same click listener, and carries the same
 * tag containing index of the segment. This allows to browse a path like {@code /Sync/New/Sync}.
 */
public class PathView extends FrameLayout {

    /**
     * Underlying horizontally scrollable view.
     */
    private HorizontalScrollView scrollView;
    /**
     * Linear container for all path segments, its children are recreated each time the path changes.
     */
    private LinearLayout segmentContainer;
    /**
     * Current folder path.
     */
    private String path = "storage/emulated/0/Pictures";
    /**
     * Delegate that manages interaction with this view.
     */
    private PathSegmentDelegate delegate;
    /**
     * Whether navigation over path segments is enabled.
     */
    private boolean navigationEnabled = true;
    /**
     * All path splits extracted from {@code path} by {@code .split("/")}.
     */
    private String[] pathSegments;
    /**
     * Runnable posted each time the segments are rebuilt.
     */
    private Runnable scrollRunnable = new PathScrollRunnable(this);
    /**
     * Listener that handles segments click events.
     */
    private OnClickListener segmentClickListener = new PathSegmentClickListener(this);

    public static boolean isNavigationEnabled(PathView view) {
        return view.navigationEnabled;
    }

    public static HorizontalScrollView getScrollView(PathView view) {
        return view.scrollView;
    }

    public static PathSegmentDelegate getDelegate(PathView view) {
        return view.delegate;
    }

    public static String[] getPathSegments(PathView view) {
        return view.pathSegments;
    }

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        InputBinder.bind(this, new PathTouchHandler());

        scrollView = new HorizontalScrollView(context);
        ViewCompat.setNestedScrollingEnabled(scrollView, false);
        scrollView.setHorizontalScrollBarEnabled(false);
        // The path strip fills this view with small insets; the container inside it wraps its
        // content so it can scroll sideways.
        addView(scrollView, LayoutUtils.createParams(-1, -1, Gravity.CENTER_VERTICAL, 4, 16, 4));

        segmentContainer = new PathSegmentLayout(this, context);
        segmentContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(segmentContainer, LayoutUtils.createParams(-2, -1, Gravity.CENTER_VERTICAL | Gravity.LEFT));
        scrollView.setClickable(true);

        // Draws the default path right away, so the view is never empty before setPath.
        rebuildSegments();
    }


    /**
     * Removes and recreates views for all path segments, displays the new path.
     * Called whenever the {@code path} field changes.
     */
    private void rebuildSegments() {
        // pathSegments is assigned only when the path is not empty; on an empty path it keeps the
        // previous array, but the loop then only reads index -1.
        segmentContainer.removeAllViews();

        int count = 0;
        if (!AppUtils.isEmpty(path)) {
            pathSegments = path.split("/");
            count = pathSegments.length;
        }

        // Index -1 is the root " / " item, so a path of "a/b" gives three items: root, a and b.
        for (int i = -1; i < count; i++) {
            TextView column = new TextView(getContext());
            column.setTypeface(TypefaceUtils.getTypeface("sans-serif-medium"));
            column.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            column.setTextColor(0xFF4A4A4A);
            column.setMaxLines(1);
            column.setSingleLine(true);
            column.setText(i == -1 ? " / " : pathSegments[i]);
            column.setClickable(true);
            column.setPadding(AppUtils.dp(8.0F), 0, AppUtils.dp(8.0F), 0);
            // The tag holds the index in pathSegments, or -1 for the root, so repeated names still
            // tell apart which level was clicked.
            column.setTag(i);

            // The last item is the current folder, so it is not clickable and has no ripple
            // background.
            if (i != count - 1) {
                column.setOnClickListener(segmentClickListener);
                column.setBackgroundResource(2131231222);
            }
            column.setGravity(Gravity.CENTER_VERTICAL);

            segmentContainer.addView(column, LayoutUtils.createGravityParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

            // Arrows go between items only; the earlier items are dimmed with their arrows, so the
            // current folder stands out.
            if (count != 0 && i != count - 1) {
                ImageView arrow = new ImageView(getContext());
                arrow.setImageResource(2131231136);
                arrow.setScaleType(ImageView.ScaleType.CENTER_CROP);
                column.setAlpha(0.5f);
                arrow.setAlpha(0.5f);

                segmentContainer.addView(arrow, LayoutUtils.createGravityParams(12, -2, Gravity.BOTTOM, 2, 0, 2, 4));
            }
        }

        // Posted so the scroll runs after layout has measured the new items.
        post(scrollRunnable);
    }

    /**
     * Sets up new path. This method replaces {@code %2F} sequences with slashes and trims off
     * the leading slash if it exists before displaying the new file structure using
     * {@code rebuildSegments}.
     *
     * @param value Full path to the current folder.
     */
    public void setPath(String value) {
        path = value;
        // Encoded slashes become separators. For example "/a%2Fb" becomes "a/b" and shows root, a,
        // b.
        path = path.replace("%2F", "/");
        if (path.startsWith("/"))
            path = path.substring(1);
        rebuildSegments();
    }

    /**
     * Sets up listener for this view.
     *
     * @param delegate Delegate that manages click events.
     */
    public void setDelegate(PathSegmentDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Enables or disables navigation over path segments.
     *
     * @param actionMode Disables navigation when true.
     */
    public void setActionMode(boolean actionMode) {
        // Only changes the flag; segments already built keep their listeners, which read this flag
        // when clicked.
        navigationEnabled = !actionMode;
    }
}
