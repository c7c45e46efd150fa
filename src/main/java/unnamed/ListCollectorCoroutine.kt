/*
 * Builds a suspend lambda that hands the list and its receiver to AnalyticsResult.process.
 */
package unnamed

internal fun listCollector(
    list: List<Any?>,
): suspend CoroutineScopeHolder.() -> Unit = {
    AnalyticsResult.process(list, this)
}
