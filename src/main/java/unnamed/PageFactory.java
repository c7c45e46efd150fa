package unnamed;

import android.view.MenuItem;

import com.ralvovio.syncbase.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the table of a wizard screen (WizardBaseFragment.createTable). Kind 3, the add-folder
 * wizard (AddFolderDialogFragment): section 0 holds the name row (FolderNamePage); section 1 the
 * selective sync option (FolderOptionsPage) and the location row (PathRow), which opens the
 * folder picker; the picked folder comes back in the screen's onActivityResult as "folder". The
 * toolbar gets the "next" action, which submits.
 */
public final class PageFactory implements Function1<TableScope, Unit> {
    public final Object target;
    public final int kind;

    public PageFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(TableScope table) {
        switch (kind) {
            default: {
                final AddFolderDialogFragment fragment = (AddFolderDialogFragment) target;
                SectionScope names = newSection(table);
                SectionScope.addSection(names, FolderNamePage::new);
                SectionScope options = newSection(table);
                SectionScope.addSection(options, FolderOptionsPage::new);
                PathRow pathRow = (PathRow) SectionScope.addSection(options, PathRow::new);
                pathRow.setOnClick(v -> {
                    FragmentHostActivity activity = fragment.activity;
                    if (activity == null) {
                        return;
                    }
                    ScreenFragment picker = new BreadcrumbFragment();
                    picker.requestCode = Config.nextRequestCode();
                    activity.addFragmentToContainer(picker, null, Config.defaultRequestCode());
                });
                MenuItem next = fragment.toolbarHelper.toolbar.getMenu().add(0, com.ralvovio.sync.R.id.next, 0, R.string.next);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                next.setShowAsAction(2);
                return Unit.INSTANCE;
            }
        }
    }

    private static SectionScope newSection(TableScope table) {
        SectionScope section = new SectionScope(table.context, table.tableContext, "", "", false);
        section.setTableScope(table);
        table.sections.add(section);
        return section;
    }
}
