package unnamed;

import android.text.Editable;
import android.view.View;

import kotlin.jvm.functions.Function0;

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

    /**
     * Adds a row titled titleRes with a switch showing checked; a tap on the row turns the switch
     * and hands its new state to onChange. The other arguments (left at their defaults) are not read.
     */
    public static ProxySetupPrefItem switchRow(SectionScope section, int titleRes, int iconRes, boolean splitClick, CharSequence subtitle,
                                               boolean checked, View.OnClickListener click, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onChange, int defaults) {
        ProxySetupPrefItem row = (ProxySetupPrefItem) SectionScope.addSection(section, context -> new ProxySetupPrefItem(context, titleRes));
        row.toggle.setChecked(checked);
        row.setOnClick(v -> {
            row.toggle.setChecked(!row.toggle.isChecked());
            onChange.invoke(row.toggle.isChecked());
        });
        return row;
    }

    /** A button row titled textRes; click runs on each tap (colors, the table's, is not read). */
    public static ItemScope addButton(SectionScope section, int textRes, TableContext colors, Function0 click) {
        return addRow(section, textRes, 0, 0, false, "", null, null, v -> click.invoke(), 0);
    }

    /** A text field row with the hint hintRes; onChange gets the text after each edit. */
    public static EditTextRow textField(SectionScope section, int hintRes, ObjectFunction onChange) {
        EditTextRow row = (EditTextRow) SectionScope.addSection(section, EditTextRow::new);
        row.getEditText().setHint(hintRes);
        row.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onChange.invoke(s.toString());
            }
        });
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
