/*
 * Bridges activity callbacks into the shared ProcessLifecycleOwner: each post-resume goes to
 * dispatchResume, and each post-start raises the owner's started count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class ActivityLifecycleListener extends ActivityLifecycleAdapter {

    final ProcessLifecycleOwner owner;

    public ActivityLifecycleListener(ProcessLifecycleOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.owner.dispatchResume();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ++this.owner.startedCount;
        // Only the first started activity, and only while pendingStart is set, emits ON_START;
        // clearing the flag stops later starts from sending it again.
        if (this.owner.startedCount == 1 && this.owner.pendingStart) {
            this.owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            this.owner.pendingStart = false;
        }
    }
}
