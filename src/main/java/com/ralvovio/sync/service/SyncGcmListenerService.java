/*
 * Handles incoming push messages by logging the sender and the text, then passing the numeric
 * msgid and the text to GcmMessages.show.
 */
package com.ralvovio.sync.service;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import unnamed.AccessRepository;
import unnamed.GcmMessages;
import unnamed.Logger;

public class SyncGcmListenerService extends GcmListenerService {

    @Override
    public final void onMessageReceived(String from, Bundle data) {
        try {
            String message = data.getString("message");

            Logger.debug("SyncGcmListenerService", "From: " + from);
            Logger.debug("SyncGcmListenerService", "Message: " + message);

            // A missing or non-numeric msgid makes Integer.valueOf throw; the exception is caught
            // below and reported.
            GcmMessages.show(getApplicationContext(), Integer.valueOf(data.getString("msgid")), message);
        } catch (Exception ex) {
            AccessRepository.reportException(ex);
        }
    }
}
