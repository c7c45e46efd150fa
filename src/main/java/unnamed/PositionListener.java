/*
 * Callback that receives the position a user selected.
 */
package unnamed;

public interface PositionListener {
  void onPositionSelected(int position);
}
