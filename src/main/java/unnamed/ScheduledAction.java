/*
 * Abstract action with a mutable timestamp; subclasses supply execute.
 */
package unnamed;

public abstract class ScheduledAction extends k6 {
    public long timestamp;

    public abstract void execute();
}
