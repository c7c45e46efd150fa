/*
 * Subclass of SizedCache whose only behavior is passing the value 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import unnamed.SizedCache;

public final class zam extends SizedCache {
    public zam() {
        super(10);
    }
}
