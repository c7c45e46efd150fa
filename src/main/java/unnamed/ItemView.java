package unnamed;

/**
 * Row view for one MenuEntry; ExcludeSelectedAdapter casts every row view to it.
 */
public interface ItemView {
    MenuEntry getItem();

    void bind(MenuEntry menuItem);
}
