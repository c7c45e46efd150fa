/*
 * A job that attaches to a parent and then decides whether it is scoped. Starting at its direct
 * parent, it follows ChildHandle links upward and sets root true if any ancestor reports isScoped,
 * or false if the chain ends first. isScoped returns that flag, and completesOnCancel always
 * returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentJob extends CancelledException {
    public final boolean root;

    public ParentJob(JobState jobState) {
        super(true);
        boolean isRoot = true;
        attachParent(jobState);
        AtomicReferenceFieldUpdater updater = CancelledException.stateUpdater;
        // attachParent must run first, because it leaves the parent handle in the state field read
        // here; a null or non-ChildHandle value ends the walk with root false.
        ParentHandle handle = (ParentHandle) updater.get(this);
        JobNode node = handle instanceof ChildHandle ? (ChildHandle) handle : null;
        if (node != null) {
            CancelledException job = node.getJob();
            // Walk up the parent chain looking for a scoped job
            while (true) {
                if (job.isScoped()) {
                    this.root = isRoot;
                    return;
                }
                ParentHandle parentHandle = (ParentHandle) updater.get(job);
                JobNode parentNode = parentHandle instanceof ChildHandle ? (ChildHandle) parentHandle : null;
                if (parentNode == null) {
                    break;
                }
                job = parentNode.getJob();
            }
        }
        isRoot = false;
        this.root = isRoot;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }

    @Override
    public final boolean isScoped() {
        return this.root;
    }
}
