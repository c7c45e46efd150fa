/*
 * Acts as a one-argument Kotlin lambda that casts its four untyped slots according to mode. In
 * mode 0, invoke treats its argument as a ViewConstraintSet, wires the approval-cell views
 * together and returns Unit. In any other mode it treats the argument as a Context and returns a
 * TableLayoutCell. For the table, first holds section ids, second a parallel list of text colours,
 * third the SectionScope that builds rows and supplies theme colours, and fourth the
 * AccessRequestSections handed to each click listener. The table is built in order: rows, then
 * cells, then constraints through TableRowLambda, then listeners. A slot of the wrong type fails
 * with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovio.sync.ui.fragment.ApprovalCell;
import com.ralvovio.sync.ui.fragment.ApprovalCellItem;
import com.ralvovio.syncbase.ui.SyncConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// Mode 0 lays out an approval cell; any other mode builds a row of clickable sections.
public final class ApprovalLayoutFunction extends Lambda<Object> implements ObjectFunction {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slots are passed first to fourth, with mode last; super(1) declares the lambda's arity
     * of one.
     */
    public ApprovalLayoutFunction(Object obj, Object obj1, Object obj2, Object obj3, int i) {
        super(1);
        this.mode = i;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
        this.fourth = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                invoke((ViewConstraintSet) obj);
                return Unit.INSTANCE;
            default:
                return invoke((Context) obj);
        }
    }

    public final TableLayoutCell invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SyncConstraintLayout layout = new SyncConstraintLayout(context);
        List sections = (List) this.first;
        // Both checks must pass, or the final line throws IllegalArgumentException. This happens
        // when sections is empty or the colour list has a different length, for example three
        // sections with two colours.
        if (!sections.isEmpty()) {
            List textColors = (List) this.second;
            if (sections.size() == textColors.size()) {
                ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                SectionScope owner = (SectionScope) this.third;
                int index = 0;
                for (Object section : sections) {
                    int next = index + 1;
                    // The negative check trips only if the index wraps past Integer.MAX_VALUE; the
                    // same guard appears in the next two loops.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    TextView2 row = SectionUtils.build(owner, ((Number) section).intValue(), 0, "", "");
                    int color = ((Number) textColors.get(index)).intValue();
                    TextView textView = row.textView;
                    // A colour of -1 keeps the row's existing text colour. For sections [a, b]
                    // with colours [-1, 0xFF0000FF], only b's text is recoloured.
                    if (color != -1) {
                        textView.setTextColor(((Number) textColors.get(index)).intValue());
                    }
                    // Gravity value 1 is CENTER_HORIZONTAL, which centres each row's text.
                    textView.setGravity(1);
                    rows.add(row);
                    index = next;
                }
                ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                int position = 0;
                for (Object item : rows) {
                    int next = position + 1;
                    if (position < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    TextView2 row = (TextView2) item;
                    // Each row sits in its own FrameLayout, whose selectable background uses the
                    // theme palette's background colour.
                    FrameLayout cell = new FrameLayout(context);
                    cell.setBackground(DrawableUtils.wrapSelectable(
                            new ColorDrawable(owner.theme.palette().backgroundColor()), false, false));
                    cell.addView(row, LayoutParamsFactory.create(-1, -2, 0, 0, 12, 0, 14));
                    // Only cells after the first get a divider, so n sections give n - 1 dividers.
                    if (position != 0) {
                        // Vertical divider between neighbouring sections
                        View divider = new View(context);
                        divider.setBackgroundColor(owner.theme.palette().dividerColor());
                        cell.addView(divider, LayoutParamsFactory.create(1, -1, 3, 0, 12, 0, 12));
                    }
                    layout.addView(cell);
                    cells.add(cell);
                    position = next;
                }
                // Constraints are edited only after every cell has been added to the layout, and
                // the lambda receives both the cells and rows lists.
                layout.editConstraints(new TableRowLambda(3, cells, rows));
                // The widget is built before the loop below because each listener holds a
                // reference to it.
                TableLayoutCell widget = new TableLayoutCell(context, owner.theme, layout, rows);
                int clickIndex = 0;
                // Each listener gets its cell's zero-based position, which matches that section's
                // position in first.
                for (Object cell : cells) {
                    int next = clickIndex + 1;
                    if (clickIndex < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    ((FrameLayout) cell).setOnClickListener(
                            new IndexedClickListener((AccessRequestSections) this.fourth, clickIndex, widget));
                    clickIndex = next;
                }
                return widget;
            }
        }
        throw new IllegalArgumentException();
    }

    public final void invoke(ViewConstraintSet constraintSet) {
        Intrinsics.checkNotNullParameter(constraintSet, "$this$doLayout");
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.fourth;
        ApprovalCell approvalCell = (ApprovalCell) this.first;
        // Content's existing anchors are cleared before its sides are reconnected below.
        constraintSet.clearAnchors(approvalCell.content);
        FrameLayout frameLayout = (FrameLayout) obj;
        // The FrameLayout from second is attached by side 1 to side 2 of third, and by its other
        // three sides to a null target with no margin.
        constraintSet.connectViews(frameLayout, 1, (View) obj2, 2, 0);
        constraintSet.connectViews(frameLayout, 3, null, 3, 0);
        constraintSet.connectViews(frameLayout, 2, null, 2, 0);
        constraintSet.connectViews(frameLayout, 4, null, 4, 0);
        ApprovalCellItem content = approvalCell.content;
        constraintSet.connectViews(content, 1, null, 1, 0);
        constraintSet.connectViews(content, 3, null, 3, 0);
        constraintSet.connectViews(content, 4, null, 4, 0);
        Pattern pattern = Patterns.pattern;
        // Content, third and the TextView from fourth form a row. Content links to third with a
        // dpToPx(16) gap and third links back to content. Third links to the TextView with another
        // 16. The TextView sits 16 from a null target on side 2.
        constraintSet.connectViews(content, 2, (View) obj2, 1, FormatUtils.dpToPx(16));
        constraintSet.connectViews((View) obj2, 1, content, 2, 0);
        // Third is held dpToPx(12) from a null target on sides 3 and 4.
        constraintSet.connectViews((View) obj2, 3, null, 3, FormatUtils.dpToPx(12));
        constraintSet.connectViews((View) obj2, 4, null, 4, FormatUtils.dpToPx(12));
        constraintSet.connectViews((View) obj2, 2, (TextView) obj3, 1, FormatUtils.dpToPx(16));
        constraintSet.connectViews((TextView) obj3, 3, null, 3, 0);
        constraintSet.connectViews((TextView) obj3, 2, null, 2, FormatUtils.dpToPx(16));
        constraintSet.connectViews((TextView) obj3, 4, null, 4, 0);
        constraintSet.setViewMargins((View) obj2, FormatUtils.dpToPx(1), 0);
        constraintSet.setViewMargins(content, 0, -1);
        constraintSet.setViewMargins((TextView) obj3, -2, -2);
        constraintSet.setMarginsById(0, -1, 0);
        constraintSet.setViewMargins(frameLayout, 0, 0);
    }
}
