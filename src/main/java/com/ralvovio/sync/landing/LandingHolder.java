package com.ralvovio.sync.landing;

import unnamed.FragmentHost;

/** Ties the landing screen's presenter and callbacks to the first-run screen they act on. */
public final class LandingHolder {

    public final FragmentHost fragmentHost;

    public LandingHolder(FragmentHost fragmentHost) {
        this.fragmentHost = fragmentHost;
    }
}
