package com.ralvovio.sync;

/**
 * Generated color resource id for the launcher icon background.
 */
public final class R$color {
    public static final int ic_launcher_background = 2131099782;
}
