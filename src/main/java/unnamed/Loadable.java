package unnamed;

/** A class whose loading does a piece of setup once (LibraryLoader: the native libraries). */
public interface Loadable {
}
