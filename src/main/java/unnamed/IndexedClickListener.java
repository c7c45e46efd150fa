/*
 * Click listener that turns a stored base index into the next position: a click passes baseIndex +
 * 1 first to the action callback, then to the target cell's select.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final ObjectFunction action;

    public final TableLayoutCell target;

    public final int baseIndex;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // E.g. baseIndex 0 gives 1, so the callback and the selection both see 1.
        final int index = this.baseIndex + 1;
        final ObjectFunction objectFunction = this.action;
        Intrinsics.checkNotNullParameter(objectFunction, "$click");
        final TableLayoutCell sectionItem = this.target;
        Intrinsics.checkNotNullParameter(sectionItem, "$this_apply");
        objectFunction.invoke(index);
        sectionItem.select(index);
    }

    public IndexedClickListener(final AccessRequestSections action, final int baseIndex, final TableLayoutCell target) {
        this.action = action;
        this.baseIndex = baseIndex;
        this.target = target;
    }
}
