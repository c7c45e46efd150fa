package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Short messages (toasts) and blocking progress dialogs keyed by an id, plus Notifier.post for an
 * event on the bus. Toasts may be asked for from any thread; they show on the main thread.
 */
public final class Notifier {
    /** The progress dialogs on screen, by id. */
    public static final Map<Integer, Dialog> active = new HashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Notifier() {
    }

    /** Posts an event without arguments on the bus. */
    public static void post(int eventId) {
        Analytics.getInstance().post(eventId);
    }

    // ---- toasts

    public static void show(final CharSequence text) {
        if (AppHolder.holder == null || text == null) {
            return;
        }
        final Context context = (Context) AppHolder.holder.context;
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mainHandler.post(toast);
        }
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    /** An error worth telling the user and the log. */
    public static void report(String text) {
        Logger.error("RSync_Notifier", text);
        show(text);
    }

    // ---- progress dialogs

    /** Shows a progress dialog with the message under the id, replacing one with the same id. */
    public static void show(int id, Context context, String title, String message) {
        cancel(id);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = FormatUtils.dp(24);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context), LayoutParamsFactory.createLinear(-2, -2));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text, LayoutParamsFactory.createLinearWithMargins(-2, -2, 16, 0, 0, 0));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout).setCancelable(false);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        active.put(id, dialog);
        dialog.show();
    }

    public static void showDialog(int id, Context context, String title, String message) {
        show(id, context, title, message);
    }

    public static void showNotification(int id, Context context, String title, String message) {
        show(id, context, title, message);
    }

    /** Closes the progress dialog with the id, if one shows. */
    public static void cancel(int id) {
        Dialog dialog = active.remove(id);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(int id) {
        cancel(id);
    }

    public static void hideProgress(int id) {
        cancel(id);
    }
}
