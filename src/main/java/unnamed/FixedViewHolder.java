/*
 * Passes the given index to IndexedHolder and adds no state of its own.
 */
package unnamed;

public final class FixedViewHolder extends IndexedHolder {
  public FixedViewHolder(int index) {
    super(index);
  }
}
