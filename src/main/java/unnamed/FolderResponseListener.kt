/*
 * Three one-shot response handlers share one EventCallback class; the constructor used sets kind:
 * 0 for a LinkingDeviceBehavior owner, 1 for a String owner, 2 for a SyncUIController owner. Each
 * handler first unregisters itself from the event it received, then reads args[0]. Kind 0 reports
 * a failed unlink and queues a link job. Kind 1 posts ActivityActions from a state code. Kind 2
 * shares and opens a newly created folder, or posts the failure.
 */
package unnamed

import android.content.Context
import com.ralvovio.synccore.CoreWorker
import com.ralvovio.synccore.FolderEntryResult
import com.ralvovio.synccore.SyncFolder
import java.util.ArrayList
import java.util.Locale

internal class FolderResponseListener private constructor(
    private val kind: Int,
    @JvmField val owner: Any,
    private val payload: Any,
    private val flag: Boolean,
) : EventCallback {
    constructor(owner: LinkingDeviceBehavior, flag: Boolean, payload: String) : this(0, owner, payload, flag)

    /**
     * This constructor always sets flag to true.
     */
    constructor(payload: String, owner: String) : this(1, owner, payload, true)

    constructor(owner: SyncUIController, payload: Context, flag: Boolean) : this(2, owner, payload, flag)

    override fun onEvent(event: Int, vararg args: Any?) {
        when (kind) {
            0 -> {
                Analytics.getInstance().unregister(this, event)
                val outValue = args[0] as Int

                // Codes above 0 other than 100 show an error dialog, yet the link job below is
                // still queued in every case.
                if ((outValue > 0) && (outValue != 100)) {
                    AccessRepository.log(3, LinkingDeviceBehavior.TAG, "[unlinkToMasterResponse] result is false")
                    Notifier.hideProgress(0)
                    SyncUIController.closeDialogs()
                    SyncUIController.showErrorDialog(outValue, DialogActionListener(this, 15))
                    IdentityStore.getInstance().refresh()
                }

                val path = payload as String
                if (flag) {
                    // The one-shot listener is registered before the job is queued so that its
                    // response cannot be missed.
                    // The job's result code goes out as event 37, the link's as event 68.
                    Analytics.getInstance().register(MasterLinkHandler(this, 0), 37)
                    CoreWorker.INSTANCE.addJob<Any?>(CreateLinkJob(1, path, FolderRepository.instance.get() as FolderRepository), logEvent37)
                } else {
                    Analytics.getInstance().register(MasterLinkHandler(this, 1), 68)
                    CoreWorker.INSTANCE.addJob<Any?>(LinkJob(path, FolderRepository.instance.get() as FolderRepository), logEvent68)
                }
            }

            1 -> {
                Analytics.getInstance().unregister(this, event)
                val state = args[0] as Int

                // Any positive state posts a CodeResult, and 200 also posts a SecretTask from
                // owner, payload and flag; zero or below posts ActionState.DEFAULT.
                if (state > 0) {
                    TaskRunner.getInstance().post(ActivityAction(CodeResult(state, 1), 2))

                    if (state == 200) {
                        TaskRunner.getInstance().post(ActivityAction(SecretTask(owner as String, payload as String, flag), 2))
                    }
                } else {
                    TaskRunner.getInstance().post(ActivityAction(ActionState.DEFAULT, 2))
                }
            }

            2 -> {
                Analytics.getInstance().unregister(this, event)
                val result = args[0] as FolderEntryResult

                if (result.errorCode != 0) {
                    AccessRepository.log(3, SyncUIController.TAG, String.format(Locale.US, "[createBackupListener] result is false. code=%d", result.errorCode))
                    TaskRunner.getInstance().post(ActivityAction(result, 5))
                } else {
                    // A zero code whose folder is not in the repository is only reported as an
                    // exception.
                    val folder: SyncFolder? = (FolderRepository.instance.get() as FolderRepository).findFolder(result.folder.id)

                    if (folder == null) {
                        AccessRepository.reportException(IllegalStateException("[ShareBackupDialogFragment] created sync folder is null result = " + result.errorCode))
                    } else {
                        // ShareJob gets an empty list. Dialogs close and a refresh is posted
                        // before the folder opens, with flag passed through.
                        CoreWorker.INSTANCE.addJob<Any?>(ShareJob(ArrayList<Any>(), folder.id, FolderRepository.instance.get() as FolderRepository), logEvent38)
                        SyncUIController.closeDialogs()
                        TaskRunner.getInstance().post(RefreshTask(4))
                        (owner as SyncUIController).openFolder(payload as Context, folder.path, false, flag)
                        Analytics2.logTransfer(folder, 2, "Generic")
                    }
                }
            }
        }
    }
}
