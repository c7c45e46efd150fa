package com.ralvovio.sync;

/**
 * Generated string resource ids, including configuration values read by Firebase and Google
 * services at startup.
 */
public final class R$string {
    public static final int application_name = 2131886158;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886274;
    public static final int default_web_client_id = 2131886334;
    public static final int firebase_database_url = 2131886446;
    public static final int gcm_defaultSenderId = 2131886469;
    public static final int google_api_key = 2131886478;
    public static final int google_app_id = 2131886479;
    public static final int google_crash_reporting_api_key = 2131886480;
    public static final int google_storage_bucket = 2131886481;
    public static final int path_pause = 2131886854;
    public static final int path_play = 2131886855;
    public static final int project_id = 2131886894;
}
