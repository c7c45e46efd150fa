/*
 * Handles a click on a storage volume row by showing a yes/cancel dialog. The dialog uses the
 * revoke_access_to_this_sd_card message when tree access is held and grand_access_to_this_sd_card
 * otherwise. It is built on the listener's context, while its title strings come from the owner's
 * parent context. The yes button hands this listener to a StorageAccessClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.syncbase.R;

public final class StorageClickListener implements View.OnClickListener {

    public final SdCardPermissionItem owner;

    public final StorageRoot volume;

    public final Context context;


    public StorageClickListener(SdCardPermissionItem owner, StorageRoot volume, Context context) {
        this.owner = owner;
        this.volume = volume;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // A volume the app holds access to (limited) that is restricted ignores the click.
        StorageRoot volume = this.volume;
        boolean limited = volume.treeUriAvailable;
        if (limited && volume.restricted) {
            return;
        }
        String label = volume.label;
        boolean removable = volume.removable;
        SdCardPermissionItem owner = this.owner;
        Context context = this.context;
        // Both branches build the same title and differ only in the message resource and the
        // StorageAccessClickListener kind: 0 when limited, 1 otherwise.
        if (limited) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Context itemContext = owner.parent.context;
            // checkNotNullExpressionValue throws NullPointerException, naming the expression, if
            // the parent context is null.
            Intrinsics.checkNotNullExpressionValue(itemContext, "context");
            String title;
            // Title choice: a removable volume with a label uses sd_card_title_mask formatted with
            // that label. A removable volume without a label uses sd_card_title_unknown, and any
            // non-removable volume uses internal_sd_card.
            if (removable) {
                if (label != null) {
                    title = itemContext.getString(R.string.sd_card_title_mask, label);
                } else {
                    title = itemContext.getString(R.string.sd_card_title_unknown);
                }
            } else {
                title = itemContext.getString(R.string.internal_sd_card);
            }
            Intrinsics.checkNotNullExpressionValue(title, "with(...)");
            builder.setTitle(title);
            builder.setMessage(R.string.revoke_access_to_this_sd_card);
            // A null listener on cancel means the button only dismisses the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            // Kind 0 pairs with the revoke message set above.
            builder.setPositiveButton(R.string.yes, new StorageAccessClickListener(this, 0));
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Context itemContext = owner.parent.context;
            Intrinsics.checkNotNullExpressionValue(itemContext, "context");
            String title;
            if (removable) {
                if (label != null) {
                    title = itemContext.getString(R.string.sd_card_title_mask, label);
                } else {
                    title = itemContext.getString(R.string.sd_card_title_unknown);
                }
            } else {
                title = itemContext.getString(R.string.internal_sd_card);
            }
            Intrinsics.checkNotNullExpressionValue(title, "with(...)");
            builder.setTitle(title);
            builder.setMessage(R.string.grand_access_to_this_sd_card);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, new StorageAccessClickListener(this, 1));
            builder.show();
        }
    }
}
