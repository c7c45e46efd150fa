/*
 * Holds a total file count and an array of file names, built only through create and read through
 * getters; the array is kept as given, not copied.
 */
package com.ralvovio.sync.service;

public class TransferWarningInvalidatedFiles {
    private int totalFiles;
    private String[] files;

    public String[] getFiles() {
        return files;
    }

    public int getTotalFiles() {
        return totalFiles;
    }

    public static TransferWarningInvalidatedFiles create(int totalFiles, String[] files) {
        TransferWarningInvalidatedFiles invalidatedFiles = new TransferWarningInvalidatedFiles();
        invalidatedFiles.totalFiles = totalFiles;
        invalidatedFiles.files = files;
        return invalidatedFiles;
    }
}
