package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A job made of two functions: perform gives the result, complete receives it.
 */
public final class CallbackJob<T> extends Job<T> {
    private final Function0 perform;
    private final Function1 complete;

    public CallbackJob(Function0 perform, Function1 complete) {
        this.perform = perform;
        this.complete = complete;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T perform() {
        return (T) perform.invoke();
    }

    @Override
    public void complete(T result) {
        complete.invoke(result);
    }
}
