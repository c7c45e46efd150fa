/*
 * Builds the content of the access request dialog through one function object whose section index
 * picks what invoke does. The default branch fills a table with three items, and each item gets a
 * new instance with section 0, 1 or 3 as the builder of its content. Section 0 adds the folder and
 * requested-access rows, section 1 the user name, IP and fingerprint rows, and section 3 a
 * two-button row whose click handler is a section 2 instance. Every branch reads the request held
 * by the same owner dialog and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreWorker;

import java.util.List;

/**
 * Kotlin lambda of arity 1; the int given to the constructor is kept as section and chooses the
 * branch in invoke, so any value other than 0 to 3 runs the table builder.
 */
public final class AccessRequestSections extends Lambda<Object> implements ObjectFunction {
    public final int section;
    public final AccessRequestDialog owner;

    public AccessRequestSections(AccessRequestDialog somebody, int i) {
        super(1);
        this.section = i;
        this.owner = somebody;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AccessRequestDialog dialog = this.owner;
        switch (this.section) {
            case 0:
                // Sections 0, 1 and 3 are called with a SectionScope receiver, so any other
                // argument type makes this cast throw ClassCastException.
                SectionScope section = (SectionScope) obj;
                Intrinsics.checkNotNullParameter(section, "$this$section");
                String fnInfo = this.owner.request.folderName;
                Intrinsics.checkNotNullExpressionValue(fnInfo, "folderName");
                // Plain folder-name row with false in the fifth argument and no click handler.
                SectionUtils.addRow(section, R.string.folder, 0, 0, false, fnInfo, null, null, null, 462);
                AccessType rqAccess = this.owner.request.requestedAccess;
                Intrinsics.checkNotNullExpressionValue(rqAccess, "requestedAccess");
                int accessTypeRawPermission;
                // Each AccessType gets its own label; INVALID and any value not listed both fall
                // to the invalid-access string.
                switch (rqAccess) {
                    case NO_ACCESS:
                        accessTypeRawPermission = R.string.access_no_access;
                        break;
                    case READ_ONLY:
                        accessTypeRawPermission = R.string.access_read_only;
                        break;
                    case READ_WRITE:
                        accessTypeRawPermission = R.string.access_read_write;
                        break;
                    case OWNER:
                        accessTypeRawPermission = R.string.access_owner;
                        break;
                    case INVALID:
                        accessTypeRawPermission = R.string.access_invalid;
                        break;
                    default:
                        accessTypeRawPermission = R.string.access_invalid;
                        break;
                }

                // The label is resolved through the owner dialog, so the dialog must be able to
                // reach its resources when the section is built.
                String permProperty = dialog.getString(accessTypeRawPermission);
                Intrinsics.checkNotNullExpressionValue(permProperty, "getString(...)");
                // Unlike the folder row, the access row passes true in the fifth argument and a
                // click action, AccessRequestRowAction mode 0 on the same dialog.
                AccessRequestRowAction cListenerClick = new AccessRequestRowAction(this.owner, 0);
                SectionUtils.addRow(section, R.string.access, 0, 0, true, permProperty, null, null, cListenerClick, 214);

                return unit;

            case 1:
                SectionScope section_1 = (SectionScope) obj;
                Intrinsics.checkNotNullParameter(section_1, "$this$section");
                // The user name from the identity entry is shown under the email label.
                String usName = this.owner.request.userIdentityEntry.userName;
                Intrinsics.checkNotNullExpressionValue(usName, "userName");
                SectionUtils.addRow(section_1, R.string.email, 0, 0, false, usName, null, null, null, 462);
                AccessRequestEntry infoReq = this.owner.request;
                String matchIp = infoReq.ip;
                Intrinsics.checkNotNullExpressionValue(matchIp, "ip");
                // The IP row is given row action mode 1 on the owner dialog.
                SectionUtils.addRow(section_1, R.string.bs_ip_address, 0, 0, false, matchIp, null, null, new AccessRequestRowAction(this.owner, 1), 222);
                String fmtFing = infoReq.userIdentityEntry.fingerprint;
                // The raw fingerprint is formatted with the flag true before display, and the null
                // check applies to the formatted string, not the raw one.
                String formattedFp = FormatUtils.formatFingerprint(fmtFing, true);
                Intrinsics.checkNotNullExpressionValue(formattedFp, "formatFingerprint(...)");
                // The fingerprint row is given row action mode 2, so the three row actions in this
                // class use modes 0, 1 and 2.
                SectionUtils.addRow(section_1, R.string.bs_fingerprint, 0, 0, false, formattedFp, null, null, new AccessRequestRowAction(this.owner, 2), 222);
                return unit;
            case 2:
                // The argument is the chosen button of section 3, counted from 1: 1 (share) runs
                // the updater with the dialog's flag, and anything else (2, stop_share) queues an
                // AccessRequestJob with mode 5. The dialog closes in both cases.
                if (((Number) obj).intValue() == 1) {
                    SyncWorkRequest context = (SyncWorkRequest) SyncWorkRequest.holder.get();
                    AccessRequestUpdater.update(context, this.owner.request, this.owner.flag);
                } else {
                    SyncWorkRequest context = (SyncWorkRequest) SyncWorkRequest.holder.get();
                    AccessRequestEntry requestFlag = this.owner.request;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    Intrinsics.checkNotNullParameter(requestFlag, "request");
                    // The job is handed to CoreWorker together with a SyncJobRunnable in mode 2
                    // built on the shared SyncWorkRequest.
                    CoreWorker.INSTANCE.addJob(new AccessRequestJob(requestFlag, 5), new SyncJobRunnable(context, 2));
                }
                this.owner.close();

                return unit;
            case 3:
                SectionScope sctContext = (SectionScope) obj;
                Intrinsics.checkNotNullParameter(sctContext, "$this$section");
                // Two labels and two colours are passed in matching order, with a section 2
                // instance as the click handler.
                List<Integer> txtActions = CollectionsKt.listOf(Integer.valueOf(R.string.share), Integer.valueOf(R.string.stop_share));
                List<Integer> actColors = CollectionsKt.listOf(Integer.valueOf(-16738322), Integer.valueOf(-1751739));
                AccessRequestSections cListenerShare = new AccessRequestSections(this.owner, 2);
                ApprovalLayoutFunction content = new ApprovalLayoutFunction(txtActions, actColors, sctContext, cListenerShare, 1);
                PreferenceHolder section_result = (PreferenceHolder) SectionScope.addContent(sctContext, content);
                return unit;
            default:
                // Every section number not handled above lands here and is treated as the table
                // builder, so obj must be a TableScope.
                TableScope tbSection = (TableScope) obj;
                Intrinsics.checkNotNullParameter(tbSection, "$this$table");
                // The first two items pass a header string in the second argument; the third
                // passes 0 there and the remove-alert message in the third argument, with 12
                // instead of 14 as the last value.
                TableScope.addItem(tbSection, R.string.share_to, 0, new AccessRequestSections(this.owner, 0), 14);
                TableScope.addItem(tbSection, R.string.permissions, 0, new AccessRequestSections(this.owner, 1), 14);
                TableScope.addItem(tbSection, 0, R.string.share_alert_remove_message, new AccessRequestSections(this.owner, 3), 12);
                return unit;
        }
    }
}
