package unnamed;

/**
 * Posted work on a Timeout, by kind: 6 stops it, 7 (posted a second later) runs its action unless
 * it was stopped since.
 */
public final class ScheduledRunnable implements Runnable {
    public final Timeout timeout;
    public final int kind;

    public ScheduledRunnable(Timeout timeout, int kind) {
        this.timeout = timeout;
        this.kind = kind;
        if (kind == 7) {
            timeout.pending = true;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                timeout.pending = false;
                break;
            default:
                if (timeout.pending) {
                    timeout.pending = false;
                    timeout.action.run();
                }
                break;
        }
    }
}
