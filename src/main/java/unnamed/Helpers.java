package unnamed;

/** Event kinds are numbered from 1; ordinal gives their place from 0 (kind 1, creating, is 0). */
public final class Helpers {
    public static int ordinal(int kind) {
        return kind - 1;
    }
}
