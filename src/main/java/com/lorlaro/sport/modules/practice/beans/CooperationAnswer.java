/*
 * Adds three strings, banzou_file, mid_file and userwords, after the BaseSingAnswer fields in the
 * Parcel layout. Reading mirrors writing: super(in) first reads the parent's and grandparent's
 * fields, then these three in the same order, so any change must be made on both sides.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合作演唱
 */
public class CooperationAnswer extends BaseSingAnswer implements Parcelable{
    public String banzou_file;
    public String mid_file;
    public String userwords;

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
    protected CooperationAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    /**
     * Its own CREATOR lets rebuilt objects keep this subclass type.
     */
    public static final Creator<CooperationAnswer> CREATOR = new Creator<CooperationAnswer>() {
        @Override
        public CooperationAnswer createFromParcel(Parcel in) {
            return new CooperationAnswer(in);
        }

        @Override
        public CooperationAnswer[] newArray(int size) {
            return new CooperationAnswer[size];
        }
    };
}
