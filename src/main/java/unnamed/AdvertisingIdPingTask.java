/*
 * Background task that reads the device's advertising id and limit-ad-tracking flag, sends them
 * with the package name, app version and OS release in a GET to a fixed remarketing URL, and
 * returns the HTTP status. onPostExecute logs that status on the main thread. Any exception along
 * the way is printed and the result stays 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public final class AdvertisingIdPingTask extends AsyncTask<Void, Void, Integer> {
    private static final String REMARKETING_URL = "https://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID/";

    @Override
    public final Integer doInBackground(Void... params) {
        // 0 means no status was read, since every failure skips the assignment and falls through
        // to the return.
        int responseCode = 0;
        
        try {
            AppHolder holder = AppHolder.instance;
            // AppHolder.instance must be set before execute; if it is null, the Intrinsics call
            // throws, the catch below takes it, and the task returns 0. The same check repeats
            // before each later use.
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            
            // This call blocks on the platform advertising id service and may not run on the main
            // thread, which is why it sits in doInBackground.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo((Context) holder.context);
            String advertisingId = adInfo.getId();
            boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
            
            URL url = new URL(REMARKETING_URL);
            Locale locale = Locale.US;
            
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");

            AppHolder holder2 = AppHolder.instance;
            if (holder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }

            // setRequestProperty sends each value as an HTTP request header; the URL carries no
            // query string.
            conn.setRequestProperty("bundleid", ((Context) holder2.context).getPackageName());
            conn.setRequestProperty("rdid", advertisingId);
            conn.setRequestProperty("idtype", "advertisingid");
            // 1 when the user has limited ad tracking, otherwise 0.
            conn.setRequestProperty("lat", isLimitAdTrackingEnabled ? "1" : "0");
            conn.setRequestProperty("remarketing_only", "1");

            AppHolder holder3 = AppHolder.instance;
            if (holder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }

            PackageManager packageManager = ((Context) holder3.context).getPackageManager();
            AppHolder holder4 = AppHolder.instance;
            if (holder4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }

            PackageInfo packageInfo = packageManager.getPackageInfo(((Context) holder4.context).getPackageName(), 0);
            String versionName = packageInfo.versionName;
            conn.setRequestProperty("appversion", versionName);

            conn.setRequestProperty("usage_tracking_enabled", "1");
            String osVersion = Build.VERSION.RELEASE;
            conn.setRequestProperty("osversion", osVersion);
            
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);
            // Connect and read each give up after 5000 ms, throwing an exception that leads to a
            // result of 0.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            
            // OPEN CONNECTION TO GET RESPONSE
            responseCode = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseCode;
    }

    @Override
    public final void onPostExecute(Integer responseCode) {
        Logger.log(PingLogTags.TAG, "Remarketing Ping response code: %d", responseCode);
    }
}
