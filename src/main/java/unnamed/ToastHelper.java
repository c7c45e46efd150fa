package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

/** Toasts, some under a key so that a newer one with the same key replaces the older. */
public final class ToastHelper {
    public static final HashMap<Integer, Toast> shown = new HashMap<>();

    /** Takes the toast shown under the key away. */
    public static void show(int key) {
        Toast toast = shown.remove(key);
        if (toast != null) {
            toast.cancel();
        }
    }

    /** Shows text under the key; duration null means short. */
    public static void showMessage(int key, Context context, Integer duration, String text) {
        show(key);
        Toast toast = Toast.makeText(context, text, duration != null ? duration : Toast.LENGTH_SHORT);
        shown.put(key, toast);
        toast.show();
    }

    public static void showError(String text) {
        Toast.makeText((Context) AppHolder.instance.context, text, Toast.LENGTH_LONG).show();
    }
}
