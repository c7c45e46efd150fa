/*
 * Presenter contract over appcompat menu types: it takes a context and menu in initForContext,
 * expands and collapses items, and saves and restores its state as a Parcelable. setCallback names
 * androidx's MenuPresenter.Callback in full because this interface has the same simple name.
 */
package unnamed;

import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    void onMenuClosed(MenuBuilder menu, boolean closeAll);

    boolean collapseItem(MenuItemImpl item);

    boolean expandItem(MenuItemImpl item);

    int getId();

    void initForContext(Context context, MenuBuilder menu);

    boolean isExpanded();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void restoreState(Parcelable state);

    Parcelable saveState();

    void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    void setFlagActionItems(boolean flag);

}
