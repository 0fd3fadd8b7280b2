/*
 * Describes one rider's profile, statistics, flag, team and media links, and can be passed between
 * Android components as a Parcel. Age, debut, wins and podiums are ints, while born, record and
 * fastest lap stay strings. The photos come in four numbered pairs, each with a large and a small
 * version. writeToParcel and the Parcel constructor handle every field in one fixed order, and
 * CREATOR hands that constructor to the framework.
 */
package com.ralrarel.tt2013.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Rider implements Parcelable {

    private String name;

    private int age;
    private String born;
    private String biography;
    private int debut;
    private String ttrecord;
    private int wins;
    private int podiums;
    private String fastestlap;
    private String team;

    private String flag;

    private String profile_pic;
    private String ridervideo;

    private String photo_01_large;
    private String photo_02_large;
    private String photo_03_large;
    private String photo_04_large;
    private String photo_01_small;
    private String photo_02_small;
    private String photo_03_small;
    private String photo_04_small;

    public Rider() {
        // Do nothing
    }

    /**
     * Reads name, age, born, biography, debut, record, wins, podiums, fastest lap, team, flag,
     * profile picture and video, then the four large photos and the four small ones. Each int read
     * must line up with an int write, or every later field is misread.
     */
    Rider(Parcel parcelIn) {

        name = parcelIn.readString();
        age = parcelIn.readInt();
        born = parcelIn.readString();
        biography = parcelIn.readString();
        debut = parcelIn.readInt();
        ttrecord = parcelIn.readString();
        wins = parcelIn.readInt();
        podiums = parcelIn.readInt();
        fastestlap = parcelIn.readString();
        team = parcelIn.readString();
        flag = parcelIn.readString();
        profile_pic = parcelIn.readString();
        ridervideo = parcelIn.readString();
        photo_01_large = parcelIn.readString();
        photo_02_large = parcelIn.readString();
        photo_03_large = parcelIn.readString();
        photo_04_large = parcelIn.readString();
        photo_01_small = parcelIn.readString();
        photo_02_small = parcelIn.readString();
        photo_03_small = parcelIn.readString();
        photo_04_small = parcelIn.readString();
    }

    public int getAge() {
        return age;
    }

    public String getBiography() {
        return biography;
    }

    public String getBorn() {
        return born;
    }

    public int getDebut() {
        return debut;
    }

    public String getFastestlap() {
        return fastestlap;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_01_large() {
        return photo_01_large;
    }

    public String getPhoto_01_small() {
        return photo_01_small;
    }

    public String getPhoto_02_large() {
        return photo_02_large;
    }

    public String getPhoto_02_small() {
        return photo_02_small;
    }

    public String getPhoto_03_large() {
        return photo_03_large;
    }

    public String getPhoto_03_small() {
        return photo_03_small;
    }

    public String getPhoto_04_large() {
        return photo_04_large;
    }

    public String getPhoto_04_small() {
        return photo_04_small;
    }

    public int getPodiums() {
        return podiums;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getTeam() {
        return team;
    }

    public String getTtrecord() {
        return ttrecord;
    }

    public int getWins() {
        return wins;
    }

    /**
     * The only setter, so the name is the only field that can change after construction.
     */
    public void setName(String name) {
        this.name = name;
    }

    //----------------------------------------------------------------------------------------------
    // Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcelOut, int flags) {

        // The order must match the Parcel constructor exactly; a new field goes at the same
        // position in both methods.
        parcelOut.writeString(name);
        parcelOut.writeInt(age);
        parcelOut.writeString(born);
        parcelOut.writeString(biography);
        parcelOut.writeInt(debut);
        parcelOut.writeString(ttrecord);
        parcelOut.writeInt(wins);
        parcelOut.writeInt(podiums);
        parcelOut.writeString(fastestlap);
        parcelOut.writeString(team);

        parcelOut.writeString(flag);
        parcelOut.writeString(profile_pic);
        parcelOut.writeString(ridervideo);

        parcelOut.writeString(photo_01_large);
        parcelOut.writeString(photo_02_large);
        parcelOut.writeString(photo_03_large);
        parcelOut.writeString(photo_04_large);
        parcelOut.writeString(photo_01_small);
        parcelOut.writeString(photo_02_small);
        parcelOut.writeString(photo_03_small);
        parcelOut.writeString(photo_04_small);
    }

    /**
     * Framework entry point for rebuilding Rider objects and arrays from a Parcel.
     */
    public static Parcelable.Creator<Rider> CREATOR =
            new Parcelable.Creator<Rider>() {

                @Override
                public Rider createFromParcel(Parcel parcelIn) {
                    return new Rider(parcelIn);
                }

                @Override
                public Rider[] newArray(int size) {
                    return new Rider[size];
                }
            };
}
