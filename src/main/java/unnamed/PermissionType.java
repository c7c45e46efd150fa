package unnamed;

import android.Manifest;
import android.os.Build;

/** The runtime permissions the app asks for, each with the Android permissions it stands for. */
public enum PermissionType {
    STORAGE,
    NOTIFICATIONS,
    LOCATION,
    CAMERA;

    public final String[] permissions() {
        switch (this) {
            case STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case NOTIFICATIONS:
                return Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : new String[0];
            case LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            default:
                return new String[]{Manifest.permission.CAMERA};
        }
    }
}
