/*
 * Wraps a folder's long id as a value object that can be parceled, compared and used as a hash
 * key, with zero marking an unset id.
 */
package com.ralvovio.sync.service;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FolderIdCreator;

public class FolderId implements Parcelable
{
	long id;
	
	public boolean isValid()
	{
		return (id != 0);
	}
	
	/**
	 * Leaves id at zero, so the new object reports isValid as false.
	 */
	public FolderId() 
	{
		
	}
	
	public FolderId(long id) 
	{
		this.id = id;
	}
	
	public long value()
	{
		return id;
	}
	
	public static FolderId create(long id)
	{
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
		
	}
	
	public void readFromParcel(Parcel source)
	{
		id = source.readLong();
	}
	
	public static final Parcelable.Creator CREATOR = new FolderIdCreator();
	
	public FolderId(Parcel parcel)
	{
		readFromParcel(parcel);
	}

	/**
	 * Equal ids also hash equally in hash-based collections.
	 */
	@Override
	public boolean equals(Object o)
	{
		return o != null && o instanceof FolderId && ((FolderId)o).id == this.id;
	}

	@Override
	public int hashCode()
	{
		// Folds the high 32 bits into the low 32, as Long.hashCode does. For id 0x100000001 the
		// two halves cancel and the hash is 0.
		return (int)(id ^ (id >>> 32));
	}

	@Override
	public String toString() {
		return Long.toString(id);
	}
}
