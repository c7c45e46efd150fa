package com.ralvovio.sync.landing;

/**
 * The identity step's create button (ClickListener kind 13): setup is marked to finish and the
 * progress screen shows while the identity is made.
 */
public final class LandingPresenter {

    public final LandingHolder holder;

    public LandingPresenter(LandingHolder holder) {
        this.holder = holder;
    }
}
