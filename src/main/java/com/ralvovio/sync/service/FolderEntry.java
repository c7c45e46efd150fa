/*
 * Holds one sync folder's state (keys, path, peer counts, transfer differences, sizes, file counts
 * and flags) and carries it between processes as a Parcelable. writeToParcel and readFromParcel
 * handle the same fields in the same fixed order, so a field added to one must be added to the
 * other at the same position. folderStatus, pendingKey, isIndexing, isRemoteIndexing and syncState
 * are not parceled, so they come back at their defaults after a round trip. The id stays private
 * and is exposed only as a FolderId.
 */
package com.ralvovio.sync.service;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FolderEntryCreator;

public class FolderEntry implements Parcelable
{
    /**
     * Reachable only through getFolderId, where zero counts as invalid.
     */
    private long id;

    public String secret;
    public String folder;
    public int syncType;
    public long createTime;
    public long modifiedTime;
    public long size;
    public long localSize;
    public int files;
    public int localFiles;
    public int onlinePeers;
    public int allPeers;
    public long downDiff;
    public long upDiff;
    public long lastSyncCompleted;

    public boolean syncCompleted;
    public int folderStatus;
    public boolean pendingKey;
    public boolean isPaused;
    public boolean isManaged;
    public int accessTypeIndex;

    public boolean selective;
    
    public boolean isIndexing;
    public boolean isRemoteIndexing;
    public int syncState;
	
	public FolderEntry() 
	{
		
	}
	
	/**
	 * Restores an entry from a parcel written by writeToParcel.
	 */
	public FolderEntry(Parcel parcel) 
	{
		readFromParcel(parcel);
	}
	
	public FolderId getFolderId()
	{
		// Each call wraps the id in a new FolderId, so callers must compare with equals, not by
		// reference.
		return new FolderId(id);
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
        dest.writeInt(allPeers);
		dest.writeLong(upDiff);
		dest.writeLong(downDiff);
		dest.writeLong(lastSyncCompleted);
		// selective is written as an int while the other booleans are written as single bytes, and
		// readFromParcel reads each one back at the same width.
		dest.writeInt(selective ? 1 : 0);
		dest.writeByte((byte)(syncCompleted ? 1 : 0));
		dest.writeByte((byte)(isPaused ? 1 : 0));
		dest.writeLong(createTime);
		dest.writeByte((byte)(isManaged ? 1 : 0));
		dest.writeInt(accessTypeIndex);
		dest.writeLong(size);
		dest.writeLong(localSize);
		dest.writeInt(files);
		dest.writeInt(localFiles);
		dest.writeLong(modifiedTime);
	}
	
	public void readFromParcel(Parcel source)
	{
		id = source.readLong();
		secret = source.readString();
		folder = source.readString();
		syncType = source.readInt();
		onlinePeers = source.readInt();
        allPeers = source.readInt();
		upDiff = source.readLong();
		downDiff = source.readLong();
		lastSyncCompleted = source.readLong();
		selective = (source.readInt() != 0);
		// Only a byte of exactly 1 reads as true, which matches the 1 or 0 written above.
		syncCompleted = (source.readByte() == 1);
		isPaused = (source.readByte() == 1);
		createTime = source.readLong();
		isManaged = (source.readByte() == 1);
		accessTypeIndex = source.readInt();
		size = source.readLong();
		localSize = source.readLong();
		files = source.readInt();
		localFiles = source.readInt();
		modifiedTime = source.readLong();
	}
	
	public static final Parcelable.Creator CREATOR = new FolderEntryCreator();

	/**
	 * Copies into a typed array. System.arraycopy throws ArrayStoreException if any element is not
	 * a FolderEntry, while null elements are copied as null.
	 */
	public static FolderEntry[] toFolderEntrys(Parcelable[] array)
	{
		FolderEntry[] entryArray = new FolderEntry[array.length];
		System.arraycopy(array, 0, entryArray, 0, array.length);
		return  entryArray;
	}
}
