/*
 * Routes a dialog's dismissal by kind: 0 refreshes the language summary of an
 * AdvancedPreferencesFragment, and any other value forwards the dismissal to a DialogFragment's
 * own onDismiss.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissDelegate implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:{
                AdvancedPreferencesFragment fragment = (AdvancedPreferencesFragment) target;
                fragment.updateLanguageSummary();
                break;
            }
            default:
                DialogFragment fragment2;
                fragment2 = (DialogFragment) target;
                // The dismissal is forwarded only while the fragment still holds a dialog, and it
                // passes that dialog rather than the one given to this listener.
                if (fragment2.getDialog() != null) {
                    fragment2.onDismiss(fragment2.getDialog());
                }
                break;
        }
    }
}
