/*
 * Lists a menu's entries while hiding the menu's expanded entry, so the rows are the menu items
 * with that one entry skipped. selectedPosition caches where the expanded entry sits in the item
 * list, and getCount and getItem shift positions around it. The cache is refreshed only on
 * construction and in notifyDataSetChanged, so callers must call notifyDataSetChanged after the
 * menu or its expanded entry changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExcludeSelectedAdapter extends BaseAdapter {
    public final MenuOwner owner;
    public int selectedPosition = -1;

    public ExcludeSelectedAdapter(MenuOwner menuOwner) {
        this.owner = menuOwner;
        updateSelectedPosition();
    }

    /**
     * Finds the expanded entry by identity in the refreshed item list. With no expanded entry, or
     * one that is not in the list, the position falls back to -1.
     */
    public final void updateSelectedPosition() {
        MenuModel menuModel = this.owner.menu;
        MenuEntry expandedItem = menuModel.expandedItem;
        if (expandedItem != null) {
            menuModel.refreshItems();
            ArrayList<MenuEntry> arrayList = menuModel.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == expandedItem) {
                    this.selectedPosition = i;
                    return;
                }
            }
        }
        this.selectedPosition = -1;
    }

    @Override
    public final int getCount() {
        MenuModel menuModel = this.owner.menu;
        menuModel.refreshItems();
        int size = menuModel.items.size();
        this.owner.getClass();
        int i = this.selectedPosition;
        if (i >= 0) {
            // The hidden expanded entry is left out of the count.
            return size - 1;
        }
        return size;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSelectedPosition();
        super.notifyDataSetChanged();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.owner.inflater.inflate(this.owner.itemLayout, viewGroup, false);
        }
        ((ItemView) view).bind(getItem(i));
        return view;
    }

    @Override
    public final MenuEntry getItem(int i) {
        MenuModel menuModel = this.owner.menu;
        menuModel.refreshItems();
        ArrayList<MenuEntry> arrayList = menuModel.items;
        this.owner.getClass();
        int selected = this.selectedPosition;
        // Positions at or past the hidden entry skip over it. With items A, B, C, D and C expanded
        // at index 2, getCount is 3, position 1 gives B and position 2 gives D.
        if (selected >= 0 && i >= selected) {
            i++;
        }
        return arrayList.get(i);
    }
}
