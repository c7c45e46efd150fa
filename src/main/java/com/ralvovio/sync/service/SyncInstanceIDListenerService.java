/*
 * Starts RegistrationIntentService each time the instance ID token is refreshed, so that a new
 * token is fetched and sent to the server.
 */
package com.ralvovio.sync.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import unnamed.CoroutineUtils;

public class SyncInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = CoroutineUtils.tag("SyncInstanceIDListenerService");

    @Override
    public final void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
