/*
 * A horizontal container for the breadcrumb views that keeps touches from reaching its children
 * while the owning BreadcrumbsView has navigation turned off.
 */
package com.ralvovio.syncbase;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class BreadcrumbsLayout extends LinearLayout {

    public final BreadcrumbsView breadcrumbs;

    public BreadcrumbsLayout(Context context, BreadcrumbsView breadcrumbsView) {
        super(context);
        this.breadcrumbs = breadcrumbsView;
    }

    // Swallows touches while the breadcrumbs are not navigable.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts every event, so crumb click listeners cannot fire while
        // navigationEnabled is false; otherwise the default LinearLayout interception applies.
        return !breadcrumbs.navigationEnabled || super.onInterceptTouchEvent(ev);
    }

}
