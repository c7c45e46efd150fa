package unnamed;

/**
 * What a screen gets from the place that shows it (ScreenFragment.attach): the handlers of its
 * toolbar's navigation icon, title and menu, and the toolbar theme. The host activity makes one per
 * container; navigation controllers make their own with a navigation handler and an opener of
 * further screens.
 */
public final class FragmentNavigator {
    public final boolean primary;
    public final Object navigation;
    public final Object title;
    public final Object menu;
    public final Object opener;
    public final QrTheme theme;

    public FragmentNavigator(boolean primary, ToolbarIconHandler navigation, ToolbarTitleHandler title, ToolbarMenuHandler menu, QrTheme theme) {
        this.primary = primary;
        this.navigation = navigation;
        this.title = title;
        this.menu = menu;
        this.opener = null;
        this.theme = theme;
    }

    /** The last argument is the mask of the arguments left at their defaults (the dark theme). */
    public FragmentNavigator(Object navigation, Object opener, int defaults) {
        this.primary = false;
        this.navigation = navigation;
        this.title = null;
        this.menu = null;
        this.opener = opener;
        this.theme = QrTheme.DARK;
    }
}
