/*
 * Holds the strings wx_music_pic and jp_music_pic and parcels them. Subclasses call
 * super.writeToParcel first and super(in) first, so these two strings always lead a subclass's
 * parcel.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseAnswer implements Parcelable{
    public String wx_music_pic;
    public String jp_music_pic;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(wx_music_pic);
        parcel.writeString(jp_music_pic);
    }
    /**
     * The only constructor takes a Parcel, so instances come from CREATOR or through subclass
     * constructors.
     */
    protected BaseAnswer(Parcel in) {
        wx_music_pic = in.readString();
        jp_music_pic = in.readString();
    }

    public static final Creator<BaseAnswer> CREATOR = new Creator<BaseAnswer>() {
        @Override
        public BaseAnswer createFromParcel(Parcel in) {
            return new BaseAnswer(in);
        }

        @Override
        public BaseAnswer[] newArray(int size) {
            return new BaseAnswer[size];
        }
    };
}
