package com.ralvovio.sync.landing;

/** The landing screen's other action (ClickListener kind 14): the progress screen shows. */
public final class LandingCallbacks {

    public final LandingHolder holder;

    public LandingCallbacks(LandingHolder holder) {
        this.holder = holder;
    }
}
