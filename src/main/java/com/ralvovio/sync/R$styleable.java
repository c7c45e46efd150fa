package com.ralvovio.sync;

/**
 * Attribute index constants must match positions in the PlayPauseState array.
 */
public final class R$styleable {
    public static final int PlayPauseState_state_pause = 0;
    public static final int PlayPauseState_state_play = 1;
    public static final int[] PlayPauseState = {2130969609, 2130969610};
}
