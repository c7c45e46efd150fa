package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.Unit;

/**
 * Copies picked files into a folder of a sync folder under a progress dialog, then tells the core
 * of the new files. Mode 0 takes file paths, mode 1 content URIs. A file that fails is skipped.
 */
public final class FileImportTask extends AsyncTask<Object, Integer, ArrayList<String>> {
    public final Object owner;
    public final String folderPath;
    public final ProgressDialog dialog;
    public final int mode;

    public FileImportTask(Object owner, String folderPath, ProgressDialog dialog, int mode) {
        this.owner = owner;
        this.folderPath = folderPath;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        dialog.show();
    }

    @Override
    protected final ArrayList<String> doInBackground(Object... items) {
        Context context = (Context) AppHolder.holder.context;
        ArrayList<String> copied = new ArrayList<>();
        publishProgress(0, items.length);
        for (int i = 0; i < items.length; i++) {
            try {
                InputStream in;
                String name;
                if (mode == 1) {
                    Uri uri = (Uri) items[i];
                    name = FormatUtils.getDisplayName(context, uri);
                    in = context.getContentResolver().openInputStream(uri);
                } else {
                    File file = new File((String) items[i]);
                    name = file.getName();
                    in = new FileInputStream(file);
                }
                FileStorage target = FileStorage.fromUri(context, folderPath).resolve(name, true);
                try (InputStream input = in; OutputStream out = target.openOutput(context)) {
                    byte[] buffer = new byte[65536];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                copied.add(target.getPath());
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            publishProgress(i + 1, items.length);
        }
        return copied;
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        dialog.setMax(values[1]);
        dialog.setProgress(values[0]);
    }

    @Override
    protected final void onPostExecute(ArrayList<String> copied) {
        dialog.dismiss();
        final String[] paths = copied.toArray(new String[0]);
        ChangeListener.dispatch(CoreWorker.INSTANCE, () -> {
            uSyncLib.forceNotifyFilesChange(paths);
            return Unit.INSTANCE;
        });
    }
}
