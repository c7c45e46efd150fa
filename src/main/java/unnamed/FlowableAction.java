package unnamed;

import com.ralvovio.synccore.ReactiveWorker;

import io.reactivex.rxjava3.functions.Action;

/**
 * A stream completion action; kind 18: ReactiveWorker's stream completed.
 */
public final class FlowableAction implements Action {
    public final Object target;
    public final int kind;

    public FlowableAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReactiveWorker.onFlowableComplete((ReactiveWorker) target);
    }
}
