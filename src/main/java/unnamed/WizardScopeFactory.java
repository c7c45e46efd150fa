package unnamed;

import android.os.Bundle;

import com.ralvovio.syncbase.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the table of a wizard screen. Kind 3, the add wizard (WizardFragment): one row per way to
 * add a folder. "Create folder" opens AddFolderDialogFragment in create mode, "enter a key or
 * link" opens EnterLinkFragment, and "scan QR" asks for the camera and then opens the scanner
 * (StorageCallback 9).
 */
public final class WizardScopeFactory implements Function1<TableScope, Unit> {
    public final Object target;
    public final int kind;

    public WizardScopeFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(TableScope table) {
        switch (kind) {
            default: {
                final WizardFragment fragment = (WizardFragment) target;
                SectionScope section = new SectionScope(table.context, table.tableContext, "", "", false);
                section.setTableScope(table);
                table.sections.add(section);
                SectionRow create = (SectionRow) SectionScope.addSection(section, SectionRow::new);
                create.setTitle(R.string.wizard_create_folder_description).setOnClick(v -> {
                    Bundle args = new Bundle();
                    args.putBoolean("key_is_create", true);
                    fragment.activity.addFragmentToContainer(new AddFolderDialogFragment(), args, Config.defaultRequestCode());
                });
                SectionRow link = (SectionRow) SectionScope.addSection(section, SectionRow::new);
                link.setTitle(R.string.enter_a_key_or_link).setOnClick(v ->
                        fragment.activity.addFragmentToContainer(new EnterLinkFragment(), null, Config.defaultRequestCode()));
                SectionRow scan = (SectionRow) SectionScope.addSection(section, SectionRow::new);
                scan.setTitle(R.string.wizard_scan_qr_description).setOnClick(v ->
                        PermissionManager.getInstance().requestPermission(PermissionType.CAMERA, false, new StorageCallback(fragment, 9)));
                return Unit.INSTANCE;
            }
        }
    }
}
