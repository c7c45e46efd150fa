package unnamed

/** What the core manager hands the extensions it starts. */
interface CoreInterface

/** A core that can be told the network again: an extension asks it when its verdict on syncing changed. */
interface NetworkCore : CoreInterface {
    fun updateNetwork(updateNow: Boolean)
}

/** Something that reads its state again when asked (RecheckFunction.RECHECK). */
interface RecheckTarget {
    fun recheck()
}

/** Whether an extension runs. */
enum class NetworkState { STOPPED, STARTED }

/**
 * A part of the core manager that runs while the core is up: started when the core is loaded
 * (StateFunction kind 3), stopped when it goes down (notifyExtensions, onCoreStopped). One that does not
 * allow syncing makes the core be told there is no network (AccessRequestJob kind 1).
 */
abstract class CoreExtension : CoreListener, EventCallback, RecheckTarget {
    @JvmField
    var state = NetworkState.STOPPED
    var coreInterface: CoreInterface? = null

    open fun isSyncAllowed(): Boolean = true

    abstract fun start(coreInterface: CoreInterface)

    abstract fun stop()

    override fun onAttach(controller: CoreController) {
    }

    /** Starts the extension unless it runs. */
    fun notifyListener(controller: CoreController) {
        if (state == NetworkState.STOPPED) {
            state = NetworkState.STARTED
            start(controller)
        }
    }

    /** Stops the extension if it runs. */
    fun stopIfStarted() {
        if (state == NetworkState.STARTED) {
            state = NetworkState.STOPPED
            stop()
        }
    }

    override fun onCoreStopped() = stopIfStarted()
}
