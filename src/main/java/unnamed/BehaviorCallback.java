package unnamed;

/**
 * What a linking flow does when it is done (kind 18, linked): its screen closes.
 */
public final class BehaviorCallback implements Runnable {
    public final BehaviorBase behavior;
    public final int kind;

    public BehaviorCallback(BehaviorBase behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void run() {
        behavior.host.dismiss();
    }
}
