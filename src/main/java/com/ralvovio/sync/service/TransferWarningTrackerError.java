/*
 * Describes a tracker error for display: an error code, IPv4 and IPv6 addresses, and a connection
 * type. create turns a numeric type into the ConnectionType enum and falls back to None when the
 * number is out of range. getString adds the address that matches the type in front of the error
 * text.
 */
package com.ralvovio.sync.service;

import android.content.Context;

import com.ralvovio.sync.R;

import java.util.Locale;

import unnamed.AccessRepository;
import unnamed.ConnectionType;

public class TransferWarningTrackerError {
    /**
     * The two error codes that ErrorToMessage maps to their own strings.
     */
    public final static int TRACKER_NOT_RESPONDING = 0x8001;
    public final static int TRACKER_CONNECTION_CLOSED = 0x8002;
    private int error = 0;
    private String ipv4;
    private String ipv6;
    private ConnectionType connectionType;

    /**
     * Any other code falls back to the unknown-error string followed by the decimal code; for
     * example, code 5 gives that string, a space, and "5".
     */
    public static String ErrorToMessage(Context context, int error) {
        switch (error) {
            case TRACKER_NOT_RESPONDING:
                return context.getString(R.string.invalid_tracker_not_responding);
            case TRACKER_CONNECTION_CLOSED:
                return context.getString(R.string.invalid_tracker_connection_closed);
        }

        return String.format("%s %s", context.getString(R.string.unknown_error), Integer.toString(error));
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public int getError() {
        return error;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }

    /**
     * The connection type is used as an index into ConnectionType.values(); a negative or
     * too-large value throws, which sets the type to None and reports the exception.
     */
    public static TransferWarningTrackerError create(int connectionType, int error, String ipv4, String ipv6) {
        TransferWarningTrackerError trackerError = new TransferWarningTrackerError();
        trackerError.error = error;
        trackerError.ipv4 = ipv4;
        trackerError.ipv6 = ipv6;

        try {
            trackerError.connectionType = ConnectionType.values()[connectionType];
        } catch (Exception e) {
            trackerError.connectionType = ConnectionType.None;
            AccessRepository.report(e);
        }
        return trackerError;
    }

    /**
     * IPv4 types show the IPv4 address and IPv6 types show the IPv6 one, with a UTP or TCP tag.
     * None and any other type show the unknown-address string in its place.
     */
    public String getString(Context context) {
        String string;
        String error = ErrorToMessage(context, getError());

        switch (getConnectionType()) {
            case UTPv4:
                string = String.format(Locale.US, "(%s/UTP)  %s", getIpv4(), error);
                break;
            case TCPv4:
                string = String.format(Locale.US, "(%s/TCP)  %s", getIpv4(), error);
                break;
            case UTPv6:
                string = String.format(Locale.US, "(%s/UTP)  %s", getIpv6(), error);
                break;
            case TCPv6:
                string = String.format(Locale.US, "(%s/TCP)  %s", getIpv6(), error);
                break;
            default:
                string = String.format(Locale.US, "(%s)  %s", context.getString(R.string.unknown_tracker_address), error);
                break;
        }

        return string;
    }


}
