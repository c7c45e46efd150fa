package unnamed;

/** The text colours of the screens built in code. */
public final class ColorRes {
    public static final int textPrimary = 0xFF4A4A4A;
    public static final int textSecondary = 0xFF848484;
    public static final int ACCENT = 0xFF0097EE;
}
