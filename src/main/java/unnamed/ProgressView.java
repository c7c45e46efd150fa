package unnamed;

import android.content.Context;
import android.view.View;

/** A thin progress bar (0..100) drawn by an AnimatedProgressDrawable (JobDetailsViewHolder). */
public final class ProgressView extends View {
    public final AnimatedProgressDrawable drawable = new AnimatedProgressDrawable();

    public ProgressView(Context context) {
        super(context);
        setBackground(drawable);
    }

    public final void setProgress(int progress, boolean animated) {
        drawable.setProgress(progress, animated);
    }
}
