/*
 * Abstract Resources base whose constructor passes null to the one-argument Resources constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class DummyResources extends Resources {
    protected DummyResources() {
        super(null);
    }
}
