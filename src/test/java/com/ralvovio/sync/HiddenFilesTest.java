package com.ralvovio.sync;

import static com.ralvovio.sync.SettingsTest.SETTINGS;
import static com.ralvovio.sync.SettingsTest.drawer;
import static com.ralvovio.sync.SettingsTest.shows;
import static com.ralvovio.sync.SettingsTest.tap;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Advanced settings: a folder's hidden file shows only while "show hidden files" is on. */
@RunWith(RobolectricTestRunner.class)
public class HiddenFilesTest {
    @Test
    public void hiddenFilesShowInAFolderOnlyWhileTheSettingIsOn() throws Exception {
        AddFolders app = new AddFolders();
        app.write("Alpha/.hidden", "h");
        app.start();
        app.create("Alpha");
        app.tap("Alpha");
        AddFolders.waitFor(() -> shows(app.host, "a.txt"));
        assertTrue(app.host.describe(), !shows(app.host, ".hidden"));

        app.host.activity.onBackPressed();
        drawer(app.host, SETTINGS);
        tap(app.host, com.ralvovio.syncbase.R.string.advanced_settings_title);
        tap(app.host, com.ralvovio.syncbase.R.string.pref_hidden_files_title);
        app.host.activity.onBackPressed();
        app.host.activity.onBackPressed();
        AddFolders.idle();
        app.tap("Alpha");
        AddFolders.waitFor(() -> shows(app.host, ".hidden"));
    }
}
