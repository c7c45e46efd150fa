package com.ralvovio.sync.ui.common;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView with fixed size and a {@link LinearLayoutManager}.
 */
public class SyncRecyclerView extends RecyclerView {

    /**
     * Constructs a new recycler view inside the specified context. The same configuration used
     * to instantiate this object in code.
     *
     * @param context Owning context for this view.
     */
    public SyncRecyclerView(Context context) {
        super(context);
        configure(context);
    }

    /**
     * Constructs a new recycler view inside the specified context. This initializer must be used
     * to instantiate this view from XML.
     *
     * @param context Owning context for this view.
     * @param attrs   Attributes from XML.
     */
    public SyncRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public SyncRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(context);
    }

    /**
     * Every constructor calls this, so the view always has a LinearLayoutManager, which
     * RecyclerFastScroller casts to.
     */
    private void configure(Context context) {
        // Fixed size means adapter changes do not make the view remeasure itself.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
