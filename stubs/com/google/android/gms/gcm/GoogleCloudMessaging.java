package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm's GoogleCloudMessaging, which the registry does not serve (the
 * push service is not rebuilt): only the scope constant the app asks its token for.
 */
public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
