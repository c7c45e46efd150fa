/*
 * Abstract base giving subclasses a Bitmap field and a loaded flag.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapHolder {

    public boolean loaded;
    public Bitmap bitmap;

}
