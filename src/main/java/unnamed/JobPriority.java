package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * Core jobs queued from dialogs and the linking flow. DEFAULT takes this device out of its identity
 * (the core's code, 0 when done; ActionDispatcher.logEvent69 posts it as event 69).
 */
public final class JobPriority {
    public static final Function0<Object> DEFAULT = new Function0<Object>() {
        @Override
        public Object invoke() {
            return uSyncLib.cancelLinkDevice();
        }
    };

    /** The core jobs of the linking flow (InstanceProvider kinds 11 and 12). */
    public static final Function0 cancelLinking = InstanceProvider.PROVIDER_11;
    public static final Function0 linkDone = InstanceProvider.PROVIDER_12;
}
