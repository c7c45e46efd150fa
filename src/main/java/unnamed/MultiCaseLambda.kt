/*
 * A two-argument function whose behaviour kind picks; each case casts target and both arguments to
 * the types it expects. Kind 0 shows a fragment, 1 checks a flow emission's context against its
 * collector's, 2 trims breadcrumbs to a tapped index, and any other value handles a scanned QR
 * code. A wrong target or argument type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class MultiCaseLambda(private val target: Any, private val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // MainNavigationFragment is tried before FragmentHost, and the fragment is shown
                // with false; the result is always true.
                val baseFragment = first as BaseFragment
                val bundle = second as Bundle?
                if (target is MainNavigationFragment) target.showFragment(baseFragment, bundle, false)
                else (target as FragmentHost).showFragment(baseFragment, bundle, false)
                true
            }

            1 -> {
                // checks that a flow is collected from the coroutine it was started in
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // For a Job, it climbs parents past ScopeCoroutine wrappers until it meets the
                // collector's job or another Job, and throws if that differs; the job counts only
                // if the collector has one.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var current: Job? = element as Job
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    if (collectJob != null) count + 1 else count
                } else {
                    // Other elements count only when the collect context holds the identical
                    // instance; otherwise Int.MIN_VALUE is returned.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }

            2 -> {
                val crumbs = first as List<*>
                val index = (second as Number).toInt()
                // Example: crumbs [a, b, c] with index 1 keep [a, b], which becomes both the
                // stored and the shown breadcrumbs.
                val selected = crumbs.subList(0, index + 1) as MutableList<String>
                val fragment = target as TransferWarningFragment
                fragment.breadcrumbs = selected
                fragment.breadcrumbsView.setBreadCrumbs(selected)
                fragment.selectedPath.onNext(0)
                Unit
            }

            else -> {
                val scanner = first as FileQuery
                val qrData = second as String
                val ordinal = QrCodeParser.parse(qrData, false, false).ordinal
                // Ordinal 1 clears scanResult before posting ScanAction kind 2; ordinals other
                // than 0 and 1 do nothing.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        scanner.scanResult = null
                        scanner.post(ScanAction(scanner, 2))
                    }
                } else {
                    // The link stays the scanner's scanResult (no second code is taken): kind 27
                    // hands it back as the result.
                    val action = DispatchingRunnable(scanner, 27)
                    scanner.post(action)
                }
                Unit
            }
        }
    }
}
