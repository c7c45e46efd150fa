package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/**
 * Whether the app can read the Wi-Fi network name: it needs the location permission and the
 * location service turned on. BaseApplication reads it at start, LocationHelper again when the
 * location providers change. Also reports non-fatal errors.
 */
public final class AccessRepository {
    public static final String TAG = CoroutineUtils.tag("AccessRepository");
    public static volatile boolean permissionGranted;
    public static volatile boolean locationEnabled;

    public static void init(Application app) {
        update(app);
    }

    public static void update(Context context) {
        permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationEnabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Logger.debug(TAG, "location access: permission " + permissionGranted + ", enabled " + locationEnabled);
    }

    /** True when the Wi-Fi name can be read. */
    public static boolean hasAccess() {
        return permissionGranted && locationEnabled;
    }

    /** A non-fatal error: logged and kept among the lines of a crash report. */
    public static void reportException(Throwable e) {
        Logger.error(TAG, "non-fatal", e);
        RemoteLogger.log(6, TAG, String.valueOf(e));
    }

    /** A line for the remote log (Log priority, tag, text). */
    public static void log(int level, String tag, String msg) {
        RemoteLogger.log(level, tag, msg);
    }

    /** A one-item list that cannot change. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
