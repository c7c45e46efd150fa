package unnamed;

import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.ralvovio.syncbase.R;

import java.util.regex.Pattern;

/**
 * Basic Single-line input dialog
 */
public abstract class InputFieldBase extends DialogHost {

    /**
     * Creates the input field itself
     */
    public static EditText createInputField(AlertDialogBuilder builder) {
        // The theme wrapper gives the field the Light style regardless of the holder context's own
        // theme.
        final ContextThemeWrapper ctx = new ContextThemeWrapper(((ContextHolder) builder.holder).context, R.style.Light);

        final EditText ret = new EditText(ctx);
        ret.setInputType(InputType.TYPE_CLASS_TEXT);

        final Pattern pattern = UiUtils.pattern;
        // Equal 20dp side and 16dp top/bottom insets keep the single-line field off the dialog
        // edges.
        builder.setView(ret,
            Dimensions.dp(20),
            Dimensions.dp(16),
            Dimensions.dp(20),
            Dimensions.dp(16));

        return ret;
    }

    protected InputFieldBase() {
        super(null, 0);
    }
}
