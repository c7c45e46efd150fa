/*
 * A Kotlin function type that takes one Object and returns an Object.
 */
package unnamed;

public interface ObjectFunction extends kotlin.Function<Object> {

    Object invoke(Object obj);

}
