package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.FolderUserEntry;

import kotlin.jvm.functions.Function1;

/**
 * Table builders and callbacks of fragments, picked by kind. Kind 4: the drawer table of the main
 * screen (MainNavigationFragment); each row runs its menu index through handleMenuAction. Kind 5: a
 * tapped user of UsersFragment opens UserDetailsFragment.
 */
public final class FragmentCallback implements ObjectFunction {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 5: {
                // A user row of UsersFragment: the user's details for the screen's folder.
                UsersFragment fragment = (UsersFragment) target;
                FolderUserEntry user = (FolderUserEntry) obj;
                Bundle args = new Bundle();
                args.putString("user_id", user.getId());
                args.putString("folder", fragment.folderName);
                fragment.activity.addFragmentToContainer(new UserDetailsFragment(), args, Config.defaultRequestCode());
                return kotlin.Unit.INSTANCE;
            }
            default:
                TableScope table = (TableScope) obj;
                MainNavigationFragment fragment = (MainNavigationFragment) target;
                // Menu index 1 only closes the drawer: the folder list is the screen under it.
                SectionScope places = addBlock(table);
                addRow(places, fragment, R.string.folders, 1);
                addRow(places, fragment, R.string.my_devices, 0);
                addRow(places, fragment, R.string.storages, 3);
                SectionScope app = addBlock(table);
                addRow(app, fragment, R.string.menu_prefs, 2);
                addRow(app, fragment, R.string.force_rescan, 5);
                addRow(app, fragment, R.string.menu_about, 4);
                return table;
        }
    }

    private static SectionScope addBlock(TableScope table) {
        SectionScope block = new SectionScope(table.context, table.tableContext, "", "", false);
        block.setTableScope(table);
        table.sections.add(block);
        return block;
    }

    private static void addRow(SectionScope block, MainNavigationFragment fragment, int titleRes, int menuIndex) {
        Function1<Context, BaseTableSection> row = context -> new SectionRow(context)
                .setTitle(titleRes)
                .setOnClick(view -> fragment.handleMenuAction(menuIndex));
        SectionScope.addSection(block, row);
    }
}
