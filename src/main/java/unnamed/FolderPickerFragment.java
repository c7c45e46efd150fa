/*
 * Lets the user choose where incoming shared files go. In root mode it lists eligible sync
 * folders; otherwise it browses inside one folder given by id. onCreate reads the mode from the
 * arguments, gathers active folders from the repository or from preferences, then sorts them
 * (root) or finds the chosen folder and its title (non-root), finishing the activity if that
 * fails. onCreateView builds the layout in code, summarises the URIs held by AddToSyncActivity,
 * and wires a FolderState adapter and button handlers. The options menu opens dialogs to create a
 * folder or subfolder.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.sync.share.AddToSyncActivity;
import com.ralvovio.synccore.SyncFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FolderPickerFragment extends Fragment {

  /**
   * Id of the folder to browse; it is read only in non-root mode, where 0 counts as no folder.
   */
  public long folderId;
  public String title;
  /**
   * True lists all folders, false browses inside syncFolder; it stays true when the argument is
   * absent.
   */
  public boolean isRoot = true;
  public RecyclerView recyclerView;
  public FolderState adapter;
  /**
   * The folder matching folderId; it stays null in root mode, and in non-root mode null means
   * onCreate already finished the activity.
   */
  public SyncFolder syncFolder;

  public Button primaryButton;
  public Button secondaryButton;

  public TextView infoText;
  public TextView emptyText;
  public FrameLayout rootLayout;
  /**
   * Set to the default name only when no display name could be read for the first URI.
   */
  public String selectedPath;
  /**
   * Active folders that may receive files, filtered in onCreate.
   */
  public ArrayList folders;
  /**
   * Storage roots from StorageManager; only the first is used, to admit backup folders.
   */
  public ArrayList storageRoots;

  /**
   * Opens a text-entry dialog. The positive button hands the EditText to a LanguageSelectListener of
   * kind 5, which acts on this fragment.
   */
  public final void showInputDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.create_subfolder);
    EditText input = InputFieldBase.createInputField(builder);
    builder.setPositiveButton(R.string.create, new LanguageSelectListener(5, this, input));
    builder.setNegativeButton(R.string.bt_negative, null);

    builder.show();
  }

  public final void onCreate(Bundle savedInstanceState) {
    this.setHasOptionsMenu(true);
    super.onCreate(savedInstanceState);
    this.setHasOptionsMenu(true);

    // Missing arguments act as an empty bundle, which means root mode.
    Bundle args = this.getArguments() != null ? this.getArguments() : new Bundle();
    this.isRoot = args.getBoolean("key_is_root", true);
    if (!this.isRoot) {
      this.folderId = args.getLong("folder_id", 0L);
      // A zero id means no folder was passed, so it is reported and the activity closes before any
      // folders load.
      if (this.folderId == 0L) {
        AccessRepository.reportException(new Exception("Sync folder is null"));
        this.getActivity().finish();
        return;
      }
    }

    this.storageRoots = StorageManager.getInstance().storages;
    List folderList;
    // A feature flag decides whether folders come from FolderRepository or from saved preferences.
    if (((AppContainer) AppContainer.holder.get()).config.features.useRepository) {
      FolderRepository repository = (FolderRepository) FolderRepository.holder.get();
      folderList = repository.getFolders();
    } else {
      folderList = AppPrefs.getFolders();
    }

    this.folders = new ArrayList();
    Iterator folderIterator = folderList.iterator();

    while (folderIterator.hasNext()) {
      SyncFolder folder = (SyncFolder) folderIterator.next();
      // Keeps active folders, and admits backup folders only when their path lies under the first
      // storage root. This needs at least one root whenever a backup folder is checked.
      if (folder.isActive()
          && (!folder.isBackup()
              || folder.getPath().startsWith(((StorageRoot) this.storageRoots.get(0)).path))) {
        this.folders.add(folder);
      }
    }

    if (!this.isRoot) {
      Iterator iterator = this.folders.iterator();

      // The search runs over the filtered list, so an inactive or excluded folder counts as not
      // found and the activity closes.
      while (iterator.hasNext()) {
        SyncFolder folder = (SyncFolder) iterator.next();
        if (folder.getId() == this.folderId) {
          this.syncFolder = folder;
          break;
        }
      }

      if (this.syncFolder == null) {
        this.getActivity().finish();
        return;
      }

      this.title = FolderTextFormatter.getDisplayName(this.syncFolder, this.getActivity());
    } else {
      // Only root mode sorts, using FolderComparator of kind 0.
      Collections.sort(this.folders, new FolderComparator(this, 0));
    }
  }

  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The add_to_sync menu appears only while browsing inside a folder.
    if (!this.isRoot) {
      inflater.inflate(com.ralvovio.sync.R.menu.add_to_sync, menu);
    }

    super.onCreateOptionsMenu(menu, inflater);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // onCreate finished the activity without a folder in non-root mode, so there is nothing to show.
    if (!this.isRoot && this.syncFolder == null) {
      return null;
    }
    Context context = this.getActivity();
    // Builds the view tree in code: a frame holds a vertical column with the summary text, header,
    // list and divider, plus a button row, another divider and a centred empty-state text.
    this.rootLayout = new FrameLayout(context);
    this.rootLayout.setBackgroundColor(-328966);
    LinearLayout rootLayout = new LinearLayout(this.getActivity());
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    this.rootLayout.addView(rootLayout, LayoutParamsFactory.frameParamsWithMargins(-1, -1, 0, 0, 0, 0, 52));
    this.infoText = new TextView(this.getActivity());
    this.infoText.setTextSize(1, 18.0F);
    this.infoText.setTextColor(-11908534);
    this.infoText.setGravity(Gravity.CENTER_VERTICAL);
    this.infoText.setPadding(FormatUtils.dp(16), FormatUtils.dp(8), FormatUtils.dp(16), FormatUtils.dp(8));
    this.infoText.setBackground(new SelectableBackground(true));
    this.infoText.setMinHeight(FormatUtils.dp(48));
    rootLayout.addView(
        this.infoText, LayoutParamsFactory.linearParamsWithMargins(-1, -2, 0, 16, 0, 0));
    View line =
        Logger.createHeader(this.getActivity(), R.string.add_to_folder);
    rootLayout.addView(line, LayoutParamsFactory.linearParamsWithMargins(-1, -2, 16, 24, 16, 0));
    Context recyclerContext = this.getActivity();
    FrameLayout overscrollContainer = new FrameLayout(recyclerContext);
    context = this.getActivity();
    this.recyclerView = new RecyclerView(context);
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.recyclerView.setBackgroundColor(-328966);

    RecyclerView.LayoutManager layout;
    layout = new LinearLayoutManager(getActivity());
    this.recyclerView.setLayoutManager(layout);
    this.recyclerView.setAdapter(this.adapter);

    overscrollContainer.addView(this.recyclerView, LayoutParamsFactory.frameParams(-1, -1));
    rootLayout.addView(overscrollContainer, LayoutParamsFactory.linearParams(-1, -1));
    View line2 = Logger.createDivider(this.getActivity());
    rootLayout.addView(line2, LayoutParamsFactory.linearParams(-1, 1));
    LinearLayout buttonsLayout = new LinearLayout(this.getActivity());
    buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
    this.rootLayout.addView(
        buttonsLayout, LayoutParamsFactory.frameParamsWithGravity(-2, 52, 85));
    this.primaryButton = new Button(this.getActivity());
    this.primaryButton.setText(R.string.add);
    buttonsLayout.addView(this.primaryButton, LayoutParamsFactory.linearParams(-2, -2));
    this.secondaryButton = new Button(this.getActivity());
    this.secondaryButton.setText(R.string.cancel);
    buttonsLayout.addView(this.secondaryButton, LayoutParamsFactory.linearParams(-2, -2));
    View separatorLine = Logger.createDivider(this.getActivity());
    this.rootLayout.addView(
        separatorLine, LayoutParamsFactory.frameParamsWithMargins(-1, 1, 80, 0, 0, 0, 51));

    this.emptyText = new TextView(this.getActivity());
    this.rootLayout.addView(this.emptyText, LayoutParamsFactory.frameParamsWithGravity(-2, -2, Gravity.CENTER));
    TextView summaryText = this.infoText;
    AddToSyncActivity parent = (AddToSyncActivity) this.getActivity();
    // Uses the URIs already stored on the activity, or reads them from its intent when none are
    // stored.
    List files = parent.uris == null ? ChangeListener.getUris(parent.getIntent()) : parent.uris;
    String topFolder = "";

    // Any failure, including an empty list at get(0), is printed and leaves the name empty.
    try {
      topFolder = FormatUtils.getDisplayName(this.getActivity(), (Uri) files.get(0));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A blank name falls back to the default name, which is also kept as selectedPath.
    if (FormatUtils.isBlank(topFolder)) {
      topFolder = FormatUtils.defaultName();
      this.selectedPath = topFolder;
    }

    // Example: with one file the summary is its name alone; with four, the mask gets the first
    // name and "3" for the others.
    String text =
        files.size() != 1
            ? String.format(
                this.getString(R.string.file_names_mask),
                topFolder,
                Integer.toString(files.size() - 1))
            : topFolder;
    summaryText.setText(text);
    // Root mode hides the add button and lists the folders, or shows the no-folders text when the
    // list is empty; non-root mode hides the summary and header and builds the adapter from the
    // folder's path.
    if (this.isRoot) {
      this.primaryButton.setVisibility(LinearLayout.GONE);
      this.adapter = new FolderState(this, this.folders);
      if (this.folders.isEmpty()) {
        this.recyclerView.setVisibility(LinearLayout.GONE);
        this.emptyText.setText(R.string.no_folders);
        this.emptyText.setVisibility(LinearLayout.VISIBLE);
      }
    } else {
      this.infoText.setVisibility(LinearLayout.GONE);
      line.setVisibility(LinearLayout.GONE);
      this.adapter = new FolderState(this, this.syncFolder.getPath());
    }

    // Stable ids let the item animator follow rows across updates.
    this.adapter.setHasStableIds(true);
    this.adapter.listener = new ItemClickHandler(this, 1);
    // Set again here, now that the adapter exists for the current mode.
    this.recyclerView.setAdapter(this.adapter);
    this.adapter.updateEmptyState();
    if (!this.isRoot) {
      // Only non-root mode wires the add button, since it is hidden in root mode.
      this.primaryButton.setOnClickListener(new ButtonClickHandler(this, 0));
    }

    // Kind 1 goes on the cancel button in both modes, kind 0 on the add button.
    this.secondaryButton.setOnClickListener(new ButtonClickHandler(this, 1));
    AppCompatActivity compatActivity = (AppCompatActivity) this.getActivity();
    ActionBar actionBar = compatActivity.getSupportActionBar();
    // Title, subtitle and up navigation follow the mode; without an action bar none of them is
    // set.
    if (actionBar != null) {
      if (this.isRoot) {
        actionBar.setTitle(R.string.add_to_sync);
        actionBar.setSubtitle(null);
        actionBar.setDisplayHomeAsUpEnabled(false);
      } else {
        actionBar.setTitle(R.string.add_to_folder);
        actionBar.setSubtitle(this.title);
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }

    return this.rootLayout;
  }

  public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // create_folder opens a folder dialog at the adapter's current item path, subfolder opens the
    // text dialog; both cases still reach the superclass call.
    if (itemId == R.id.create_folder) {
      FolderDialogs.show(this.getActivity(), this.adapter.currentItem.getPath(), new FolderCallback(this, 6));
    } else if (itemId == com.ralvovio.sync.R.id.subfolder) {
      this.showInputDialog();
    }

    return super.onOptionsItemSelected(item);
  }
}
