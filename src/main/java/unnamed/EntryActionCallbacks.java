package unnamed;

/**
 * Marker interface adding nothing to EventCallback, so it only renames that type.
 */
public interface EntryActionCallbacks extends EventCallback {}
