/*
 * Maps a LifecycleState to a Lifecycle.Event by ordinal: 1, 2 and 3 give ON_CREATE, ON_START and
 * ON_RESUME, and any other ordinal returns null, so reordering the enum changes the result and
 * callers must handle null.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleEvents {
    public static Lifecycle.Event toLifecycleEvent(LifecycleState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state.ordinal()) {
            case 1:
                return Lifecycle.Event.ON_CREATE;
            case 2:
                return Lifecycle.Event.ON_START;
            case 3:
                return Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}
