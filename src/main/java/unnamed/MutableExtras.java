package unnamed;

/** Mutable implementation of {@link Extras} to create extras instance. */
public final class MutableExtras extends Extras {

  /**
   * Creates an extras instance with the values from the initialExtras.
   *
   * @param initialExtras The extras to initialize this instance.
   */
  public MutableExtras(Extras initialExtras) {
    // Null is rejected, then every entry of initialExtras is put into this map.
    KotlinIntrinsics.checkNotNull(initialExtras, "initialExtras");
    map.putAll(initialExtras.map);
  }
}
