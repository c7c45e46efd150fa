package unnamed;

import android.app.Activity;

/** The reset confirmation of an activity (DialogActionListener kind 7 resets and finishes it). */
public final class ResetAction {
    public final Activity activity;

    public ResetAction(Activity activity) {
        this.activity = activity;
    }
}
