/*
 * Empty interface whose only role is to mark a type as a Kotlin Function.
 */
package unnamed;

import kotlin.Function;

public interface Marker extends Function {
}
