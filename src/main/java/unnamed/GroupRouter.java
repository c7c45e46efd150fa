/*
 * Abstract router base that hands a group route to an executor when one is set and otherwise keeps
 * it as pending. dispatchGroupRoute reads executor and writes the pending fields while holding
 * lock; subclasses supply the route added, removed and updated callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class GroupRouter extends RouteBase {
    public final Object lock;
    public Executor executor;
    public RouteCallback pendingCallback;
    public GroupRoute pendingRoute;
    public ArrayList pendingRoutes;

    public GroupRouter() {
        this.lock = new Object();
    }

    public String getDefaultKey() {
        return null;
    }

    public String getDefaultSecret() {
        return null;
    }

    public abstract void onRouteAdded(final String p0);

    public abstract void onRouteRemoved(final String p0);

    public abstract void onRoutesUpdated(final List p0);

    public final void dispatchGroupRoute(final GroupRoute groupRoute, final ArrayList pendingRoutes) {
        if (groupRoute == null) {
            throw new NullPointerException("groupRoute must not be null");
        }
        final Object lock = this.lock;
        synchronized (lock) {
            final Executor executor = this.executor;
            if (executor != null) {
                final RouteCallback callback = this.pendingCallback;
                final int n = 1;
                // The task receives the callback current at dispatch time and the caller's list
                // itself, not a copy.
                final Runnable runnable = new GroupRouteTask(this, callback, groupRoute, pendingRoutes, n);
                executor.execute(runnable);
            } else {
                // With no executor only the latest route is kept, overwriting any earlier one; the
                // list is copied so later caller changes do not reach it.
                this.pendingRoute = groupRoute;
                final ArrayList pendingRoutes2 = new ArrayList(pendingRoutes);
                this.pendingRoutes = pendingRoutes2;
            }
        }
    }
}
