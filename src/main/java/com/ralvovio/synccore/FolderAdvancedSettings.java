/*
 * Holds a folder's advanced options and its list of known host:port strings. The list is replaced
 * by a new array on each add or remove, and it is null rather than empty when no hosts are left.
 */
package com.ralvovio.synccore;

import unnamed.Config;

public class FolderAdvancedSettings {
    public String[] knownHosts;
    public boolean overwriteChangedFiles;
    public boolean searchLAN;
    public boolean useArchive;
    public boolean useRelayServer;
    public boolean useTrackerServer;

    public static FolderAdvancedSettings create(
            boolean useArchive,
            boolean overwriteChangedFiles,
            boolean useRelayServer,
            boolean useTrackerServer,
            boolean searchLAN,
            String[] utKnownHostsList) {
        FolderAdvancedSettings entry = new FolderAdvancedSettings();
        entry.useArchive = useArchive;
        entry.overwriteChangedFiles = overwriteChangedFiles;
        entry.useRelayServer = useRelayServer;
        entry.useTrackerServer = useTrackerServer;
        entry.searchLAN = searchLAN;
        // The caller's array is stored as is, not copied, so later edits to it show here until
        // addHost or removeHost replaces it.
        entry.knownHosts = utKnownHostsList;
        return entry;
    }

    public boolean addHost(String host, String port) {
        int portNumber = 0;
        try {
            // Any parse failure, including null or non-numeric text, makes addHost return false
            // and leaves the list unchanged.
            portNumber = Integer.parseInt(port);
        } catch (Exception e) {
            return false;
        }
        // Only ports 0 to 65535 and a non-empty host are accepted; the stored text uses the port
        // string as passed, not the parsed number.
        if (host == null || host.isEmpty() || portNumber < 0 || portNumber > 65535)
            return false;
        if (this.knownHosts == null) {
            this.knownHosts = new String[1];
            this.knownHosts[0] = Config.join(host, ":", port);
        } else {
            // Grows by one slot: existing entries are copied, then the new host goes at the end.
            String[] temp = new String[this.knownHosts.length + 1];
            System.arraycopy(this.knownHosts, 0, temp, 0, this.knownHosts.length);
            temp[this.knownHosts.length] = Config.join(host, ":", port);
            this.knownHosts = temp;
        }
        return true;
    }

    /**
     * i must lie within the current array; with two or more hosts it is used to copy around the
     * removed slot.
     */
    public void removeHost(int i) {
        String[] hosts = this.knownHosts;
        if (hosts == null)
            return;
        // With a single host the list becomes null whatever i is.
        if (hosts.length == 1) {
            this.knownHosts = null;
            return;
        }
        String[] temp = new String[(hosts.length - 1)];
        System.arraycopy(this.knownHosts, 0, temp, 0, i);
        // For ["a","b","c"] and i = 1, the first copy takes "a", this one takes "c", giving
        // ["a","c"].
        System.arraycopy(this.knownHosts, i + 1, temp, i,
                (this.knownHosts.length - i) - 1);
        this.knownHosts = temp;
    }

    public FolderAdvancedSettings() {
    }
}
