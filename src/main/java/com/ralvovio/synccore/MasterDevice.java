/*
 * Describes a device listed for linking or syncing, with its space figures, type, sync level and
 * linking status. The no-argument constructor builds a placeholder stub; create fills in a real
 * device and clears the stub flag. Devices are equal when their ids match, and update copies fresh
 * data into an existing object.
 */
package com.ralvovio.synccore;

import unnamed.RepositoryResult;

public class MasterDevice implements RepositoryResult {
	private boolean checked;
	private long freeSpace;
	private boolean isOnline;
	private boolean isSelf;
	private boolean isStub;
	private LinkingStatus status;
	private SyncLevel syncLevel;
	private long totalSpace;
	private DeviceType type;

	protected String id;
	private String name;

	public enum DeviceType {
		NONE,
		AOD,
		DESKTOP,
		MOBILE
	}

	public enum LinkingStatus {
		CONNECTING,
		FAILED
	}

	public enum SyncLevel {
		NONE(-1),
		DISCONNECTED(0),
		CONNECTED(1),
		SYNCED(2);

		private int level;

		SyncLevel(int i) {
			this.level = i;
		}

		/**
		 * Matches by stored level, not ordinal: of(2) gives SYNCED, of(-1) or any unknown value
		 * such as 7 gives NONE.
		 */
		public static SyncLevel of(int i) {
			for (SyncLevel syncLevel1 : values()) {
				if (i == syncLevel1.level) {
					return syncLevel1;
				}
			}
			return NONE;
		}
	}

	public static MasterDevice create(
			boolean isSelf,
			boolean isOnline,
			String id,
			String name,
			long freeSpace,
			long totalSpace,
			int currentDeviceType,
			int level) {
		MasterDevice device = new MasterDevice();
		// create starts from the stub constructor, so status stays CONNECTING unless setStatus
		// changes it.
		device.isStub = false;
		device.id = id;
		device.name = name;
		device.isSelf = isSelf;
		device.isOnline = isOnline;
		device.freeSpace = freeSpace;
		device.totalSpace = totalSpace;
		// currentDeviceType is an ordinal into DeviceType; a value outside it throws
		// ArrayIndexOutOfBoundsException.
		device.type = DeviceType.values()[currentDeviceType];
		device.syncLevel = SyncLevel.of(level);
		return device;
	}

	public MasterDevice() {
		this.isOnline = false;
		this.status = LinkingStatus.CONNECTING;
		// Every stub has the same id, so any two stubs are equal and share a hash code.
		this.id = "stub";
		this.isStub = true;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		return this.id.equals(((MasterDevice) obj).id);
	}

	public String getDeviceName() {
		return this.name;
	}

	public long getFreeSpace() {
		return this.freeSpace;
	}

	public String getId() {
		return this.id;
	}

	public long getIdentifier() {
		return (long) this.id.hashCode();
	}

	public LinkingStatus getStatus() {
		return this.status;
	}

	public SyncLevel getSyncLevel() {
		return this.syncLevel;
	}

	public long getTotalSpace() {
		return this.totalSpace;
	}

	public DeviceType getType() {
		return this.type;
	}

	public int hashCode() {
		return this.id.hashCode();
	}

	public boolean isAod() {
		// True only when the sync level is SYNCED.
		return this.syncLevel == SyncLevel.SYNCED;
	}

	public boolean isChecked() {
		return this.checked;
	}

	public boolean isOnline() {
		return this.isOnline;
	}

	public boolean isSelf() {
		return this.isSelf;
	}

	public boolean isStub() {
		return this.isStub;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDeviceName(String name) {
		this.name = name;
	}

	public void setIsStub(boolean isStub) {
		this.isStub = isStub;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setStatus(LinkingStatus linkingStatus) {
		this.status = linkingStatus;
	}

	/**
	 * obj must be a MasterDevice or the cast throws; id, isSelf, isStub, status and checked keep
	 * their current values, and the method always returns true.
	 */
	public boolean update(Object obj) {
		MasterDevice mdObj = (MasterDevice) obj;
		this.name = mdObj.name;
		this.isOnline = mdObj.isOnline;
		this.freeSpace = mdObj.freeSpace;
		this.totalSpace = mdObj.totalSpace;
		this.type = mdObj.type;
		this.syncLevel = mdObj.syncLevel;
		return true;
	}
}
