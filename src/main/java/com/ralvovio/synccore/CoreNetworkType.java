/*
 * Network types, each with an integer code, which resolve maps back to a constant.
 */
package com.ralvovio.synccore;

public enum CoreNetworkType {
    ANY_NETWORK(0),
    MOBILE_NETWORK(1),
    WIFI_NETWORK(2),
    WIRED_NETWORK(3),
    CUSTOM(9);

    int code;

    CoreNetworkType(int code) {
        this.code = code;
    }

    public int getType() {
        return code;
    }

    public static CoreNetworkType resolve(int code) {
        // Codes 0 to 3 match their ordinals, so they are indexed directly. Larger codes are
        // searched, so 9 gives CUSTOM and 5 gives ANY_NETWORK. A negative code throws.
        if (code <= 3) {
            return values()[code];
        }
        for (CoreNetworkType t : values()) {
            if (t.getType() == code) {
                return t;
            }
        }
        return ANY_NETWORK;
    }
}
