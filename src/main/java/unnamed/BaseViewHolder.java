package unnamed;

import android.view.View;

/**
 * Adds nothing; passes itemView to the superclass constructor.
 */
public abstract class BaseViewHolder extends androidx.recyclerview.widget.l {
    public BaseViewHolder(final View itemView) {
        super(itemView);
    }
}
