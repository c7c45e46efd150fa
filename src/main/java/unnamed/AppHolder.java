package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide holder of the application, its context and a main-thread handler. BaseApplication
 * sets it in onCreate; holder and instance are the same object.
 */
public class AppHolder {
    public static AppHolder holder;
    public static AppHolder instance;
    public static boolean initialized;
    /** True once the core has loaded its config (event 2) and false again after its shutdown (event 1). */
    public static volatile boolean coreLoaded;

    /** The application context; typed Object as its callers cast it. */
    public final Object context;
    public final Application application;
    /** A Handler on the main looper; typed Object as its callers cast it. */
    public final Object handler;

    public AppHolder(Application application) {
        this.application = application;
        this.context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
        this.handler = new Handler(Looper.getMainLooper());
        holder = this;
        instance = this;
    }

    public static AppHolder getHolder() {
        return holder;
    }

    public static Context getContext() {
        return (Context) holder.context;
    }
}
