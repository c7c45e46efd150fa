package unnamed;

import android.text.InputType;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

/**
 * Basic Single-line input dialog
 */
public abstract class InputFieldBase extends AlertDialog {

    /**
     * Creates the input field itself
     */
    public static EditText createInputField(AlertDialog.Builder builder) {
        // The theme wrapper gives the field the Light style regardless of the holder context's own
        // theme.
        final ContextThemeWrapper ctx = new ContextThemeWrapper(builder.getContext(), R.style.Light);

        final EditText ret = new EditText(ctx);
        ret.setInputType(InputType.TYPE_CLASS_TEXT);

        final Pattern pattern = Patterns.WEB_URL;
        // Equal 20dp side and 16dp top/bottom insets keep the single-line field off the dialog
        // edges.
        // AlertDialog.Builder takes no insets with the view: a padded frame holds the field.
        final FrameLayout frame = new FrameLayout(ctx);
        frame.setPadding(FormatUtils.dp(20), FormatUtils.dp(16), FormatUtils.dp(20), FormatUtils.dp(16));
        frame.addView(ret);
        builder.setView(frame);

        return ret;
    }

    protected InputFieldBase() {
        super(null, 0);
    }
}
