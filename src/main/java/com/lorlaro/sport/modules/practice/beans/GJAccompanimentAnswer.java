/*
 * Parcelable answer that builds on BaseSingAnswer: the parcel holds whatever BaseSingAnswer
 * writes, followed by banzou_file, mid_file and userwords, in that order.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GJAccompanimentAnswer extends BaseSingAnswer implements Parcelable {
    public String banzou_file;
    public String mid_file;
    public String userwords;

    /**
     * super(in) consumes the base fields first, then the three strings are read in the order
     * writeToParcel writes them; swapping any two reads would put one field's value into another.
     */
    protected GJAccompanimentAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(banzou_file);
        dest.writeString(mid_file);
        dest.writeString(userwords);
    }

    public static final Creator<GJAccompanimentAnswer> CREATOR = new Creator<GJAccompanimentAnswer>() {
        @Override
        public GJAccompanimentAnswer createFromParcel(Parcel in) {
            return new GJAccompanimentAnswer(in);
        }

        @Override
        public GJAccompanimentAnswer[] newArray(int size) {
            return new GJAccompanimentAnswer[size];
        }
    };
}
