/*
 * Marker type: extends BaseItem and declares no members of its own.
 */
package unnamed;

public interface SelectableItem extends BaseItem
{
}
