package com.ralvovio.sync;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import unnamed.FolderInfoFragment;

/** The folder tests' taps over AddFolders: a folder's info through its files' "details", a view of a dialog. */
public final class FolderInfoHost {
    /** From the main list: the folder's files, then their "details" menu. */
    public static FolderInfoFragment openInfo(AddFolders app, String name) throws Exception {
        app.tap(name);
        menu(app, com.ralvovio.syncbase.R.id.details);
        assertTrue(app.top() instanceof FolderInfoFragment);
        return (FolderInfoFragment) app.top();
    }

    /** A toolbar action of the files screen (its handler answers false even when it acts). */
    public static void menu(AddFolders app, int id) {
        ((unnamed.BaseFragment) app.top()).toolbarHelper.toolbar.getMenu().performIdentifierAction(id, 0);
        AddFolders.idle();
    }

    public static boolean shows(AddFolders app, int stringId) {
        AddFolders.idle();
        return StartHost.findText(app.host.activity.getWindow().getDecorView(), app.host.activity.getString(stringId)) != null;
    }

    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
