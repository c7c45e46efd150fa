/*
 * A ConstantState that hands every call to a wrapped state. The three newDrawable overloads pass
 * their arguments through unchanged and put the result inside a new CompatVectorDrawable. Theme
 * support and changing configurations are the delegate's own answers.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * Wraps a vector drawable constant state so that every new drawable comes wrapped in a
 * {@link CompatVectorDrawable}.
 */
public final class WrappedVectorConstantState extends Drawable.ConstantState {

  /**
   * Set once by the constructor, and the source of every inner drawable.
   */
  public final Drawable.ConstantState delegate;

  public WrappedVectorConstantState(Drawable.ConstantState wrapped) {
    delegate = wrapped;
  }

  @Override
  public boolean canApplyTheme() {
    return delegate.canApplyTheme();
  }

  @Override
  public Drawable newDrawable() {
    CompatVectorDrawable state = new CompatVectorDrawable();
    // The cast requires the delegate to produce a VectorDrawable, and any other drawable raises a
    // ClassCastException.
    state.delegateDrawable = (VectorDrawable) delegate.newDrawable();
    return state;
  }

  @Override
  public Drawable newDrawable(Resources res) {
    CompatVectorDrawable state = new CompatVectorDrawable();
    // The Resources argument goes to the delegate as given, so the inner drawable is resolved
    // against it.
    state.delegateDrawable = (VectorDrawable) delegate.newDrawable(res);
    return state;
  }

  @Override
  public Drawable newDrawable(Resources res, Resources.Theme theme) {
    CompatVectorDrawable state = new CompatVectorDrawable();
    // The theme is applied by the delegate while it creates the inner drawable, not by the
    // wrapper.
    state.delegateDrawable = (VectorDrawable) delegate.newDrawable(res, theme);
    return state;
  }

  @Override
  public int getChangingConfigurations() {
    return delegate.getChangingConfigurations();
  }
}
