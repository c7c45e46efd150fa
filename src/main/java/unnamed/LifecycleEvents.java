package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleEvents {
    /**
     * Maps by ordinal, so reordering LifecycleState changes the result. Ordinals outside 1 to 3
     * give null.
     */
    public static LifecycleEvent toLifecycleEvent(LifecycleState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state.ordinal()) {
            case 1:
                return LifecycleEvent.ON_CREATE;
            case 2:
                return LifecycleEvent.ON_START;
            case 3:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}
