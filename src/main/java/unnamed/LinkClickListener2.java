/*
 * Dialog button listener that opens the stored link through GcmMessages.openLink, passing the
 * newTask flag, then dismisses the dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class LinkClickListener2 implements DialogInterface.OnClickListener {

    public final String link;
    public final boolean newTask;


    public LinkClickListener2(String link, boolean newTask) {
        this.link = link;
        this.newTask = newTask;
    }

    @Override
    public final void onClick(DialogInterface anInterface, int i) {
        String link = this.link;
        // Throws if link is null, before any attempt to open it.
        Intrinsics.checkNotNullParameter(link, "$link");
        GcmMessages.openLink(link, this.newTask);
        anInterface.dismiss();
    }

}
