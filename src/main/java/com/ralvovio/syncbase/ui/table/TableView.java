/*
 * Hosts a table as a vertically scrolling stack of section views. The constructor wraps init in a
 * TableConfig and a TableHolder, then reads the resulting TableScope for the background color and
 * the sections. Each section's view is added in order to a vertical LinearLayout inside a
 * NestedScrollView. createTable builds a TableScope from a table context, applies init to it and
 * links it back to this view, and iterating the view walks the same sections.
 */
package com.ralvovio.syncbase.ui.table;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.Iterator;

import unnamed.EventType;
import unnamed.TableHolder;
import unnamed.SectionScope;
import unnamed.LayoutParamsFactory;
import unnamed.TableScope;
import unnamed.TableContext;
import unnamed.EventListener;
import unnamed.TableConfig;
import unnamed.ObjectFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

@SuppressLint("ViewConstructor")
public final class TableView extends FrameLayout implements EventListener, Iterable<SectionScope>, KMappedMarker {
    public static final int[] ZERO_POINT = {0, 0};
    public final TableHolder table;
    public final NestedScrollView scrollView;

    public TableView(Context context, ObjectFunction init) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");

        TableConfig tableConfig = new TableConfig(5, init, this);
        TableHolder tableHolder;
        this.table = tableHolder = new TableHolder(tableConfig);
        TableContext tableContext = ((TableScope) tableHolder.getValue()).tableContext;
        NestedScrollView scrollViewr = new NestedScrollView(context);
        scrollViewr.setBackgroundColor(tableContext.getBackgroundColor());
        this.scrollView = scrollViewr;
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 is LinearLayout.VERTICAL.
        linearLayout.setOrientation(1);
        scrollView.addView(linearLayout, LayoutParamsFactory.createMatchWidth(-2));
        for (SectionScope section : ((TableScope) tableHolder.getValue()).sections) {
            linearLayout.addView((View) section.view.getValue(), LayoutParamsFactory.createLinear(-1, -2));
        }
        // A blank 48-high view after the last section leaves empty space at the bottom of the
        // scrollable content.
        linearLayout.addView(new View(context), LayoutParamsFactory.createLinear(-1, 48));
        scrollView.scrollTo(0, 0);
        addView(scrollView, LayoutParamsFactory.createFrame(-1, -1));
    }

    public final TableScope createTable(TableContext tableContext, ObjectFunction init) {
        Intrinsics.checkNotNullParameter(tableContext, "tableContext");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TableScope scope = new TableScope(context, tableContext);
        init.invoke(scope);
        // This link is set only after init returns, so code inside init cannot rely on it.
        scope.tableView = this;
        return scope;
    }

    @Override
    public final void onEvent(Object... args) {
        EventType[] events = EventType.values();
    }

    @Override
    public final Iterator iterator() {
        // Lets callers use for-each over the sections of the built table.
        return ((TableScope) table.getValue()).sections.iterator();
    }
}
