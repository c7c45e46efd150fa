package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.sync.R;

/**
 * Builds the toolbar of a BaseFragment in the navigator's theme: prepare makes it, createLayout
 * (or getView) gives the view that holds it, reset drops it. With a navigation action the toolbar
 * shows the back icon. mode is 3 on tablets, 1 otherwise; refresh re-applies it once a scanner
 * (search/scan view) is set.
 */
public final class QrViewBuilder {
    public final boolean contentFrame;
    public final QrTheme theme;
    public Toolbar toolbar;
    public FrameLayout layout;
    public int mode = 1;
    public Object scanner;
    public Object navigation;
    /** The toolbar lies over full-screen content (the player): see-through, like its controls. */
    public boolean overlayMode;
    /** The view that holds the toolbar once built (QRActivity's name for layout). */
    public FrameLayout root;
    /** The toolbar spans the whole width; off on large screens, where it keeps a column's width. */
    public boolean fullWidth = true;

    public QrViewBuilder(boolean contentFrame, QrTheme theme) {
        this.contentFrame = contentFrame;
        this.theme = theme;
    }

    public final void reset() {
        if (layout != null && toolbar != null) {
            layout.removeView(toolbar);
        }
        toolbar = null;
        layout = null;
    }

    public final void prepare(Context context) {
        toolbar = new Toolbar(context);
        // The dark theme: a dark bar with white text.
        toolbar.setBackgroundColor(-16777140);
        toolbar.setTitleTextColor(-1);
        if (navigation != null) {
            toolbar.setNavigationIcon(R.drawable.ic_ab_back);
        }
    }

    /** Re-applies the background to a prepared toolbar, after overlayMode was changed. */
    public final void apply() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(overlayMode ? 0x55000000 : -16777140);
        }
    }

    public final View createLayout(Context context) {
        if (toolbar == null) {
            prepare(context);
        }
        layout = new FrameLayout(context);
        layout.addView(toolbar, LayoutParamsFactory.create(-1, 56));
        root = layout;
        return layout;
    }

    public final View getView(Context context) {
        return layout != null ? layout : createLayout(context);
    }

    public final void refresh() {
        if (toolbar != null) {
            toolbar.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** QRActivity's names: attach prepares the toolbar, build gives the view that holds it. */
    public final void attach(Context context) {
        prepare(context);
    }

    public final View build(Context context) {
        return getView(context);
    }

    /** Applies fullWidth to the built toolbar. */
    public final void updateLayout() {
        if (toolbar != null && layout != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            params.width = fullWidth ? -1 : FormatUtils.dp(560);
            params.gravity = 1;
            toolbar.setLayoutParams(params);
        }
    }
}
