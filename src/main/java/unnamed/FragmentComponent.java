/*
 * Extends a fragment base class with a lazily computed InfoRowList that is cached after the first
 * request.
 */
package unnamed;

import android.content.Context;

public final class FragmentComponent extends androidx.fragment.app.d {
    public boolean attached;
    public boolean created;
    public InfoRowList cachedHost;

    // computed once, then served from the cache
    public final InfoRowList getHost(Context context) {
        if (created) {
            return cachedHost;
        }
        cachedHost = androidx.fragment.app.j.a(context, a.c, a.a == 2, attached);
        created = true;
        return cachedHost;
    }

    public FragmentComponent(androidx.fragment.app.s operation, OperationSignal signal) {
        super(operation, signal);
    }
}
