/*
 * Callbacks for page scrolling and for page selection with the previous position, plus listener
 * registration and a reset.
 */
package unnamed;

public interface PagerCallbacks {
   void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

   void onPageSelected(int position, int previousPosition);

   void addOnPageChangeListener(MeasureKey listener);

   void reset();
}
