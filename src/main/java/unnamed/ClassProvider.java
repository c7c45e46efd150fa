/*
 * Extends Kotlin's KClass with access to the underlying Java Class object.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface ClassProvider extends KClass {
    Class getTargetClass();
}
