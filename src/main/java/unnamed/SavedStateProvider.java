/*
 * Builds a Bundle of saved state for its owner, chosen by kind. Kind 0 treats the owner as the
 * activity and writes its result registry's map values, map keys, launched keys and a copy of its
 * pending results under fixed keys. Any other kind hands the owner to StateRegistry.saveState.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public final class SavedStateProvider implements BundleProvider {
   public final int kind;
   public final Object owner;

   public SavedStateProvider(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Bundle getExtras() {
      Object target = this.owner;
      Bundle bundle;
      switch(this.kind) {
      case 0:
         androidx.activity.a activity = (androidx.activity.a)target;
         activity.getClass();
         bundle = new Bundle();
         androidx.activity.result.a registry = activity.o;
         registry.getClass();
         HashMap registeredKeys = registry.b;
         // The values and the keys come from the same unchanged HashMap, whose two views iterate
         // in matching order, so each code lines up with its key by index.
         bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registeredKeys.values()));
         bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registeredKeys.keySet()));
         bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.d));
         // A clone is stored, so later changes to the pending-result bundle do not alter the saved
         // one.
         bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle)registry.g.clone());
         return bundle;
      default:
         bundle = StateRegistry.saveState((StateRegistry)target);
         return bundle;
      }
   }
}
