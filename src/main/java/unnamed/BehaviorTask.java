package unnamed;

import com.ralvovio.syncbase.R;

/**
 * The linking flow's screen pauses (kind 0: its progress closes) or resumes (kind 1: the
 * "linking device" progress shows again).
 */
public final class BehaviorTask extends EventHandler {
    public final BehaviorBase behavior;
    public final int kind;

    public BehaviorTask(BehaviorBase behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void handle(LogTags ctx) {
        if (kind == 0) {
            Notifier.hideProgress(0);
        } else {
            Notifier.show(0, ctx, null, ctx.getString(R.string.please_wait_linking_device));
        }
    }
}
