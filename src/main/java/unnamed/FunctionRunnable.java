package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable that calls a no-argument function (kind 0: CoreThread's core runner).
 */
public final class FunctionRunnable implements Runnable {
    public final Function0 function;
    public final int kind;

    public FunctionRunnable(Function0 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
