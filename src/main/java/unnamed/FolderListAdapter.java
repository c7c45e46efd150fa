/*
 * Feeds a RecyclerView with folder rows built from the four lists in folderLists, and always ends
 * with an empty footer cell. When Transfers.item.shown is true, a transfers row and a spacer come
 * first. getItemCount, getItemViewType, getItemId and getItem share one position layout: with the
 * transfers row shown, positions 0 and 1 are that row and the spacer, and folder rows start at 2.
 * onCreateViewHolder builds a cell class for each view type. onBindViewHolder fills it from the
 * FolderEntry that getItem maps to the position, reading folder status, errors and a list of
 * migrated folder ids kept in preferences.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.EmptyListItem;
import com.ralvovio.syncbase.ui.list.cells.FolderListItem;
import com.ralvovio.syncbase.ui.list.cells.TransfersListItem;
import com.ralvovio.synccore.MasterFolderInfo;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FolderListAdapter extends RecyclerAdapterBase implements FolderItemDelegate {
    /**
     * May be null, and then the adapter reports no items; each of its four lists may be null and
     * counts as empty.
     */
    public FolderLists folderLists;
    /**
     * Passed to the constructor of every cell built in onCreateViewHolder.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        if (folderLists == null) return 0;
        // The +1 is the footer cell. For example, lists of 2, 3, 1 and 4 give 11 rows, or 13 when
        // the transfers row and spacer are shown.
        int count = (folderLists.primaryFolders == null ? 0 : folderLists.primaryFolders.size()) +
                (folderLists.secondaryFolders == null ? 0 : folderLists.secondaryFolders.size()) +
                (folderLists.otherFolders == null ? 0 : folderLists.otherFolders.size()) +
                (folderLists.masterFolders == null ? 0 : folderLists.masterFolders.size()) + 1;
        if (Transfers.item.shown.get()) {
            count += 2;
        }
        return count;        
    }

    @Override
    public final long getItemId(int i) {
        long id;
        // The transfers row takes the transfers item's own id, and the spacer at position 1 uses
        // its position as its id.
        if (Transfers.item.shown.get()) {
            if (i == 0)
                return Transfers.item.getId();
            if (i == 1)
                return i;
        }
        // Folder rows use the id of the wrapped master folder or sync folder; the footer, for
        // which getItem returns null, gets id 0.
        FolderEntry element = getItem(i);
        if (element != null) {
            if (element.type == 3) {
                throw null;
            } else if (element.type == 2) {
                id = ((MasterFolderInfo) element.masterFolder).getId();
            } else {
                id = ((SyncFolder) element.folder).getId();
            }
        } else
            id = 0;
        return id;        
    }
    
    @Override
    public final int getItemViewType(int i) {
        if (Transfers.item.shown.get()) {
            if (i == 0)
                return 2;
            else if (i == 1)
                return 3;
        }
        // Any position that is not the transfers row or the spacer is a folder row (0), except the
        // last one, which is the footer (1).
        return i == getItemCount() - 1 ? 1 : 0;
    }
    
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the attached RecyclerView in the recyclerView field inherited from
        // RecyclerAdapterBase.
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // accent starts as the plain selector, which is also the background of an unselected
        // transfers row.
        int type = getItemViewType(i),
            accent = R.drawable.list_item_selector;

        View view = holder.itemView;
        // The spacer and footer take no input, so clicks are turned off and nothing else is bound.
        if (type == 3 || type == 1) {
            view.setClickable(false);
            view.setLongClickable(false);
            return;
        }
        
        // The instanceof checks leave a holder unbound when its view class does not match the
        // position's type.
        if (type == 2 && (view instanceof TransfersListItem)) {
            TransfersListItem fragment = (TransfersListItem) view;
            fragment.setTitle(R.string.downloads);
            fragment.setBackgroundResource(Transfers.item.isSelected() ? R.drawable.list_item_selected_selector : accent);
            fragment.setIcon(com.ralvovio.sync.R.drawable.folder_downloads);
            fragment.setDescription(R.string.show_downloaded_files);
            return;
        } 
        
        if (!(view instanceof FolderListItem))
            return;
        
        FolderListItem fragment = (FolderListItem) view;
        FolderEntry element = getItem(i);
        if (element == null)
            return;
        
        // Type 1 entries wrap a SyncFolder; every other type that reaches this point is handled as
        // a MasterFolderInfo.
        if (element.type == 1) {
            Context c = fragment.getContext();
            SyncFolder folder = (SyncFolder) element.folder;
            fragment.setTitle(FolderTextFormatter.getDisplayName(folder, c));

            // Unselected rows alternate backgrounds by position parity: position 4 gets
            // list_item_selector and position 5 gets list_second_item_selector.
            if (folder.isSelected()) {
                accent = R.drawable.list_item_selected_selector;
            } else if (i % 2 == 0){
                accent = R.drawable.list_item_selector;
            } else {
                accent = R.drawable.list_second_item_selector;
            }
            fragment.setBackgroundResource(accent);
            // The mark is hidden first and shown again below only for syncing, synced or paused
            // folders, so a reused cell does not keep an old mark.
            fragment.setMarkVisibility(false);

            boolean migrated = false;
            // Only content folders with error 100 are checked against the migrated id list.
            if (folder.getError() == 100 && folder.isContentFolder()) {
                long id = folder.getId();
                // The ids of migrated external folders are loaded once from the preferences
                if (ChangeListener.migratedFolders == null) {
                    // The saved value is a count followed by that many ids, all separated by
                    // semicolons: "2;15;27" yields ids 15 and 27. A malformed number makes
                    // parseInt or parseLong throw NumberFormatException. A count of 0 leaves ids
                    // as IdList(1) set it, and the null check below allows for that.
                    String saved = AppPrefs.preferences.getString("external_folders_migrated", null);
                    IdList list = new IdList(1);
                    if (saved != null) {
                        String[] parts = saved.split(";");
                        int count = Integer.parseInt(parts[0]);
                        if (count > 0) {
                            list.ids = new ArrayList<>();
                        }
                        int n = 0;
                        while (n < count) {
                            ArrayList ids = list.ids;
                            // n is incremented before indexing because parts[0] holds the count,
                            // so the ids start at parts[1].
                            n++;
                            ids.add(Long.valueOf(Long.parseLong(parts[n])));
                        }
                    }
                    // Stored in a static field, so this parsing runs only while that field is
                    // still null.
                    ChangeListener.migratedFolders = list;
                }
                ArrayList ids = ChangeListener.migratedFolders.ids;
                if (ids != null) {
                    Iterator iterator = ids.iterator();
                    while (iterator.hasNext()) {
                        if (id == ((Long) iterator.next()).longValue()) {
                            migrated = true;
                            break;
                        }
                    }
                }
            }
            // There are three outcomes. Migrated folders get a fixed status. Folders with error
            // 100 or 101 that sit on external storage get the cannot-be-migrated status. All other
            // folders get a status line built below.
            if (migrated) {
                fragment.setDescription(R.string.external_migrated_folders_status);                
            } else if (folder.getError() != 101 && folder.getError() != 100
                || !ChangeListener.isOnExternalStorage(folder.getPath())) {
                // s2 holds a progress suffix for sending, receiving or syncing folders and stays
                // empty otherwise.
                String s2 = "";
                if (folder.getStatus() == TransferStatus.SENDING || folder.getStatus() == TransferStatus.RECEIVING
                        || folder.getStatus() == TransferStatus.SYNCING) {
                    fragment.setMarkVisibility(true);
                    fragment.markImage.setImageResource(R.drawable.ic_fi_syncing);
                    if (folder.getStatus() == TransferStatus.SENDING) {
                        s2 = formatString(R.string.folder_upload_progress_format, Integer.toString(folder.getStatistics().getUploadProgress()));
                    } else if (folder.getStatus() == TransferStatus.RECEIVING) {
                        s2 = formatString(R.string.folder_download_progress_format, Integer.toString(folder.getStatistics().getDownloadProgress()));
                    } else {
                        // Syncing shows both directions, download progress first and upload
                        // progress second.
                        s2 = formatString(R.string.folder_syncing_progress_format, Integer.toString(folder.getStatistics().getDownloadProgress()),
                                Integer.toString(folder.getStatistics().getUploadProgress()));
                    }
                } else if (folder.getStatus() == TransferStatus.SYNCED) {
                    fragment.setMarkVisibility(true);
                    fragment.markImage.setImageResource(R.drawable.ic_fi_check);
                } else if (folder.getStatus() == TransferStatus.PAUSED) {
                    fragment.setMarkVisibility(true);
                    fragment.markImage.setImageResource(com.ralvovio.sync.R.drawable.ic_fi_pause_small);
                }

                AppHolder appHolder = AppHolder.instance;
                // The status text needs the app context; if AppHolder.instance is unset, this
                // throws UninitializedPropertyAccessException naming holder.
                if (appHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                Context appContext = (Context) appHolder.context;
                String s;
                // A nonzero error code replaces every other status text.
                if (folder.getError() != 0) {
                    s = FolderTextFormatter.formatError(folder.getError());
                } else if (folder.getStatus() == TransferStatus.SYNCED) {
                    String format = appContext.getString(R.string.peers_format);
                    s = String.format(format, Integer.valueOf(folder.getOnlinePeers()));
                } else {
                    StringBuffer buffer = new StringBuffer();
                    // The peer count is written only for folders that are indexing, paused,
                    // receiving, sending or incomplete.
                    if (folder.getFcInfo().getIndexing() || folder.isPaused()
                            || folder.getStatus() == TransferStatus.RECEIVING
                            || folder.getStatus() == TransferStatus.SENDING
                            || folder.getStatus() == TransferStatus.INCOMPLETED) {
                        String format = appContext.getString(R.string.peers_format);
                        buffer.append(String.format(format, Integer.valueOf(folder.getOnlinePeers())));
                    }
                    // For folders that are not paused, a state follows, after a comma if peers
                    // were written. A stopped folder whose network is not allowed gets the stopped
                    // and forbidden_network strings joined as "<stopped>. <forbidden_network>".
                    if (!folder.isPaused()) {
                        if (buffer.length() > 0) {
                            buffer.append(", ");
                        }
                        if (folder.isStopped() && !folder.getNetworkAllowed()) {
                            buffer.append(String.format(Locale.US, "%s. %s",
                                    appContext.getResources().getString(R.string.stopped),
                                    appContext.getResources().getString(R.string.forbidden_network)));
                        } else {
                            // getFolderStatus indexes the statuses array directly, so its value
                            // must lie within that array's bounds.
                            buffer.append(appContext.getResources().getStringArray(R.array.statuses)[folder.getFolderStatus()]);
                        }
                    }
                    s = buffer.toString();
                }
                // The progress suffix is appended right after the status text with no separator.
                fragment.setDescription(s + s2);
            } else {
                fragment.setDescription(R.string.cannot_be_migrated_folders_status);
            }
            fragment.setIcon(FolderIcons.getIcon(folder));
            
            // While the folder is preloading, the action icon is left as setPreloading set it.
            // Otherwise it shows the black drawable for pending folders and the info icon for all
            // others.
            boolean preloading = folder.isPreloaded();
            fragment.setPreloading(preloading);
            if (!preloading)
                if (folder.isPending()) {
                    fragment.actionIcon.setImageDrawable(FolderListItem.blackColor);
                    fragment.actionIcon.setVisibility(View.VISIBLE);
                } else {
                    fragment.actionIcon.setImageResource(R.drawable.ic_info);
                    fragment.actionIcon.setVisibility(View.VISIBLE);
                }
        } else {
            Context c = fragment.getContext();
            MasterFolderInfo item = (MasterFolderInfo) element.masterFolder;
            Intrinsics.checkNotNullParameter(item, "masterFolder");
            Intrinsics.checkNotNullParameter(c, "context");
            String title;
            // Paths starting with content:/ are trimmed by FileStorage.trimPath, decoded and
            // turned back into a path; other paths are used as they are. In both cases the last
            // segment becomes the title, so /storage/emulated/0/Music yields Music.
            if (item.getPath().startsWith("content:/")) {
                String folder = FileStorage.trimPath(item.getPath(), true);
                title = FormatUtils.getPath(Uri.parse(Uri.decode(folder)));
                Intrinsics.checkNotNull(title);
            } else {
                title = item.getPath();
            }
            title = new File(title).getName();
            Intrinsics.checkNotNullExpressionValue(title, "getName(...)");
            fragment.setTitle(title);
            // Master folder rows always show the overflow action, the pending icon and the
            // disconnected description, and never a mark or a preloading state.
            fragment.setPreloading(false);
            fragment.setMarkVisibility(false);
            fragment.actionIcon.setImageResource(R.drawable.ic_more_overflow_dark);
            fragment.actionIcon.setVisibility(View.VISIBLE);
            fragment.setIcon(com.ralvovio.sync.R.drawable.folder_pending);
            fragment.setDescription(R.string.disconnected);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context c = context;
        Object v;
        // View type 0 is a folder row with this adapter as its delegate, 2 is the transfers row
        // and 3 is the spacer. Any other value, which from getItemViewType can only be 1, is the
        // footer.
        if (i == 0) {
            FolderListItem fragment = new FolderListItem(c);
            fragment.setDelegate(this);
            v = fragment;
        } else if (i == 2) {
            TransfersListItem fragment = new TransfersListItem(c);
            v = fragment;
        } else if (i == 3) {
            BaseListItem fragment = new BaseListItem(c);
            fragment.setLayoutParams(LayoutParamsFactory.matchWidth(16));
            v = fragment;
        } else {
            EmptyListItem fragment = new EmptyListItem(c);
            fragment.setLayoutParams(LayoutParamsFactory.matchWidth(100));
            v = fragment;
        }
        return new SimpleViewHolder((View) v);
    }
    
    /**
     * Maps an adapter position to a new FolderEntry, returning null for the spacer, the footer and
     * out-of-range positions.
     */
    public final FolderEntry getItem(int position) {
        if (Transfers.item.shown.get()) {
            if (position == 0)
                return new FolderEntry(Transfers.item);
            // Shifting by 2 turns the spacer at position 1 into -1, which the range check below
            // rejects.
            position -= 2;
        }
        
        if (position < getItemCount() - 1) {
            FolderLists adapter = folderLists;
            int shared = adapter.primaryFolders == null ? 0 : adapter.primaryFolders.size(),
                    files = adapter.secondaryFolders == null ? 0 : adapter.secondaryFolders.size(),
                    labs = adapter.otherFolders == null ? 0 : adapter.otherFolders.size(),
                    recents = adapter.masterFolders == null ? 0 : adapter.masterFolders.size();
            if (position >= shared + files + labs + recents || position < 0) {
                return (FolderEntry) null;
            }
            Object master;
            // The lists are laid out in the order primary, secondary, other, master. With sizes 2,
            // 3, 1 and 4, position 6 falls past 2+3+1 and maps to masterFolders index 0.
            if (position < shared) {
                SyncFolder folder = (SyncFolder) adapter.primaryFolders.get(position);
                master = new FolderEntry(folder);
            } else {
                if (position < files + shared) {
                    SyncFolder folder2 = (SyncFolder) adapter.secondaryFolders.get(position - shared);
                    master = new FolderEntry(folder2);
                } else {
                    if (position < files + shared + labs) {
                        SyncFolder folder3 = (SyncFolder) adapter.otherFolders.get(position - shared - files);
                        master = new FolderEntry(folder3); 
                    } else {
                        MasterFolderInfo info = (MasterFolderInfo) adapter.masterFolders.get(position - shared - files - labs);
                        master = new FolderEntry(info); 
                    }
                }
            }
            return (FolderEntry) master;
        }
        return (FolderEntry) null;
    }
}
