package unnamed;

/**
 * A background task of the TaskQueue. state (also read as status): 0 new, 2 running, 3 done,
 * 4 failed. Subclasses do their work in execute (or calculateSize).
 */
public abstract class BaseTask implements Runnable {
    public volatile int state;
    public volatile int status;
    public volatile boolean cancelled;

    public abstract String getName();

    public void execute() {
        calculateSize();
    }

    public void calculateSize() {
    }

    @Override
    public final void run() {
        execute();
    }

    /** Runs the task, posting event 78 when it starts and when it ends. */
    public final void perform() {
        if (cancelled) {
            return;
        }
        setState(2);
        try {
            execute();
            setState(3);
        } catch (Exception e) {
            Logger.warn(getName(), "task failed: " + e);
            setState(4);
        }
    }

    private void setState(int value) {
        state = value;
        status = value;
        Analytics.getInstance().post(78, this);
    }
}
