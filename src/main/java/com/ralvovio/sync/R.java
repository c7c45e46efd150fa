package com.ralvovio.sync;

public final class R {

    /**
     * Generated array resource ids used by crash reporting build metadata.
     */
    public static final class array {
        public static final int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
        public static final int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
        public static final int com_google_firebase_crashlytics_build_ids_lib = 2130903042;
    }

    /**
     * Generated attribute ids for play and pause view states.
     */
    public static final class attr {
        public static final int state_pause = 2130969609;
        public static final int state_play = 2130969610;
    }

    /**
     * Generated boolean resource ids for configuration qualifiers.
     */
    public static final class bool {
        public static final int hasKitkat = 2131034114;
        public static final int tablet_big = 2131034117;
        public static final int tablet_layout_portrait = 2131034119;
    }

    /**
     * Generated color resource id for the launcher icon background.
     */
    public static final class color {
        public static final int bg_promo_border = 2131103360;
        public static final int ic_launcher_background = 2131099782;
        public static final int turquo_8 = 2131103232;
    }

    /**
     * Generated dimension resource ids; values are assigned at build time.
     */
    public static final class dimen {
        public static final int menu_top_padding = 2131165815;
        public static final int notification_bar_height = 2131166031;
    }

    /**
     * Generated drawable resource ids for icons, backgrounds and illustrations. They are assigned by
     * the resource build step, so code should reference the names, never these numbers, which can
     * change whenever resources are added or removed.
     */
    public static final class drawable {
        public static final int backgCCCCCC_corner = 0x7f080f80;
        public static final int icon_help_circle_48dp = 0x7f080f81;
        public static final int icon_tablet_help_circle_48dp = 0x7f080f82;
        public static final int backup_dialog_avatar = 2131234432;
        public static final int white_oval_bottom = 2131234433;
        public static final int add_folder = 2131230847;
        public static final int arrow_blue = 2131230848;
        public static final int backup = 2131230851;
        public static final int bell = 2131230853;
        public static final int bg_blue = 2131230854;
        public static final int bg_blue_darker = 2131230855;
        public static final int bg_disabled = 2131230856;
        public static final int bg_notification_count = 2131230857;
        public static final int bt_bg_blue = 2131230859;
        public static final int fab_blend = 2131230892;
        public static final int fab_blend_transparent = 2131230893;
        public static final int fab_blend_white = 2131230894;
        public static final int fab_ic_add = 2131230895;
        public static final int fab_label_background = 2131230896;
        public static final int fab_plus_pictogram = 2131230897;
        public static final int fi_background_bordered = 2131230898;
        public static final int fi_item_background = 2131230899;
        public static final int fi_item_background_bordered = 2131230900;
        public static final int file_folder_autosync = 2131230908;
        public static final int folder_downloads = 2131230912;
        public static final int folder_encrypted = 2131230913;
        public static final int folder_owner = 2131230914;
        public static final int folder_pending = 2131230915;
        public static final int folder_ss_encrypted = 2131230918;
        public static final int folder_ss_owner = 2131230919;
        public static final int ic_ab_back = 2131230925;
        public static final int ic_ab_share = 2131230927;
        public static final int ic_allowed_network = 2131230930;
        public static final int ic_approve_request = 2131230931;
        public static final int ic_backup_promo_photo = 2131230940;
        public static final int ic_backup_promo_video = 2131230941;
        public static final int ic_banner_share = 2131230942;
        public static final int ic_check = 2131230950;
        public static final int ic_check_small = 2131230953;
        public static final int ic_con_dev_nav = 2131230958;
        public static final int ic_download = 2131230965;
        public static final int ic_empty_state_logo = 2131230966;
        public static final int ic_es_file = 2131230969;
        public static final int ic_es_folder = 2131230970;
        public static final int ic_fab_enter_key = 2131230971;
        public static final int ic_fab_enter_key_gray = 2131230972;
        public static final int ic_fab_marker = 2131230973;
        public static final int ic_fab_new_backup = 2131230974;
        public static final int ic_fab_new_backup_gray = 2131230975;
        public static final int ic_fab_new_folder = 2131230976;
        public static final int ic_fab_new_folder_gray = 2131230977;
        public static final int ic_fab_scan_qr = 2131230978;
        public static final int ic_fi_clear = 2131230984;
        public static final int ic_fi_pause_small = 2131230988;
        public static final int ic_fi_remove = 2131230990;
        public static final int ic_file_down = 2131230994;
        public static final int ic_file_download = 2131230995;
        public static final int ic_file_up = 2131230998;
        public static final int ic_files_down = 2131230999;
        public static final int ic_files_up = 2131231000;
        public static final int ic_filter = 2131231001;
        public static final int ic_info_black = 2131231037;
        public static final int ic_info_down = 2131231038;
        public static final int ic_info_up = 2131231039;
        public static final int ic_launcher = 2131231044;
        public static final int ic_launcher_foreground = 2131231045;
        public static final int ic_launcher_large = 2131231046;
        public static final int ic_launcher_qr = 2131231047;
        public static final int ic_nd_folders = 2131231201;
        public static final int ic_nd_help = 2131231202;
        public static final int ic_nd_settings = 2131231203;
        public static final int ic_open_in = 2131231204;
        public static final int ic_pause = 2131231206;
        public static final int ic_pause_to_play_transition = 2131231208;
        public static final int ic_play = 2131231209;
        public static final int ic_play_pause_selector = 2131231210;
        public static final int ic_play_to_pause_transition = 2131231211;
        public static final int ic_preferences = 2131231212;
        public static final int ic_send = 2131231219;
        public static final int ic_send_gray = 2131231220;
        public static final int ic_share_white = 2131231222;
        public static final int ic_shared_links = 2131231223;
        public static final int landing_bg = 2131231244;
        public static final int landing_img_1 = 2131231245;
        public static final int landing_img_2 = 2131231246;
        public static final int landing_img_3 = 2131231247;
        public static final int landing_page_indicator_circle = 2131231248;
        public static final int logo_setup = 2131231252;
        public static final int nd_item_background = 2131231342;
        public static final int notification_large_icon_down = 2131231351;
        public static final int notification_large_icon_down_mini = 2131231352;
        public static final int notification_large_icon_up = 2131231353;
        public static final int ralvovio_logo = 2131231359;
        public static final int resume_down = 2131231360;
        public static final int resume_up = 2131231361;
        public static final int splash = 2131231368;
        public static final int sync_white_vector = 2131231375;
        public static final int sync_icon_notify = 2131234304;
        public static final int sync_logo = 2131234305;
        public static final int ic_share_remove = 0x7f080f00;
        public static final int selectable_transparent = 0x7f080f01;
        public static final int selectable_background_white_light_gray = 0x7f0811a1;
        public static final int ic_app_icon_alpha = 2131234315;
        public static final int backup_promo_screenshot_first_img = 2131234316;
        public static final int backup_promo_screenshot_warn_img = 2131234317;
        public static final int ic_notify_copy_folder = 2131234318;
        public static final int ic_notify_inbox = 2131234319;
        public static final int ic_transfer = 2131234320;
        public static final int white_circle_stroke = 2131234321;
        public static final int white_oval = 2131234322;
    }

