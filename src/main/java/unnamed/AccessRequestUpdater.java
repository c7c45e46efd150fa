package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

/** Small view and argument helpers, and the answer that admits an access request. */
public final class AccessRequestUpdater {
    /**
     * Admits the request's user with the access given (on the core worker); the requests are read
     * again afterwards.
     */
    public static void update(SyncWorkRequest requests, AccessRequestEntry request, AccessType access) {
        CoreWorker.INSTANCE.addJob(() -> {
            uSyncLib.allowRequest(request.folderId, request.userIdentityEntry.fingerprint, access.ordinal());
            return Unit.INSTANCE;
        }, new SyncJobRunnable(requests, 2));
    }

    /** Takes the view out of its parent, if it has one, so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
