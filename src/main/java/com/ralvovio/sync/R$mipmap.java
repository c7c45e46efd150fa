package com.ralvovio.sync;

/**
 * Generated mipmap ids for the launcher icons.
 */
public final class R$mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_round = 2131689473;
}
