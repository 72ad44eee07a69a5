/*
 * Parcelable value object carrying an int code, a longitude, a latitude and a time string, so it
 * can be passed through an Android Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel must all use the same order: code, lon, lat, then time. A Parcel has no field
 * names, so adding or reordering a field means changing all three together, or values land in the
 * wrong fields.
 */
package com.evtevia.pda.model.gis;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationResult implements Parcelable {
    private int code;
    private double lon;
    private double lat;
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(time);
    }

    /**
     * Refills an existing instance in place from the Parcel's current read position, with the same
     * reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        code = parcel.readInt();
        lon = parcel.readDouble();
        lat = parcel.readDouble();
        time = parcel.readString();
    }

    public LocationResult() {

    }

    protected LocationResult(Parcel in) {
        code = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
        time = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel in) {
            return new LocationResult(in);
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };
}
