package com.ralvovio.sync;

/**
 * Generated dimension resource ids; values are assigned at build time.
 */
public final class R$dimen {
    public static final int menu_top_padding = 2131165815;
    public static final int notification_bar_height = 2131166031;
}
