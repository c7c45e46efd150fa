package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A settings list's separator: kind 1 opens a group (a gap, with the group's caption when textRes
 * is set), kind 0 is a note under the rows before it.
 */
public final class HeaderItem extends ListRow {
    public final int textRes;
    public final int kind;

    public HeaderItem(int textRes, int kind) {
        this.textRes = textRes;
        this.kind = kind;
    }

    @Override
    public final View createView(Context context) {
        TextView view = new TextView(context);
        if (textRes != 0) {
            view.setText(textRes);
        }
        if (kind == 1) {
            view.setTextSize(1, 14.0f);
            view.setTextColor(0xFF1E88E5);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setPadding(FormatUtils.dp(16), FormatUtils.dp(textRes != 0 ? 16 : 8), FormatUtils.dp(16), textRes != 0 ? FormatUtils.dp(8) : 0);
        } else {
            view.setTextSize(1, 13.0f);
            view.setTextColor(ColorRes.textSecondary);
            view.setPadding(FormatUtils.dp(16), FormatUtils.dp(8), FormatUtils.dp(16), FormatUtils.dp(12));
        }
        return view;
    }
}
