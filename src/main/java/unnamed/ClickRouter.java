/*
 * Routes one click to one of two behaviours, chosen by the kind given at construction. For kind 0
 * the view is an ApprovalCell. Its presenter maps the cell to a list position, and that position
 * is used to look up an AccessRequestEntry through a SyncWorkRequest from the JOB_QUEUE locator.
 * The entry is then updated with its own requested access, and the owning screen is closed. Any
 * other kind treats the view as a SyncSwitch: it flips the switch and then runs the target
 * callback.
 */
package unnamed;

import android.view.View;

import com.ralvovio.sync.ui.fragment.ApprovalCell;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;

public final class ClickRouter implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 handles an approval cell, and every other value handles a
    * switch.
    */
   public final int kind;
   public final View view;
   /**
    * Used only by the switch branch, where it must be a NoArgFunction; the approval branch ignores
    * it.
    */
   public final Object target;

   public ClickRouter(View view, Object target, int kind) {
      this.kind = kind;
      this.view = view;
      this.target = target;
   }

   @Override
   public final void onClick(View clicked) {
      Object target = this.target;
      View view = this.view;
      switch (this.kind) {
      case 0: {
         ApprovalCell cell = (ApprovalCell) view;
         ApprovalPresenter presenter = cell.delegate;
         // A cell with no delegate, or one the presenter cannot place (position -1), is silently
         // ignored.
         if (presenter != null) {
            ApprovalPresenterImpl presenterImpl = (ApprovalPresenterImpl) presenter;
            int position = presenterImpl.positionOf(cell);
            if (position != -1) {
               AdapterListener item = presenterImpl.listener;
               AccessRequestData data;
               // The approval only runs when the presenter's listener is an AccessRequestData,
               // because its owner is closed afterwards.
               if (item instanceof AccessRequestData) {
                  data = (AccessRequestData) item;
               } else {
                  data = null;
               }

               if (data != null) {
                  ServiceLocator2 locator = SyncWorkRequest.JOB_QUEUE;
                  SyncWorkRequest lookupRequest = (SyncWorkRequest) locator.get();
                  AccessRequestEntry entry = (AccessRequestEntry) lookupRequest.run(new IndexedItemLookup(lookupRequest, position));
                  // A second request is taken from the locator for the update instead of reusing
                  // the one used for the lookup.
                  SyncWorkRequest updateRequest = (SyncWorkRequest) locator.get();
                  AccessType requestedAccess = entry.requestedAccess;
                  AccessRequestUpdater.update(updateRequest, entry, requestedAccess);
                  data.owner.close();
               }
            }
         }
         return;
      }
      default: {
         SyncSwitch syncSwitch = (SyncSwitch) view;
         NoArgFunction click = (NoArgFunction) target;
         // The switch is flipped before the callback runs, so the callback already sees the new
         // checked state.
         syncSwitch.setChecked(!syncSwitch.isChecked(), true);
         click.invoke();
         return;
      }
      }
   }
}
