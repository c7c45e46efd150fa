package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The sorting chosen for each folder, by folder id: criteria * 100 + direction * 10 + local first. */
public final class SortingPrefs {
    public static SharedPreferences get() {
        return ((Context) AppHolder.holder.context).getSharedPreferences("folder_sorting", Context.MODE_PRIVATE);
    }
}
