/*
 * Callback interface that receives an event as a variable list of untyped arguments.
 */
package unnamed;

public interface EventListener
{
    void onEvent(final Object... args);
}
