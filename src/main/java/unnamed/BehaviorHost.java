package unnamed;

/**
 * The screen a linking flow (BehaviorBase) runs in; the flow closes it when it can't go on.
 */
public interface BehaviorHost {
    void dismiss();
}
