package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** View helpers the screens share. */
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

    /** A plain grey note (what a screen shows where a list is empty). */
    public static TextView createTextView(Context context, int textId) {
        TextView view = new TextView(context);
        view.setTextSize(1, 14.0f);
        view.setTextColor(ColorRes.textSecondary);
        // FolderAdvancedFragment asks for one with no text (0) and sets it later.
        if (textId != 0) {
            view.setText(textId);
        }
        return view;
    }

    /** A small grey caption over a group of rows. */
    public static TextView createHintText(Context context, int textId) {
        TextView view = new TextView(context);
        view.setTextSize(1, 13.0f);
        view.setTextColor(ColorRes.textSecondary);
        view.setText(textId);
        return view;
    }
}