    /**
     * Generated view id constants referenced by layouts and menus. Ids are assigned at build time and
     * reused across layouts, so a single name may identify views in several different screens; code
     * should always use the names.
     */
    public static final class id {
        public static final int next = 0x7f091400;
        public static final int panel = 0x7f091280;
        public static final int dim_area = 0x7f091281;
        public static final int TextLayout = 2131296270;
        public static final int add = 2131296328;
        public static final int advanced_preferences_container = 2131296331;
        public static final int auto_focus = 2131296348;
        public static final int backup = 2131296350;
        public static final int bottom_menu_container = 2131296358;
        public static final int bt_apply = 2131296368;
        public static final int bt_backup_container = 2131296369;
        public static final int bt_cancel = 2131296370;
        public static final int bt_feedback = 2131296371;
        public static final int bt_link = 2131296372;
        public static final int bt_rate = 2131296373;
        public static final int charging_check_interval = 2131296388;
        public static final int charging_enable = 2131296389;
        public static final int check_interval = 2131296390;
        public static final int checkbox = 2131296391;
        public static final int choose = 2131296393;
        public static final int connect = 2131296405;
        public static final int container = 2131296407;
        public static final int container_secret = 2131296408;
        public static final int content = 2131296409;
        public static final int decode = 2131296426;
        public static final int decode_failed = 2131296427;
        public static final int decode_succeeded = 2131296428;
        public static final int deep_sleep_preference_layout = 2131296430;
        public static final int delete = 2131296432;
        public static final int description = 2131296435;
        public static final int done = 2131296450;
        public static final int enable = 2131296469;
        public static final int encode_failed = 2131296470;
        public static final int encode_succeeded = 2131296471;
        public static final int enter_key = 2131296477;
        public static final int et_key = 2131296478;
        public static final int fab_back = 2131296482;
        public static final int fab_label = 2131296483;
        public static final int filter = 2131296490;
        public static final int folder = 2131296499;
        public static final int help = 2131296513;
        public static final int image_qr = 2131296527;
        public static final int landing_container = 2131296540;
        public static final int launch_product_query = 2131296541;
        public static final int line1 = 2131296547;
        public static final int line2 = 2131296548;
        public static final int line3 = 2131296549;
        public static final int line4 = 2131296550;
        public static final int line5 = 2131296551;
        public static final int list = 2131296553;
        public static final int listView = 2131296555;
        public static final int message = 2131296591;
        public static final int messageCharging = 2131296592;
        public static final int name = 2131296687;
        public static final int notification_bar_header = 2131296705;
        public static final int notifications = 2131296708;
        public static final int open_in = 2131296712;
        public static final int page_indicator_container = 2131296731;
        public static final int paste_key = 2131296738;
        public static final int path = 2131296739;
        public static final int pause = 2131296741;
        public static final int play = 2131296745;
        public static final int popup = 2131296747;
        public static final int preferences_container = 2131296750;
        public static final int progress = 2131296752;
        public static final int qr_container = 2131296755;
        public static final int quit = 2131296756;
        public static final int rename = 2131296761;
        public static final int restart_preview = 2131296764;
        public static final int return_scan_result = 2131296765;
        public static final int root = 2131296771;
        public static final int scan_qr = 2131296778;
        public static final int search_book_contents_failed = 2131296788;
        public static final int search_book_contents_succeeded = 2131296789;
        public static final int secret = 2131296799;
        public static final int setup_container = 2131296804;
        public static final int setup_sync_container = 2131296805;
        public static final int share_link = 2131296807;
        public static final int show_key = 2131296814;
        public static final int show_qr = 2131296815;
        public static final int slider_preference_layout = 2131296820;
        public static final int slider_preference_seekbar = 2131296821;
        public static final int static_layout = 2131296846;
        public static final int subfolder = 2131296850;
        public static final int sync_folder_files_container = 2131296854;
        public static final int sync_folders_container = 2131296855;
        public static final int textView1 = 2131296877;
        public static final int textView2 = 2131296878;
        public static final int toolbar = 2131296893;
        public static final int toolbar_path_view = 2131296894;
        public static final int tv_help = 2131296906;
        public static final int tv_notification_count = 2131296907;
        public static final int tv_tap_to_copy = 2131296908;
        public static final int tx_devices_header = 2131296909;
        public static final int tx_folder_name = 2131296910;
        public static final int tx_msg = 2131296911;
        public static final int unlink = 2131296915;
        public static final int view_pager = 2131296920;
        public static final int why = 2131296930;
        public static final int charging_check = 2131299840;
        public static final int charging_check_interval_spinner = 2131299841;
        public static final int charging_interval_description = 2131299842;
        public static final int seekBar = 2131299843;
        public static final int sleep_check_interval_spinner = 2131299844;
        public static final int open_with = 2131299845;
        public static final int fift_row = 2131299846;
        public static final int first_row = 2131299847;
        public static final int fourth_row = 2131299848;
        public static final int progress_bar = 2131299849;
        public static final int second_row = 2131299850;
        public static final int third_row = 2131299851;
        public static final int fragment_container = 2131299852;
    }

