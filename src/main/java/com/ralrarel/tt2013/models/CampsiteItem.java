/*
 * Describes one campsite, with every detail stored as a string, and can be passed between Android
 * components as a Parcel. Coordinates are kept as text and parsed to double on every getLatitude
 * or getLongitude call. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, with pinned sent as a single byte, and CREATOR connects them for the framework.
 */
package com.ralrarel.tt2013.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CampsiteItem implements Parcelable {

    private String id;
    private String title;
    private String location;
    private String latitude;
    private String longitude;
    private String tents;
    private String caravans;
    private String pitches;
    private String telephone;
    private String email;
    private String website;
    private String content;

    /**
     * False for new items; no setter exists, so only the Parcel constructor can make it true.
     */
    private boolean pinned;


    public CampsiteItem() {
        pinned = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must take the same
     * position in both methods, or every later field is misread.
     */
    CampsiteItem(Parcel parcelIn) {

        id = parcelIn.readString();
        title = parcelIn.readString();
        location = parcelIn.readString();
        latitude = parcelIn.readString();
        longitude = parcelIn.readString();
        tents = parcelIn.readString();
        caravans = parcelIn.readString();
        pitches = parcelIn.readString();
        telephone = parcelIn.readString();
        email = parcelIn.readString();
        website = parcelIn.readString();
        content = parcelIn.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        pinned = (parcelIn.readByte() != 0);
    }

    public String getCaravans() {
        return caravans;
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    /**
     * Parses the stored text on each call, so "53.9" yields 53.9. A null value throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public double getLatitude() {
        return Double.parseDouble(latitude);
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return Double.parseDouble(longitude);
    }

    public String getPitches() {
        return pitches;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTents() {
        return tents;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }


    public boolean isPinned() {
        return pinned;
    }


    //
    // Parcelable
    //

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int flags) {

        parcelOut.writeString(id);
        parcelOut.writeString(title);
        parcelOut.writeString(location);
        parcelOut.writeString(latitude);
        parcelOut.writeString(longitude);
        parcelOut.writeString(tents);
        parcelOut.writeString(caravans);
        parcelOut.writeString(pitches);
        parcelOut.writeString(telephone);
        parcelOut.writeString(email);
        parcelOut.writeString(website);
        parcelOut.writeString(content);
        parcelOut.writeByte((byte) (pinned ? 1 : 0));
    }

    /**
     * Used by the framework to rebuild CampsiteItem objects and arrays from a Parcel.
     */
    public static Parcelable.Creator<CampsiteItem> CREATOR =
            new Parcelable.Creator<CampsiteItem>() {

            @Override
            public CampsiteItem createFromParcel(Parcel parcelIn) {
                return new CampsiteItem(parcelIn);
            }

            @Override
            public CampsiteItem[] newArray(int size) {
                return new CampsiteItem[size];
            }
    };

}
