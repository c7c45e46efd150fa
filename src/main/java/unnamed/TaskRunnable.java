/*
 * A Runnable that calls target.execute(); both switch branches do the same thing, so every index
 * behaves alike.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int index;
    public final RunTarget target;

    public TaskRunnable(RunTarget target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0 :
                this.target.execute();
                break;
            default :
                this.target.execute();
        }
    }
}