    /**
     * Generated layout resource ids; use the names, since the numbers change when layouts are added.
     */
    public static final class layout {
        public static final int activity_add_to_sync = 0x7f0c1280;
        public static final int add_folder_dialog = 2131492892;
        public static final int battery_dialog = 2131492893;
        public static final int checkbox = 2131492896;
        public static final int customspinneritem = 2131492898;
        public static final int deep_sleep_dialog = 2131492899;
        public static final int devices = 2131492915;
        public static final int devices_header = 2131492916;
        public static final int fab_label = 2131492917;
        public static final int folder_to_disconnect_item = 2131492918;
        public static final int folders_list = 2131492919;
        public static final int landing = 2131492920;
        public static final int landing_base = 2131492921;
        public static final int landing_description = 2131492922;
        public static final int landing_get_started_bt = 2131492923;
        public static final int landing_page = 2131492924;
        public static final int landing_page_indicator = 2131492925;
        public static final int landing_skip_bt = 2131492926;
        public static final int landing_title = 2131492927;
        public static final int link_devices_conflict = 2131492928;
        public static final int notification_button_layout = 2131492997;
        public static final int paste_master_key = 2131493011;
        public static final int review_passive = 2131493012;
        public static final int share_activity = 2131493017;
        public static final int show_master_key = 2131493018;
        public static final int show_master_qr = 2131493019;
        public static final int splash = 2131493020;
        public static final int ch_show_master_key = 2131496448;
    }

