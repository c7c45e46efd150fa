/*
 * Single-method callback that receives an ItemSource and an int state value.
 */
package unnamed;

public interface ItemSelectionListener
{
	  void onItemSelected(ItemSource observableScrollView, int ScrollState);
}
