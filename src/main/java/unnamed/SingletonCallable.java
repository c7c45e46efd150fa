/*
 * Supplies one of four shared default holders chosen by kind: 0, 1 and 2 pick the computation, io
 * and new-thread holders, and any other value picks the single holder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingletonCallable implements Callable {
    public final int kind;

    public SingletonCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ComputationHolder.DEFAULT;
            case 1:
                return IoHolder.DEFAULT;
            case 2:
                return NewThreadHolder.DEFAULT;
            default:
                return SingleHolder.DEFAULT;
        }
    }
}
