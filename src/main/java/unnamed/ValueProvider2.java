/*
 * Declares a value source: a Kotlin suspend-style resolve plus three getters.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider2 {

    Object resolve(Continuation continuation);

    OptionalValue getPreference();

    Boolean isEnabled();

    Double getScore();
}
