/*
 * Carries a reduced set of folder fields (id, secret, folder, sync type, online peer count and
 * last completed sync) between processes as a Parcelable.
 */
package com.ralvovio.sync.service;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MasterFolderEntryCreator;

public class MasterFolderEntry implements Parcelable
{
    private long id;
    private String secret;
    private String folder;
    private int syncType;
    private int onlinePeers;
    private long lastSyncCompleted;
	
	public MasterFolderEntry() 
	{}
	
	/**
	 * Reads the fields in the exact order that writeToParcel writes them. Changing either order
	 * without the other shifts every later value.
	 */
	public MasterFolderEntry(Parcel parcel) 
	{
        id = parcel.readLong();
        secret = parcel.readString();
        folder = parcel.readString();
        syncType = parcel.readInt();
        onlinePeers = parcel.readInt();
        lastSyncCompleted = parcel.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
        dest.writeLong(id);
        dest.writeString(secret);
        dest.writeString(folder);
        dest.writeInt(syncType);
        dest.writeInt(onlinePeers);
        dest.writeLong(lastSyncCompleted);
	}
	
	public static final Parcelable.Creator CREATOR = new MasterFolderEntryCreator();
}
