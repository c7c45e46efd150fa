/*
 * Groups a sync source, target and policy in final fields, plus one mutable counter that starts at
 * zero.
 */
package unnamed;

public final class SyncTaskHolder {
    public final SyncSource source;
    public final SyncTarget target;
    public final SyncPolicy policy;

    public int counter;

    public SyncTaskHolder(SyncSource source, SyncTarget target, SyncPolicy policy) {
        this.source = source;
        this.target = target;
        this.policy = policy;
    }
}
