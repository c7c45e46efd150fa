/*
 * Models a sync share link as a secret with an optional name, download name and type code, and
 * converts between that model and link strings. parse accepts strings that start with either sync
 * scheme or the web link prefix, taking the secret from host plus path and the other fields from
 * query parameters. toString writes back an rslsync link carrying only the n and dn parameters.
 * normalizeLink turns a web link's fragment into a query before parsing, and the Parcelable
 * members copy all four fields in a fixed order.
 */
package com.ralvovio.sync.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Pattern;

import unnamed.LinkTypeParser;

public class SyncLink implements Parcelable {
    public String secret;
    public String name;
    public int type;
    public String downloadName;

    private static final String anyLinkPattern =
            String.format("(%s|%s)://.*", "btsync", "rslsync");
    /**
     * Pattern.matches must match the whole string, so this accepts only links whose text right
     * after "://" begins with an uppercase M.
     */
    private static final String readOnlyLinkPattern =
            String.format("(%s|%s)://M.*", "btsync", "rslsync");
    /**
     * The dot in the host is escaped so it matches only a literal dot, and the part after '#' may
     * be anything.
     */
    private static final String webLinkPattern =
            String.format("(%s|%s|https)://link\\.share\\.example/#.*", "btsync", "rslsync");


    @Override
    public String toString() {
        if (TextUtils.isEmpty(secret))
            throw new NullPointerException("Secret is empty");

        boolean withName = !TextUtils.isEmpty(name);
        boolean withDownloadName = !TextUtils.isEmpty(downloadName);
        boolean withNameOrDownloadName = withName || withDownloadName;

        // Format string components:
        // %1$s - secret
        // %2$s - question mark (if we have either name or downloadName)
        // %3$s - name parameter
        // %4$s - separator (if we have both name and downloadName)
        // %5$s - downloadName parameter
        return String.format("rslsync://%1$s%2$s%3$s%4$s%5$s",
                new Object[] {secret, withNameOrDownloadName ? "?" : "",
                              formatParam(name, "n"),
                              withName && withDownloadName ? "&" : "",
                              formatParam(downloadName, "dn")});
    }


    private static String formatParam(String value, String formatString) {
        // A null or empty value yields an empty string, so a missing parameter leaves no "key="
        // text behind.
        return TextUtils.isEmpty(value) ? "" : String.format(formatString + "=%s", value);
    }


    public static SyncLink parse(String entry) {
        if (TextUtils.isEmpty(entry))
            throw new NullPointerException("Entry string is empty");

        // The prefix check runs on a lowercased copy, so the scheme and web prefix are matched
        // regardless of case.
        if (entry.toLowerCase().startsWith("btsync") ||
            entry.toLowerCase().startsWith("rslsync") ||
            entry.toLowerCase().startsWith("https://link.share.example/"))
        {
            Uri entryUri = Uri.parse(entry);

            SyncLink syncLink = new SyncLink();
            syncLink.secret = entryUri.getHost() + entryUri.getPath();
            if (TextUtils.isEmpty(syncLink.secret))
                throw new IllegalArgumentException("Secret is empty");

            syncLink.name = entryUri.getQueryParameter("n");
            syncLink.type = LinkTypeParser.parse(entryUri.getQueryParameter("t"));
            syncLink.downloadName = entryUri.getQueryParameter("dn");
            // A missing dn parameter becomes "unknown", so a parsed link always has a download
            // name, and toString then writes "dn=unknown".
            if (syncLink.downloadName == null)
                syncLink.downloadName = "unknown";

            return syncLink;
        }

        throw new IllegalArgumentException("Illegal string format");
    }


    public static boolean isWebLink(String entry) {
        String pattern = "https://link.share.example/";
        // Unlike parse, this prefix test is case-sensitive.
        return entry.startsWith(pattern);
    }


    public static boolean isValidLink(String entry) {
        return Pattern.matches(anyLinkPattern, entry);
    }


    public static boolean isReadOnlyLink(String entry) {
        return Pattern.matches(readOnlyLinkPattern, entry);
    }


    // Web links carry their parameters after '#'; turn that into a query
    public static String normalizeLink(String entry) {
        if (Pattern.matches(webLinkPattern, entry) ||
            entry.startsWith("https://link.share.example/#"))
        {
            return entry.replace('#', '?');
        }
        else
            return entry;
    }


    public static boolean isValidSecret(String secret) {
        // Only the length of 33 and the first character are checked; the remaining characters are
        // not inspected.
        return secret != null &&
            secret.length() == 33 &&
            (secret.startsWith("A") ||
             secret.startsWith("B") ||
             secret.startsWith("C") ||
             secret.startsWith("D") ||
             secret.startsWith("M") ||
             secret.startsWith("E") ||
             secret.startsWith("F"));
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is secret, name, downloadName, type; whatever reads this parcel must read
        // in the same order.
        dest.writeString(secret);
        dest.writeString(name);
        dest.writeString(downloadName);
        dest.writeInt(type);
    }


    public static final Parcelable.Creator<SyncLink> CREATOR = new Parcelable.Creator<SyncLink>() {
        @Override
        public SyncLink createFromParcel(Parcel in) {
            SyncLink syncLink = new SyncLink();
            // Fields are read as secret, name, downloadName, then type, mirroring writeToParcel.
            syncLink.secret = in.readString();
            syncLink.name = in.readString();
            syncLink.downloadName = in.readString();
            syncLink.type = in.readInt();
            return syncLink;
        }

        @Override
        public SyncLink[] newArray(int size) {
            return new SyncLink[size];
        }
    };
}
