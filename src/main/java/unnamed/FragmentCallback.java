package unnamed;

import com.ralvovio.synccore.FolderUserEntry;
import com.ralvovio.syncbase.R;

import kotlin.Unit;

/**
 * One-argument callbacks of screens, picked by kind. Kind 4: fills the main screen's drawer
 * table (the TableScope) with its entries; each calls MainNavigationFragment.handleMenuAction with
 * its index. Kind 5: a tap on a user of UsersFragment's list.
 */
public final class FragmentCallback implements ObjectFunction {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 4: {
                MainNavigationFragment fragment = (MainNavigationFragment) target;
                TableScope table = (TableScope) obj;
                SectionScope section = new SectionScope(table.context, table.tableContext, "", "", false);
                section.setTableScope(table);
                table.sections.add(section);
                int[] titles = {R.string.approvals, R.string.folders, R.string.tb_settings, R.string.storages,
                        R.string.menu_about, R.string.force_rescan};
                int[] icons = {0, com.ralvovio.sync.R.drawable.ic_nd_folders, com.ralvovio.sync.R.drawable.ic_nd_settings,
                        0, com.ralvovio.sync.R.drawable.ic_nd_help, 0};
                for (int i = 0; i < titles.length; i++) {
                    final int index = i;
                    SectionRow row = (SectionRow) SectionScope.addSection(section, SectionRow::new);
                    row.setTitle(titles[i]).setOnClick(v -> fragment.handleMenuAction(index));
                    if (icons[i] != 0) {
                        row.setIcon(icons[i]);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((UsersFragment) target).onUserSelected((FolderUserEntry) obj);
                return Unit.INSTANCE;
        }
    }
}
