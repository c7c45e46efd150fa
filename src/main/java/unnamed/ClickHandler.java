/*
 * Handles a click on one of AddSlaveJobFragment's options, chosen by index. Indices 0, 1 and 2
 * call addJob with the selected, default and downloads path; any other index opens a
 * StoragesFragment through the fragment's activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralvovio.sync.ui.fragment.StoragesFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final AddSlaveJobFragment owner;

    public ClickHandler(AddSlaveJobFragment addSlaveJobFragment, int index) {
        this.index = index;
        this.owner = addSlaveJobFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        final AddSlaveJobFragment fragment = this.owner;
        switch (this.index) {
            case 0:
                fragment.addJob(fragment.selectedPath);
                break;
            case 1:
                fragment.addJob(fragment.defaultPath);
                break;
            case 2:
                fragment.addJob(fragment.downloadsPath);
                break;
            default:
                ScreenFragment dialogFrag = new StoragesFragment();
                Bundle args = new Bundle();
                // The arguments carry EXTRA_SKIP_DIALOG set to true.
                args.putBoolean("EXTRA_SKIP_DIALOG", true);
                FragmentHostActivity context = fragment.activity;
                int requestCode = Config.nextRequestCode();
                // The generated code goes to addFragmentToContainer, while the fragment's own
                // requestCode field is set to the fixed 5343425.
                dialogFrag.requestCode = 5343425;
                context.addFragmentToContainer(dialogFrag, args, requestCode);
                break;
        }
    }
}
