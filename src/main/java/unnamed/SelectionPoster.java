package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.ralvovio.synccore.AccessType;

import java.util.List;

/**
 * The permissions spinner of ShareOptionsFragment (kind 16): posted after the initial selection, it
 * starts listening to the spinner; a chosen access type becomes the access of the next share links
 * (ShareAccess).
 */
public final class SelectionPoster implements Runnable, AdapterView.OnItemSelectedListener {
    public final int kind;
    public final AppCompatSpinner spinner;
    public final List<AccessType> accessTypes;

    public SelectionPoster(int kind, AppCompatSpinner spinner, List<AccessType> accessTypes) {
        this.kind = kind;
        this.spinner = spinner;
        this.accessTypes = accessTypes;
    }

    @Override
    public final void run() {
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ShareAccess.setAccessType(accessTypes.get(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
