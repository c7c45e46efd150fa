package unnamed;

import android.view.View;

/** View helpers the screens share (the UI-helper meaning of the first commit's Logger.setVisible). */
public final class ViewHelpers {
    /** VISIBLE when visible, otherwise GONE, so a hidden row takes no space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
