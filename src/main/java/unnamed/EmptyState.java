package unnamed;

import java.util.Objects;

/**
 * What an EmptyView shows: its icon, its title, and which of icon, button and description are
 * visible. EmptyView.setState skips a state equal to the one it has.
 */
public final class EmptyState {

    public int icon;
    public String title;
    public final boolean iconVisible;
    public final boolean buttonVisible;
    public final boolean descriptionVisible;

    public EmptyState(int icon, String title, boolean iconVisible, boolean buttonVisible, boolean descriptionVisible) {
        this.icon = icon;
        this.title = title;
        this.iconVisible = iconVisible;
        this.buttonVisible = buttonVisible;
        this.descriptionVisible = descriptionVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyState)) {
            return false;
        }
        EmptyState state = (EmptyState) other;
        return icon == state.icon && Objects.equals(title, state.title) && iconVisible == state.iconVisible
                && buttonVisible == state.buttonVisible && descriptionVisible == state.descriptionVisible;
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, title, iconVisible, buttonVisible, descriptionVisible);
    }
}
