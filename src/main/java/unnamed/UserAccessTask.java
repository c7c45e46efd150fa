package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreWorker;

/**
 * UserDetailsFragment's access spinner (kind 1): posted after the initial selection, it starts
 * listening to the spinner; a chosen access level is given to the user in the core, and the
 * answer comes back as event 23 (the screen then asks for the members again).
 */
public final class UserAccessTask implements Runnable, AdapterView.OnItemSelectedListener {
    public final UserDetailsFragment fragment;
    public final int kind;

    public UserAccessTask(UserDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.accessSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        UserDetailsFragment f = fragment;
        if (!f.canEdit || f.folder == null) {
            return;
        }
        AccessType type = (AccessType) parent.getItemAtPosition(position);
        CoreWorker.INSTANCE.addJob(new FolderUpdateTask(f.folder.getId(), f.userId, type), ActionDispatcher.logBooleanEvent23);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
