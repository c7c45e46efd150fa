/*
 * Pairs an error code with a transfer id so one call can return both; create fills a fresh
 * instance.
 */
package com.ralvovio.sync.utils;

public class AddTransferResult {

    public static AddTransferResult create(int errorCode, long transferId) {
        AddTransferResult ats = new AddTransferResult();
        ats.errorCode = errorCode;
        ats.transferId = transferId;
        return ats;
    }

    public int errorCode;
    public long transferId;
}
