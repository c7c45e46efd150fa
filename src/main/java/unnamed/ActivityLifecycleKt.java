/*
 * Registers an activity lifecycle callback on the given activity, after Kotlin-style checks reject
 * a null activity or a null callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleKt {
    public static final void registerLifecycleCallback(Activity activity,
                                                       Application.ActivityLifecycleCallbacks callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        activity.registerActivityLifecycleCallbacks(callback);
    }
}
