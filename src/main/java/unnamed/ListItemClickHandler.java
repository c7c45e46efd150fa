/*
 * Handles taps and long presses on rows of a FolderFilesFragment's file list, reading and changing
 * that fragment's state directly. A tap works in one of two modes, chosen by the fragment's shared
 * SelectionController. In selection mode it only toggles the row. Otherwise it navigates into
 * folders, opens local files, or submits a node job for remote files of sync folders and
 * FILES_SLAVE transfer jobs. A long press starts selection mode with the pressed row already
 * selected.
 */
package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.TransferJob;

public final class ListItemClickHandler extends ListOwner {
  public final FolderFilesFragment owner;
  
  public ListItemClickHandler(final FolderFilesFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onItemClick(final int position) {
    FolderFilesFragment fragment = owner;
    // While selection is active, a tap only toggles that row's selection and returns before the
    // debug logging and the open logic.
    if (fragment.selection.active) {
      FolderFilesFragment.toggleSelection(fragment, position);
      return;
    } else {
      String tag = FolderFilesFragment.TAG;
      Logger.logDebug(tag, "[processListItemClick] entered");
    }
    
    SyncEntry item = fragment.adapter.getItem(position);
    if (item.isFolder()) {
      fragment.navigateToPath(item.getPath());
    } else if (item.getType() == SyncEntry.FileType.FILE) {
      // Local files are first offered to the in-app video player, and FormatUtils.openFile with
      // the full path is used only when tryOpenInternal returns false.
      if (item.isLocal()) {
        AppHolder holder = AppHolder.instance;
        FileStorage path = FileStorage.fromUri((Context)holder.context, item.getFullPath());
        if(!VideoPlayerFragment.tryOpenInternal(fragment.activity, path.getPath())) FormatUtils.openFile(fragment.activity, item.getFullPath());
      } else if (fragment.transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER
              || fragment.transfer.getType() == BaseTransfer.TransferType.TRANSFER_JOB
              && fragment.transfer.getAsJob().getJobType() == TransferJob.TransferJobType.FILES_SLAVE) {
        // Reached only for a SYNC_FOLDER transfer, or a TRANSFER_JOB whose job type is
        // FILES_SLAVE, because && binds tighter than ||. An empty remote file shows a notice and
        // returns before a job is submitted.
        if (item.getSize() == 0) {
          Notifier.show(fragment.activity.getString(R.string.file_is_empty));
          return;
        }
        CoreJobs.submitNodeJob(fragment.transfer.getId(), item.getPath());
      }
    }
    
    // Items that are neither folders nor plain files fall through to here without any action.
    Logger.logDebug(FolderFilesFragment.TAG, "[processListItemClick] exited");
    
  }
  
  @Override
  public final boolean onItemLongClick(final int position) {
    FolderFilesFragment fragment = owner;
    SelectionController listState = fragment.selection;
    // A long press during active selection returns false, so it is not consumed and selection is
    // not restarted.
    if (listState.active) {
      return false;
    }
    
    // Selection mode must be started before toggling, so the pressed row becomes the first
    // selected item.
    listState.start(fragment);
    FolderFilesFragment.toggleSelection(fragment, position);
    return true;
  }
}
