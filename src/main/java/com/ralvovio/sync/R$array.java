package com.ralvovio.sync;

/**
 * Generated array resource ids used by crash reporting build metadata.
 */
public final class R$array {
    public static final int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
    public static final int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
    public static final int com_google_firebase_crashlytics_build_ids_lib = 2130903042;
}
