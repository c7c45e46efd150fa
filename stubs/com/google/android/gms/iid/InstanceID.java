package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the play-services-iid InstanceID, which the registry does not serve: the id of this
 * app install, made once and kept in the app's preferences.
 */
public class InstanceID {
    private static InstanceID instance;
    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    public synchronized String getId() {
        String id = prefs.getString("|S|id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("|S|id", id).apply();
        }
        return id;
    }

    /**
     * The push token of this install for a sender and scope: made once per sender and scope, kept
     * in the app's preferences (no push server is reached).
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) {
        String key = "|T|" + authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
