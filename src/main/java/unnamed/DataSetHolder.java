/*
 * Abstract base that holds a DataSetObservable for observers and makes subclasses lay out the item
 * at a position inside a container.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import com.ralvovio.sync.landing.AbsoluteLayout;

public abstract class DataSetHolder {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract void layoutItem(ViewGroup container, int position, AbsoluteLayout item);

    public final void notifyChanged() {
        synchronized (this) {
        }
    }
}
