/*
 * Pairs a view with a map of named values and a list c. Two instances are equal only when they
 * hold the very same view object and equal maps. hashCode adds the map hash to 31 times the view
 * hash. toString prints the view and then each key and value on its own line.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
  public final HashMap values = new HashMap();
  public final ArrayList c = new ArrayList();
  public final View view;

  public TransitionValues(View view) {
    this.view = view;
  }

  public final boolean equals(Object o) {
    if (o instanceof TransitionValues) {
      TransitionValues that = (TransitionValues) o;
      if (this.view == that.view && this.values.equals(that.values)) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    return this.values.hashCode() + (this.view.hashCode() * 31);
  }

  public final String toString() {
    String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
    String values = Config.concat(str + "    view = " + this.view + "\n", "    values:");
    for (String key : (Set<String>) this.values.keySet()) {
      values =
          values + "    " + key + ": " + this.values.get(key) + "\n";
    }
    return values;
  }
}
