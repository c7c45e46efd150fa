/*
 * Shows a path as a horizontally scrolling row of text crumbs separated by chevron images.
 * setBreadCrumbs replaces the list and calls rebuildCrumbs, which recreates every child of
 * crumbContainer and then posts updateScroll. Every crumb except the last gets the shared
 * clickListener, a selectable background and half opacity, and carries its list index as its view
 * tag. setActionMode flips navigationEnabled, which BreadcrumbsLayout reads to swallow touches.
 */
package com.ralvovio.syncbase;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.AccessRepository;
import unnamed.CrumbClickListener;
import unnamed.DispatchingRunnable;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.StateKey;
import unnamed.StripDrawable;
import unnamed.Typefaces;

public final class BreadcrumbsView extends FrameLayout {

    public final HorizontalScrollView scrollView;
    public final BreadcrumbsLayout crumbContainer;
    /**
     * Starts as StateKey.DEFAULT until setDelegate replaces it.
     */
    public Function2 delegate;
    public boolean navigationEnabled;
    /**
     * Raw list shown via each element's toString; it starts as a single "/" crumb.
     */
    public List breadCrumbs;
    public final DispatchingRunnable updateScroll;
    public final CrumbClickListener clickListener;
    public static final int DEFAULT_VALUE = 0;
    /** Read by the posted scroll (DispatchingRunnable kind 3); the scroll runs at once. */
    public static final int scrollDelay = 0;

    public BreadcrumbsView(Context context) {
        super(context);
        this.delegate = StateKey.DEFAULT;
        this.navigationEnabled = true;
        this.breadCrumbs = AccessRepository.listOf("/");
        this.updateScroll = new DispatchingRunnable(this, 3);
        this.clickListener = new CrumbClickListener(this, DEFAULT_VALUE);
        this.setBackground(new StripDrawable());
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        // Nested scrolling is turned off so this scroller does not take part in a parent's nested
        // scroll.
        ViewCompat.setNestedScrollingEnabled(scrollView, false);
        scrollView.setHorizontalScrollBarEnabled(false);
        this.addView(scrollView, LayoutParamsFactory.frameParams(-1, -1, 0, 16, 4, 16, 4));
        this.scrollView = scrollView;
        BreadcrumbsLayout breadcrumbsLayout = new BreadcrumbsLayout(context, this);
        // 0 is LinearLayout.HORIZONTAL, so the crumbs run left to right.
        breadcrumbsLayout.setOrientation(0);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and 19 is Gravity.LEFT |
        // Gravity.CENTER_VERTICAL (3 | 16).
        scrollView.addView(breadcrumbsLayout, LayoutParamsFactory.gravityParams(-2, -1, 19));
        this.crumbContainer = breadcrumbsLayout;
        scrollView.setClickable(true);
        this.rebuildCrumbs();
    }

    public final void rebuildCrumbs() {
        ViewGroup crumbContainer = this.crumbContainer;

        // Every call rebuilds from scratch, so no crumb view outlives a change to the list.
        crumbContainer.removeAllViews();
        Iterator iterator = this.breadCrumbs.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            Object crumb = iterator.next();
            TextView textView = new TextView(this.getContext());
            textView.setTypeface(Typefaces.defaultTypefaceFactory(0, 
				"sans-serif-medium"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            textView.setTextColor(-11908534);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setText(crumb.toString());
            textView.setClickable(true);
            // With the default single "/" crumb, last is 0, so that crumb gets no listener and no
            // chevron.
            int last = this.breadCrumbs.size() - 1;
            textView.setPadding(FormatUtils.dpToPx(8), 0, FormatUtils.dpToPx(8), 0);
            textView.setTag(index);
            if (index != last) {
                textView.setOnClickListener(this.clickListener);
                textView.setBackgroundResource(R.drawable.selectable_background_gray);
            }

            // 16 is Gravity.CENTER_VERTICAL.
            textView.setGravity(16);
            crumbContainer.addView(textView, LayoutParamsFactory.linearParams(-2, -1, 16));
            // Example: for ["/", "a", "b"], crumbs 0 and 1 are followed by a chevron and drawn at
            // half opacity, while "b" stays fully opaque with no chevron.
            if (this.breadCrumbs.size() != 0 && index != last) {
                ImageView chevron = new ImageView(this.getContext());
                chevron.setImageResource(R.drawable.ic_path_divider);
                chevron.setScaleType(ImageView.ScaleType.CENTER_CROP);
                chevron.setAlpha(0.5F);
                textView.setAlpha(0.5F);
                crumbContainer.addView(chevron, LayoutParamsFactory.frameMarginParams(12, -2, 80, 2, 0, 2, 4));
            }
        }

        // Posting runs updateScroll on the UI thread after this call returns, once the new
        // children are attached.
        this.post(this.updateScroll);
    }

    public final void setActionMode(boolean actionMode) {
        // In action mode navigation is off, and BreadcrumbsLayout then intercepts every touch.
        this.navigationEnabled = !actionMode;
    }

    public final void setDelegate(Function2 delegate) {
        this.delegate = delegate;
    }

    public final void setBreadCrumbs(List<? extends Object> value) {
        // The list is stored by reference, so later changes to it appear only after another
        // rebuild.
        this.breadCrumbs = value;
        this.rebuildCrumbs();
    }

}
