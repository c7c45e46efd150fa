/*
 * Handles battery-changed broadcasts and ignores null intents and other actions. It builds a
 * BatteryState from the intent and posts event 11 to Analytics only when that state differs from
 * the one stored in StateHolder.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BatteryReceiver extends BroadcastReceiver {
    static {
        FormatUtils.setTag("BatteryReceiver");
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            return;
        }
        StateHolder stateHolder = (StateHolder) StateHolder.DEFAULT_STATE.get();
        BatteryState batteryState = new BatteryState(intent);
        // Repeated broadcasts with an equal state stop here, so nothing is stored or posted.
        if (batteryState.equals(stateHolder.state)) {
            return;
        }
        stateHolder.state = batteryState;
        Analytics.getInstance().post(11, stateHolder.state);
    }
}
