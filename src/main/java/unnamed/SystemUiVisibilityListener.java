/*
 * Forwards each system UI visibility change to the EventBus instance as event 65, carrying the
 * visibility flags.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    EventBus.getInstance().post(65, visibility);
  }
}
