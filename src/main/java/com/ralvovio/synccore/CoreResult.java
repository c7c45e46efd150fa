/*
 * Immutable pair of a numeric code and a message. The static create and Companion.create both just
 * build a new instance, with no check on either value.
 */
package com.ralvovio.synccore;

public final class CoreResult {
    public static final Companion Companion = new Companion();
    private final int code;
    private final String msg;

    public CoreResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public static final CoreResult create(int code, String msg) {
        return CoreResult.Companion.create(code, msg);
    }

    public static final class Companion {
        private Companion() {
        }

        public final CoreResult create(int code, String msg) {
            return new CoreResult(code, msg);
        }
    }

}
