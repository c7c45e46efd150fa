/*
 * Holds a string key with a Serializable value and carries the pair through an Android Parcel,
 * writing the value before the key. Because equality ignores the value, two instances with the
 * same key but different values collapse into one entry in a set or map key.
 */
package com.ralvovio.sync.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.SavableCreator;

public class Savable implements Parcelable{
    public String key;
    public Serializable value;
    public static final Parcelable.Creator CREATOR = new SavableCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public Savable(String key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the value first and then the key, matching the order in writeToParcel; reading in any
     * other order would put each field's data into the wrong field.
     */
    public Savable(Parcel in) {
        this.value = in.readSerializable();
        this.key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try{
            dest.writeSerializable(value);
            dest.writeString(key);
       }catch (Exception e){
            // Write failures are caught here and rethrown to the caller.
            throw new RuntimeException("write to parcel", e);
        }
    }

    // Equality and hash depend on the key only
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Savable savable = (Savable) o;

        // Null-safe key comparison: two null keys count as equal, and a null key never equals a
        // non-null one.
        return !(key != null ? !key.equals(savable.key) : savable.key != null);

    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
