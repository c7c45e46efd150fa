/*
 * A coroutine Continuation that can also be cancelled with a Throwable cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CancellableContinuation extends Continuation {
    ClosedMarker f(ObjectFunction function, Object value);

    boolean cancel(Throwable cause);

    void j(Object value);
}
