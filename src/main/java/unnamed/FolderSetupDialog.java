package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;

import java.io.File;

/**
 * Makes a new folder in the path its presenter shows (LanguageSelectListener kind 1 takes the typed
 * name); the folder made is handed to the presenter's listener. Mode 1 works on a settings path.
 */
public final class FolderSetupDialog {
    public interface PathSource {
        String currentPath();
    }

    public interface Listener {
        void onFolderReady(FileStorage folder);
    }

    public static final class Presenter {
        public final PathSource pathSource;
        public final Listener listener;

        public Presenter(PathSource pathSource, Listener listener) {
            this.pathSource = pathSource;
            this.listener = listener;
        }
    }

    public final Context host;
    public final Presenter presenter;
    public final int mode;

    public FolderSetupDialog(Context host, Presenter presenter, int mode) {
        this.host = host;
        this.presenter = presenter;
        this.mode = mode;
    }

    public final String getStringRes(int resId) {
        return host.getString(resId);
    }

    /** The base path itself is used: made if missing, then handed on. */
    public final void onCreate() {
        String path = presenter.pathSource.currentPath();
        new File(path).mkdirs();
        open(this, FileStorage.of(host, path));
    }

    /** Makes the folder if it is missing; a folder that cannot be made is not handed on. */
    public static void open(FolderSetupDialog dialog, FileStorage folder) {
        if (!folder.exists() && !new File(folder.getPath()).mkdirs()) {
            Notifier.show(dialog.getStringRes(R.string.cannot_create_directory));
            return;
        }
        if (dialog.presenter.listener != null) {
            dialog.presenter.listener.onFolderReady(folder);
        }
    }
}
