package unnamed;

/** The app configuration object InstanceProvider case 9 makes; nothing reads members of it yet. */
public final class AppConfigHolder {
}
