/*
 * Builds the rows of an access-type picker from an AccessTypeDialog. An instance whose kind is not
 * 0 is applied to a TableScope. It adds one section titled with the choose_permissions string and
 * passes a fresh kind-0 builder for the same dialog as that section's content. The kind-0 builder
 * is then applied to the SectionScope and adds one row per entry in the dialog's accessTypes, in
 * list order. Each row is labelled by its type and marked selected when the type equals the
 * dialog's selectedType.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;

public final class AccessSectionBuilder extends Lambda<Object> implements ObjectFunction {
    /**
     * Chooses the branch in invoke: 0 fills a section with access rows, and any other value builds
     * the enclosing table section.
     */
    public final int kind;
    public final AccessTypeDialog model;

    public AccessSectionBuilder(AccessTypeDialog model, int kind) {
        super(1);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                SectionScope sectionScope = (SectionScope) object;
                Intrinsics.checkNotNullParameter(sectionScope, "$this$section");
                AccessTypeDialog model = this.model;
                // Rows follow the order of model.accessTypes, and an empty list leaves the section
                // without rows.
                for (AccessType accessType : model.accessTypes) {
                    Intrinsics.checkNotNullParameter(accessType, "type");
                    int textRes;
                    switch (accessType) {
                        case NO_ACCESS:
                            textRes = R.string.access_no_access;
                            break;
                        case READ_ONLY:
                            textRes = R.string.access_read_only;
                            break;
                        case READ_WRITE:
                            textRes = R.string.access_read_write;
                            break;
                        case OWNER:
                            textRes = R.string.access_owner;
                            break;
                        case INVALID:
                            textRes = R.string.access_invalid;
                            break;
                        // Any type outside the five listed cases falls back to the invalid-access
                        // label.
                        default:
                            textRes = R.string.access_invalid;
                            break;
                    }
                    // The enum constants are compared by identity, so only rows whose type is the
                    // selected constant are checked.
                    boolean selected = model.selectedType == accessType;
                    // Each row gets its own ListTask built from the dialog and this row's type, so
                    // each row's action is bound to that row's type.
                    SectionScope.addSection(sectionScope, new ColumnViewFactory(sectionScope, textRes, 0, 0, selected, true, "", "", "", new ListTask(2, model, accessType), R.drawable.ic_check_blue));
                }
                return Unit.INSTANCE;
            default:
                TableScope tableScope = (TableScope) object;
                Intrinsics.checkNotNullParameter(tableScope, "$this$table");
                // The nested builder is created with kind 0, so invoking it takes the section
                // branch above with the same model.
                TableScope.section(tableScope, R.string.choose_permissions, 0, new AccessSectionBuilder(this.model, 0), 14);
                return Unit.INSTANCE;
        }
    }
}
