/*
 * A card-style banner that slides up from below its own bottom edge to show a one-line title, a
 * middle-ellipsized description and a hide button. setDescriptionAndShow sets the text, removes
 * any pending hideRunnable from the app handler, cancels any running animation and then animates
 * translationY to zero. hide animates it back down by the view's height. When DeviceConfig reports
 * a wide layout, the card wraps its content and gets side padding from getWidthPadding; otherwise
 * it fills the width. The constructor and updateLayoutForConfiguration apply the same rule, and
 * every configuration change reruns it.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

import unnamed.AppHolder;
import unnamed.DeferredAction;
import unnamed.DeviceConfig;
import unnamed.DrawableUtils;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.NotificationAnimatorListener;
import unnamed.NotificationClickListener;
import unnamed.NotificationDelegate;
import unnamed.Patterns;
import unnamed.RoundedOutlineProvider;
import unnamed.SelectableBackground;
import unnamed.Typefaces;
import kotlin.jvm.internal.Intrinsics;

public class NotificationView extends FrameLayout
{
	/**
	 * Public and computed once when the class loads; nothing in this class reads it.
	 */
	public static final int topOffset;
	static {FormatUtils.createTag("NotificationView"); Pattern pattern = Patterns.pattern;
		topOffset = FormatUtils.dp(6);}
	public static final float CORNER_RADIUS = FormatUtils.dp(8);

	public  final TextView                       descriptionView;
	/**
	 * Removed from the AppHolder handler every time the banner is shown again, so a run scheduled
	 * earlier cannot fire during the new display.
	 */
	public final  DeferredAction                 hideRunnable;
	public        NotificationDelegate           delegate;
	public final  SelectableBackground           backgroundDrawable;
	public final  AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	public NotificationView(Context context)
	{
		super(context);

		ConstraintSet constraintSet = new ConstraintSet();

		SelectableBackground drawable = new SelectableBackground(1);
		drawable.floating = true;
		// The paint and rect are static and shared by every SelectableBackground, so the first
		// constructor that finds them null creates them once.
		if (SelectableBackground.fillPaint == null)
		{
			SelectableBackground.fillPaint = new Paint(1);
			SelectableBackground.fillPaint.setAntiAlias(true);
			SelectableBackground.fillPaint.setColor(-1);
			SelectableBackground.rect = new RectF();
		}
		this.backgroundDrawable = drawable;

		this.hideRunnable = new DeferredAction(this, 27);

		Pattern pattern = Patterns.pattern;
		// In a wide layout the left padding is the computed width padding and the right padding is
		// 16 dp; otherwise both are 0. The top padding is always 12 dp and the bottom 0.
		this.setPadding((DeviceConfig.getInstance().isWideLayout() ? getWidthPadding() : 0), FormatUtils.dp(12), (DeviceConfig.getInstance().isWideLayout() ? FormatUtils.dp(16) : 0), 0);
		// With clipToPadding off, the container's elevation shadow can draw into the padding area.
		this.setClipToPadding(false);
		this.backgroundDrawable.floating = DeviceConfig.getInstance().isWideLayout(); this.backgroundDrawable.invalidateSelf();

		FrameLayout container = new FrameLayout(context);
		addView(container, LayoutParamsFactory.createFrame(-1, -2));
		container.setBackground(DrawableUtils.wrapSelectable(drawable, false, false));
		container.setElevation(FormatUtils.dp(10));
		container.setOutlineProvider(new RoundedOutlineProvider(1));
		container.setClickable(true);
		// A click anywhere on the card goes to NotificationClickListener with index 0; the hide
		// button uses index 1.
		container.setOnClickListener(new NotificationClickListener(this, 0));

		ConstraintLayout constraintLayout = new ConstraintLayout(context);
		container.addView(constraintLayout, LayoutParamsFactory.createFrame(-1, -2));

		TextView textView = new TextView(context);
		textView.setId(LayoutParamsFactory.generateViewId());
		constraintLayout.addView(textView);

		this.descriptionView = new TextView(context);
		this.descriptionView.setId(LayoutParamsFactory.generateViewId());
		constraintLayout.addView(this.descriptionView);

		TextView textView3 = new TextView(context);
		textView3.setId(LayoutParamsFactory.generateViewId());
		constraintLayout.addView(textView3);

		View view = new View(context);
		view.setId(LayoutParamsFactory.generateViewId());
		constraintLayout.addView(view);

		// Cloning copies the children's current params, so every constraint below must use the ids
		// generated above.
		constraintSet.clone(constraintLayout);
		constraintSet.constrainWidth(0, -2); constraintSet.constrainHeight(0, -2);

		textView.setText(R.string.downloading_started);
		textView.setTextColor(-11908534);
		textView.setTextSize(1, 18.0f);
		textView.setTypeface(Typefaces.get(0, "sans-serif-medium"));
		textView.setSingleLine();
		// The side numbers are ConstraintSet constants: 1 left, 2 right, 3 top, 4 bottom, 6 start,
		// 7 end. The title runs from the parent's left edge to the divider's left edge.
		constraintSet.connect(textView.getId(), 1, ConstraintSet.PARENT_ID, 1, 0);
		constraintSet.connect(textView.getId(), 3, ConstraintSet.PARENT_ID, 3, 0);
		constraintSet.connect(textView.getId(), 2, view.getId(), 1, 0);
		constraintSet.setMargin(textView.getId(), 6, FormatUtils.dp(16)); constraintSet.setMargin(textView.getId(), 3, FormatUtils.dp(8)); constraintSet.setMargin(textView.getId(), 7, FormatUtils.dp(16));
		// A bias of 0 keeps the wrap-content title against the left side instead of centring it
		// between its anchors.
		constraintSet.getConstraint(textView.getId()).layout.horizontalBias = 0;
		constraintSet.constrainWidth(textView.getId(), -2); constraintSet.constrainHeight(textView.getId(), -2);

		this.descriptionView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		this.descriptionView.setTextColor(-11908534);
		this.descriptionView.setTextSize(1, 14.0f);
		this.descriptionView.setTypeface(Typefaces.get(0, "sans-serif-regular"));
		this.descriptionView.setSingleLine();
		constraintSet.connect(this.descriptionView.getId(), 1, ConstraintSet.PARENT_ID, 1, 0);
		// The description hangs below the title and is tied to the parent's bottom, which sets the
		// card's height.
		constraintSet.connect(this.descriptionView.getId(), 3, textView.getId(), 4, FormatUtils.dp(8));
		constraintSet.connect(this.descriptionView.getId(), 2, view.getId(), 1, 0);
		constraintSet.connect(this.descriptionView.getId(), 4, ConstraintSet.PARENT_ID, 4, 0);
		constraintSet.setMargin(this.descriptionView.getId(), 6, FormatUtils.dp(16)); constraintSet.setMargin(this.descriptionView.getId(), 3, FormatUtils.dp(2)); constraintSet.setMargin(this.descriptionView.getId(), 7, FormatUtils.dp(16)); constraintSet.setMargin(this.descriptionView.getId(), 4, FormatUtils.dp(8));
		constraintSet.getConstraint(this.descriptionView.getId()).layout.horizontalBias = 0;
		// A width of 0 means match-constraint, so the description fills the space up to the
		// divider, and TruncateAt.MIDDLE shortens long text to fit.
		constraintSet.constrainWidth(this.descriptionView.getId(), 0); constraintSet.constrainHeight(this.descriptionView.getId(), -2);

		view.setBackgroundColor(167772160);
		// A 2 dp divider whose height of 0 spans top to bottom, less 12 dp at each end, placed
		// just left of the hide button.
		constraintSet.constrainWidth(view.getId(), FormatUtils.dp(2)); constraintSet.constrainHeight(view.getId(), 0);
		constraintSet.connect(view.getId(), 3, ConstraintSet.PARENT_ID, 3, 0);
		constraintSet.connect(view.getId(), 4, ConstraintSet.PARENT_ID, 4, 0);
		constraintSet.connect(view.getId(), 2, textView3.getId(), 1, 0);
		constraintSet.setMargin(view.getId(), 3, FormatUtils.dp(12)); constraintSet.setMargin(view.getId(), 4, FormatUtils.dp(12));

		textView3.setText(container.getResources().getString(R.string.hide).toUpperCase());
		textView3.setTextSize(1, 16.0f);
		textView3.setTypeface(Typefaces.get(0, "sans-serif-light"));
		textView3.setBackgroundResource(R.drawable.selectable_background_borderless);
		textView3.setPadding(FormatUtils.dp(16), 0, FormatUtils.dp(16), 0);
		textView3.setGravity(17);
		textView3.setOnClickListener(new NotificationClickListener(this, 1));
		// A height of 0, with top and bottom tied to the parent, makes the hide button as tall as
		// the card; it is anchored to the right edge.
		constraintSet.constrainWidth(textView3.getId(), -2); constraintSet.constrainHeight(textView3.getId(), 0);
		constraintSet.connect(textView3.getId(), 2, ConstraintSet.PARENT_ID, 2, 0);
		constraintSet.connect(textView3.getId(), 3, ConstraintSet.PARENT_ID, 3, 0);
		constraintSet.connect(textView3.getId(), 4, ConstraintSet.PARENT_ID, 4, 0);

		constraintSet.applyTo(constraintLayout);
	}
	/**
	 * Needs AppHolder.instance to be set, or it throws before reading the screen width. Example:
	 * screenWidthDp 800 gives 800/2.618034 = 305.57, which truncates to 305 and doubles to 610,
	 * and then dp(16) is added.
	 */
	public static int getWidthPadding()
	{
		AppHolder holder = AppHolder.instance;
		if (holder == null) {Intrinsics.throwUninitializedPropertyAccessException("holder"); throw null;}
		Context context = (Context) holder.context;

		int screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
		// screen width divided by the golden ratio squared, doubled
		int i = 2 * ((int) (screenWidthDp / 2.618034f));
		Pattern pattern = Patterns.pattern;
		int padding = FormatUtils.dp(16) + i;
		return padding;
	}

	public final void updateLayoutForConfiguration() {
		// Does nothing until layout params are assigned. The cast requires the parent to supply
		// FrameLayout.LayoutParams.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
		if (layoutParams == null) return;
		boolean wide = DeviceConfig.getInstance().isWideLayout();
		// -2 wraps content in a wide layout; -1 matches the parent otherwise.
		layoutParams.width = wide ? -2 : -1;
		NotificationView.this.setLayoutParams(layoutParams);
		this.backgroundDrawable.floating = wide;
		this.backgroundDrawable.invalidateSelf();
		// Only the horizontal padding is replaced; the top and bottom padding keep their current
		// values.
		this.setPadding(
			wide ? getWidthPadding() : 0,
			NotificationView.this.getPaddingTop(),
			wide ? FormatUtils.dp(16) : 0,
			NotificationView.this.getPaddingBottom()
		);
	}

	public final void hide()
	{
		// Visibility 0 is VISIBLE, so a banner that is hidden or gone is left alone.
		if (this.getVisibility() != 0) return;
		// The duration scales with the distance left: for a height of 200 px at translation 50 it
		// is (200-50)/200*250 = 187 ms.
		this.animate()
			.translationY(this.getHeight())
			.setInterpolator(this.interpolator)
			.setDuration((long) ((this.getHeight() - this.getTranslationY()) / this.getHeight() * 250.0f))
			.setListener(new NotificationAnimatorListener(this, 1))
			.start();
	}

	@Override public final void onConfigurationChanged(Configuration configuration) {
		// The layout is updated before the superclass handles the change.
		this.updateLayoutForConfiguration();
		super.onConfigurationChanged(configuration);
	}

	public void setDelegate(NotificationDelegate delegate) {this.delegate = delegate;}
	public void setDescriptionAndShow(String description)
	{
		this.descriptionView.setText(description);
		// Only a banner that was not visible is first moved one height below its slot before it is
		// shown; a visible one animates from wherever it currently is.
		if (this.getVisibility() != 0)
		{
			this.setTranslationY(this.getHeight());
			this.setVisibility(0);
		}
		{
			AppHolder holder = AppHolder.instance;
			if (holder == null) {Intrinsics.throwUninitializedPropertyAccessException("holder"); throw null;}
			((Handler) holder.handler).removeCallbacks(this.hideRunnable);
		}
		// Cancelling first stops a running hide, so the show animation below starts from the
		// current position.
		this.animate().cancel();
		// The duration is the remaining fraction of 250 ms: with a height of 200, it takes the
		// full 250 ms from translation 200 and 125 ms from 100.
		this.animate()
			.translationY(0.0f)
			.setInterpolator(this.interpolator)
			.setDuration((long) (this.getTranslationY() / this.getHeight() * 250.0f))
			.setListener(new NotificationAnimatorListener(this, 0))
			.start();
	}
}
