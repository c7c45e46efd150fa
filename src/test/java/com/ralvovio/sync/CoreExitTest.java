package com.ralvovio.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.ralvovio.standin.ShadowUSyncLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** After the notification's Exit the documents provider lists the folders the core manager saved. */
@RunWith(RobolectricTestRunner.class)
public class CoreExitTest extends CoreHost {
    @Test
    public void afterExitTheDocumentsProviderListsTheSavedFolders() throws Exception {
        start();
        ShadowUSyncLib.offerRemoteFolder("/storage/other/Photos");
        ShadowUSyncLib.offerRemoteFolder("/storage/other/Music");
        host.activity.finish();
        host.launch();
        TransfersTest.clickRow(host, "Music");
        TransfersTest.clickRow(host, "Photos");
        action(host.activity.getString(com.ralvovio.syncbase.R.string.menu_exit)).actionIntent.send();
        waitFor(() -> !(Boolean) standIn("started"));
        waitFor(() -> host.activity.getSharedPreferences("preferences", 0).getString("folders", "[]").contains("Photos"));

        Cursor children = host.activity.getContentResolver().query(
                DocumentsContract.buildChildDocumentsUri("com.ralvovio.sync.documents", "root"), null, (android.os.Bundle) null, null);
        StringBuilder ids = new StringBuilder();
        while (children.moveToNext()) {
            ids.append(children.getString(children.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID))).append(' ');
        }
        assertTrue(ids.toString(), ids.toString().matches("syncfolder:\\S*/Music syncfolder:\\S*/Photos "));
    }

    /** What a folder's rows offer (create, rename, delete) the provider does on the folder's files. */
    @Test
    public void theProviderCreatesRenamesAndDeletesInAFolder() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Docs");
        assertTrue(dir.mkdirs());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri folder = DocumentsContract.buildDocumentUri("com.ralvovio.sync.documents", "syncfolder:" + dir.getPath());
        Uri note = DocumentsContract.createDocument(resolver, folder, "text/plain", "note.txt");
        Uri sub = DocumentsContract.createDocument(resolver, folder, DocumentsContract.Document.MIME_TYPE_DIR, "Sub");
        assertTrue(new File(dir, "note.txt").isFile() && new File(dir, "Sub").isDirectory());
        DocumentsContract.renameDocument(resolver, sub, "Renamed");
        assertTrue(new File(dir, "Renamed").isDirectory() && !new File(dir, "Sub").exists());
        assertTrue(DocumentsContract.deleteDocument(resolver, note));
        assertFalse(new File(dir, "note.txt").exists());
    }
}
