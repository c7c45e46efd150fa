package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Makes a table row (SectionScope.addSection): the title, the icon iconRes when showIcon, and a
 * tap that runs onClick.
 */
public final class ColumnViewFactory implements Function1<Context, BaseTableSection> {
    public final int titleRes;
    public final boolean showIcon;
    public final Function0 onClick;
    public final int iconRes;

    public ColumnViewFactory(SectionScope scope, int titleRes, int subtitleRes, int startIconRes, boolean showIcon,
            boolean enabled, String value, String subtitle, String hint, Function0 onClick, int iconRes) {
        this.titleRes = titleRes;
        this.showIcon = showIcon;
        this.onClick = onClick;
        this.iconRes = iconRes;
    }

    @Override
    public final BaseTableSection invoke(Context context) {
        SectionRow row = new SectionRow(context).setTitle(titleRes);
        if (showIcon && iconRes != 0) {
            row.setIcon(iconRes);
        }
        if (onClick != null) {
            row.setOnClick(v -> onClick.invoke());
        }
        return row;
    }
}
