/*
 * Holds per-folder sync options, five boolean switches and a list of known hosts kept as
 * "host:port" strings, and carries them across Android Parcel boundaries. addHost and removeHost
 * rebuild the array on every change, with null standing for an empty list. writeToParcel and the
 * Parcel constructor must write and read the fields in the same order: five bytes, then the string
 * array.
 */
package com.ralvovio.sync.service;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FolderAdvancedSettingsCreator;

public class FolderAdvancedSettings implements Parcelable {
    public boolean useArchive;
    public boolean overwriteChangedFiles;
    public boolean useRelayServer ;
    public boolean useTrackerServer;
    public boolean searchLAN;
    public String[] knownHosts;

    /**
     * The port must parse as an int within 0 to 65535 and the host must be non-null and non-empty,
     * or false is returned and nothing changes. The stored entry uses the port text as given, so
     * host "nas" with port "8080" is appended as "nas:8080"; duplicates are not checked.
     */
    public boolean addHost(String host, String port){
        int PORT;
        try {
            PORT = Integer.parseInt(port);
        } catch (Exception e) {
            return false;
        }
        if (host == null || host.isEmpty() || PORT < 0 || PORT > 65535)
            return  false;

        if (knownHosts == null){
            knownHosts = new String[]{host + ":" + port};
        } else {
            String [] allHosts = new String[knownHosts.length + 1];
            System.arraycopy(knownHosts, 0, allHosts, 0, knownHosts.length);
            allHosts[knownHosts.length] = host + ":" + port;
            knownHosts = allHosts;
        }
        return true;
    }

    /**
     * position is an index into knownHosts; removing the only remaining entry sets the list back
     * to null instead of leaving an empty array.
     */
    public void removeHost(int position) {
        if (knownHosts == null){
            return;
        } else if (knownHosts.length == 1) {
            knownHosts = null;
        } else {
            String [] allHosts = new String[knownHosts.length - 1];
            // Copies the entries before position, then those after it shifted down by one, so
            // removing position 1 from [a, b, c] gives [a, c].
            System.arraycopy(knownHosts, 0, allHosts, 0, position);
            System.arraycopy(knownHosts, position + 1, allHosts, position, knownHosts.length - position - 1);
            knownHosts = allHosts;
        }
    }

    public static FolderAdvancedSettings create(boolean useArchive, boolean overwriteChangedFiles, boolean useRelayServer, boolean useTrackerServer, boolean  searchLAN, String[] knownHosts) {
        FolderAdvancedSettings settings = new FolderAdvancedSettings();
        settings.useArchive = useArchive;
        settings.overwriteChangedFiles = overwriteChangedFiles;
        settings.useRelayServer = useRelayServer;
        settings.useTrackerServer = useTrackerServer;
        settings.searchLAN = searchLAN;
        settings.knownHosts = knownHosts;
        return settings;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new FolderAdvancedSettingsCreator();

    public FolderAdvancedSettings() {

    }

    public FolderAdvancedSettings(Parcel in) {
        useArchive = in.readByte() != 0;
        overwriteChangedFiles = in.readByte() != 0;
        useRelayServer = in.readByte() != 0;
        useTrackerServer = in.readByte() != 0;
        searchLAN = in.readByte() != 0;
        // Must stay last to match the order in which writeToParcel writes the fields.
        knownHosts = in.createStringArray();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte)(useArchive ? 1 : 0));
        dest.writeByte((byte)(overwriteChangedFiles ? 1 : 0));
        dest.writeByte((byte)(useRelayServer ? 1 : 0));
        dest.writeByte((byte)(useTrackerServer ? 1 : 0));
        dest.writeByte((byte)(searchLAN ? 1 : 0));
        dest.writeStringArray(knownHosts);
    }
}
