package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvovio.syncbase.ui.table.TableView

/**
 * A screen of the add-folder wizard, and of the pages built like it: the BaseFragment toolbar
 * (titleResId; actions go to onMenuItemClick) over a table (TableView) of the sections that
 * createTableScope builds; `wizard` holds the toolbar and the busy state. Sections are read back
 * by index (getSection). It takes the event bus's events for the ids it registers (onEvent).
 * onResume runs each time the screen starts.
 */
abstract class WizardBaseFragment : BaseFragment(), EventCallback {
    /** The host activity while attached (the same object as activity). */
    @JvmField
    var host: FragmentHostActivity? = null

    /** Toolbar and busy indicator, made with the view. */
    lateinit var wizard: WizardHolder

    /** The table on screen, made with the view. */
    @JvmField
    var table: TableScope? = null

    /** The step a multi-step wizard is on. */
    @JvmField
    var step = 0

    /** The toolbar title (a string resource); 0 for none. */
    open val titleResId: Int
        get() = layoutResId

    /** Older name of the title resource; titleResId is read. */
    open val layoutResId: Int
        get() = 0

    /** The arguments the screen was opened with (an empty bundle when there were none). */
    val args: Bundle
        get() {
            if (arguments == null) {
                arguments = Bundle()
            }
            return arguments
        }

    override fun onAttach(activity: FragmentHostActivity): Boolean {
        host = activity
        return super.onAttach(activity)
    }

    override fun getName(): String = title()

    override fun getTitleRes(): Int = titleResId

    /** The screen's name in logs and the back stack. */
    open fun title(): String = getTag()

    open fun getTag(): String = javaClass.simpleName

    /** The table: its sections, top to bottom. Screens override this or createScope. */
    open fun createTableScope(): TableScope = createScope()

    open fun createScope(): TableScope = createTable(TableContext.DEFAULT) {}

    /** A table in the given colours, filled by init. */
    fun createTable(style: TableContext, init: TableScope.() -> Unit): TableScope {
        val scope = TableScope(context, style)
        scope.init()
        return scope
    }

    fun buildTable(style: TableContext, init: TableScope.() -> Unit): TableScope = createTable(style, init)

    /** The colours of the table on screen. */
    fun colors(): TableContext = table?.tableContext ?: TableContext.DEFAULT

    fun getSection(index: Int): SectionScope = table!!.sections[index]

    fun sectionAt(index: Int): SectionScope = getSection(index)

    fun page(index: Int): SectionScope = getSection(index)

    /** The content under the BaseFragment toolbar: onCreateView's table. */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        wizard = WizardHolder(this)
        return onCreateView(inflater.context)
    }

    /** The table, as a scrolling TableView. */
    override fun onCreateView(context: Context): View {
        val scope = createTableScope()
        table = scope
        val tableView = TableView(context, ObjectFunction { target ->
            (target as TableScope).sections.addAll(scope.sections)
            Unit
        })
        scope.tableView = tableView
        for (section in scope.sections) {
            section.tableScope = scope
        }
        return tableView
    }

    override fun onStart() {
        super.onStart()
        onResume()
    }

    open fun onResume() {
    }

    override fun onEvent(id: Int, vararg args: Any?) {
    }
}
