/*
 * Represents a device in a device list, either a stub placeholder or a real device filled in by
 * create with name, space figures, type and sync level. Every instance starts from the no-arg
 * constructor as a stub with id "stub" and CONNECTING status, and create then clears the stub flag
 * and sets the real fields. update refreshes the descriptive fields from another instance, while
 * id, the self flag, status and the checked flag stay as they were. Equality and hashing use the
 * id only.
 */
package com.ralvovio.sync.service;

import unnamed.ConnectionStatus;
import unnamed.DeviceType;
import unnamed.SyncLevel;

public class MasterDevice
{
    private ConnectionStatus status;
    private boolean isOnline = false;

    private boolean isStub = false;
    /**
     * Stays "stub" unless create sets it, so all stubs compare equal to each other and share one
     * hash.
     */
    protected String id = "stub";

    private boolean isSelf;
    private String name;
    private long freeSpace;
    private long totalSpace;
    private DeviceType type;
    private SyncLevel syncLevel;


    /**
     * Selection flag changed only through setChecked; neither create nor update touches it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public MasterDevice() {
        isStub = true;
        this.status = ConnectionStatus.CONNECTING;
    }

    public ConnectionStatus getStatus(){
        return status;
    }

    public void setStatus(ConnectionStatus status) {
        this.status = status;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    public boolean isChecked(){
        return this.checked;
    }


    public boolean isOnline() {
        return isOnline;
    }


    public boolean isSelf() {
        return isSelf;
    }

    public void setIsStub(boolean stub){
        isStub = stub;
    }

    public boolean isStub() {
        return isStub;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * True only when the sync level is SYNCED.
     */
    public boolean isAod() {
        return syncLevel == SyncLevel.SYNCED;
    }

    public static MasterDevice create(boolean self,boolean online, String id, String name, long freeSpace, long totalSpace, int type, int syncLevel) {
        MasterDevice device = new MasterDevice();
        device.isStub = false;
        device.id = id;
        device.name = name;
        device.isSelf = self;
        device.isOnline = online;
        device.freeSpace = freeSpace;
        device.totalSpace = totalSpace;
        // type uses the int as an ordinal index into DeviceType.values(), while syncLevel goes
        // through SyncLevel.fromValue instead.
        device.type = DeviceType.values()[type];
        device.syncLevel = SyncLevel.fromValue(syncLevel);
        return device;
    }

    public String getDeviceName() {
        return name;
    }

    public void setDeviceName(String deviceName) {
        name = deviceName;
    }

    /**
     * Always returns true, whatever was copied.
     */
    public boolean update(MasterDevice device) {
        this.name = device.name;
        this.isOnline = device.isOnline;
        this.freeSpace = device.freeSpace;
        this.totalSpace = device.totalSpace;
        this.type = device.type;
        this.syncLevel = device.syncLevel;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MasterDevice that = (MasterDevice) o;

        return id.equals(that.id);

    }

    public long getFreeSpace() {
        return freeSpace;
    }
    public long getTotalSpace() {
        return totalSpace;
    }

    public DeviceType getType() {
        return type;
    }

    public SyncLevel getSyncLevel() {
        return syncLevel;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
