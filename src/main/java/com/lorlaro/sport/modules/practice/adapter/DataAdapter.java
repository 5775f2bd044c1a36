/*
 * Packs either one Parcelable or an ArrayList, together with a ComeInType, so they can travel as a
 * single Parcelable. writeToParcel and the Parcel constructor must keep the same order:
 * parcelable, list, then the enum as a plain value.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.sport.common.enums.ComeInType;

import java.util.ArrayList;

/**
 * 打包的数据
 */

public class DataAdapter implements Parcelable {
    Parcelable p;
    ArrayList datas;
    ComeInType comeInType;

    public DataAdapter(Parcelable p, ComeInType comeInType) {
        this.p = p;
        this.comeInType = comeInType;
    }

    public DataAdapter(ArrayList datas, ComeInType comeInType) {
        this.datas = datas;
        this.comeInType = comeInType;
    }

    public DataAdapter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes with flags 0 rather than the flags passed in. A null p or datas is written as
        // null and reads back as null.
        dest.writeParcelable(this.p, 0);
        dest.writeList(this.datas);
        dest.writeValue(this.comeInType);
    }

    protected DataAdapter(Parcel in) {
        // The class's own loader is used to load p and the list elements.
        this.p = in.readParcelable(DataAdapter.class.getClassLoader());
        this.datas = in.readArrayList(DataAdapter.class.getClassLoader());
        // readValue returns the enum that writeValue stored as a Serializable.
        this.comeInType = (ComeInType) in.readValue(ComeInType.class.getClassLoader());
    }

    public static final Creator<DataAdapter> CREATOR = new Creator<DataAdapter>() {
        @Override
        public DataAdapter createFromParcel(Parcel source) {
            return new DataAdapter(source);
        }

        @Override
        public DataAdapter[] newArray(int size) {
            return new DataAdapter[size];
        }
    };
}
