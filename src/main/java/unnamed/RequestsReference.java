/*
 * Kotlin function reference that exposes the imported library's static getRequests as a
 * zero-argument Function0. INSTANCE is the shared object, and invoke simply calls through and
 * returns the array of request entries.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.ralvovio.synccore.uSyncLib;

public final class RequestsReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0, the owner class, the name and the JVM signature string describe the referenced
     * method to the Kotlin reference machinery.
     */
    public static final RequestsReference INSTANCE = new RequestsReference(0, com.ralvovio.synccore.uSyncLib.class, "getRequests", "getRequests()[Lcom/ralvovio/synccore/AccessRequestEntry;", 0);

    public RequestsReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return uSyncLib.getRequests();
    }
}
