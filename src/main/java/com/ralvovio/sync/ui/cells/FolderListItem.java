package com.ralvovio.sync.ui.cells;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import unnamed.AppUtils;
import unnamed.ColorSwatch;
import unnamed.FolderActionListener;
import unnamed.FolderDelegate;
import unnamed.LayoutUtils;

/**
 * Simple list item with an action button used for folders.
 */
public class FolderListItem extends SimpleTwoRowListItem {

    public static final ColorSwatch BLACK_SWATCH = new ColorSwatch(0xFF000000);

    public AppCompatImageView markView;
    /**
     * Button used to display the dropdown menu.
     */
    public AppCompatImageView actionButton = new AppCompatImageView(getContext());
    /**
     * Progress bar displayed while preloading.
     */
    private ProgressBar progressBar;
    /**
     * Delegate that handles button click events.
     */
    private FolderDelegate delegate;

    /**
     * Static accessor for the delegate; returns null until setDelegate is called.
     */
    public static FolderDelegate getDelegate(FolderListItem item) {
        return item.delegate;
    }

    public static AppCompatImageView getActionButton(FolderListItem item) {
        return item.actionButton;
    }

    /**
     * Sets up a list item, add the action button, the progress bar and the indicator.
     *
     * @param context Context used to create this view.
     */
    public FolderListItem(Context context) {
        super(context);

        actionButton.setImageResource(2131230997);
        actionButton.setScaleType(ImageView.ScaleType.CENTER);
        actionButton.setBackgroundResource(2131231220);
        actionButton.setClickable(true);
        actionButton.setOnClickListener(new FolderActionListener(this));

        // Takes the full height at the end edge, 48 wide; gravity 21 and the 80dp right margins on
        // both text rows keep the labels clear of this button.
        addView(actionButton, LayoutUtils.createParams(48, -1, 21, 0, 0, 0, 0));

        markView = new AppCompatImageView(context);
        markView.setImageResource(2131230930);
        markView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Sits at the bottom start near the 72 inset of the text, just under the icon;
        // setMarkVisibility shifts the description 14dp right to make room for it.
        addView(markView, LayoutUtils.createParams(9, 9, 83, 72, 0, 0, 19));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Hidden but still laid out until setPreloading(true) swaps it in place of the action
        // button.
        progressBar.setVisibility(View.INVISIBLE);

        addView(progressBar, LayoutUtils.createParams(24, 24, 21, 0, 0, 8, 0));
    }

    /**
     * Manages visibility of the progress bar.
     *
     * @param b Preloading status.
     */
    public void setPreloading(boolean b) {
        // The progress bar and the action button are never shown together; the button is GONE
        // rather than INVISIBLE while preloading.
        progressBar.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        actionButton.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void setMarkVisibility(boolean b) {
        markView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        // The description moves aside only while the mark is visible and returns to its own margin
        // when the mark is hidden.
        descriptionView.setTranslationX(b ? AppUtils.dp(14.0F) : 0);
    }

    /**
     * Called from the superclass constructor, so it must not rely on fields of this class; they
     * are not yet set when it runs.
     */
    @Override
    public final FrameLayout.LayoutParams createDescriptionParams() {
        FrameLayout.LayoutParams params = super.createDescriptionParams();
        params.setMargins(params.leftMargin, params.topMargin, AppUtils.dp(80.0F), params.bottomMargin);
        return params;
    }

    /**
     * Runs during SimpleListItem construction, before this class's field initializers; only
     * superclass state is safe here.
     */
    @Override
    public final FrameLayout.LayoutParams createTextParams() {
        FrameLayout.LayoutParams params = super.createTextParams();
        params.setMargins(params.leftMargin, params.topMargin, AppUtils.dp(80.0F), params.bottomMargin);
        return params;
    }

    /**
     * Sets up the delegate.
     *
     * @param delegate Delegate instance.
     */
    public void setDelegate(FolderDelegate delegate) {
        this.delegate = delegate;
    }
}
