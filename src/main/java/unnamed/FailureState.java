/*
 * A StoreState that carries the Throwable behind a failure; a null argument is rejected at
 * construction by the Kotlin parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailureState extends StoreState
{
    public final Throwable exception;
    
    public FailureState(final Throwable finalException) {
        super();
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
