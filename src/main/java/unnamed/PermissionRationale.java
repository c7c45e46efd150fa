/*
 * Asks the activity whether a rationale should be shown before requesting a permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionRationale {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

}
