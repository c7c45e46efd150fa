package unnamed;

import android.graphics.drawable.ColorDrawable;

/** A LinearLayout divider: one colour, 1 px high. */
public final class DividerDrawable extends ColorDrawable {
    public DividerDrawable(int color) {
        super(color);
    }

    @Override
    public int getIntrinsicHeight() {
        return 1;
    }
}
