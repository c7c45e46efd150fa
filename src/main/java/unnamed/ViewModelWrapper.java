/*
 * ObserverHolder that hands its target and observer to the superclass and reports isEnabled as
 * always true.
 */
package unnamed;

public final class ViewModelWrapper extends ObserverHolder {

  @Override
  public final boolean isEnabled() {
    return true;
  }

  public ViewModelWrapper(androidx.lifecycle.b viewModelTarget, DataObserver recipient) {
    super(viewModelTarget, recipient);
  }
}
