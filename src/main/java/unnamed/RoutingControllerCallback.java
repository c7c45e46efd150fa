/*
 * Forwards each MediaRouter2 routing controller update to owner, passing the updated controller
 * through unchanged.
 */
package unnamed;

import android.media.MediaRouter2;

public final class RoutingControllerCallback extends MediaRouter2.ControllerCallback {
    public final RouteHost owner;

    public RoutingControllerCallback(RouteHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onControllerUpdated(android.media.MediaRouter2.RoutingController controller) {
        owner.onRoutingControllerUpdated(controller);
    }
}
