package unnamed;

import android.view.View;

/** Click on a row of the support screen (SupportOptionsFragment): kind 0 the help center, kind 1 the forum. */
public final class OptionClickListener implements View.OnClickListener {
    public final SupportOptionsFragment target;
    public final int kind;

    public OptionClickListener(SupportOptionsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ChangeListener.openUrl(target.context, "https://helpfiles.example/helpcenter");
                return;
            default:
                ChangeListener.openUrl(target.context, "https://forum.example/");
        }
    }
}
