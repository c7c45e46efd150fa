/*
 * Handles a failure while reading stored session data. It logs the throwable and emits
 * LoadResult(true) to the collector in its place. It is a three-argument suspend lambda:
 * collector, throwable, continuation.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SessionErrorHandler(
  arity: Int,
  completion: Continuation<*>?
) :
  SuspendLambda(arity, completion), (Any?, Any?, Any?) -> Any? {

  @JvmField
  var label = 0

  @JvmField
  var collector: SessionDataCollector? = null

  @JvmField
  var error: Throwable? = null

  public override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> {
        Logger.throwOnFailure(result)
        val collector = this.collector
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        val loadResult = LoadResult(true)
        // The field is cleared before a possible suspension, so the collector is not kept alive by
        // this frame.
        this.collector = null
        label = 1
        if (collector!!.emit(loadResult, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      }

      // Label 1 is reached when the emit resumes after suspending. Only a failure carried in the
      // result is rethrown here.
      1 -> {
        Logger.throwOnFailure(result)
      }

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }

  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any? {
    val handler = SessionErrorHandler(3, p3 as Continuation<*>)
    handler.collector = p1 as SessionDataCollector
    handler.error = p2 as Throwable
    return handler.invokeSuspend(Unit)
  }
}
