package unnamed

import android.content.Context
import android.text.InputType
import android.util.TypedValue
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.ralvovio.syncbase.R

/**
 * A table row that is one text field: the key or link the user types or pastes.
 */
class EditTextRow(context: Context) : BaseTableSection(AppCompatEditText(context)) {
    val editText: EditText = view as EditText

    init {
        editText.setHint(R.string.key_or_link)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        editText.minimumHeight = FormatUtils.dp(48)
        editText.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(16), FormatUtils.dp(12))
    }
}
