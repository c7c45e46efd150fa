package unnamed;

import android.view.View;

/**
 * Told when a view has been created and when what it showed is cleared.
 */
public interface ViewEventListener {
    void onViewCreated(View view);

    void onCleared();
}
