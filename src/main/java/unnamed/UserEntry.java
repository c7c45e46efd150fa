package unnamed;

/** A user the app has known on this device (UserRegistry): the name and whether it is the one in use. */
public final class UserEntry {
    public final String name;
    public boolean active;

    public UserEntry(String name, boolean active) {
        this.name = name;
        this.active = active;
    }
}
