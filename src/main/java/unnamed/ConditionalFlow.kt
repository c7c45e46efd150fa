package unnamed

class ConditionalFlow(
	private val matched: ConditionState,
	private val downstream: SuspendAction,
	private val predicate: suspend (Any?) -> Boolean
) : SuspendAction {

	// values are dropped until the predicate first fails, then everything is passed on
	override suspend fun emit(value: Any?) {
		if (matched.passed) {
			downstream.emit(value)
		} else if (!predicate(value)) {
			matched.passed = true
			downstream.emit(value)
		}
	}
}
