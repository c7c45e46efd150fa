/*
 * Abstract callback with one method that subclasses implement to receive a LayoutEntry.
 */
package unnamed;

public abstract class ChildLayoutCallback {
    public abstract void onLayout(LayoutEntry entry);
}
