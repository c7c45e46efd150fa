package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row's texts: the title (label) over a second line (textView), shown while it has text. */
public final class TextView2 extends LinearLayout {
    public final TextView label;
    public final ValueTextView textView;

    public TextView2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(1, 16.0f);
        label.setTextColor(ColorRes.textPrimary);
        addView(label, new LinearLayout.LayoutParams(-2, -2));
        textView = new ValueTextView(context);
        textView.setTextSize(1, 14.0f);
        textView.setSingleLine(false);
        addView(textView, new LinearLayout.LayoutParams(-2, -2));
        // The second line takes room only while it has text.
        textView.setVisibility(GONE);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /** Shows styled text (spans kept) on the second line. */
    public final void setSpannedText(CharSequence text) {
        textView.setText(text, TextView.BufferType.SPANNABLE);
        // 0 is View.VISIBLE.
        textView.setVisibility(0);
    }
}
