package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adds nothing and passes both arguments straight to the adapter: the lists it shows, and what
 * makes the view of a row.
 */
public final class SessionWrapper extends SyncRecyclerAdapter {
    public SessionWrapper(Observable<?> source, Function1<Context, Object> itemFactory) {
        super(source, itemFactory);
    }
}
