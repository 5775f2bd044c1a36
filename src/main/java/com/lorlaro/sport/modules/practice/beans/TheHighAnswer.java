/*
 * Parcelable answer with the same parcel layout as SnippetAnswer: BaseSingAnswer's fields, then
 * mid_file, userwords and banzou_file as strings.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;


public class TheHighAnswer extends BaseSingAnswer implements Parcelable{

    public String mid_file;
    public String userwords;
    public String banzou_file;
    /**
     * super(in) runs first so the base fields are consumed, then the three strings are read in
     * writeToParcel's order; reordering only one of the two methods would assign each value to the
     * wrong field.
     */
    protected TheHighAnswer(Parcel in) {
        super(in);
        mid_file = in.readString();
        userwords = in.readString();
        banzou_file = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mid_file);
        dest.writeString(userwords);
        dest.writeString(banzou_file);
    }

    public static final Creator<TheHighAnswer> CREATOR = new Creator<TheHighAnswer>() {
        @Override
        public TheHighAnswer createFromParcel(Parcel in) {
            return new TheHighAnswer(in);
        }

        @Override
        public TheHighAnswer[] newArray(int size) {
            return new TheHighAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
