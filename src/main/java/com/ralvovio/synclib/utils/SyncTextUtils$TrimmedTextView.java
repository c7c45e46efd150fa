package com.ralvovio.synclib.utils;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that ellipsizes fullText so the suffix always stays fully visible at the end.
 */
public class SyncTextUtils$TrimmedTextView extends AppCompatTextView {

	public String fullText;
	public String suffix;

	public SyncTextUtils$TrimmedTextView(Context context) {
		this(context, null, 0);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When either part is missing, the text set through plain setText is shown unchanged.
		if (fullText == null || suffix == null)
			return;

		final Layout layout = getLayout();
		// Before the first layout getWidth is 0, so the measured width is used instead.
		final int width = getWidth() == 0? getMeasuredWidth() : getWidth();

		final float extraWidth = Layout.getDesiredWidth(suffix, layout.getPaint());
		// Space for the padding and the suffix is reserved first; for example, a 300px view with no
		// padding and an 80px suffix leaves 220px for fullText.
		final CharSequence text = TextUtils.ellipsize(fullText, layout.getPaint(), width - getCompoundPaddingLeft() - getCompoundPaddingRight() - extraWidth, TextUtils.TruncateAt.END);
		// This setText call goes through the overload that only delegates, so it does not reset
		// fullText or suffix.
		setText(text.toString() + suffix.toString());
	}

	public SyncTextUtils$TrimmedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SyncTextUtils$TrimmedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setText(String _fullText, String _tailText) {
		fullText = _fullText;
		// A space is put before the tail so it is separated from the trimmed text.
		suffix = _tailText == null? null : " " + _tailText;
		// With no tail there is nothing to trim against, so the full text is shown directly;
		// otherwise the next measure trims it.
		if (_tailText == null)
			setText(fullText);
		else
			requestLayout();
	}

	public void setTextP(CharSequence str) {
		// Clearing suffix stops onMeasure from overwriting this text with fullText.
		suffix = null;
		super.setText(str);
	}

	public void setTextP(int resid) {
		suffix = null;
		super.setText(resid);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
	}
}
