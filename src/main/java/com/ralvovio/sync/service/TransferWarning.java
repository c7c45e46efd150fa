/*
 * Describes one warning attached to a transfer: its id, type, update time, whether it is ignored
 * and a count. It also turns the type into a localized title. create maps the integer type to a
 * WarningType constant and scales the time before storing it.
 */
package com.ralvovio.sync.service;

import android.content.Context;

import com.ralvovio.sync.R;

import unnamed.WarningType;

public class TransferWarning {
    private int id;
    private WarningType warningType;
    private long lastUpdated;
    private boolean isIgnored;
    private int size;

    public static TransferWarning create(int id, int warningType, long lastUpdated, boolean isIgnored, int size) {
        TransferWarning warning = new TransferWarning();
        warning.id = id;
        // The type is an ordinal; a value outside WarningType's range throws
        // ArrayIndexOutOfBoundsException.
        warning.warningType = WarningType.values()[warningType];
        // The given value is multiplied by 1000 before it is stored, so getLastUpdated returns
        // 1000 times it, and 5 becomes 5000.
        warning.lastUpdated = (long) (lastUpdated) * 1000;
        warning.isIgnored = isIgnored;
        warning.size = size;
        return warning;
    }

    public WarningType getWarningType() {
        return warningType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public boolean isIgnored() {
        return isIgnored;
    }

    public int getSize() {
        return size;
    }

    public int getId() {
        return id;
    }

    /**
     * Conflict and locked-file titles insert the count as text. Modified, invalidated and
     * time-difference titles pick a plural form by the count, so 1 and 5 can read differently. The
     * other listed types use fixed strings, and any unlisted type gets the unknown-warning text.
     */
    public String getTitle(Context context) {
        switch (getWarningType()) {

            case CONFLICT: {
                return context.getString(R.string.warning_file_conflict, Integer.toString(getSize()));
            }
            case LOCKED_FILES: {
                return context.getString(R.string.warning_locked_files, Integer.toString(getSize()));
            }
            case MODIFIED_FILES: {
                return context.getResources().getQuantityString(R.plurals.warning_modified_files, getSize(), Integer.toString(getSize()));
            }
            case INVALIDATED_FILES: {
                return context.getResources().getQuantityString(R.plurals.warning_invalidated_files, getSize(), Integer.toString(getSize()));
            }
            case TIME_DIFF: {
                return context.getResources().getQuantityString(R.plurals.warning_time_diff, getSize(), Integer.toString(getSize()));
            }
            case NO_SOURCE: {
                return context.getString(R.string.warning_no_source);
            }
            case PERMISSIONS_FAILED_FILES: {
                return context.getString(R.string.warning_permissions_failed_files);
            }
            case NO_ONLINE_PEERS: {
                return context.getString(R.string.hint_offline);
            }
            case TRACKER_ERROR: {
                return context.getString(R.string.warning_tracker_error);
            }
            default: {
                return context.getString(R.string.warning_unknown);
            }
        }
    }
}
