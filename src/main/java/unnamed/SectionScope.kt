/*
 * Keeps an ordered list of table sections for one block of a table, reads them by index through
 * typed lookups or iteration, and lets the companion helpers append sections built from the
 * scope's context. The block's view is a TableHolder over a DeferredViewAction given the context,
 * this scope, footer, header and theme. Once container is set, updateDividers picks the
 * LinearLayout divider flags.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.reflect.KClass

class SectionScope(
    val context: Context,
    private val tableContext: TableContext,

    xmlHeader: String,
    private val xmlFooter: String,
    @JvmField val alwaysShowTitle: Boolean
): Iterable<BaseTableSection>, TableElement {
    private val sections = ArrayList<BaseTableSection>()
    var tableScope: TableScope? = null

    /** The table's colours. */
    @JvmField val theme = tableContext

    private val dividersEnabled = true
    private val showEmptyDivider = true

    var rowCount: Int = 0

    // The view of the block, built on first use (TableView adds it to its column).
    @JvmField val view = TableHolder(DeferredViewAction(context, this, xmlFooter, xmlHeader, tableContext, 1))

    @Suppress("unchecked_cast")
    fun <T : BaseTableSection> get(index: Int, type: KClass<T>): T {
        return sections[index] as T
    }

    inline fun <reified T : BaseTableSection> section(index: Int): T {
        return get(index, T::class)
    }

    fun sectionRow(index: Int): SectionRow {
        return section(index)
    }

    fun <T : BaseTableSection> item(index: Int, type: KClass<T>): T {
        return get(index, type)
    }

    fun pathRow(index: Int): PathRow {
        return section(index)
    }

    fun getRow(index: Int): ItemScope {
        return section(index)
    }

    fun <T : BaseTableSection> getTypedItem(index: Int, type: KClass<T>): T {
        return get(index, type)
    }

    @JvmField var titleView: TextView? = null
    @JvmField var footerView: TextView? = null

    @JvmField var container: LinearLayout? = null

    /**
     * With no visible section the flags are NONE; with an empty footer they are MIDDLE or END,
     * otherwise MIDDLE alone.
     */
    fun updateDividers(){
        // Does nothing until container has been assigned.
        val layout = container ?: return

        var showDividers = LinearLayout.SHOW_DIVIDER_NONE
        if(dividersEnabled && sections.any {
            it.view.visibility == View.VISIBLE
        }){
            if(xmlFooter.isEmpty()){
                if(showEmptyDivider){
                    showDividers = showDividers or LinearLayout.SHOW_DIVIDER_END
                }
                showDividers = showDividers or LinearLayout.SHOW_DIVIDER_MIDDLE
            } else {
                showDividers = showDividers or LinearLayout.SHOW_DIVIDER_MIDDLE
            }
        }
        layout.showDividers = showDividers
    }

    companion object {
        @JvmStatic
        fun SectionScope.addSection(
            type: (Context) -> BaseTableSection): BaseTableSection {
            // Inserting at the current size appends, so indexes used by get follow the order
            // sections were added.
            val index = sections.size
            val section = type(context)
            sections.add(index, section)
            section.owner = this
            return section
        }

        /** Adds a row that factory builds as a cell (a PreferenceHolder) from the context; returns the cell. */
        @JvmStatic
        fun addContent(scope: SectionScope, factory: ObjectFunction): Any {
            // The factory's result must be a PreferenceHolder or this cast throws.
            val cell = factory.invoke(scope.context) as PreferenceHolder
            scope.addSection { object : BaseTableSection(cell.view) {} }
            return cell
        }
    }

    override fun iterator(): Iterator<BaseTableSection> {
        return sections.iterator()
    }
}
