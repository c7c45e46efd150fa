/*
 * Single-method callback that receives a ViewPager together with its old and new DataSetHolder
 * adapters.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangeListener {
    void onAdapterChanged(ViewPager viewpager, DataSetHolder oldAdapter, DataSetHolder newAdapter);
}
