package com.ralvovio.sync;

/**
 * Generated attribute ids for play and pause view states.
 */
public final class R$attr {
    public static final int state_pause = 2130969609;
    public static final int state_play = 2130969610;
}
