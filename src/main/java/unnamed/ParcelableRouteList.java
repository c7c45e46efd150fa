/*
 * Parcelable, unmodifiable list of RouteEntry items. writeToParcel flattens each route field by
 * field. The Parcel constructor reads a count and rebuilds each entry through RouteEntry's Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableRouteList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRouteList> CREATOR = new ParcelCreator(21);
    public final List routes;

    public ParcelableRouteList(Parcel source) {
        int n = source.readInt();
        // n comes from the parcel; a count of zero gives an empty list.
        List<RouteEntry> routes = new ArrayList<>(n);
        for (int i = 0; i < n; ++i) {
            routes.add(new RouteEntry(source));
        }
        this.routes = Collections.unmodifiableList(routes);
    }

    public ParcelableRouteList(ArrayList<RouteEntry> routes) {
        // Wraps the caller's list without copying it, so later changes by the caller show through
        // the view.
        this.routes = Collections.unmodifiableList(routes);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        List<RouteEntry> routes = this.routes;
        // Per route: eventId, three flag bytes (1 true, 0 false), step count, then tag and time
        // per step, then time, autoReturn byte, duration, programId, availNum and availsExpected.
        // RouteEntry(Parcel) has to read them in exactly this order.
        dest.writeInt(routes.size());
        for (int i = 0; i < routes.size(); ++i) {
            RouteEntry route = routes.get(i);
            dest.writeLong(route.eventId);
            dest.writeByte((byte) (route.cancelled ? 1 : 0));
            dest.writeByte((byte) (route.outOfNetwork ? 1 : 0));
            dest.writeByte((byte) (route.programSplice ? 1 : 0));
            List<RouteStep> steps = route.components;
            dest.writeInt(steps.size());
            for (int j = 0; j < steps.size(); ++j) {
                RouteStep step = steps.get(j);
                dest.writeInt(step.tag);
                dest.writeLong(step.time);
            }
            dest.writeLong(route.time);
            dest.writeByte((byte) (route.autoReturn ? 1 : 0));
            dest.writeLong(route.duration);
            dest.writeInt(route.programId);
            dest.writeInt(route.availNum);
            dest.writeInt(route.availsExpected);
        }
    }
}
