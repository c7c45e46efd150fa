/*
 * Access levels. AccessRequestEntry.create picks constants by ordinal, so their order matters.
 */
package com.ralvovio.synccore;

public enum AccessType {
    INVALID,
    NO_ACCESS,
    READ_ONLY,
    READ_WRITE,
    OWNER,
    ENCRYPTED,
    ARCHIVE
}
