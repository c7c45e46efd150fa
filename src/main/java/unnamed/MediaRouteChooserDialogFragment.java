/*
 * A cancelable dialog fragment that builds a route chooser dialog, gives it a RouteSelector, and
 * resizes the dialog window when the configuration changes. onCreateDialog creates the dialog and
 * stores it in dialog. It then calls ensureSelector so that a selector exists before setSelector
 * is called. onConfigurationChanged does nothing until onCreateDialog has stored a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.R;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    public DialogHolder dialog;
    public RouteSelector selector;
    public final boolean tablet;

    public MediaRouteChooserDialogFragment() {
        tablet = false;
        setCancelable(true);
    }

    /**
     * Runs only while selector is null, so a selector that is already set is kept. A missing
     * arguments bundle and a missing "selector" entry both end with RouteSelector.DEFAULT.
     */
    public final void ensureSelector() {
        if (selector == null) {
            Bundle args = getArguments();
            if (args != null) {
                Bundle selectorBundle = args.getBundle("selector");
                RouteSelector selectorFromBundle = null;
                if (selectorBundle != null) {
                    selectorFromBundle = new RouteSelector(null, selectorBundle);
                } else {
                    selectorFromBundle = RouteSelector.DEFAULT;
                }

                selector = selectorFromBundle;
            }

            if (selector == null) {
                selector = RouteSelector.DEFAULT;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Returns early while dialog is null, which is the case before onCreateDialog has run.
        if (dialog == null) {
            return;
        }
        if (tablet) {
            TabletDialog tabletDialog = (TabletDialog) dialog;
            Context ctx = tabletDialog.context;

            // -1 and -2 are the framework's MATCH_PARENT and WRAP_CONTENT values. With tablet
            // resources, width becomes the screen width and height wraps its content; otherwise
            // both fill the parent.
            int width = -1;
            int height = -1;
            if (ctx.getResources().getBoolean(R.bool.is_tablet)) {
                width = ScreenUtils.screenWidth(ctx);
            }
            if (ctx.getResources().getBoolean(R.bool.is_tablet)) {
                height = -2;
            }

            tabletDialog.getWindow().setLayout(width, height);
        } else {
            DismissibleDialog dialogHolder = (DismissibleDialog) dialog;

            // The width follows the current screen width and the height wraps content; both are
            // reapplied on every configuration change.
            int width = ScreenUtils.screenWidth(dialogHolder.getContext());
            dialogHolder.getWindow().setLayout(width, -2);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (tablet) {
            TabletDialog tabletDialog = new TabletDialog(getContext());
            dialog = tabletDialog;
            ensureSelector();
            tabletDialog.setSelector(selector);
        } else {
            DismissibleDialog dismissibleDialog = new DismissibleDialog(getContext());
            dialog = dismissibleDialog;
            ensureSelector();
            dismissibleDialog.setSelector(selector);
        }
        return dialog;
    }
}
