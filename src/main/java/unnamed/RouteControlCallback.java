/*
 * One route callback class that serves five target types, chosen by kind. The mapping is: 0
 * MediaRouteButton, 1 MediaRouteControllerDialog, 2 androidx.mediarouter.app.d, 3
 * MediaRouteDialog, 4 MediaRouter. Each override switches on kind and casts target, so a kind that
 * does not match the target's real type throws ClassCastException. Kinds without a case in a given
 * method do nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.mediarouter.app.MediaRouteButton;

import java.util.Collections;
import java.util.Iterator;

public final class RouteControlCallback extends SectionBuilder {
	/**
	 * Must match target's type according to the mapping used in every switch below.
	 */
	public final int kind;
	public final KeyEvent.Callback target;
    public RouteControlCallback(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCleanup() {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).getClass();
            break;
        }
    }

    @Override
    public void onCollapseAction() {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
            case 2:
                ((androidx.mediarouter.app.d) target).r(false);
            break;
            case 4:
                ((MediaRouter) target).updateRouteViews();
            break;
        }
    }

    @Override
    public void onDetailAction() {
        // The branches are identical to those in onDisplayAction.
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
            case 1:
                ((MediaRouteControllerDialog) target).refreshRoutes();
            break;
            case 3:
                ((MediaRouteDialog) target).updateRoutes();
            break;
            case 4:
                ((MediaRouter) target).updateRouteViews();
            break;
        }
    }

    @Override
    public void onDisplayAction() {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
            case 1:
                ((MediaRouteControllerDialog) target).refreshRoutes();
            break;
            case 3:
                ((MediaRouteDialog) target).updateRoutes();
            break;
            case 4:
                ((MediaRouter) target).updateRouteViews();
            break;
        }
    }

    @Override
    public void onPrimaryAction() {
        // The primary, secondary and tertiary actions react only for kind 0.
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
        }
    }

    @Override
    public void onSecondaryAction() {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
        }
    }

    @Override
    public final void onRouteChanged(MediaRoute route) {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
            case 1:
                ((MediaRouteControllerDialog) target).refreshRoutes();
            break;
            case 2:
                ((androidx.mediarouter.app.d) target).r(true);
            break;
            case 3:
                ((MediaRouteDialog) target).updateRoutes();
            break;
            // Covers kind 4 and also any kind outside 0 to 4, all treated as a MediaRouter.
            default:
                MediaRouter target = (MediaRouter) this.target;
                // The deeper check runs only when the changed route is the router's selected route
                // by identity and a global router exists.
                if (route == target.selectedRoute && MediaRoute.getGlobalRouter() != null) {
                    MediaRouteDescriptor descriptor = route.descriptor;
                    // Throws on a null descriptor before any iteration.
                    descriptor.getClass();
                    MediaRouter2.checkThread();
                    Iterator it = Collections.unmodifiableList(descriptor.routes).iterator();

                    while (it.hasNext()) {
                        MediaRoute memberRoute = (MediaRoute) it.next();
                        if (!Collections.unmodifiableList(target.selectedRoute.memberRoutes).contains(memberRoute)) {
                            RouteMemberState memberState = target.selectedRoute.getMemberState(memberRoute);
                            // The first descriptor route that is not yet a member, has a
                            // selectable member state and is not already tracked triggers a reload
                            // and rebuild. The method then returns and skips updateRouteViews.
                            if (memberState != null && memberState.isSelectable() && !target.trackedRoutes.contains(memberRoute)) {
                                target.reloadRoutes();
                                target.rebuildRouteViews();
                                return;
                            }
                        }
                    }
                }

                // Reached when the route is not the selected one, no global router exists, or no
                // such candidate route was found.
                target.updateRouteViews();
            break;
        }
    }

    @Override
    public void onRouteSet(MediaRoute route) {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
            case 1:
                ((MediaRouteControllerDialog) target).dismiss();
            break;
            case 3:
                ((MediaRouteDialog) target).dismiss();
            break;
            case 4:
                MediaRouter target = (MediaRouter) this.target;
                // Assigned before the reload and rebuild so that both run with the new route
                // already selected.
                target.selectedRoute = route;
                target.reloadRoutes();
                target.rebuildRouteViews();
            break;
        }
    }

    @Override
    public void onRouteVolumeChanged(MediaRoute route) {
        switch (kind) {
            case 2: {
                androidx.mediarouter.app.d target = (androidx.mediarouter.app.d) this.target;
                // The slider is fetched from V by route and is updated only when it exists and the
                // route is not the one held in Q.
                SeekBar volumeSlider = (SeekBar) target.V.get(route);
                int volume = route.volume;
                final int sliderState = androidx.mediarouter.app.d.t0;
                if (volumeSlider != null && target.Q != route) {
                    volumeSlider.setProgress(volume);
                }
            }
            break;
            case 4: {
                final int defaultState = MediaRouter.DEFAULT_STATE;
                MediaRouter rtr = (MediaRouter) target;
                // Skipped for the route the router is tracking. Otherwise the view registered
                // under route.id, if present, is refreshed using the volume from its field u
                // rather than route.volume.
                if (rtr.trackingRoute != route) {
                    androidx.mediarouter.app.e routeView = (androidx.mediarouter.app.e) rtr.routeViews.get(route.id);
                    if (routeView != null) {
                        int volume = routeView.u.volume;
                        routeView.s(volume == 0);
                        routeView.w.setProgress(volume);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onTertiaryAction() {
        switch (kind) {
            case 0:
                ((MediaRouteButton) target).b();
            break;
        }
    }
}
