/*
 * A zero-argument function whose work depends on mode. Mode 0 searches the node's folder with the
 * stored path and query, honours the "advanced_search" preference (default true), stores the
 * results on the node and returns them. Any other mode asks the sync library to watch the node's
 * path and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.uSyncLib;

public final class NodeTask extends Lambda<Object> implements NoArgFunction, Function0<Object> {
   public final int mode;
   public final TreeNode model;

   public NodeTask(TreeNode model, int mode) {
      super(0);
      this.mode = mode;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         TreeNode owner = this.model;
         // Mode 0 needs the node ID to be a SearchNodeId; any other type fails the cast.
         SearchNodeId node = (SearchNodeId) owner.nodeId;
         long folderId = node.folderId;
         boolean enabled = owner.enabled;
         boolean advanced = AppPrefs.prefs.getBoolean("advanced_search", true);
         SyncEntry[] entries = uSyncLib.searchForEntries(folderId, node.path, enabled, node.query, advanced);
         // A null search result throws a NullPointerException here, before the node is updated.
         Intrinsics.checkNotNull(entries);
         owner.updateEntries(entries);
         return entries;
      default:
         NodeId nodeId = this.model.nodeId;
         uSyncLib.watchNode(nodeId.folderId, nodeId.path, true);
         return Unit.INSTANCE;
      }
   }
}
