/*
 * A full-screen CoordinatorLayout that owns a SpeedView strip pinned to its bottom edge and slides
 * it in and out. The strip starts pushed down by hiddenOffset, which is also its height, so it
 * begins fully out of its slot. show and hide animate translationY between that offset and zero.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.InfoViewBehavior;
import unnamed.Patterns;

public class InfoViewLayout extends CoordinatorLayout
{
	/**
	 * Serves as both the strip's height and its hidden translation, so a single value moves the
	 * strip exactly out of view.
	 */
	public static final int    hiddenOffset;
	public final        SpeedView speedView;
	public final        CoordinatorLayout.LayoutParams layoutParams;
	static {Pattern pattern = Patterns.pattern; hiddenOffset = FormatUtils.dp(36);}

	public InfoViewLayout(Context context)
	{
		super(context);
		speedView = new SpeedView(context);
		speedView.setTranslationY(hiddenOffset);

		layoutParams = new CoordinatorLayout.LayoutParams(-1, -1);
		InfoViewBehavior behavior = new InfoViewBehavior(this);
		layoutParams.setBehavior(behavior);
		layoutParams.setBehavior(behavior);

		CoordinatorLayout.LayoutParams speedViewLayoutParams = new CoordinatorLayout.LayoutParams(-1, hiddenOffset);
		// Gravity 80 is Gravity.BOTTOM, which keeps the strip against the lower edge.
		speedViewLayoutParams.gravity = 80;
		addView(speedView, speedViewLayoutParams);
	}

	public final void hide()
	{
		SpeedView view = this.speedView;
		if (view.getTranslationY() == hiddenOffset) return;
		// The duration scales with the distance still to travel. At translation 0 it is the full
		// 250 ms; if hiddenOffset were 100 px and the translation 40, it would be (100-40)/100*250
		// = 150 ms.
		view.animate()
			.translationY(hiddenOffset)
			.setDuration((long) ((hiddenOffset - view.getTranslationY()) / hiddenOffset * 250.0f))
			.setListener(null)
			.start();
	}

	public final void show()
	{
		SpeedView view = this.speedView;
		if (view.getTranslationY() == 0) return;
		view.animate()
			.translationY(0.0f)
			.setDuration((long) (view.getTranslationY() / hiddenOffset * 250.0f))
			.setListener(null)
			.start();
	}

	/**
	 * Views added through this overload go in at index 0, below the strip, with the shared
	 * full-size params that carry the behavior.
	 */
	@Override public final void addView(View child) {this.addView(child, 0, this.layoutParams);}
}
