/*
 * Callback that receives a single value of any type and returns nothing.
 */
package unnamed;

public interface ValueCallback {
	void invoke(Object obj);
}
