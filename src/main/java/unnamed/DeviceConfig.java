package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What the screen allows, read again from the configuration by update(): tablets (smallest width
 * of 600 dp and more) get the two-pane main screen, large screens show secondary screens in the
 * centred dialog frame, a wide layout is a current width of 720 dp and more.
 */
public final class DeviceConfig {
    private static final DeviceConfig INSTANCE = new DeviceConfig();

    public boolean isTablet;
    public boolean isLargeScreen;
    public boolean isWideLayout;
    /** The app draws behind the status bar (no large-screen frame). */
    public boolean fullscreen = true;
    /** Secondary screens show in the centred dialog frame. */
    public boolean useDialogLayout;

    private DeviceConfig() {
    }

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    public static DeviceConfig get() {
        return INSTANCE;
    }

    public void update(Context context) {
        Configuration config = context.getResources().getConfiguration();
        isTablet = config.smallestScreenWidthDp >= 600;
        isLargeScreen = isTablet;
        isWideLayout = config.screenWidthDp >= 720;
        useDialogLayout = isLargeScreen;
        fullscreen = !isLargeScreen;
    }

    public void updateFor(Context context) {
        update(context);
    }

    public boolean isTablet() {
        return isTablet;
    }

    public boolean isLargeScreen() {
        return isLargeScreen;
    }

    public boolean isWideLayout() {
        return isWideLayout;
    }
}
