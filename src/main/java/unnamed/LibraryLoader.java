/*
 * Runs NativeLibs.load once, when the class is first initialized.
 */
package unnamed;

public final class LibraryLoader implements Loadable {
    static {
        NativeLibs.load();
    }
}
