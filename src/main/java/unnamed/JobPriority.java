package unnamed;

import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Core jobs queued from dialogs and the linking flow. DEFAULT takes this device out of its identity
 * (the core's code, 0 when done), and CALLBACK posts that as event 69.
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

    public static final Function1<Object, Unit> CALLBACK = new Function1<Object, Unit>() {
        @Override
        public Unit invoke(Object result) {
            Analytics.getInstance().track(69, result);
            return Unit.INSTANCE;
        }
    };
}
