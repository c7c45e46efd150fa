/*
 * Holds a peer's status code, which starts as offline, and offers a localized label and an online
 * test for it.
 */
package com.ralvovio.sync.service;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralvovio.sync.R;

import unnamed.PeerStatus;

public class Peer implements Parcelable {
	
	public Peer() {
		peerStatus = PeerStatus.OFFLINE;
	}
	
	public int peerStatus;
	
	public int getPeerStatus() {
		return peerStatus;
	}
	
	/**
	 * Copies only the status from other, which must not be null.
	 */
	public void update(Peer other) {
		peerStatus = other.peerStatus;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(peerStatus - 1);
	}
	
	public void readFromParcel(Parcel source)
	{
		peerStatus = PeerStatus.values()[source.readInt()];
	}

	public String getStatusString(Context ctx) {
		// Status codes are one-based against the string array, so status 1 selects the first item.
		return ctx.getResources().getStringArray(R.array.peer_status_items)[peerStatus - 1];
	}
	
	public boolean isOnline() {
		// Any status other than OFFLINE counts as online.
		return getPeerStatus() != PeerStatus.OFFLINE;
	}
	
}
