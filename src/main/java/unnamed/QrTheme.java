package unnamed;

/** Colour scheme of a screen's toolbar. */
public enum QrTheme {
    DARK
}
