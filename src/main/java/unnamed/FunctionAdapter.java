package unnamed;

import com.ralvovio.synccore.ReactiveWorker;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts ReactiveWorker's functions to the stream's operators; kind picks the step: 2 perform
 * flatMap, 3 complete flatMap, 4 next consumer, 5 error consumer.
 */
public final class FunctionAdapter implements Function<Object, Object>, Consumer<Object> {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
                return ReactiveWorker.performFlatMap(function, value);
            default:
                return ReactiveWorker.completeFlatMap(function, value);
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                ReactiveWorker.acceptNext(function, value);
                break;
            default:
                ReactiveWorker.acceptError(function, value);
                break;
        }
    }
}
