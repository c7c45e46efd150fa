/*
 * Calls Resources.Theme.rebase on the given theme, a method the platform provides from API 29 on.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ThemeUtils {

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

}
