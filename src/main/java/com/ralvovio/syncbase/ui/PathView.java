/*
 * A horizontally scrolling breadcrumb that shows a slash-separated path as one text view per
 * segment, preceded by a root " / " entry. setPath normalizes the string and calls
 * rebuildSegments, which recreates every child of segmentContainer. Every segment except the last
 * gets segmentClickListener, a gray selectable background, half opacity and a trailing divider.
 * Each rebuild ends by posting scrollToEndRunnable on this view.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.BoundsDrawable;
import unnamed.ClickListener;
import unnamed.DeferredAction;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.PathDelegate;
import unnamed.PathSegmentLayout;
import unnamed.Patterns;
import unnamed.Typefaces;

public class PathView extends FrameLayout
{
	public final HorizontalScrollView      scrollView;
	public final PathSegmentLayout         segmentContainer;
	public final DeferredAction            scrollToEndRunnable = new DeferredAction(this, 28);
	public final ClickListener             segmentClickListener = new ClickListener(this, 24);
	/**
	 * Stored without a leading slash, and setPath keeps it that way.
	 */
	public       String                    path         = "storage/emulated/0/Pictures";
	/**
	 * Filled by rebuildSegments. It keeps the previous array when path becomes empty, but the loop
	 * then reads none of it.
	 */
	public       String[]                  pathSegments;
	public       PathDelegate              delegate;
	/**
	 * setActionMode turns this off while action mode is on; it is not read inside this class.
	 */
	public       boolean                   autoScroll   = true;
	public PathView(Context context, AttributeSet attributeSet) {this(context, attributeSet, 0);}
	public PathView(Context context, AttributeSet attributeSet, int defStyle)
	{
		super(context, attributeSet, defStyle);
		BoundsDrawable drawable = new BoundsDrawable();
		if (BoundsDrawable.borderPaint == null)
		{
			BoundsDrawable.borderPaint = new Paint(1);
			BoundsDrawable.borderPaint.setAntiAlias(true);
			BoundsDrawable.borderPaint.setStyle(Paint.Style.FILL);
			BoundsDrawable.boundsRect = new RectF();
		}
		setBackground(drawable);

		scrollView = new HorizontalScrollView(context);
		// Nested scrolling is turned off, so this horizontal scroller does not take part in a
		// parent's nested scroll.
		ViewCompat.setNestedScrollingEnabled(scrollView, false);
		scrollView.setHorizontalScrollBarEnabled(false);
		final ViewGroup.LayoutParams frameParams = LayoutParamsFactory.createFrameWithMargins(-1, -1, 0, 16, 4, 16, 4);
		addView(scrollView, frameParams);

		segmentContainer = new PathSegmentLayout(this, context);
		segmentContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The width wraps content so the row can grow past the view and scroll. Gravity 19 is left
		// plus vertical centre.
		final ViewGroup.LayoutParams segmentParams = LayoutParamsFactory.createFrameWithGravity(-2, -1, 19);
		scrollView.addView(segmentContainer, segmentParams);

		scrollView.setClickable(true);
		// Builds the segments for the default path at once, so the row is filled as soon as the
		// view is constructed.
		rebuildSegments();
	}
	public PathView(Context context) {this(context, (AttributeSet) null);}
	public final void rebuildSegments()
	{
		final ViewGroup layout = segmentContainer;
		layout.removeAllViews();
		int segCount = 0;
		// Skipping the split on an empty path keeps segCount at 0; splitting it would produce one
		// empty segment.
		if (FormatUtils.isEmpty(path) == false)
		{
			segCount = (pathSegments = path.split("/")).length;
		}
		// index -1 is the root segment
		for (int i = -1; i < segCount; i++)
		{
			TextView segmentTextView = new TextView(getContext());
			segmentTextView.setTypeface(Typefaces.get(0, "sans-serif-medium"));
			segmentTextView.setTextSize(1, 18.0f);
			segmentTextView.setTextColor(-11908534);
			segmentTextView.setMaxLines(1);
			segmentTextView.setSingleLine(true);
			// Example: "storage/emulated/0" gives segCount 3 and the row " / ", divider,
			// "storage", divider, "emulated", divider, "0".
			segmentTextView.setText(i > -1 ? pathSegments[i] : " / ");
			segmentTextView.setClickable(true);
			Pattern pattern = Patterns.pattern;
			segmentTextView.setPadding(FormatUtils.dp(8), 0, FormatUtils.dp(8), 0);
			// The tag is the segment index, -1 for the root. All clickable segments share one
			// listener, so the tag is what tells them apart.
			segmentTextView.setTag(i);
			final int lastIndex = segCount - 1;
			{
				// The last segment gets no listener and no background. With an empty path,
				// lastIndex is -1, so the root itself is the last segment.
				if (i != lastIndex)
				{
					segmentTextView.setOnClickListener(segmentClickListener);
					segmentTextView.setBackgroundResource(R.drawable.selectable_background_gray);
				}
			}

			segmentTextView.setGravity(16);
			layout.addView(segmentTextView, LayoutParamsFactory.createLinear(-2, -1, 16));

			// No divider is added when the path is empty or after the last segment, so dividers
			// only sit between entries.
			if (segCount == 0) continue;
			if (i == lastIndex) continue;

			{
				ImageView divider = new ImageView(getContext());
				divider.setImageResource(R.drawable.ic_path_divider);
				divider.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The fade is applied only here, so only segments followed by a divider are dimmed
				// and the last one stays at full opacity.
				segmentTextView.setAlpha(0.5f);
				divider.setAlpha(0.5f);
				layout.addView(divider, LayoutParamsFactory.createLinearWithMargins(12, -2, 80, 2, 0, 2, 4));
			}
		}
		// Posted, so it runs later on the UI thread after this rebuild returns.
		post(scrollToEndRunnable);
	}

	public void setActionMode(boolean isActionMode) {this.autoScroll = !isActionMode;}
	public void setDelegate(PathDelegate delegate) {this.delegate = delegate;}

	/**
	 * path must not be null. "%2F" is turned back into "/" and one leading slash is removed, so
	 * "/storage%2Femulated" becomes "storage/emulated".
	 */
	public void setPath(String path)
	{
		this.path = path;
		this.path = path.replace("%2F", "/");
		if (this.path.startsWith("/"))
		{
			this.path = this.path.substring(1);
		}
		rebuildSegments();
	}
}
