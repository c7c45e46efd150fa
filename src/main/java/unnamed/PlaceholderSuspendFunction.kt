/*
 * Gives a suspend lambda that throws NullPointerException whenever invoked.
 */
package unnamed

internal fun placeholderSuspendFunction(): suspend () -> Unit = {
    throw NullPointerException()
}
