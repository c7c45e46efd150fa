package unnamed;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.PowerUserPreference;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Publishes the power user preferences: the app's own (given) followed by the core's, read on the
 * core's worker and posted as event 86 with the array.
 */
public final class PreferenceStore {
    public static void save(final PowerUserPreference[] preferences) {
        CoreWorker.INSTANCE.addJob(new Function0<Object>() {
            @Override
            public Object invoke() {
                ArrayList<PowerUserPreference> all = new ArrayList<>();
                if (preferences != null) {
                    all.addAll(Arrays.asList(preferences));
                }
                PowerUserPreference[] core = uSyncLib.getPowerUserPreferences();
                if (core != null) {
                    all.addAll(Arrays.asList(core));
                }
                return all.toArray(new PowerUserPreference[0]);
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object result) {
                Analytics.getInstance().post(86, result);
                return Unit.INSTANCE;
            }
        });
    }
}
