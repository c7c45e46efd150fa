package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.uSyncLib;

/**
 * Mode 0 searches the model's node and stores the results on the model. Any other mode starts
 * watching the node's path.
 */
public final class NodeTask extends Lambda implements NoArgFunction {
   public final int mode;
   public final EntryListModel model;

   public NodeTask(EntryListModel model, int mode) {
      super(0);
      this.mode = mode;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         EntryListModel owner = this.model;
         SearchNode node = owner.node;
         long folderId = node.folderId;
         boolean enabled = owner.options.enabled;
         // Advanced search is on unless the preference is explicitly false.
         boolean advanced = AppPrefs.prefs.getBoolean("advanced_search", true);
         SyncEntry[] entries = uSyncLib.searchForEntries(folderId, node.path, enabled, node.query, advanced);
         // A null search result throws here instead of reaching setEntries.
         Intrinsics.checkNotNull(entries);
         owner.setEntries(entries);
         return entries;
      default:
         NodeId nodeId = this.model.node;
         uSyncLib.watchNode(nodeId.folderId, nodeId.path, true);
         return Unit.INSTANCE;
      }
   }
}
