/*
 * Builds a suspend lambda that checks each item and then throws, so it returns its argument only
 * when items is empty.
 */
package unnamed

internal fun itemIteration(
    items: List<Any?>,
    tasks: MutableList<Any?>,
): suspend (Any?) -> Any? = { value ->
    for (item in items) {
        TypeChecks.requireItem(item)
        // the element cannot be processed; this always fails
        val matched: Boolean = throw NullPointerException()
        if (matched) {
            tasks.add(placeholderSuspendFunction())
            throw NullPointerException()
        }
    }
    value
}
