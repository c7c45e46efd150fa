/*
 * Describes one device taking part in a shared folder: its identity, transfer counters, speeds,
 * status and connection details. Entries are built from raw numbers by create, refreshed in place
 * by update, and compared by id alone. getProgress keeps running totals between calls, so the
 * progress shown depends on the sequence of upDiff values it has observed.
 */
package com.ralvovio.synccore;

import unnamed.SearchResult;

public class FolderPeerEntry extends Peer implements SearchResult {
	public String id;
	private ConnectionType connectionType;
	private boolean isSelf;
	private boolean isOnline;
	private boolean isSyncing;
	public long downDiff;
	public long downloadSpeed;
	public long lastSeenTime;
	public long lastSyncCompleted;
	private long maxUpDiff;
	public String name;
	private long prevUpDiff;
	private int rtt;
	public long upDiff;
	public long uploadSpeed;

	public FolderPeerEntry() {
		this.isSelf = false;
	}

	/**
	 * Raw status and connection values are enum ordinals; one outside the enum's range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static FolderPeerEntry create(
			String id,
			String name,
			boolean isSelf,
			int peerStatusRaw,
			long upDiff,
			long downDiff,
			long uploadSpeed,
			long downloadSpeed,
			long lastSyncCompleted,
			long lastSeenTime,
			boolean isSyncing,
			int conType,
			int rtt) {
		FolderPeerEntry entry = new FolderPeerEntry();
		entry.id = id;
		entry.name = name;
		entry.isSelf = isSelf;
		entry.peerStatus = PeerStatus.values()[peerStatusRaw];
		entry.upDiff = upDiff;
		entry.downDiff = downDiff;
		entry.uploadSpeed = uploadSpeed;
		entry.downloadSpeed = downloadSpeed;
		entry.lastSyncCompleted = lastSyncCompleted;
		entry.lastSeenTime = lastSeenTime;
		// isOnline is derived once here; later setPeerStatus calls do not recompute it.
		entry.isOnline = entry.peerStatus != PeerStatus.PEER_OFFLINE;
		entry.isSyncing = isSyncing;
		entry.connectionType = ConnectionType.values()[conType];
		entry.rtt = rtt;
		return entry;
	}

	/**
	 * Leaves peerStatus and connectionType unset and isSyncing false.
	 */
	public FolderPeerEntry(String id, String name, long upDiff, long downDiff, long uploadSpeed, long lastSyncCompleted, boolean isOnline) {
		this.isSelf = false;
		this.id = id;
		this.name = name;
		this.upDiff = upDiff;
		this.downDiff = downDiff;
		this.uploadSpeed = uploadSpeed;
		this.lastSyncCompleted = lastSyncCompleted;
		this.isOnline = isOnline;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		FolderPeerEntry rtUTFolderPeerEntry = (FolderPeerEntry) obj;
		// Two entries with null ids count as equal, which matches hashCode returning 0 for them.
		return this.id != null ? this.id.equals(rtUTFolderPeerEntry.id) : rtUTFolderPeerEntry.id == null;
	}

	public ConnectionType getConnectionType() {
		return this.connectionType;
	}

	public long getDownDiff() {
		return this.downDiff;
	}

	public long getDownloadSpeed() {
		return this.downloadSpeed;
	}

	/**
	 * Integer division: upDiff 1000 at uploadSpeed 250 gives 4; a zero speed gives 0 instead of
	 * dividing.
	 */
	public long getETA() {
		if (this.uploadSpeed != 0) {
			return this.upDiff / this.uploadSpeed;
		}
		return 0;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Needs a non-null id; the int hash is widened to long.
	 */
	public long getIdentifier() {
		return this.id.hashCode();
	}

	public long getLastSeenTime() {
		return this.lastSeenTime;
	}

	public long getLastSyncCompleted() {
		return this.lastSyncCompleted;
	}

	public long getMaxUpDiff() {
		return this.maxUpDiff;
	}

	public String getName() {
		return this.name;
	}

	public long getPrevUpDiff() {
		return this.prevUpDiff;
	}

	/**
	 * Each call consumes the change since the previous call, so calling it more than once per
	 * refresh changes the totals. Trace: upDiff 200 gives max 200 and 0; then 50 gives 75; then
	 * 150 raises max to 300 and gives 50; then 0 resets max and gives 100.
	 */
	public float getProgress() {
		// Grow the total by any newly pending upload so progress is measured against everything queued so far
		if (this.upDiff > this.prevUpDiff) {
			this.maxUpDiff += this.upDiff - this.prevUpDiff;
		}
		this.prevUpDiff = this.upDiff;
		// Once nothing is pending, the running total restarts so the next batch is measured on its
		// own.
		if (this.upDiff == 0) {
			this.maxUpDiff = 0;
		}
		if (this.upDiff > 0) {
			return (100.0f - ((this.upDiff * 100.0f) / this.maxUpDiff));
		}
		return 100;
	}

	public int getRtt() {
		return this.rtt;
	}

	public long getUpDiff() {
		return this.upDiff;
	}

	public long getUploadSpeed() {
		return this.uploadSpeed;
	}

	public int hashCode() {
		return this.id != null ? this.id.hashCode() : 0;
	}

	public boolean isOnline() {
		return this.isOnline;
	}

	public boolean isSelf() {
		return this.isSelf;
	}

	public boolean isSyncing() {
		return this.isSyncing;
	}

	public void setPeerStatus(int i) {
		this.peerStatus = PeerStatus.values()[i];
	}

	/**
	 * Only the listed fields are copied; isSelf, isSyncing, connectionType, rtt and the progress
	 * totals keep their values, so getProgress continues across refreshes.
	 */
	public void update(FolderPeerEntry entry) {
		super.update(entry);
		this.name = entry.name;
		this.upDiff = entry.upDiff;
		this.downDiff = entry.downDiff;
		this.uploadSpeed = entry.uploadSpeed;
		this.lastSyncCompleted = entry.lastSyncCompleted;
		this.isOnline = entry.isOnline;
		this.lastSeenTime = entry.lastSeenTime;
	}
}
