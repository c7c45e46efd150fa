/*
 * Flattens a navigation menu into row models and binds them to RecyclerView rows with styling
 * taken from NavMenuHolder. updateItems walks the menu's non-action items and builds a leading
 * SeparatorItem, SpacerItems between groups and before submenus, a TextItem header for each
 * visible submenu followed by its visible children, and a TextItem for each plain item, while
 * selectItem tracks the single checked item. e maps each model to a view type (0 item, 1 submenu
 * header, 2 spacer, 3 separator), i creates a view for that type, and h applies the presenter's
 * styling. The constructor builds the list at once, so presenter.menu must be set first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

public final class NavigationMenuAdapter extends androidx.recyclerview.widget.f {
    /**
     * Row models in display order; a position indexes straight into this list.
     */
    public final ArrayList items = new ArrayList<>();
    public final NavMenuHolder presenter;
    /**
     * The one checked item; selectItem unchecks it when another checkable item is chosen.
     */
    public MenuEntry selectedItem;
    /**
     * While true, updateItems returns at once, so a rebuild requested during a rebuild is dropped.
     */
    public boolean updating;

    public NavigationMenuAdapter(NavMenuHolder navMenuHolder) {
        this.presenter = navMenuHolder;
        updateItems();
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final long d(int position) {
        // The position itself serves as the id, so ids shift when rows are inserted above.
        return (long) position;
    }

    @Override
    public final int e(int position) {
        // A TextItem is a header (1) when its menu item has a submenu, otherwise a clickable item
        // (0); any other model class throws.
        NavItem navItem = (NavItem) items.get(position);
        if (navItem instanceof SpacerItem) {
            return 2;
        }
        if (navItem instanceof SeparatorItem) {
            return 3;
        }
        if (!(navItem instanceof TextItem)) {
            throw new RuntimeException("Unknown item type.");
        }
        return ((TextItem) navItem).menuItem.hasSubMenu() ? 1 : 0;
    }

    @Override
    public final void h(androidx.recyclerview.widget.l holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        int itemViewType = e(position);
        ArrayList arrayList = this.items;
        View view = baseViewHolder.a;
        NavMenuHolder navMenuHolder = this.presenter;
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    SpacerItem spacerItem = (SpacerItem) arrayList.get(position);
                    view.setPadding(navMenuHolder.spacerPaddingLeft, spacerItem.paddingTop, navMenuHolder.spacerPaddingRight, spacerItem.paddingBottom);
                    return;
                }
                return;
            }
            // Submenu header: shows the item's title with the subheader appearance and optional
            // color, padded to the item start and end insets; its accessibility delegate gets
            // true, while plain items pass false.
            TextView textView = (TextView) view;
            textView.setText(((TextItem) arrayList.get(position)).menuItem.title);
            RuntimeChecks.applyTextStyle(textView, navMenuHolder.subheaderTextAppearance);
            textView.setPadding(navMenuHolder.itemPaddingStart, textView.getPaddingTop(), navMenuHolder.itemPaddingEnd, textView.getPaddingBottom());
            ColorStateList colorStateList = navMenuHolder.subheaderColor;
            if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            }
            ViewCompatCache.setAccessibilityDelegate(textView, new ViewActionListener(this, position, true));
            return;
        }
        NavigationMenuItemView menuItemView = (NavigationMenuItemView) view;
        menuItemView.I = (menuItemView.H = navMenuHolder.checkMark) != null;
        MenuEntry itemData = menuItemView.G;
        if (itemData != null) {
            menuItemView.setIcon(itemData.getIcon());
        }
        menuItemView.setTextAppearance(navMenuHolder.itemTextAppearance);
        ColorStateList itemTextColor = navMenuHolder.itemTextColor;
        if (itemTextColor != null) {
            menuItemView.setTextColor(itemTextColor);
        }
        Drawable drawable = navMenuHolder.itemBackground;
        // Background and foreground go through getConstantState().newDrawable(), so each row gets
        // its own Drawable instance instead of every row drawing one shared object.
        ViewBackgroundCompat.setBackground(menuItemView, drawable != null ? drawable.getConstantState().newDrawable() : null);
        RippleDrawable rippleDrawable = navMenuHolder.itemForeground;
        if (rippleDrawable != null) {
            menuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
        }
        TextItem textItem = (TextItem) arrayList.get(position);
        // needsEmptyIcon was set by updateItems when any item in the same group or submenu has an
        // icon.
        menuItemView.setNeedsEmptyIcon(textItem.needsEmptyIcon);
        menuItemView.setPadding(navMenuHolder.itemHorizontalPadding, navMenuHolder.itemVerticalPadding, navMenuHolder.itemHorizontalPadding, navMenuHolder.itemVerticalPadding);
        menuItemView.setIconPadding(navMenuHolder.iconPadding);
        // The icon size is forced only when the presenter marks it as set; otherwise the view
        // keeps its own.
        if (navMenuHolder.iconSizeSet) {
            menuItemView.setIconSize(navMenuHolder.iconSize);
        }
        menuItemView.setMaxLines(navMenuHolder.maxLines);
        menuItemView.D = navMenuHolder.iconTint;
        menuItemView.d(textItem.menuItem);
        ViewCompatCache.setAccessibilityDelegate(menuItemView, new ViewActionListener(this, position, false));
    }

    @Override
    public final androidx.recyclerview.widget.l i(ViewGroup viewGroup, int viewType) {
        NavMenuHolder navMenuHolder = this.presenter;
        BaseViewHolder headerViewHolder;
        if (viewType == 0) {
            View inflate = navMenuHolder.inflater.inflate(R.layout.design_navigation_item, viewGroup, false);
            headerViewHolder = new MenuViewHolder(inflate);
            inflate.setOnClickListener(navMenuHolder.itemClickListener);
        } else if (viewType == 1) {
            headerViewHolder = new HeaderViewHolder(navMenuHolder.inflater.inflate(R.layout.design_navigation_item_subheader, viewGroup, false));
        } else if (viewType == 2) {
            headerViewHolder = new HeaderViewHolder(navMenuHolder.inflater.inflate(R.layout.design_navigation_item_separator, viewGroup, false));
        } else if (viewType != 3) {
            headerViewHolder = null;
        } else {
            headerViewHolder = new HeaderViewHolder(navMenuHolder.separatorView);
        }
        return headerViewHolder;
    }

    @Override
    public final void k(androidx.recyclerview.widget.l holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (baseViewHolder instanceof MenuViewHolder) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) baseViewHolder.a;
            if (navigationMenuItemView.F != null) {
                navigationMenuItemView.F.removeAllViews();
            }
            navigationMenuItemView.E.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * No-op for the already-selected item or a non-checkable one; otherwise it unchecks the
     * previous selection first, which keeps one checked item across the whole menu.
     */
    public final void selectItem(MenuEntry menuItem) {
        if (this.selectedItem == menuItem || !menuItem.isCheckable()) {
            return;
        }
        MenuEntry previous = this.selectedItem;
        if (previous != null) {
            previous.setChecked(false);
        }
        this.selectedItem = menuItem;
        menuItem.setChecked(true);
    }

    public final void updateItems() {
        if (this.updating) {
            return;
        }
        // Rebuilds from scratch each time, with the SeparatorItem always at position 0.
        this.updating = true;
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.add(new SeparatorItem());
        NavMenuHolder navMenuHolder = this.presenter;
        int size = navMenuHolder.menu.getNonActionItems().size();
        int previousGroupId = -1;
        boolean groupHasIcon = false;
        int groupStart = 0;
        for (int index = 0; index < size; index++) {
            MenuEntry menuItem = (MenuEntry) navMenuHolder.menu.getNonActionItems().get(index);
            // With several checked items, the last one visited wins, because each selectItem
            // unchecks the one before it.
            if (menuItem.isChecked()) {
                selectItem(menuItem);
            }
            // Exclusive checking is turned off on the entry, leaving selectItem as the only thing
            // that unchecks other items.
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                MenuModel subMenu = menuItem.subMenu;
                // A submenu with no visible items adds nothing, not even its header.
                if (subMenu.hasVisibleItems()) {
                    // Keyed on the menu index, so only a submenu that is the first menu item skips
                    // its spacer; this spacer gets (spacerHeight, 0) while group spacers get
                    // spacerHeight twice.
                    if (index != 0) {
                        arrayList.add(new SpacerItem(navMenuHolder.spacerHeight, 0));
                    }
                    arrayList.add(new TextItem(menuItem));
                    // subStart is the first child row after the header, so icon padding never
                    // touches the header.
                    int subStart = arrayList.size();
                    int subCount = subMenu.items.size();
                    boolean subHasIcon = false;
                    for (int subIndex = 0; subIndex < subCount; subIndex++) {
                        MenuEntry subItem = (MenuEntry) subMenu.getItem(subIndex);
                        if (subItem.isVisible()) {
                            if (!subHasIcon && subItem.getIcon() != null) {
                                subHasIcon = true;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (subItem.isChecked()) {
                                selectItem(subItem);
                            }
                            arrayList.add(new TextItem(subItem));
                        }
                    }
                    // If any visible child has an icon, every child row is marked. Example: header
                    // at 5 and children at 6, 7 and 8 with only 7 iconned, so rows 6 to 8 all get
                    // needsEmptyIcon.
                    if (subHasIcon) {
                        int subEnd = arrayList.size();
                        for (int j = subStart; j < subEnd; j++) {
                            ((TextItem) arrayList.get(j)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                // Plain items are grouped by consecutive runs of equal groupId. A new run records
                // where its first row will sit and whether that row has an icon.
                int groupId = menuItem.groupId;
                if (groupId != previousGroupId) {
                    groupStart = arrayList.size();
                    groupHasIcon = menuItem.getIcon() != null;
                    // Keyed on the menu index, so the first menu item gets no spacer; otherwise
                    // groupStart is moved one past the spacer to land on the run's first row.
                    if (index != 0) {
                        groupStart++;
                        arrayList.add(new SpacerItem(navMenuHolder.spacerHeight, navMenuHolder.spacerHeight));
                    }
                } else if (!groupHasIcon && menuItem.getIcon() != null) {
                    int groupEnd = arrayList.size();
                    for (int j = groupStart; j < groupEnd; j++) {
                        ((TextItem) arrayList.get(j)).needsEmptyIcon = true;
                    }
                    groupHasIcon = true;
                }
                TextItem textItem = new TextItem(menuItem);
                textItem.needsEmptyIcon = groupHasIcon;
                arrayList.add(textItem);
                previousGroupId = groupId;
            }
        }
        this.updating = false;
    }
}
