/*
 * Timer task whose action depends on kind. Kind 0 marks an identity store as timed out, and any
 * other kind leaves a splash screen for the next activity. The target object is cast to whatever
 * type the chosen kind expects.
 */
package unnamed;

import android.content.Intent;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.sync.migration.MigrationActivity;
import com.ralvovio.sync.ui.activity.SplashActivity;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
   public final int kind;
   public final Object target;

   public SplashTimerTask(Object obj, int i) {
      super();
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void run() {
       Object obj = target;
       switch (kind) {
           case 0: {
               IdentityStore identityStore = (IdentityStore) obj;
               identityStore.getClass();
               String str = IdentityStore.TAG;
               Logger.debug(str, "[onTimeExpired]");
               AccessRepository.log(3, str, "[onTimeExpired]");
               Logger.debug(str, "[fail]");
               // Sets state 2 and refreshes, then resets the listener if there is one and always
               // resets the fallback.
               identityStore.state = 2;
               identityStore.refresh();
               ViewDelegate observer = identityStore.listener;
               if (observer != null) {
                   observer.onReset();
               }
               identityStore.fallback.onReset();
               return;
           }
           default:
               AppComponent.getInstance();
               // Opens the migration screen when migration is needed and the main screen
               // otherwise, then finishes the splash activity in either case.
               if (AppComponent.needsMigration()) {
                   String str = FormatUtils.TAG;
                   ((SplashActivity) obj).startActivity(new Intent((SplashActivity) obj, MigrationActivity.class));
               } else {
                   String str = FormatUtils.TAG;
                   ((SplashActivity) obj).startActivity(new Intent((SplashActivity) obj, MainSyncActivity.class));
               }

               ((SplashActivity) obj).finish();
       }
   }
}
