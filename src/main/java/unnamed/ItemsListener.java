/*
 * Single-method callback that receives a List of items through onItemsChanged.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void onItemsChanged(List items);
}
