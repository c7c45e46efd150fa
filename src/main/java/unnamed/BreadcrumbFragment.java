package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.PathView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The folder picker: the path of the folder it is in (PathView), its subfolders (a tap opens one,
 * back goes up) and a button that picks it (ClickListener kind 7 checks it and hands it back as
 * this screen's result: "folder", "folder_name"). Arguments: "path" to start in (else the last
 * picked path, else the storage root), "backup" (the folder is for a backup), "access_type",
 * "EXTRA_SKIP_DIALOG" (return the folder without asking), "pick_files" (files can be picked; a tap on
 * one returns it as "files"). The list is FileListAdapter's.
 */
public final class BreadcrumbFragment extends BaseFragment implements BackPressListener, AdapterListener {
    public final Folder folder = new Folder();
    public boolean backup;
    public boolean pathPicked;
    public boolean pickFiles;
    public int accessType = 1;
    public PathView pathView;
    public FileListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    public final HashMap<String, Integer> scrollPositions = new HashMap<>();

    /** The folder the picker is in. */
    public static final class Folder {
        public FileStorage file;
    }

    @Override
    public int getTitleRes() {
        return R.string.select_folder;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        Bundle args = arguments != null ? arguments : new Bundle();
        backup = args.getBoolean("backup", false);
        pathPicked = args.getBoolean("EXTRA_SKIP_DIALOG", false);
        pickFiles = args.getBoolean("pick_files", false);
        accessType = args.getInt("access_type", 1);
        String start = args.getString("path");
        if (start == null) {
            start = AppPrefs.prefs.getString("last_path_for_folder", null);
        }
        if (start == null || !new File(start).isDirectory()) {
            start = Environment.getExternalStorageDirectory().getPath();
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(-1);
        pathView = new PathView(activity);
        layout.addView(pathView, LayoutParamsFactory.createLinear(-1, 48));
        FrameLayout frame = new FrameLayout(activity);
        RecyclerView recycler = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        frame.addView(recycler, LayoutParamsFactory.createFrame(-1, -1));
        emptyView = new TextView(activity);
        emptyView.setText(R.string.empty);
        emptyView.setGravity(17);
        frame.addView(emptyView, LayoutParamsFactory.createFrame(-1, -1));
        layout.addView(frame, new LinearLayout.LayoutParams(-1, 0, 1f));
        if (!pickFiles) {
            Button select = new Button(activity);
            select.setText(R.string.select_folder);
            select.setOnClickListener(new ClickListener(this, 7));
            layout.addView(select, LayoutParamsFactory.createLinear(-1, -2, 16, 8, 16, 8));
        }
        folder.file = FileStorage.fromFile(new File(start));
        adapter = new FileListAdapter(folder.file, null, this);
        adapter.selectable = pickFiles;
        recycler.setAdapter(adapter);
        adapter.reloadFiles();
        return layout;
    }

    /** Shows the entries of a folder. */
    public final void open(FileStorage file) {
        scrollPositions.put(folder.file.getPath(), layoutManager.findFirstVisibleItemPosition());
        folder.file = file;
        adapter.currentFile = file;
        adapter.reloadFiles();
    }

    /** A tap on a folder opens it; on a file (enabled for "pick_files"), returns it. */
    @Override
    public void onItemClick(int position) {
        FileStorage entry = (FileStorage) adapter.items.get(position);
        if (entry.isDirectory()) {
            open(entry);
        } else {
            Bundle result = new Bundle();
            result.putStringArrayList("files", new ArrayList<>(Arrays.asList(entry.getPath())));
            setResult(-1, result);
        }
    }

    /** Asks for the storage access the picked folder needs. */
    public final void requestAccess() {
        PermissionManager.getInstance().requestPermission(PermissionType.STORAGE, true, activity.permissionCallback);
    }

    @Override
    public boolean handleBackPress() {
        FileStorage parent = folder.file != null ? folder.file.getParent() : null;
        if (parent == null || !parent.canRead() || folder.file.getPath().equals(Environment.getExternalStorageDirectory().getPath())) {
            return false;
        }
        open(parent);
        return true;
    }
}
