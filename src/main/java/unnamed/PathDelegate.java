package unnamed;

/**
 * Gets the taps on the segments of a PathView (ClickListener kind 24 opens the path up to the
 * tapped segment through it).
 */
public interface PathDelegate {
}
