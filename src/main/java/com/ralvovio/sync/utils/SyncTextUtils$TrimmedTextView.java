package com.ralvovio.sync.utils;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that shows text followed by a suffix, shortening only the text with an ellipsis so the
 * suffix always fits.
 */
public class SyncTextUtils$TrimmedTextView extends AppCompatTextView {
	private CharSequence text;
	private CharSequence suffix;

	public SyncTextUtils$TrimmedTextView(Context context) {
		this(context, null, 0);
	}

	public SyncTextUtils$TrimmedTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SyncTextUtils$TrimmedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setText(String text, String suffix) {
		this.text = text;
		// The suffix is stored with a leading space. With a suffix set, the text is drawn by the
		// measure that the layout request brings.
		this.suffix = suffix != null ? " " + suffix : null;
		if (suffix == null) {
			setText(text);
		} else {
			requestLayout();
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
	}

	/**
	 * Plain text setters that clear the suffix. The stored text stays, but measuring skips the
	 * trimming while the suffix is null.
	 */
	public void setTextP(CharSequence text) {
		suffix = null;
		super.setText(text);
	}

	public void setTextP(@StringRes int resId) {
		suffix = null;
		super.setText(resId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (text == null || suffix == null) {
			return;
		}

		Layout l = getLayout();
		// Before the first layout the width is 0, so the width just measured is used instead.
		int width = getWidth() == 0 ? getMeasuredWidth() : getWidth();
		float suffixLength = Layout.getDesiredWidth(suffix, l.getPaint());

		// The text gets the width inside the padding left after the suffix; if the suffix alone is
		// wider, the text is ellipsized to nothing.
		CharSequence sequence = TextUtils.ellipsize(text, l.getPaint(), width - getCompoundPaddingLeft() - getCompoundPaddingRight() - suffixLength, TextUtils.TruncateAt.END);

		// Setting text here asks for another layout, so the view is measured again and the result
		// is trimmed again on each pass.
		setText(sequence.toString() + suffix.toString());
	}
}
