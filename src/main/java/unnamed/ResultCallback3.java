/*
 * A callback that receives a single untyped result value.
 */
package unnamed;

public interface ResultCallback3 {
   void onResult(Object value);
}
