/*
 * Gets an instance ID token for the configured sender on a worker thread, logs that it arrived and
 * hands it to the sync library to send to the server. Any error while sending is swallowed, and a
 * failure to get the token is logged as an error. The refresh listener starts this service.
 */
package com.ralvovio.sync.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.ralvovio.synccore.uSyncLib;

import unnamed.CoroutineUtils;
import unnamed.Logger;

public class RegistrationIntentService extends IntentService {

    public static final String TAG = CoroutineUtils.tag("RegistrationIntentService");

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String senderId = "YOUR_GCM_SENDER_ID";
            String token = instanceID.getToken(senderId,
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

            Logger.info(TAG, "GCM Registration Token received");

            // A failure here, including an Error, is ignored, so it does not reach the outer
            // handler and is not logged.
            try {
                uSyncLib.sendRegIdToServer(token);
            } catch (Throwable ignored) {
            }
        } catch (Exception e) {
            Logger.error(TAG, "Failed to complete token refresh", e);
        }
    }
}
