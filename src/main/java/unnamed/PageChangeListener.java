/*
 * Callbacks for page selection, deselection and scroll progress, keyed by position.
 */
package unnamed;

public interface PageChangeListener
{
	void onPageSelected(int position);
	void onPageDeselected(int position);
	void onPageScrolled(int position, float offset);
}
