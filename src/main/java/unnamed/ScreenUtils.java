package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Screen facts of the device. */
public final class ScreenUtils {
    /**
     * True on a large screen (600 dp or more at its smallest width). A fresh install on such a
     * device starts out of simple mode (StartActivity).
     */
    public static boolean detect() {
        Context context = (Context) AppHolder.holder.context;
        Configuration config = context.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}
