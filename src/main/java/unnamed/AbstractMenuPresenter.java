package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuPresenter implements MenuPresenter {
  public Context context;
  public Context systemContext;
  public MenuBuilder menu;
  public LayoutInflater inflater;
  public int itemLayoutRes;
  public int menuLayoutRes;
  public MenuPresenterCallback callback;
  public int presenterId;
  public MenuView menuView;

  /**
   * This presenter never expands or collapses items, so both methods always report false.
   */
  @Override
  public final boolean collapseItem(MenuItemImpl item) {
    return false;
  }

  @Override
  public final boolean expandItem(MenuItemImpl item) {
    return false;
  }

  @Override
  public final int getId() {
    return presenterId;
  }

  @Override
  public final void setCallback(MenuPresenterCallback cb) {
    // Replaces any earlier callback; passing null is stored as is.
    callback = cb;
  }
}
