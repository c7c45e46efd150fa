/*
 * One-argument function over a CoreController whose behaviour depends on kind. Kind 0 triggers a
 * network-change notification, and kinds 1 and 2 test the controller's listeners against a
 * NetworkState. Kind 3 notifies one extension with the controller, and any other kind only
 * null-checks its arguments and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class StateFunction extends Lambda implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final CoreController owner;

   public StateFunction(CoreController controller, int kind) {
      super(1);
      this.kind = kind;
      this.owner = controller;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(obj, "it");
            // The incoming value is only null-checked and is not passed on.
            CoreController.notifyNetworkChanged(owner, null, true, 1);
            return Unit.INSTANCE;
         case 1: {
            NetworkState networkState = (NetworkState) obj;
            Intrinsics.checkNotNullParameter(networkState, "state");
            Iterable iterable = owner.listeners;
            boolean z = true;
            // True only if every listener has the given state, so an empty collection gives true.
            if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
               Iterator iterator = iterable.iterator();

               while (iterator.hasNext()) {
                  if (((CoreExtension) iterator.next()).state != networkState) {
                     z = false;
                     break;
                  }
               }
            }
            return z;
         }
         case 2: {
            NetworkState networkState = (NetworkState) obj;
            Intrinsics.checkNotNullParameter(networkState, "state");
            Iterable iterable = owner.listeners;
            boolean z = false;
            // True as soon as any listener has the state, so an empty collection gives false.
            if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
               Iterator iterator = iterable.iterator();

               while (iterator.hasNext()) {
                  if (((CoreExtension) iterator.next()).state == networkState) {
                     return true;
                  }
               }
            }
            return z;
         }
         case 3: {
            CoreExtension networkListener = (CoreExtension) obj;
            Intrinsics.checkNotNullParameter(networkListener, "$this$notifyExtensions");
            networkListener.notifyListener(owner);
            return Unit.INSTANCE;
         }
         default: {
            CoreExtension networkListener = (CoreExtension) obj;
            Intrinsics.checkNotNullParameter(networkListener, "$this$notifyExtensions");
            // Returns Unit without calling the extension; the controller's state is only
            // null-checked.
            Intrinsics.checkNotNullParameter(owner.state, "status");
            return Unit.INSTANCE;
         }
      }
   }
}
