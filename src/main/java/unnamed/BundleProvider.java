/*
 * Single-method interface for anything that can supply a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
  Bundle getExtras();
}
