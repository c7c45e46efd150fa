package unnamed

/**
 * The core manager's extension that keeps the CPU and Wi-Fi awake while the core syncs: the
 * WakelockHelper's locks are held while the core runs and is not asleep.
 */
class WakelockExtension : CoreExtension() {
    val wakelock = WakelockHelper()

    override fun start(coreInterface: CoreInterface) {
        this.coreInterface = coreInterface
        EventBus.getInstance().register(this, 10)
        recheck()
    }

    override fun stop() {
        EventBus.getInstance().unregister(this, 10)
        coreInterface = null
        wakelock.release()
    }

    override fun recheck() {
        if ((coreInterface as? CoreController)?.state?.isRunning() == true) wakelock.acquire() else wakelock.release()
    }

    override fun onEvent(id: Int, vararg args: Any?) = recheck()
}
