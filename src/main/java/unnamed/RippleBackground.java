package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;

/** A borderless grey ripple behind a small icon (kind 0: UserDetailsFragment's expand icon). */
public final class RippleBackground extends RippleDrawable {
    public final int kind;

    public RippleBackground(int kind) {
        super(ColorStateList.valueOf(0x1F000000), null, null);
        this.kind = kind;
    }
}
