package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What recreating an activity below API 28 needs from the framework, looked up once by reflection
 * (each piece null when the platform lacks it): the activity thread class, the activity's token
 * and thread fields, its stop methods and, on API 26/27, the relaunch request.
 */
public final class RecreateHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field clientField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method primaryMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method fallbackMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old activity record by hand when the framework would not (the record is destroyed
     * without having been started again); true when the stop was queued.
     */
    public static boolean queueStop(Object token, int recordHashCode, Activity activity) {
        try {
            // Only the record that was being recreated: same token, same activity instance.
            if (tokenField.get(activity) != token || activity.hashCode() != recordHashCode) {
                return false;
            }
            Object thread = clientField.get(activity);
            handler.postAtFrontOfQueue(new DispatchTask2(token, thread, 4, false));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
