/*
 * Adds a helper text line to a TextInputLayout, held in a TextView created on demand and faded in
 * or out as the text changes. Helper text and the error display exclude each other, and turning
 * the error off replays the stored helper text. mHelperText outlives the helper view, so
 * setErrorEnabled and addView can replay it.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.HelperTextHideListener;

public class SyncTextInputLayout extends TextInputLayout {

	private static Interpolator mInterpolator = new FastOutSlowInInterpolator();
	private boolean mHelperTextEnabled = false;
	private boolean mErrorEnabled = false;
	private TextView mHelperTextView;
	private ColorStateList mHelperTextColor;
	private CharSequence mHelperText;
	/**
	 * Exposes the private helper view to code outside the class; it is null while helper text is
	 * disabled.
	 */
	public static TextView getHelperTextView(SyncTextInputLayout s) {
		return s.mHelperTextView;
	}
	public SyncTextInputLayout(Context context) {
		super(context);
	}
	public SyncTextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);

		// The helper TextView added in setHelperTextEnabled is not an EditText, so its own addView
		// call does not loop back into this branch.
		if (child instanceof EditText) {
			if (!TextUtils.isEmpty(mHelperText)) {
				setHelperText(mHelperText);
			}
		}
	}

	@Override
	public void setHelperTextColor(ColorStateList textColor) {
		mHelperTextColor = textColor;
	}

	@Override
	public void setHelperTextEnabled(boolean enabled) {
		if (mHelperTextEnabled == enabled) {
			return;
		}
		if (enabled && mErrorEnabled) {
			setErrorEnabled(false);
		}
		// Checked again because setErrorEnabled(false) above can replay stored text through
		// setHelperText, which enables helper text itself; without this the helper view would be
		// created twice.
		if (mHelperTextEnabled != enabled) {
			if (enabled) {
				mHelperTextView = new TextView(getContext());

				if (mHelperTextColor != null) {
					mHelperTextView.setTextColor(mHelperTextColor);
				}

				mHelperTextView.setVisibility(View.INVISIBLE);
				addView(mHelperTextView);

				if (mHelperTextView != null && getEditText() != null) {
					// Aligns the helper text with the field's start and end padding; skipped if no
					// EditText is attached yet.
					ViewCompat.setPaddingRelative(mHelperTextView,
							ViewCompat.getPaddingStart(getEditText()), 0,
							ViewCompat.getPaddingEnd(getEditText()),
							getEditText().getPaddingBottom());
				}
			} else {
				removeView(mHelperTextView);
				mHelperTextView = null;
			}
			mHelperTextEnabled = enabled;
		}
	}

	@Override
	public void setHelperText(CharSequence helperText) {
		mHelperText = helperText;
		// Non-empty text while disabled enables helper text first, so mHelperTextView exists
		// below; empty text while disabled only stores the value.
		if (!mHelperTextEnabled) {
			if (TextUtils.isEmpty(mHelperText)) {
				return;
			} else {
				setHelperTextEnabled(true);
			}
		}

		if (!TextUtils.isEmpty(mHelperText)) {
			mHelperTextView.setText(mHelperText);
			mHelperTextView.setVisibility(VISIBLE);

			ViewCompat.setAlpha(mHelperTextView, 0f);
			// Fades from alpha 0 to 1 over 200 ms; the null listener keeps a hide listener from an
			// earlier fade-out off this animation.
			ViewCompat.animate(mHelperTextView).alpha(1f)
					.setDuration(200)
					.setInterpolator(mInterpolator)
					.setListener(null)
					.start();
		} else if (mHelperTextView.getVisibility() == VISIBLE) {
			ViewCompat.animate(mHelperTextView).alpha(0f)
					.setDuration(200)
					.setInterpolator(mInterpolator)
					.setListener(new HelperTextHideListener(this))
					.start();
		}

		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
	}

	@Override
	public void setErrorEnabled(boolean enabled) {
		if (mErrorEnabled == enabled) {
			return;
		}
		mErrorEnabled = enabled;

		if (enabled && mHelperTextEnabled) {
			setHelperTextEnabled(false);
		}
		super.setErrorEnabled(enabled);
		if (!enabled && !TextUtils.isEmpty(mHelperText)) {
			setHelperText(mHelperText);
		}
	}

}
