package unnamed;

import com.ralvovio.syncbase.R;

/**
 * Linking-flow work for the activity in front (kind 0): for a flow that starts, the "linking
 * device" progress shows; a BehaviorCallback runs.
 */
public final class StartTask extends EventHandler {
    public final Object target;
    public final int kind;

    public StartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handle(LogTags ctx) {
        if (target instanceof BehaviorCallback) {
            ((BehaviorCallback) target).run();
        } else {
            Notifier.show(0, ctx, null, ctx.getString(R.string.please_wait_linking_device));
        }
    }
}
