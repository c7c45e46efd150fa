/*
 * Kotlin Function with one invoke that takes no arguments and returns Object.
 */
package unnamed;

public interface NoArgFunction extends kotlin.Function<Object>
{
    Object invoke();
}
