/*
 * Adds the same three strings after the BaseSingAnswer fields, with the same Parcel layout as
 * CooperationAnswer. It is still a separate type with its own CREATOR.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DuoAnswer extends BaseSingAnswer implements Parcelable{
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
    protected DuoAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    /**
     * Needed so readers of the parcel get a DuoAnswer, not a parent type.
     */
    public static final Creator<DuoAnswer> CREATOR = new Creator<DuoAnswer>() {
        @Override
        public DuoAnswer createFromParcel(Parcel in) {
            return new DuoAnswer(in);
        }

        @Override
        public DuoAnswer[] newArray(int size) {
            return new DuoAnswer[size];
        }
    };

}
