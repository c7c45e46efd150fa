package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Asks for runtime permissions through the current host activity and tells the caller's
 * ChangeListener the outcome: onBegin when granted, onFinish when denied.
 */
public final class PermissionManager {
    public static final String TAG = CoroutineUtils.makeTag("PermissionManager");
    public static PermissionManager instance;

    /** The activity requests go through; BaseActivity sets it while it lives. */
    public Context context;
    public final HashMap<Integer, PendingPermission> pendingPermissions = new HashMap<>();

    public static final class PendingPermission {
        public final PermissionType type;
        public final ChangeListener callback;

        public PendingPermission(PermissionType type, ChangeListener callback) {
            this.type = type;
            this.callback = callback;
        }
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public final boolean isGranted(PermissionType type) {
        Context ctx = context != null ? context : (Context) AppHolder.instance.context;
        for (String permission : type.permissions()) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermission(PermissionType type, ChangeListener callback) {
        requestPermissionWithCallback(type, false, callback);
    }

    public final void requestPermission(PermissionType type, boolean force, ChangeListener callback) {
        requestPermissionWithCallback(type, force, callback);
    }

    /**
     * A permission already held is reported at once; otherwise the system prompt is shown and the
     * answer arrives in onRequestPermissionsResult. Without a host activity nothing is asked.
     */
    public final void requestPermissionWithCallback(PermissionType type, boolean force, ChangeListener callback) {
        if (isGranted(type)) {
            if (callback != null) {
                callback.onBegin(type);
            }
            return;
        }
        if (!(context instanceof Activity)) {
            Logger.debug(TAG, "no activity to ask for " + type);
            return;
        }
        int requestCode = 100 + type.ordinal();
        pendingPermissions.put(requestCode, new PendingPermission(type, callback));
        ActivityCompat.requestPermissions((Activity) context, type.permissions(), requestCode);
    }

    public final void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PendingPermission pending = pendingPermissions.remove(requestCode);
        if (pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (pending.callback == null) {
            return;
        }
        if (granted) {
            pending.callback.onBegin(pending.type);
        } else {
            boolean rationale = false;
            for (String permission : permissions) {
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            pending.callback.onFinish(pending.type, rationale, !rationale);
        }
    }
}
