package unnamed;

/**
 * What a seek bar tells while the user drags it.
 */
public interface SeekDelegate {
}
