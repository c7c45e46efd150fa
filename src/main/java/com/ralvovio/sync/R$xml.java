package com.ralvovio.sync;

/**
 * Generated XML resource ids for configuration files.
 */
public final class R$xml {
    public static final int device_admin_sample = 2132082688;
    public static final int provider_paths = 2132082691;
    public static final int searchable = 2132082692;
}
