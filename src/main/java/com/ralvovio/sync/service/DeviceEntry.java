/*
 * Parcelable value object for a device's id, name, type and self and online flags, with static
 * converters that turn Parcelable arrays and MasterDevice lists into DeviceEntry arrays or lists.
 * writeToParcel writes id, name, type, self and online in that order.
 */
package com.ralvovio.sync.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceEntryCreator;

public class DeviceEntry implements Parcelable {
	/**
	 * The creator object is supplied by DeviceEntryCreator.
	 */
	public static final Parcelable.Creator CREATOR = new DeviceEntryCreator();
	public boolean self, isOnline = false;
	public String id, name;
	public int deviceType;

	public DeviceEntry(Parcel in) {
		readFromParcel(in);
	}

	public DeviceEntry() {
	}

	public DeviceEntry(MasterDevice device) {
		// Only id and name are copied; the type stays 0 and both flags stay false.
		id = device.id;
		name = device.name;
	}

	public static DeviceEntry create(int deviceType, boolean self, boolean isOnline, String id, String name) {
		DeviceEntry dv = new DeviceEntry();
		dv.id = id;
		dv.name = name;
		dv.self = self;
		dv.isOnline = isOnline;
		dv.deviceType = deviceType;
		return dv;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Reading must follow this exact field order.
		out.writeString(id);
		out.writeString(name);

		out.writeInt(deviceType);
		out.writeInt(self ? 1 : 0);
		out.writeInt(isOnline ? 1 : 0);
	}

	public void readFromParcel(Parcel in) {
		id = in.readString();
		name = in.readString();

		deviceType = in.readInt();
		self = in.readByte() == 1;
		isOnline = in.readByte() == 1;
	}

	public static DeviceEntry[] toDeviceEntrys(Parcelable[] input) {
		DeviceEntry[] devices = null;
		// A null input gives an empty array rather than null; arraycopy throws ArrayStoreException
		// if any element is not a DeviceEntry.
		if (input == null) {
			devices = new DeviceEntry[0];
		} else {
			devices = new DeviceEntry[input.length];
			System.arraycopy(input, 0, devices, 0, input.length);
		}
		return devices;
	}

	public static List toDeviceEntrysList(Parcelable[] input) {
		// Each element must be a DeviceEntry for the array copy to succeed.
		DeviceEntry[] res = new DeviceEntry[input.length];
		System.arraycopy(input, 0, res, 0, input.length);

		List<DeviceEntry> result = new ArrayList<>(res.length);
		for (DeviceEntry e : res) {
			result.add(e);
		}

		return result;
	}

	public static DeviceEntry[] toDeviceEntrys(List input) {
		DeviceEntry[] devices = new DeviceEntry[input.size()];

		for (int i = 0; i < devices.length; i++) {
			// Each MasterDevice is wrapped through the id and name constructor, so every entry has
			// type 0 and both flags false.
			devices[i] = new DeviceEntry((MasterDevice) input.get(i));
		}
		return devices;
	}

}
