package unnamed;

import android.content.Context;

/** The UI side of the start: the screen configuration the layouts read. */
public final class UiStartup {
    public static void init() {
        DeviceConfig.get().update((Context) AppHolder.holder.context);
    }
}
