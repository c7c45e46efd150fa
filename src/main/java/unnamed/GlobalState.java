package unnamed;

/** The app-wide state object InstanceProvider case 16 makes; nothing reads members of it yet. */
public final class GlobalState {
}
