/*
 * Shows a wizard screen with a field for a key or link above an add row, built by PreferenceLambda
 * kind 2. On resume the field gets focus and the keyboard, which is hidden on stop and on view
 * destruction. At view creation the field goes multi-line, the add row starts disabled, and
 * clipboard text that parses as a URL or is valid hex is filled in and selected.
 */
package unnamed

import com.ralvovio.syncbase.R
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

class EnterLinkFragment : WizardBaseFragment() {
    override val layoutResId: Int
        get() = R.string.enter_a_key_or_link

    override fun createTableScope(): TableScope {
        return buildTable(TableContext.DEFAULT) {
            PreferenceLambda(this@EnterLinkFragment, 2).invoke(this)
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
        // Only result code -1 is passed on through deliverResult; any other code leaves this
        // screen open.
        if (i2 == -1) {
            deliverResult(i2, intent)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        sectionAt(0).section<EditTextRow>(0).editText.apply {
            setSingleLine(false)
        }

        // The add button is on only while the field has text (PreferenceLambda kind 0).
        sectionAt(1).getRow(0).view.isEnabled = false

        //paste
        val clipboard = (AppHolder.holder.context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip?.let {
            if(it.itemCount > 0){
                val clipboardText = it.getItemAt(0)?.text?.toString() ?: ""
                // Any exception from tryParseUrl falls back to the hex check, so the text counts
                // as a link when either test passes.
                val isLink = try {
                    LinkParser.tryParseUrl(clipboardText)
                    true
                } catch (e: Exception) {
                    LinkParser.isValidHex(clipboardText)
                }
                if(isLink){
                    sectionAt(0).section<EditTextRow>(0).editText.apply {
                        setText(clipboardText)
                        selectAll()
                    }
                }
            }
        }
    }
}
