package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** The value text of a table row (grey, one line, at the end of the row). */
public final class ValueTextView extends AppCompatTextView {
    public ValueTextView(Context context) {
        super(context);
        setTextSize(1, 16.0f);
        setTextColor(0xFF909090);
        setSingleLine(true);
    }
}
