/*
 * Click listener whose action number picks a network reaction for the controller's session.
 * Actions 0, 1 and 3 submit a NetworkStateRecord for the controller id with the any-network, Wi-Fi
 * or custom type, and action 1 then closes the controller. Action 2 records the active connection
 * as a custom network and submits an SSID for it. Any other action opens the system location
 * settings when location is off, or otherwise shows a background-location explanation dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.utils.LocationHelper;
import com.ralvovio.synccore.CoreNetworkType;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerHolder implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own cases in onClick; every other value takes the location branch.
     */
    public final int action;
    public final Controller2 controller;

    public ControllerHolder(Controller2 session2, int i) {
        this.action = i;
        this.controller = session2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NetworkHolder networkHolder = (NetworkHolder) NetworkHolder.lazyInstance.getValue();
                long j = this.controller.id;
                int type = CoreNetworkType.ANY_NETWORK.getType();
                Intrinsics.checkNotNullParameter(networkHolder, "<this>");
                // Actions 0 and 1 pass true as the record's flag and action 3 passes false; apart
                // from that, only the network type differs between them.
                NetworkHolder.submitJob(networkHolder, new NetworkStateRecord(j, type, true));
                return;
            case 1:
                NetworkHolder networkHolder2 = (NetworkHolder) NetworkHolder.lazyInstance.getValue();
                Controller2 session2 = this.controller;
                long j2 = session2.id;
                int type2 = CoreNetworkType.WIFI_NETWORK.getType();
                Intrinsics.checkNotNullParameter(networkHolder2, "<this>");
                NetworkHolder.submitJob(networkHolder2, new NetworkStateRecord(j2, type2, true));
                // The controller id is read and the job submitted before the controller is closed.
                session2.close();
                return;
            case 2:
                AppHolder appHolder = AppHolder.instance;
                // The application holder must be initialised first, or Kotlin's
                // uninitialized-property exception is thrown and nothing is submitted.
                if (appHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) appHolder.context).getSystemService("connectivity")).getActiveNetworkInfo();
                // Connected only when there is an active network that reports itself connected;
                // with no connection the branch only refreshes currentNetwork and submits nothing.
                boolean z = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                Controller2 session22 = this.controller;
                // Refreshed before the type check so the Wi-Fi branch can take the SSID from the
                // second element of this pair.
                session22.currentNetwork = FormatUtils.readNetwork(session22.activity);
                if (z) {
                    ServiceLocator2 serviceLocator2 = NetworkHolder.lazyInstance;
                    NetworkHolder networkHolder3 = (NetworkHolder) serviceLocator2.getValue();
                    long j3 = session22.id;
                    int type3 = CoreNetworkType.CUSTOM.getType();
                    Intrinsics.checkNotNullParameter(networkHolder3, "<this>");
                    NetworkHolder.submitJob(networkHolder3, new NetworkStateRecord(j3, type3, false));
                    // Ethernet and mobile connections have no SSID and get reserved marker names.
                    if (activeNetworkInfo.getType() == 9) {
                        NetworkHolder.submitSsidJob((NetworkHolder) serviceLocator2.getValue(), session22.id, "!__ethernet_!_");
                        return;
                    } else if (activeNetworkInfo.getType() == 0) {
                        NetworkHolder.submitSsidJob((NetworkHolder) serviceLocator2.getValue(), session22.id, "!__mobile_!_");
                        return;
                    } else if (activeNetworkInfo.getType() == 1) {
                        NetworkHolder.submitSsidJob((NetworkHolder) serviceLocator2.getValue(), session22.id, (String) session22.currentNetwork.getSecond());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                NetworkHolder networkHolder4 = (NetworkHolder) NetworkHolder.lazyInstance.getValue();
                long j4 = this.controller.id;
                int type4 = CoreNetworkType.CUSTOM.getType();
                Intrinsics.checkNotNullParameter(networkHolder4, "<this>");
                NetworkHolder.submitJob(networkHolder4, new NetworkStateRecord(j4, type4, false));
                return;
            default:
                // When location is off, the user is sent to the system location settings and no
                // dialog is shown.
                if (!LocationHelper.enabled) {
                    this.controller.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
                Controller2 session23 = this.controller;
                FragmentHostActivity fragmentHostActivity = session23.activity;
                StorageCallback storageCallback = new StorageCallback(this, 2);
                Intrinsics.checkNotNullParameter(fragmentHostActivity, "activity");
                AlertDialog.Builder builder = new AlertDialog.Builder(fragmentHostActivity);
                builder.setTitle(R.string.background_location_explanation_title);
                int sdk = Build.VERSION.SDK_INT;
                // API level 29 and above get a different message and positive caption; for
                // example, SDK 28 shows the pre-Q message with the allow caption.
                builder.setMessage(sdk >= 29 ? R.string.background_location_explanation_msg : R.string.background_location_explanation_msg_pre_q);
                // The positive button runs ClickAction with the activity and a StorageCallback
                // tied to this holder; the negative button uses DismissAction.
                builder.setPositiveButton(sdk >= 29 ? R.string.continue_caption : R.string.allow, new ClickAction(0, fragmentHostActivity, storageCallback));
                builder.setNegativeButton(R.string.cancel, new DismissAction(0));
                builder.show();
                return;
        }
    }
}
