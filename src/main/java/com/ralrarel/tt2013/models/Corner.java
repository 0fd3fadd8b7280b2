/*
 * Describes one numbered point with a title, text and latitude/longitude, and can be passed
 * between Android components as a Parcel. getLatlong wraps the stored coordinates in a Maps
 * LatLng. The Parcel constructor reads fields in the same order and with the same types that
 * writeToParcel writes them, and CREATOR exposes both to the framework.
 */
package com.ralrarel.tt2013.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Corner implements Parcelable {

    private int id;
    private String title;
    private String content;
    private double latitude;
    private double longitude;

    public Corner() {
        // Do nothing
    }

    /**
     * Must mirror writeToParcel exactly: an int, two strings, then two doubles. A mismatch in
     * order or type shifts every later field.
     */
    Corner(Parcel parcelIn) {

        id = parcelIn.readInt();
        title = parcelIn.readString();
        content = parcelIn.readString();
        latitude = parcelIn.readDouble();
        longitude = parcelIn.readDouble();
    }


    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Builds a new LatLng from the stored coordinates on every call.
     */
    public LatLng getLatlong() {
        return new LatLng(latitude, longitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    //----------------------------------------------------------------------------------------------
    // Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int flags) {

        parcelOut.writeInt(id);
        parcelOut.writeString(title);
        parcelOut.writeString(content);
        parcelOut.writeDouble(latitude);
        parcelOut.writeDouble(longitude);
    }

    public static Parcelable.Creator<Corner> CREATOR =
            new Parcelable.Creator<Corner>() {

                @Override
                public Corner createFromParcel(Parcel parcelIn) {
                    return new Corner(parcelIn);
                }

                @Override
                public Corner[] newArray(int size) {
                    return new Corner[size];
                }
            };

}
