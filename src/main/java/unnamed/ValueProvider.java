package unnamed;

/**
 * Supplies a value on demand through get.
 */
public interface ValueProvider {
    Object get();
}
