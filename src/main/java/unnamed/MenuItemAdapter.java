/*
 * Adapts a menu's items to a list, showing either only the non-action items or all visible items,
 * while leaving out the currently expanded item. The hidden item's index is found at construction
 * and again on every notifyDataSetChanged. getCount and getItem both use that index to shrink the
 * count and shift positions. getView reuses or inflates rows and turns on a group divider where
 * the group changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
  /**
   * -1 means no item is hidden; otherwise it is the expanded item's index in the non-action list.
   */
  public int expandedIndex;
  
  public final MenuBuilder menu;
  
  public final boolean overflowOnly;
  
  public final LayoutInflater inflater;
  
  public final int itemLayoutRes;
  
  public boolean forceShowIcon;
  
  public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean overflowOnly, int itemLayoutRes) {
    this.expandedIndex = -1;
    this.overflowOnly = overflowOnly;
    this.inflater = inflater;
    this.menu = menu;
    this.itemLayoutRes = itemLayoutRes;
    findExpandedIndex();
  }
  
  public final void findExpandedIndex() {
    MenuBuilder menuBuilder = this.menu;
    MenuItemImpl menuItemImpl = menuBuilder.expandedItem;
    if (menuItemImpl != null) {
      // Refreshes the non-action list before searching it; the match is by identity, and if
      // nothing matches the index stays -1.
      menuBuilder.flagActionItems();
      ArrayList items = menuBuilder.nonActionItems;
      int size = items.size();
      for (int i = 0; i < size; i++) {
        if ((MenuItemImpl)items.get(i) == menuItemImpl) {
          this.expandedIndex = i;
          return;
        } 
      } 
    } 
    this.expandedIndex = -1;
  }
  
  @Override
  public final MenuItemImpl getItem(int position) {
    ArrayList items;
    MenuBuilder menuBuilder = this.menu;
    boolean overflow = this.overflowOnly;
    if (overflow) {
      menuBuilder.flagActionItems();
      items = menuBuilder.nonActionItems;
    } else {
      items = menuBuilder.getVisibleItems();
    } 
    int i = this.expandedIndex;
    // For example, with expandedIndex 2, positions 0 and 1 map directly and position 2 maps to
    // item 3, skipping the hidden item.
    if (i >= 0 && position >= i)
      position++; 
    return (MenuItemImpl)items.get(position);
  }
  
  @Override
  public final int getCount() {
    ArrayList items;
    MenuBuilder menuBuilder = this.menu;
    if (this.overflowOnly) {
      menuBuilder.flagActionItems();
      items = menuBuilder.nonActionItems;
    } else {
      items = menuBuilder.getVisibleItems();
    } 
    if (this.expandedIndex < 0)
      return items.size(); 
    // One fewer row, because the expanded item is not shown.
    return items.size() - 1;
  }
  
  @Override
  public final long getItemId(int position) {
    // IDs are just positions, so they change whenever the list changes.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    boolean showDivider;
    if (convertView == null) {
      convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
    } 
    int groupId = getItem(position).groupId;
    int previousGroupId;
    // The first row compares with itself and so never gets a divider; groups 1, 1, 2 put a divider
    // only on the third row, and only if the menu enables group dividers.
    if (position - 1 >= 0) {
      previousGroupId = getItem(position - 1).groupId;
    } else {
      previousGroupId = groupId;
    } 
    ListMenuItemView listMenuItemView = (ListMenuItemView)convertView;
    boolean dividerEnabled = this.menu.isGroupDividerEnabled();
    if (!dividerEnabled || groupId == previousGroupId) {
      showDivider = false;
    } else {
      showDivider = true;
    } 
    listMenuItemView.setGroupDividerEnabled(showDivider);
    ItemView itemView = (ItemView)convertView;
    // Only ever switched on here, never back off.
    if (this.forceShowIcon)
      listMenuItemView.setForceShowIcon(true); 
    itemView.bind(getItem(position));
    return convertView;
  }
  
  @Override
  public final void notifyDataSetChanged() {
    // The hidden index is recomputed before observers are notified, so rows requested afterwards
    // use the new count and mapping.
    findExpandedIndex();
    super.notifyDataSetChanged();
  }
}
