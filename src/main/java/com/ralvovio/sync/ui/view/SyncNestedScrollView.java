/*
 * Keeps a private scroll state that becomes 1 when a nested scroll starts and 2 when a fling is
 * about to be dispatched. It returns to 0 when a fling's per-frame movement drops below 2 pixels,
 * when the offset passes the measured height, or when it reaches the top. Every override calls
 * through to NestedScrollView, so scrolling itself behaves exactly as in the superclass.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.NestedScrollStateListener;

public class SyncNestedScrollView extends NestedScrollView {

	private int scrollState = 0;

	public SyncNestedScrollView(Context context) {
		super(context);
	}

	public SyncNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// && binds tighter than ||. For example, state 2 moving from 499 to 500 resets, and a t of
		// 0 or a t above the measured height resets from any state.
		if (this.scrollState == 2 && Math.abs(t-oldt) < 2 || t > getMeasuredHeight() || t == 0) {
			setScrollState(0);
		}
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		setScrollState(2);
		return super.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
		setScrollState(1);
		return super.onStartNestedScroll(child, target, nestedScrollAxes);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		boolean startNestedScroll = super.startNestedScroll(axes);
		// The state is set after the superclass call, whatever that call returns.
		setScrollState(1);
		return startNestedScroll;
	}

	public void setNestedScrollViewScrollStateListener(@Nullable() final NestedScrollStateListener listener) {
	}

	private void setScrollState(int state) {
		if (state != scrollState) {
			this.scrollState = state;
		}
	}
}
