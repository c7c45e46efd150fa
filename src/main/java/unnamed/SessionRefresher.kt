/*
 * Starts collecting the repository's data flow inside a task scope. Each emitted value goes to
 * FlowAction. The call stays suspended for as long as the flow keeps collecting.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SessionRefresher(
  @JvmField val mSessionRepository: SessionRepository,
  completion: Continuation<*>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

  @JvmField
  var label = 0

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as TaskScope
    // Each invocation works on a fresh instance made by create, which carries only the repository.
    // The scope argument is not stored.
    return (create(p2 as Continuation<*>, scope) as SessionRefresher).invokeSuspend(Unit)
  }

  override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
    return SessionRefresher(mSessionRepository, completion)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> {
        Logger.throwOnFailure(result)
        val repository = mSessionRepository
        val flow = repository.dataFlow
        val action = FlowAction(repository, 1)
        label = 1
        // Label 1 is set first, so a resumption after suspension enters the branch that only
        // checks the result.
        if (flow.collect(action, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      }

      1 -> {
        Logger.throwOnFailure(result)
      }

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
