/*
 * Single-argument Kotlin lambda whose behaviour is chosen by variant, each variant building or
 * reacting to part of an EnterLinkFragment's table. Variant 2, and any other value, adds two rows
 * to a TableScope: a colon-trimmed label whose content is built by variant 1, and a row built by
 * TableRowLambda. Variant 1 adds a text field to that section and passes it variant 0 as its
 * String callback. Variant 0 enables row 0 of section 1 only while the text is non-empty.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceLambda extends Lambda<Object> implements ObjectFunction {

    /**
     * Selects the branch in invoke: 0 expects a String, 1 a SectionScope, and anything else a
     * TableScope.
     */
    public final int variant;

    public final EnterLinkFragment fragment;

    public PreferenceLambda(EnterLinkFragment settingsFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EnterLinkFragment settingsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ItemScope holder = settingsFragment.getSection(1).getRow(0);
                int length = str.length();
                // An empty string disables the row; any character enables it.
                holder.view.setEnabled(length > 0);
                return unit;
            case 1:
                SectionScope sectionScope = (SectionScope) obj;
                Intrinsics.checkNotNullParameter(sectionScope, "$this$section");
                SectionUtils.textField(sectionScope, R.string.key_or_link, new PreferenceLambda(settingsFragment, 0)).getEditText().setInputType(524288);
                return unit;
            default:
                TableScope tableScope = (TableScope) obj;
                Intrinsics.checkNotNullParameter(tableScope, "$this$table");
                String subSequence = settingsFragment.getString(R.string.if_y_have_key);
                Intrinsics.checkNotNullExpressionValue(subSequence, "getString(...)");
                // Trim ':' from both ends of the label.
                char[] trimChars = {':'};
                // i scans forward and length2 backward, and the label keeps characters i through
                // length2 inclusive. Example: "::Key:" ends with i=2 and length2=4, leaving "Key".
                int length2 = subSequence.length() - 1;
                int i = 0;
                boolean trimmingEnd = false;
                // A label made only of colons pushes i past length2, which yields an empty label.
                while (i <= length2) {
                    char current = subSequence.charAt(!trimmingEnd ? i : length2);
                    int index = 0;
                    // Linear search over trimChars; index ends at the matching position, or at -1
                    // when nothing matches.
                    while (true) {
                        if (index >= 1) {
                            index = -1;
                            break;
                        }
                        if (current == trimChars[index]) {
                            break;
                        }
                        index++;
                    }
                    boolean matches = index >= 0;
                    if (trimmingEnd) {
                        if (!matches) {
                            break;
                        } else {
                            length2--;
                        }
                    } else if (matches) {
                        i++;
                    } else {
                        trimmingEnd = true;
                    }
                }
                TableScope.addRow(tableScope, subSequence.subSequence(i, length2 + 1).toString(), new PreferenceLambda(settingsFragment, 1), 13);
                TableScope.addRow(tableScope, null, new TableRowLambda(2, tableScope, settingsFragment), 15);
                return unit;
        }
    }
}
