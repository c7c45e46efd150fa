package com.ralvovio.sync;

/**
 * Generated layout resource ids; use the names, since the numbers change when layouts are added.
 */
public final class R$layout {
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
}
