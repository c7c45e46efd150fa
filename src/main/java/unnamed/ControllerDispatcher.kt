/*
 * Passes CoreWorker to registered WorkerBase controllers when event 9 arrives with args[2] true,
 * taking args[0] as the foreground flag. The constructor subscribes to event 9, and addController
 * stores each controller with FOREGROUND scope.
 */
package unnamed

import com.ralvovio.synccore.CoreWorker

internal class ControllerDispatcher : EventCallback {
    private val controllers = ArrayList<Pair<WorkerBase, ControllerScope>>()

    fun addController(controller: WorkerBase) {
        synchronized(controllers) {
            controllers.add(Pair(controller, ControllerScope.FOREGROUND))
        }
    }

    fun dispatchToControllers(worker: Worker, isForeground: Boolean) {
        // Iterates a copy taken under the lock, so a handler that adds a controller does not
        // change the list being walked.
        val controllersList: List<Pair<WorkerBase, ControllerScope>> = synchronized(controllers) {
            ArrayList(controllers)
        }
        for ((controller, scope) in controllersList) {
            if (scope == ControllerScope.LIFETIME || (scope == ControllerScope.FOREGROUND && isForeground)) {
                controller.handle(worker)
            }
        }
    }

    override fun onEvent(code: Int, vararg args: Any?) {
        if (code == 9) {
            if (args[2] as Boolean) {
                dispatchToControllers(CoreWorker.INSTANCE, args[0] as Boolean)
            }
        }
    }

    companion object {
        /** The one dispatcher, made on first use (InstanceProvider case 8 makes it). */
        @JvmField
        val foregroundState = ServiceLocator2(InstanceProvider.PROVIDER_8)

        @JvmField
        val holder = foregroundState
    }

    init {
        Analytics.getInstance().register(this, 9)
    }
}
