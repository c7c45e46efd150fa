/*
 * Marker interface that adds nothing to ActionCallbackBase and only gives it another type name.
 */
package unnamed;

public interface ActionListener extends ActionCallbackBase
{
}
