/*
 * Dashboard tile with title, value, percentage and an item type taken from its itemType field. It
 * is Parcelable by writing itself out as one JSON string, which lets it travel as an Intent extra.
 */
package com.baseapp.models.dashboard.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.baseapp.utils.Item;
import com.google.gson.Gson;

public class ReportTile implements Item, Parcelable {

    public String titleText;
    public String value;
    public float percentage;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field, so a new field passes through the parcel without
        // changes here or in CREATOR.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ReportTile> CREATOR = new Creator<ReportTile>() {
        @Override
        public ReportTile createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ReportTile.class);
        }

        @Override
        public ReportTile[] newArray(int size) {
            return new ReportTile[size];
        }
    };
}
