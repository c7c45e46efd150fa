package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completes a job of a tree node: kind 13 hands a new listing to the node. */
public final class TaskCallback implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        ((TreeNode) target).updateEntries((RepositoryResult[]) result);
        return Unit.INSTANCE;
    }
}
