/*
 * Mutable shared holder with a static instance, a reference count and an initialized flag.
 */
package unnamed;

public final class AppStateHolder {
    public static AppStateHolder instance;
    public int refCount;
    public boolean initialized;
}
