package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.NotificationView;

/** Taps on a NotificationView: kind 0 the panel (its delegate decides), 1 the "hide" button. */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationView view;
    public final int kind;

    public NotificationClickListener(NotificationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0 && view.delegate != null) {
            view.delegate.onClick(view);
        } else {
            view.hide();
        }
    }
}
