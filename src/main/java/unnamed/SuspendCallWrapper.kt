/*
 * Runs block on value inside a coroutineScope and returns its result.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun callWithValue(block: suspend (Any) -> Any, value: Any): Any {
    return coroutineScope {
        block(value)
    }
}
