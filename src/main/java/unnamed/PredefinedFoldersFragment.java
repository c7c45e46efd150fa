/*
 * Screen offering folders to back up. setup builds entries for the public Pictures, Music, Movies,
 * Downloads and Podcasts directories, plus a final entry that opens a folder picker. It then drops
 * entries whose path matches an existing backup folder and records whether a folder exists for the
 * FingerprintFormatter fingerprint. createContentView hands that list and flag to a ListAdapter
 * inside a vertical RecyclerView, so setup must run first. When only one entry remains and that
 * folder exists, setup skips the list, opens the backup screen and closes itself.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;

import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.sync.ui.fragment.StoragesFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class PredefinedFoldersFragment extends BaseFragment
{
  public RecyclerView recyclerView;
  public ListAdapter adapter;
  /**
   * Filled by setup and handed to the adapter by reference.
   */
  public ArrayList<PredefinedFolder> entries;
  /**
   * True when FolderRepository has a folder for the current fingerprint; set in setup and copied
   * to the adapter.
   */
  public boolean hasMasterKey;
  public String selectedPath;
  public static final String fragmentTag = CoroutineUtils.makeTag("PredefinedFoldersFragment");

  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container)
  {
    FragmentHostActivity activity = this.activity;

    FrameLayout root = new FrameLayout(activity);
    // Opaque light-gray background, written as ARGB.
    root.setBackgroundColor(0xfffafafa);

    adapter = new ListAdapter();
    adapter.activity = activity;
    adapter.items = entries;
    adapter.hasMasterKey = hasMasterKey;
    // Set before setAdapter, because setHasStableIds throws once the adapter has registered
    // observers.
    adapter.setHasStableIds(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // Lets child views return to the recycled pool when the RecyclerView is detached from the
    // window.
    linearLayoutManager.setRecycleChildrenOnDetach(true);

    recyclerView = new RecyclerView(activity);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);

    // The click listener keeps a reference to this fragment.
    adapter.listener = new ItemClickListener(this);

    toolbarHelper.toolbar.setTitle(R.string.add_backup_source);
    root.addView(recyclerView, LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    return root;
  }

  @Override
  public final String getName()
  {
    return fragmentTag;
  }

  @Override
  public final boolean setup(FragmentHostActivity parent)
  {
    super.setup(parent);
    entries = new ArrayList<>();
    Resources res = activity.getResources();

    String pictures = res.getString(R.string.pictures);
    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    // Each title fills the predefined_backup_name format with the localized folder name; the path
    // is the public directory's path string.
    entries.add(new PredefinedFolder(res.getString(R.string.predefined_backup_name, pictures), path));

    String music = res.getString(R.string.music);
    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath();
    entries.add(new PredefinedFolder(res.getString(R.string.predefined_backup_name, music), path));

    String video = res.getString(R.string.video);
    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
    entries.add(new PredefinedFolder(res.getString(R.string.predefined_backup_name, video), path));

    String downloads = res.getString(R.string.downloads);
    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    entries.add(new PredefinedFolder(res.getString(R.string.predefined_backup_name, downloads), path));

    String podcasts = res.getString(R.string.podcasts);
    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getPath();
    entries.add(new PredefinedFolder(res.getString(R.string.predefined_backup_name, podcasts), path));

    String title = res.getString(R.string.choose_folder);
    String description = res.getString(R.string.opensfileexplorer);
    // The picker entry reuses path for its description text and is marked by opensPicker.
    PredefinedFolder chooser = new PredefinedFolder();
    chooser.title = title;
    chooser.path = description;
    chooser.opensPicker = true;
    entries.add(chooser);

    // hide the folders that are already backed up
    FolderRepository appState = ((FolderRepository) FolderRepository.holder.get());
    Iterator<SyncFolder> iter = appState.getFolders().iterator();
    // For each backup folder, the first entry with an identical path is removed. The break keeps
    // index i valid after the removal, so a folder removes at most one entry.
    while(iter.hasNext())
    {
      SyncFolder folder = iter.next();
      if(folder.isBackup())
      {
        for(int i = 0; i < entries.size(); i++)
        {
          PredefinedFolder entry = entries.get(i);
          if(folder.getPath().equals(entry.path))
          {
            entries.remove(i);
            break;
          }
        }
      }
    }

    String fingerprint = FingerprintFormatter.getFingerprint();
    hasMasterKey = ((FolderRepository) FolderRepository.holder.get()).findFolder(fingerprint) != null;

    // only the folder chooser is left: go straight to the backup screen
    if(entries.size() == 1 && hasMasterKey)
    {
      openBackupFolder();
      close();
      // setup returns false on this path and true on the normal path.
      return false;
    }

    return true;
  }

  @Override
  public final void onActivityResult(int fragmentRequestCode, int resultCode, Bundle data)
  {
    super.onActivityResult(resultCode, resultCode, data);
    // Closes only when there is no data and the result is not RESULT_OK. RESULT_OK with null data,
    // or any result that carries data, goes to deliverResult.
    if(data == null && resultCode != Activity.RESULT_OK)
      close();
    else
      deliverResult(resultCode, data);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent e)
  {
    // Touch handling goes to handleTouch with the list view and -1.
    return handleTouch(recyclerView, -1, e);
  }

  /**
   * Opens the backup screen: a new StoragesFragment with "backup" set to true, under a fresh request
   * code.
   */
  public final void openBackupFolder()
  {
    Bundle args = new Bundle();
    args.putBoolean("backup", true);

    StoragesFragment fragment = new StoragesFragment();
    int requestCode = Config.nextRequestCode();
    fragment.requestCode = 2;
    activity.addFragmentToContainer(fragment, args, requestCode);
  }
}
