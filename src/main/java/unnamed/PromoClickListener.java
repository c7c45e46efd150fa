package unnamed;

import android.view.View;

import com.ralvovio.sync.engagement.backup.CameraBackupPromo;

/**
 * The clicks of a CameraBackupPromo, chosen by kind: 0 the close cross, 1 the main button; both go
 * to the promo's delegate.
 */
public final class PromoClickListener implements View.OnClickListener {
    public final CameraBackupPromo target;
    public final int kind;

    public PromoClickListener(CameraBackupPromo target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PromoDelegate delegate = target.delegate;
        if (delegate == null) {
            return;
        }
        switch (kind) {
            case 0:
                delegate.close();
                return;
            default:
                delegate.btnClick();
        }
    }
}
