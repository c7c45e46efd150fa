package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import com.ralvovio.syncbase.R
import com.ralvovio.synccore.CoreWorker

class EnterLinkFragment : WizardBaseFragment() {
    override val layoutResId: Int
        get() = 2131886390

    override fun createTableScope(): TableScope {
        return buildTable(TableContext.DEFAULT) {
            // One block holding the key-or-link field.
            val block = SectionScope(context, tableContext, "", "", false)
            block.tableScope = this
            sections.add(block)
            with(SectionScope) { block.addSection(::EditTextRow) }
            // A second block with the add button (as the first commit's TableRowLambda kind 2).
            val buttonBlock = SectionScope(context, tableContext, "", "", false)
            buttonBlock.tableScope = this
            sections.add(buttonBlock)
            with(SectionScope) { buttonBlock.addSection(::SectionRow) }
        }
    }

    override fun title(): String {
        return CoroutineUtils.localize("EnterLinkFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FormatUtils.hideKeyboard(host)
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested on every resume, matching the hides in onStop and
        // onDestroyView.
        val edit = sectionAt(0).section<EditTextRow>(0).editText
        edit.requestFocus()
        FormatUtils.showKeyboard(host, edit)
    }

    override fun onStop() {
        super.onStop()
        FormatUtils.hideKeyboard(host)
    }

    /** A folder joined on the add screen closes this screen too (its result goes on to the wizard). */
    override fun onActivityResult(i: Int, i2: Int, intent: Bundle?) {
        super.onActivityResult(i, i2, intent)
        if (i2 == -1) {
            deliverResult(i2, intent)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        sectionAt(0).section<EditTextRow>(0).editText.apply {
            setSingleLine(false)
        }

        // The add button opens the add-folder screen with what was entered, a key or a link (that
        // screen tells them apart); it is enabled only while the field has text.
        val addRow = sectionAt(1).section<SectionRow>(0)
        addRow.setTitle(R.string.add).setOnClick {
            // Opened from the identity screen ("link device"), the link is another device's: the core links it here.
            if (args.getBoolean("link_device")) {
                ChangeListener.submit(CoreWorker.INSTANCE, LinkJob(sectionAt(0).section<EditTextRow>(0).editText.text.toString().trim(), FolderRepository.instance.get() as FolderRepository))
                close()
                return@setOnClick
            }
            val args = Bundle()
            args.putString("path", AppPrefs.getDownloadPath())
            args.putString("secret", sectionAt(0).section<EditTextRow>(0).editText.text.toString().trim())
            activity.addFragmentToContainer(AddFolderDialogFragment(), args, Config.defaultRequestCode())
        }
        addRow.view.isEnabled = false
        sectionAt(0).section<EditTextRow>(0).editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                addRow.view.isEnabled = !s.isNullOrBlank()
            }
        })

        //paste
        val clipboard = (AppHolder.holder.context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is checked; a missing or non-text item becomes an empty string.
        clipboard.primaryClip?.let {
            if(it.itemCount > 0){
                val clipboardText = it.getItemAt(0)?.text?.toString() ?: ""
                // A clip counts as a link if URL parsing succeeds, otherwise if it passes the hex
                // check.
                val isLink = try {
                    LinkParser.tryParseUrl(clipboardText)
                    true
                } catch (e: Exception) {
                    LinkParser.isValidHex(clipboardText)
                }
                if(isLink){
                    // Selecting the pasted text lets the user replace it by typing at once.
                    sectionAt(0).section<EditTextRow>(0).editText.apply {
                        setText(clipboardText)
                        selectAll()
                    }
                }
            }
        }
    }
}
