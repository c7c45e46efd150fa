package unnamed;

import android.view.View;

import com.ralvovio.syncbase.dialog.AskEmailView;

/**
 * The buttons of the newsletter prompt (AskEmailView): kind 0 subscribe submits the address,
 * kind 1 cancel tells the delegate the prompt was declined.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AskEmailView view = (AskEmailView) target;
        switch (kind) {
            case 0:
                AskEmailView.trySubmit(view);
                return;
            default:
                if (view.delegate != null) {
                    view.delegate.cancel();
                }
        }
    }
}
