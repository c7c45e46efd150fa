package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Amazon Device Messaging's ADMMessageHandlerBase (the ADM library is not in the
 * registry; the push service is not rebuilt): an IntentService that hands the intents its
 * ADMMessageReceiver forwards to the hooks: a message (action ...intent.RECEIVE) to onMessage, a
 * registration result (action ...intent.REGISTRATION: "registration_id", "error" or
 * "unregistered") to onRegistered / onRegistrationError / onUnregistered. The hooks do nothing
 * unless a handler overrides them.
 */
public abstract class ADMMessageHandlerBase extends IntentService {
    public static final String ACTION_RECEIVE = "com.amazon.device.messaging.intent.RECEIVE";
    public static final String ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION";

    protected ADMMessageHandlerBase() {
        super("ADMMessageHandlerBase");
    }

    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    protected void onMessage(Intent intent) {
    }

    protected void onRegistered(String registrationId) {
    }

    protected void onRegistrationError(String errorId) {
    }

    protected void onUnregistered(String registrationId) {
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(intent);
        } else if (ACTION_REGISTRATION.equals(intent.getAction())) {
            if (intent.hasExtra("error")) {
                onRegistrationError(intent.getStringExtra("error"));
            } else if (intent.hasExtra("unregistered")) {
                onUnregistered(intent.getStringExtra("unregistered"));
            } else if (intent.hasExtra("registration_id")) {
                onRegistered(intent.getStringExtra("registration_id"));
            }
        }
    }
}
