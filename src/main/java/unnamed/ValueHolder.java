package unnamed;

/**
 * Something that holds a finished value and hands it on when asked (DispatchingRunnable kind 8
 * delivers it on the completing queue).
 */
public abstract class ValueHolder {
    public Object value;

    public abstract void deliver(Object value);
}
