/*
 * Turns a list of access requests into RecyclerView rows. onCreateViewHolder builds an
 * ApprovalCell, sets this adapter as its delegate and wraps it in a PlainViewHolder.
 * onBindViewHolder then fills that cell with the requester's name and a subtitle that names the
 * requested access and the folder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.sync.ui.fragment.ApprovalCell
import com.ralvovio.syncbase.R
import com.ralvovio.synccore.AccessRequestEntry
import com.ralvovio.synccore.AccessType

class ApprovalPresenterImpl : RecyclerAdapterBase(), ApprovalPresenter {
	/**
	 * Must be assigned before the list is first measured or bound, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var entries: List<AccessRequestEntry>

	override fun getItemCount(): Int {
		return entries.size
	}

	override fun getItemId(position: Int): Long {
		return entries[position].folderId
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		// The cast holds because onCreateViewHolder only creates ApprovalCell views.
		val cell = holder.itemView as ApprovalCell
		val entry = entries[position]

		cell.setTitle(entry.userIdentityEntry.userName)
		cell.setDescription(cell.context.getString(
			R.string.approval_folder_cell_subtitle,
			cell.context.getString(
				when (entry.requestedAccess) {
					AccessType.NO_ACCESS -> R.string.access_no_access
					AccessType.READ_ONLY -> R.string.access_read_only
					AccessType.READ_WRITE -> R.string.access_read_write
					AccessType.OWNER -> R.string.access_owner
					AccessType.INVALID -> R.string.access_invalid
					else -> R.string.access_invalid
				}
			),
			entry.folderName))
		cell.setIcon(R.drawable.list_item_double_status_icon_selector)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val cell = ApprovalCell(parent.context)
		cell.setDelegate(this)
		return PlainViewHolder(cell)
	} }
