/*
 * Base class for menu presenters that holds the state subclasses fill in: two contexts, the menu,
 * an inflater, two layout resources, a callback, an id and the menu view. getId and setCallback
 * are final, so subclasses cannot change how the id is read or how the callback is stored.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuView;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuPresenter implements MenuPresenter {
  public Context context;
  public Context systemContext;
  public MenuBuilder menu;
  public LayoutInflater inflater;
  public int itemLayoutRes;
  public int menuLayoutRes;
  public androidx.appcompat.view.menu.MenuPresenter.Callback callback;
  public int presenterId;
  public MenuView menuView;

  /**
   * Final and always false, as is expandItem below, so no subclass can expand or collapse an item
   * through this presenter.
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
  public final void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback cb) {
    callback = cb;
  }
}
