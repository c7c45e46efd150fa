package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** View helpers the screens share (the UI-helper meaning of the first commit's Logger.setVisible). */
public final class ViewHelpers {
    /** VISIBLE when visible, otherwise GONE, so a hidden row takes no space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Enables or disables a view, dimming it to half opacity while disabled. */
    public static void setEnabledDimmed(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /** A small blue bold caption over a group of rows. */
    public static TextView createSectionHeader(Context context, int textId) {
        TextView header = new TextView(context);
        header.setTextSize(1, 14.0f);
        header.setTextColor(0xFF1E88E5);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setText(textId);
        header.setPadding(0, FormatUtils.dp(8.0f), 0, FormatUtils.dp(8.0f));
        return header;
    }

    /** A grey explanation line under a row. */
    public static TextView createHint(Context context, int textId) {
        TextView hint = new TextView(context);
        hint.setTextSize(1, 14.0f);
        hint.setTextColor(ColorRes.textSecondary);
        if (textId != 0) {
            hint.setText(textId);
        }
        return hint;
    }
}
