/*
 * Holds a ComponentName and an IBinder together in final fields.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionInfo {
    public final ComponentName component;
    public final IBinder binder;

    public ServiceConnectionInfo(ComponentName name, IBinder binder) {
        this.component = name;
        this.binder = binder;
    }
}
