/*
 * Runs a wizard that creates, adds or links a sync folder. onAttach reads the id, secret, name and
 * flags from the arguments. onViewCreated and onActivityResult fill the name field and path row,
 * and submit checks the input before createFolder picks one of three branches by isCreate and
 * folderId. Each branch marks the wizard busy and passes the request to ActionBarImpl or to a
 * MakeDirJob on CoreWorker. The outcome comes back through onEvent as event 46, 48, 44 or 35,
 * which it receives only between onStart and onStop. handleErrorCode turns each code into a
 * refresh, a dialog or a toast, and dialogs may call createFolder again.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralvovio.sync.R
import com.ralvovio.sync.ui.activity.FoldersFragmentListener
import com.ralvovio.synccore.BaseTransfer
import com.ralvovio.synccore.CoreWorker
import com.ralvovio.synccore.FolderEntryResult
import com.ralvovio.synccore.FolderType

class AddFolderDialogFragment : WizardBaseFragment() {
    /**
     * Zero means no folder id was passed, which sends createFolder to the add-or-link branch; any
     * other value makes the directory through MakeDirJob.
     */
    private var folderId = 0L
    /**
     * The chosen directory, or its parent when usesDocumentTree is true; getDisplayPath and
     * createFolder build the target path from it.
     */
    private lateinit var fileWrapper: FileStorage
    private var folderPath: String? = null
    private var folderName: String? = null
    private var linkUrl: String? = null
    private var secret: String? = null
    private var useMobileProxy = false
    private var showSecret = false
    private var isCreate = false
    /**
     * Name of the request in flight, handed to handleErrorCode so a dialog can retry createFolder
     * with the same name.
     */
    private var pendingName: String? = null
    /**
     * True when the typed name is appended to fileWrapper as a child; false when fileWrapper
     * itself is the target, and then onActivityResult disables the name field.
     */
    private var usesDocumentTree = true


    override fun getName(): String = TAG



    override fun createTableScope(): TableScope {
        val factory = PageFactory(this, 3)
        return createTable(TableContext.DEFAULT, factory)
    }

    override fun onAttach(activity: FragmentHostActivity): Boolean {
        super.onAttach(activity)
        getString(com.ralvovio.syncbase.R.string.new_folder_default_name)
        // A missing id reads as 0 and so selects the add-or-link branch.
        folderId = args.getLong("id", 0L)

        args.getString("path", null)
        secret = args.getString("secret", null)
        if (linkUrl == null) {
            folderName = args.getString("key_folder_name", null)
        }

        showSecret = args.getBoolean("show_secret", false)
        // Defaults to true when absent, while the other boolean arguments default to false.
        useMobileProxy = args.getBoolean("key_use_mobile_proxy", true)
        isCreate = args.getBoolean("key_is_create", false)
        fileWrapper = FileStorage.of(activity, AppPrefs.getDownloadPath())
        fileWrapper.path

        return true
    }

    /**
     * Clears busy for every registered event. Events 35 and 44 only pass their Int code to
     * handleErrorCode. Event 48 also logs unrecognised nonzero codes, and event 46 reads a
     * FolderEntryResult. Exceptions during 46 or 48 handling are swallowed.
     */
    override fun onEvent(event: Int, vararg args: Any?) {
        wizard.setBusy(false)
        if (event != 35) {
            if (event != 44) {
                try {
                    if (event == 46) {
                        val result = args[0] as FolderEntryResult
                        val outResult = result.errorCode
                        // handleErrorCode returns false for an unlisted code after its toast, or
                        // when there is no activity, so only those nonzero codes are logged here.
                        if (!handleErrorCode(outResult, pendingName) && outResult != 0) {
                            AccessRepository.log(3,
                                TAG,
                                "[createUnmanagedFolderListener] result is false. code=$outResult")
                        } else if (outResult == 0) {
                            val syncFolders = FolderRepository.instance.get() as FolderRepository
                            // With more than one folder in the repository nothing is recorded.
                            if (syncFolders.size() > 1) {
                                return
                            } else {
                                val imodel: BaseTransfer? = (FolderRepository.instance.get() as FolderRepository)
                                    .findFolder(result.folder.id)
                                if (imodel != null) {
                                    val buffer = imodel.id
                                    // -1 is the unset default, so the first folder id is stored
                                    // once and later creations leave it and the banner flag
                                    // unchanged.
                                    if (AppPrefs.preferences.getLong("first_created_folder_id", -1L) == -1L) {
                                        AppPrefs.putLong(buffer, "first_created_folder_id")
                                        AppPrefs.putBoolean("show_share_folder_banner", true)
                                    }
                                    // the host activity has to implement FoldersFragmentListener
                                    activity as FoldersFragmentListener
                                }
                            }
                        }
                    } else if (event == 48) {
                        val outValue = (args[0] as Int).toInt()
                        if (!handleErrorCode(outValue, pendingName) && outValue != 0) {
                            AccessRepository.log(3,
                                TAG,
                                "[createBackupListener] result is false. code=$outValue")
                        }
                    }
                } catch (e: Exception) {
                    // failures while handling a result are ignored
                }
            } else {
                val outValue = (args[0] as Int).toInt()
                handleErrorCode(outValue, pendingName)
            }
        } else {
            val outValue = (args[0] as Int).toInt()
            handleErrorCode(outValue, pendingName)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val title = if (isCreate) com.ralvovio.syncbase.R.string.create_folder else com.ralvovio.syncbase.R.string.add_folder
        wizard.toolbar.setTitle(title)
        (page(1).pathRow(1)).pathText.setPath(getDisplayPath(folderName))
        (page(0).item(0,
            FolderNamePage::class) as FolderNamePage).nameEdit.setText(folderName ?: "")
        ViewHelpers.setVisible((
                page(0).item(0, FolderNamePage::class) as FolderNamePage).nameLayout,
            true)
        // Without a name, getDisplayPath in tree mode would end in "/null", so the plain readable
        // path replaces it.
        if (folderName == null) {
            (page(1).pathRow(1)).pathText.setPath(FormatUtils.getReadablePath(fileWrapper.path))
        } else {
            (page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit.setText(folderName)
            (page(1).pathRow(1)).pathText.setPath(getDisplayPath(folderName))
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when creating into a document tree is the name field focused with its text selected
        // and the keyboard opened, so typing replaces the text.
        if (isCreate && usesDocumentTree) {
            (page(0).item(0,
                FolderNamePage::class) as FolderNamePage).nameEdit.setSelectAllOnFocus(true)
            (page(0).item(0,
                FolderNamePage::class) as FolderNamePage).nameEdit.requestFocus()
            FormatUtils.showKeyboard(activity, (
                    page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit)
            val view = view
            if (view != null) {
                view.setFocusableInTouchMode(true)
            }
            (page(0).item(0,
                FolderNamePage::class) as FolderNamePage).nameEdit.onFocusChangeListener =
                FocusChangeListener(this, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, args: Bundle?) {
        // 0 is Activity.RESULT_CANCELED, so a cancelled request keeps the current selection.
        if (resultCode == 0) {
            return
        }
        // Runs before folderPath is replaced, so the permission update sees the previously chosen
        // path.
        if (AppPrefs.preferences.getBoolean("sd_card_per_folder_access", false)) {
            StorageUtils.updatePersistedUriPermissions(activity, null, folderPath)
        }
        // Expects a non-null Bundle holding the chosen location under "folder"; a null Bundle
        // throws.
        folderPath = args!!.getString("folder")
        fileWrapper = FileStorage.of(activity, folderPath)

        folderName = fileWrapper.name

        // A document-tree wrapper with a parent, when not creating, moves fileWrapper up to the
        // parent and makes the name an editable child. Example: picking .../Music/Band gives
        // fileWrapper .../Music and name Band. Every other case keeps the picked folder as the
        // target.
        val newWrapper = fileWrapper.parent
        if (newWrapper != null) {
            if (fileWrapper is DocumentFileWrapper && !this.isCreate) {
                fileWrapper = newWrapper
                usesDocumentTree = true
            } else {
                usesDocumentTree = false
            }
        } else {
            usesDocumentTree = false
        }
        (page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit.setText(folderName)
        (page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit.isEnabled =
            usesDocumentTree
        val display = getDisplayPath(folderName)
        (page(1).pathRow(1)).pathText.setPath(display)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.next) {
            submit()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FormatUtils.hideKeyboard(activity)
    }

    override fun onStart() {
        super.onStart()
        // The same four events must be unregistered in onStop, or onEvent keeps receiving them
        // after the fragment stops.
        Analytics.getInstance().register(this, 46, 48, 44, 35)
    }

    override fun onStop() {
        super.onStop()
        FormatUtils.hideKeyboard(activity)
        Analytics.getInstance()
            .unregister(this, 46, 48, 44, 35)
    }

    fun submit() {
        val text = (page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit.text.toString()
        // A name made only of spaces counts as empty. When showSecret is set, an empty secret also
        // stops submission with a toast. The first attempt passes false as the result flag.
        if ("" == text.trim()) {
            Notifier.show(getString(com.ralvovio.syncbase.R.string.empty_folder_name))
        } else {
            if (showSecret) {
                secret = (page(0).item(0, FolderNamePage::class) as FolderNamePage).nameEdit.text.toString()
                if ("" == secret) {
                    Notifier.show(getString(com.ralvovio.syncbase.R.string.empty_secret))
                    return
                }
            }
            createFolder(text, false)
        }
    }

    /**
     * All three branches build the same target path. In tree mode it is fileWrapper plus the name,
     * and the request goes ahead only if fileWrapper.child(name) is non-null. Otherwise the path
     * is fileWrapper's own and the request always goes ahead.
     */
    fun createFolder(name: String?, result: Boolean) {
        if (isCreate) {
            val path: String = if (usesDocumentTree) {
                FileStorage.fromChild(activity, fileWrapper.path, name).path
            } else {
                fileWrapper.path
            }
            if ((usesDocumentTree && fileWrapper.child(name) != null) || !usesDocumentTree) {
                Analytics2.logTransferDetails(null,
                    1,
                    "Create",
                    false,
                    path,
                    result,
                    !usesDocumentTree)
                pendingName = name
                wizard.setBusy(true)
                ActionBarImpl.createFolder(FolderRepository.instance.get() as FolderRepository,
                    path,
                    FolderType.ReadWrite,
                    (page(1).item(0, FolderOptionsPage::class) as FolderOptionsPage).checkBox.isChecked,
                    result)
            }
        } else if (folderId == 0L) {
            val path: String = if (usesDocumentTree) {
                FileStorage.fromChild(activity, fileWrapper.path, name).path
            } else {
                fileWrapper.path
            }
            if ((usesDocumentTree && fileWrapper.child(name) != null) || !usesDocumentTree) {
                wizard.setBusy(true)
                pendingName = name
                val checked = (page(1).item(0, FolderOptionsPage::class) as FolderOptionsPage).checkBox.isChecked
                // With no secret, a held link URL creates a link folder and returns; otherwise a
                // read-write folder is created with a null secret.
                if (!this.showSecret && secret == null) {
                    val lUrl = linkUrl
                    if (lUrl != null) {
                        Analytics2.logTransferDetails(null, 1, "Link", false, null, result, false)
                        ActionBarImpl.createLinkFolder(FolderRepository.instance.get() as FolderRepository,
                            lUrl,
                            path,
                            result,
                            useMobileProxy,
                            checked)
                        return
                    }
                    ActionBarImpl.createFolderWithIndex(FolderType.ReadWrite.index(),
                        FolderRepository.instance.get() as FolderRepository,
                        null,
                        path,
                        checked,
                        result)
                } else {
                    // The secret is tried as a link first. If tryParseUrl throws, it becomes the
                    // folder secret. If it parses, a link folder is created with the mobile proxy
                    // flag set to true.
                    val secretValue = secret!!
                    try {
                        LinkParser.tryParseUrl(secretValue)
                    } catch (e: Exception) {
                        Analytics2.logTransferDetails(null, 1, "Secret", false, null, result, false)
                        ActionBarImpl.createFolderWithIndex(FolderType.ReadWrite.index(),
                            FolderRepository.instance.get() as FolderRepository,
                            secret,
                            path,
                            checked,
                            result)
                        return
                    }
                    Analytics2.logTransferDetails(null, 1, "Link", false, null, result, false)
                    ActionBarImpl.createLinkFolder(FolderRepository.instance.get() as FolderRepository,
                        secret!!,
                        path,
                        result,
                        true,
                        checked)
                }
            }
        } else {
            val path: String = if (usesDocumentTree) {
                FileStorage.fromChild(activity, fileWrapper.path, name).path
            } else {
                fileWrapper.path
            }
            if ((usesDocumentTree && fileWrapper.child(name) != null) || !usesDocumentTree) {
                Analytics2.logTransferDetails(null, 1, "MD", false, null, result, false)
                pendingName = name
                CoreWorker.INSTANCE.addJob(MakeDirJob(folderId, FolderRepository.instance.get() as FolderRepository, path, result))
                wizard.setBusy(true)
            }
        }
    }

    /**
     * In create mode it retries at once with true and shows no dialog. Otherwise result chooses
     * the read-only message variant. Cancel sits on the positive button and Add on the negative
     * one. Posting to the main looper shows the dialog on the main thread whatever thread calls
     * this.
     */
    private fun promptAndCreate(name: String?, result: Boolean) {
        if (isCreate) {
            createFolder(name, true)
            return
        }
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(com.ralvovio.syncbase.R.string.warning)
        dialogBuilder.setMessage(if (result) com.ralvovio.syncbase.R.string.destination_ro_folder_is_not_empty else com.ralvovio.syncbase.R.string.destination_folder_is_not_empty)
        dialogBuilder.setPositiveButton(com.ralvovio.syncbase.R.string.cancel, null)
        dialogBuilder.setNegativeButton(com.ralvovio.syncbase.R.string.add, DialogListener(this, name, 1))
        Handler(Looper.getMainLooper()).post(ShowDialogRunnable(dialogBuilder, 1))
    }

    /**
     * Returns false with no activity or, after a toast, for an unlisted code; otherwise true. Code
     * 0 closes dialogs, posts a refresh and a DispatchingRunnable. 103, 104, 32796 and 32797 share
     * one Yes/Cancel warning. 105 and 106 go to promptAndCreate with false and true.
     */
    private fun handleErrorCode(outResult: Int, name: String?): Boolean {
        val activity = activity ?: return false
        return when (outResult) {
            0 -> {
                SyncUIController.closeDialogs()
                TaskRunner.getInstance().post(RefreshTask(4))
                Handler(Looper.getMainLooper()).post(DispatchingRunnable(this, 1))
                true
            }

            103, 104, 32796, 32797 -> {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle(com.ralvovio.syncbase.R.string.warning)
                dialogBuilder.setMessage(com.ralvovio.syncbase.R.string.toast_scnfr_invalidfolder)
                dialogBuilder.setPositiveButton(com.ralvovio.syncbase.R.string.cancel, null)
                dialogBuilder.setNegativeButton(com.ralvovio.syncbase.R.string.yes,
                    DialogListener(this, name, 0))
                Handler(Looper.getMainLooper()).post(ShowDialogRunnable(dialogBuilder, 0))
                true
            }

            105 -> {
                promptAndCreate(name, false)
                true
            }

            106 -> {
                promptAndCreate(name, true)
                true
            }

            else -> {
                Notifier.show(FolderTextFormatter.formatError(outResult))
                false
            }
        }
    }

    /**
     * Example in tree mode: fileWrapper /storage/Music and name Band give the readable form of
     * /storage/Music followed by /Band. Outside tree mode the name is ignored, and a null readable
     * path throws.
     */
    private fun getDisplayPath(folderName: String?): String {
        return if (usesDocumentTree) {
            FormatUtils.getReadablePath(fileWrapper.path) + "/" + folderName
        } else {
            FormatUtils.getReadablePath(fileWrapper.path)!!
        }
    }

    companion object {
        private val TAG = CoroutineUtils.tag("AddFolderDialogFragment")
    }
}