    /**
     * Generated menu resource ids for toolbar and context menus.
     */
    public static final class menu {
        public static final int action_bar = 2131623936;
        public static final int add_folder = 2131623937;
        public static final int add_to_sync = 2131623938;
        public static final int devices_menu = 2131623939;
        public static final int folder_advanced = 2131623943;
        public static final int master_folder_actions = 2131623945;
        public static final int my_device = 2131623946;
        public static final int scan_menu = 2131623948;
        public static final int transfer_list = 2131623949;
        public static final int video_player = 2131623950;
    }

    /**
     * Generated mipmap ids for the launcher icons.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    /**
     * Generated string resource ids, including configuration values read by Firebase and Google
     * services at startup.
     */
    public static final class string {
        public static final int for_finish_set_up = 0x7f1211a1;
        public static final int close = 2131886273;
        public static final int details = 2131886341;
        public static final int error = 2131886403;
        public static final int okay = 0x7f121280;
        public static final int secret_qr_subj = 0x7f121080;
        public static final int invite_by_qr = 0x7f121081;
        public static final int backup_promo_first_popup_yes_btn = 2131889792;
        public static final int share_folder_banner = 0x7f120f00;
        public static final int application_name = 2131886158;
        public static final int lib_failed_to_read_ext_settings = 2131890048;
        public static final int lib_storage_access_warning = 2131890049;
        public static final int lib_allow = 2131890050;
        public static final int lib_cancel = 2131890051;
        public static final int mig_importing_settings = 2131890052;
        public static final int mig_install_old_v = 2131890053;
        public static final int open_play_store = 2131890054;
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
        public static final int copy_files_into_sync_folder = 2131889688;
        public static final int copy_into_sync_folder = 2131889689;
        public static final int shared_file = 2131889690;
        public static final int shared_files = 2131889691;
        public static final int menu_change_fingerprint = 2131889692;
        public static final int menu_change_pull_token_title = 2131889693;
        public static final int menu_fingerprint = 2131889694;
        public static final int token_hint_canceled = 2131889695;
        public static final int masterkey = 2131889696;
        public static final int document_provider_message_empty = 2131889735;
        public static final int document_provider_message_error = 2131889736;
        public static final int backup_promo_first_popup_button = 2131889737;
        public static final int backup_promo_first_popup_header = 2131889738;
        public static final int backup_promo_first_popup_step_label = 2131889739;
        public static final int copy_folder_notification = 2131889740;
        public static final int copy_folders_notification = 2131889741;
        public static final int copy_progress = 2131889742;
        public static final int folders_copied = 2131889743;
        public static final int multiply_folders_copied = 2131889744;
    }

    /**
     * Attribute index constants must match positions in the PlayPauseState array.
     */
    /**
     * The styles StartActivity and SplashActivity set (the same resources as syncbase R.style).
     */
    public static final class style {
        public static final int Invisible = 2131951913;
        public static final int Splash = 2131952036;
        public static final int Theme_SyncTheme = 2131952284;
    }
    public static final class styleable {
        public static final int PlayPauseState_state_pause = 0;
        public static final int PlayPauseState_state_play = 1;
        public static final int[] PlayPauseState = {2130969609, 2130969610};
    }

    /**
     * Generated XML resource ids for configuration files.
     */
    public static final class xml {
        public static final int device_admin_sample = 2132082688;
        public static final int provider_paths = 2132082691;
        public static final int searchable = 2132082692;
    }
}
