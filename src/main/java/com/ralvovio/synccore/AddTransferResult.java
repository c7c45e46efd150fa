/*
 * Pairs an error code with a transfer id. create fills both fields of a new instance.
 */
package com.ralvovio.synccore;

public class AddTransferResult {
    public int errorCode;
    public long transferId;

    public static AddTransferResult create(int errorCode, long transferId) {
        AddTransferResult result = new AddTransferResult();
        result.errorCode = errorCode;
        result.transferId = transferId;
        return result;
    }
}
