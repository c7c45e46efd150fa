package unnamed;

import android.view.View;

/** Rows of a table block (SectionScope), as the tables' init functions add them. */
public final class SectionUtils {
    private SectionUtils() {
    }

    /**
     * Adds a row titled titleRes showing value under the title; click (when given) takes the row's
     * taps. The ints after the title and the last one (which arguments were left at their
     * defaults) are not read.
     */
    public static ItemScope addRow(SectionScope section, int titleRes, int iconRes, int subtitleRes, boolean opensScreen,
                                   String value, String hint, String extra, View.OnClickListener click, int defaults) {
        ItemScope row = (ItemScope) SectionScope.addSection(section, context -> new ItemScope(context, titleRes));
        row.textRow.textView.setText(value);
        if (click != null) {
            row.setOnClick(click);
        }
        return row;
    }

    /** A text row of a block's widget: the text textRes (the title line only when title is set). */
    public static TextView2 build(SectionScope owner, int textRes, int iconRes, String title, String subtitle) {
        TextView2 row = new TextView2(owner.getContext());
        row.label.setText(title);
        row.label.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        row.textView.setText(textRes);
        return row;
    }
}
