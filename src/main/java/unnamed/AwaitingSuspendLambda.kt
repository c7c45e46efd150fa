/*
 * Suspends until the queue of the given UriEventSource yields a value, then returns that value.
 */
package unnamed

class AwaitingSuspendLambda(val source: UriEventSource) : suspend (Scope) -> Any? {
	override suspend fun invoke(scope: Scope): Any? {
		return source.queue.await()
	} }
