/*
 * Lists the three sort keys that SyncTreeSorting maps to comparators.
 */
package com.ralvovio.synccore;

public enum SyncTreeSortingCriteria {
    FILE_NAME,
    FILE_SIZE,
    DATE,
}
