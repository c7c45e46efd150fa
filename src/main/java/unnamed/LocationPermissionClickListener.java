package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.LocationPermissionExplanationView;

/** The buttons of the location explanation: kind 0 asks for the permission, 1 is "later". */
public final class LocationPermissionClickListener implements View.OnClickListener {
    public final LocationPermissionExplanationView view;
    public final int kind;

    public LocationPermissionClickListener(LocationPermissionExplanationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        LocationPermissionDelegate delegate = view.delegate;
        if (delegate == null) {
            return;
        }
        if (kind == 0) {
            delegate.onRequest();
        } else {
            delegate.onLater();
        }
    }
}
