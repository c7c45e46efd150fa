package com.ralvovio.sync;

/**
 * Generated boolean resource ids for configuration qualifiers.
 */
public final class R$bool {
    public static final int hasKitkat = 2131034114;
    public static final int tablet_big = 2131034117;
    public static final int tablet_layout_portrait = 2131034119;
}
