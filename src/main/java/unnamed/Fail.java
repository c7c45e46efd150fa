package unnamed;

/** Names of the usage events by their kind. */
public final class Fail {
    public static String transferEventName(int kind) {
        switch (kind) {
            case 1:
                return "Folder.Create";
            case 2:
                return "Folder.Open";
            case 3:
                return "Folder.Pause";
            case 4:
                return "Folder.Resume";
            case 5:
                return "Folder.Delete";
            default:
                return "Folder.Other";
        }
    }

    public static String navigationEventName(int kind) {
        return kind == 1 ? "Navigation.Open" : "Navigation.Close";
    }
}
