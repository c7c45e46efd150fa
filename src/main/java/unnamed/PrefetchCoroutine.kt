/*
 * Runs the suspending block once over a LoadResult as a hand-built state machine. invoke starts a
 * fresh copy, label 0 calls the block, and label 1 takes the value delivered on resume; either way
 * the result gets runBlockingB set true.
 */
package unnamed

import unnamed.CoroutineSingletons
import unnamed.ContinuationImpl
import unnamed.Continuation
import unnamed.LoadResult

class PrefetchCoroutine(
    val block: ResultPublisher, // Expected to be a suspend lambda
    completion: Continuation<Unit>?
) : ContinuationImpl(2, completion), ResultPublisher {

    var label: Int = 0

    var github: Any? = null

    /**
     * Each call runs on a new instance from create, so it starts at label 0 with its own github.
     */
    override fun invoke(github: Any?, completion: Any?) : Any? {
        @Suppress("UNCHECKED_CAST")
        return create(completion as Continuation<Unit>, github as LoadResult).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Unit>, github: Any?) : PrefetchCoroutine {
        val coroutine = PrefetchCoroutine(block, completion)
        coroutine.github = github
        return coroutine
    }

    override fun invokeSuspend(result: Any?) : Any? {
        // The block's result, either returned directly or delivered on resume
        val outcome: Any?
        when(label) {
            0 -> {
                result.throwOnFailure()
                val github = github as LoadResult
                // Set before calling block so a resume after suspension reaches branch 1.
                label = 1
                outcome = block(github, this)
                if(outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                result.throwOnFailure()
                outcome = result
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Throws ClassCastException if the block yields anything but a LoadResult.
        val loaded = outcome as LoadResult
        loaded.runBlockingB.set(true)
        return loaded
    }

}
