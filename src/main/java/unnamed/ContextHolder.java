package unnamed;

import android.app.Application;

/**
 * Second name of AppHolder: ContextHolder.holder is the inherited AppHolder.holder.
 */
public final class ContextHolder extends AppHolder {
    private ContextHolder(Application application) {
        super(application);
    }
}
