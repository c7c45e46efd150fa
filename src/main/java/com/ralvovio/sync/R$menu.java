package com.ralvovio.sync;

/**
 * Generated menu resource ids for toolbar and context menus.
 */
public final class R$menu {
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
