package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
 * "EXTRA_SKIP_DIALOG" (return the folder without asking), "pick_files" (files are listed too; a tap on
 * one returns it as "files").
 */
public final class BreadcrumbFragment extends BaseFragment implements BackPressListener {
    public final Folder folder = new Folder();
    public boolean backup;
    public boolean pathPicked;
    public boolean pickFiles;
    public int accessType = 1;
    public PathView pathView;
    public LinearLayout list;
    public ScrollView scrollView;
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
        scrollView = new ScrollView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, LayoutParamsFactory.createFrame(-1, -2));
        layout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
        if (!pickFiles) {
            Button select = new Button(activity);
            select.setText(R.string.select_folder);
            select.setOnClickListener(new ClickListener(this, 7));
            layout.addView(select, LayoutParamsFactory.createLinear(-1, -2, 16, 8, 16, 8));
        }
        open(FileStorage.fromFile(new File(start)));
        return layout;
    }

    /** Shows the entries of a folder. */
    public final void open(FileStorage file) {
        if (folder.file != null) {
            scrollPositions.put(folder.file.getPath(), scrollView.getScrollY());
        }
        folder.file = file;
        pathView.setPath(file.getPath());
        list.removeAllViews();
        FileStorage[] children = file.listFiles();
        ArrayList<FileStorage> entries = new ArrayList<>();
        if (children != null) {
            for (FileStorage child : children) {
                if (child.isDirectory() || pickFiles) {
                    entries.add(child);
                }
            }
        }
        // Folders first, then by name.
        entries.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        if (entries.isEmpty()) {
            addRow(activity.getString(R.string.empty), null);
        }
        for (FileStorage entry : entries) {
            addRow(entry.isDirectory() ? entry.getName() + "/" : entry.getName(), entry);
        }
        Integer position = scrollPositions.get(file.getPath());
        final int y = position != null ? position : 0;
        scrollView.post(() -> scrollView.scrollTo(0, y));
    }

    private void addRow(String text, final FileStorage entry) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(ColorRes.textPrimary);
        row.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(12), FormatUtils.dpToPx(16), FormatUtils.dpToPx(12));
        if (entry != null) {
            row.setOnClickListener(v -> {
                if (entry.isDirectory()) {
                    open(entry);
                } else {
                    Bundle result = new Bundle();
                    result.putStringArrayList("files", new ArrayList<>(Arrays.asList(entry.getPath())));
                    setResult(-1, result);
                }
            });
        }
        list.addView(row, LayoutParamsFactory.createLinear(-1, -2));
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
