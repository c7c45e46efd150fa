/*
 * Wraps a MigrationActivity in an immutable holder so it can be passed as an ActivityWrapper.
 */
package unnamed;

import com.ralvovio.sync.migration.MigrationActivity;

public final class ActivityHolder implements ActivityWrapper {
    public final MigrationActivity activity;

    public ActivityHolder(MigrationActivity activity) {
        super();
        this.activity = activity;
    }
}
