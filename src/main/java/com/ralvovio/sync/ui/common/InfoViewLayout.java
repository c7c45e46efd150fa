package com.ralvovio.sync.ui.common;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvovio.sync.ui.view.InfoView;

import unnamed.AppUtils;
import unnamed.InfoViewBehavior;

/**
 * Layout with a header view and a sliding bottom info view.
 */
public class InfoViewLayout extends CoordinatorLayout {

    /**
     * Evaluated once when the class loads, from the density at that moment.
     */
    public static final int infoHeight = AppUtils.dp(36.0F);
    public static final int barHeight = AppUtils.dp(48.0F);

    /**
     * Bottom info view.
     */
    public InfoView infoView;
    /**
     * Header view.
     */
    private TextView headerView;

    /**
     * Layout params for children added with {@link #addView(View)}.
     */
    private CoordinatorLayout.LayoutParams defaultParams;

    public static InfoView getInfoView(InfoViewLayout layout) {
        return layout.infoView;
    }

    public static TextView getHeaderView(InfoViewLayout layout) {
        return layout.headerView;
    }

    /**
     * Constructs a new layout inside the specified context.
     *
     * @param context Executive context for all new views.
     */
    public InfoViewLayout(Context context) {
        super(context);

        infoView = new InfoView(context);
        // Starts moved down by its own height, so it is hidden below the bottom edge until
        // expand().
        infoView.setTranslationY(infoHeight);

        headerView = new TextView(context);
        headerView.setText("efefef");
        headerView.setBackgroundColor(0xBB0000);
        // Moved up by the bar height, so the header is placed above the visible area.
        headerView.setTranslationY(-barHeight);

        defaultParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Every child added through addView(View) shares this one params object and its behavior.
        defaultParams.setBehavior(new InfoViewBehavior(this));

        CoordinatorLayout.LayoutParams reports = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, infoHeight);
        reports.gravity = Gravity.BOTTOM;
        addView(infoView, reports);

        CoordinatorLayout.LayoutParams options = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        options.gravity = Gravity.TOP;
        addView(headerView, options);

    }


    /**
     * Shows the hidden bottom view.
     */
    public final void expand() {
        if (infoView.getTranslationY() == 0)
            return;

        // The duration scales with the distance still to go: from fully hidden it takes 250 ms,
        // from halfway 125 ms.
        infoView.animate()
                .translationY(0)
                .setDuration((long) ((infoView.getTranslationY() / (float) infoHeight) * 250))
                .setListener(null)
                .start();
    }

    /**
     * Hides the sliding view.
     */
    public final void collapse() {
        if (infoView.getTranslationY() == infoHeight)
            return;

        infoView.animate()
                .translationY(infoHeight)
                .setDuration((long) (((infoHeight - infoView.getTranslationY()) / (float) infoHeight) * 250))
                .setListener(null)
                .start();
    }

    /**
     * Adds the child at the bottom of the z-order with the default layout params.
     *
     * @param child Added child.
     */
    @Override
    public void addView(View child) {
        // Index 0 puts content under the info and header views, so those two stay drawn on top.
        addView(child, 0, defaultParams);
    }
}
