/*
 * Builds a two-row list cell with a clickable action icon on the right, a small mark image near
 * the bottom left, and a spinner that takes the icon's place while something preloads. The title
 * and description layouts inherited from SimpleTwoRowListItem are narrowed on the right, so their
 * text stops short of those right-hand views. Callers switch the mark and the preloading state
 * with the setters below, and setDelegate only assigns the public delegate field.
 */
package com.ralvovio.syncbase.ui.list.cells;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.Patterns;
import unnamed.ColorValue;
import unnamed.ClickListener;
import unnamed.LayoutParamsFactory;
import unnamed.FolderDelegate;

public class FolderListItem extends SimpleTwoRowListItem {

    public static final ColorValue blackColor = new ColorValue(0xff000000);

    public FolderDelegate delegate;
    public final AppCompatImageView actionIcon = new AppCompatImageView(getContext());
    public final ProgressBar preloadingProgress;
    public final AppCompatImageView markImage;

    public FolderListItem(final Context context) {
        super(context);

        actionIcon.setScaleType(ImageView.ScaleType.CENTER);
        actionIcon.setBackgroundResource(R.drawable.selectable_background_borderless);
        actionIcon.setClickable(true);
        actionIcon.setOnClickListener(new ClickListener(this, 9));
        // The icon is 48 wide, fills the row's height and sits flush with the right edge. The 80
        // right margin in the text overrides keeps ellipsized text clear of it.
        addView(actionIcon, LayoutParamsFactory.createLayoutParams(48, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 0, 0));

        markImage = new AppCompatImageView(context);
        markImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(markImage, LayoutParamsFactory.createLayoutParams(9, 9, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 0, 19));

        preloadingProgress = new ProgressBar(context);
        preloadingProgress.setIndeterminate(true);
        preloadingProgress.setVisibility(View.INVISIBLE);
        addView(preloadingProgress, LayoutParamsFactory.createLayoutParams(24, 24, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 8, 0));
    }

    @Override
    public final FrameLayout.LayoutParams getTitleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getTitleLayoutParams();
        Pattern pattern = Patterns.pattern;
        // Only the right margin changes, and the other margins keep SimpleTwoRowListItem's values.
        // This runs inside the superclass constructor, so it must not read fields of this class,
        // which are still unset then.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, FormatUtils.dpToPx(80), layoutParams.bottomMargin);
        return layoutParams;
    }

    @Override
    public final FrameLayout.LayoutParams getDescriptionLayoutParams() {
        FrameLayout.LayoutParams layoutParams = super.getDescriptionLayoutParams();
        Pattern pattern = Patterns.pattern;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, FormatUtils.dpToPx(80), layoutParams.bottomMargin);
        return layoutParams;
    }

    public void setDelegate(FolderDelegate folderDelegate) {
        delegate = folderDelegate;
    }

    public void setMarkVisibility(final boolean v) {
        markImage.setVisibility(v ? VISIBLE : INVISIBLE);
        // The 9-wide mark shares the text's left inset of 72. Translating the description by 14
        // shifts it visually past the mark without a new layout pass.
        description.setTranslationX(v ? FormatUtils.dpToPx(14) : 0);
    }

    public void setPreloading(final boolean preloading) {
        preloadingProgress.setVisibility(preloading ? VISIBLE : INVISIBLE);
        // The spinner and the icon share the right edge, so only one of them shows at a time.
        // While preloading, the hidden icon also cannot be tapped.
        actionIcon.setVisibility(preloading ? GONE : VISIBLE);
    }
}
