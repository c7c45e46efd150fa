package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import kotlin.jvm.functions.Function0;

/**
 * The rename dialog's OK (kind 7: this device, on the identity screen HostHolder): an empty name is
 * ignored; another goes to the core and shows at once.
 */
public final class RenameListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HostHolder owner;
    public final EditText input;

    public RenameListener(int kind, HostHolder owner, EditText input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final String name = input.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        ChangeListener.submit(CoreWorker.INSTANCE, new Function0<Object>() {
            @Override
            public Object invoke() {
                uSyncLib.setDeviceName(name);
                return null;
            }
        });
        if (owner.identity != null) {
            owner.identity.deviceName = name;
            owner.updateViews();
        }
    }
}
