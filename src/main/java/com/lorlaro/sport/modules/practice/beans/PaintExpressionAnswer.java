/*
 * Parcelable answer that adds one string, art_pic, after whatever BaseAnswer writes to the parcel.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PaintExpressionAnswer extends BaseAnswer implements Parcelable {
    public String art_pic;

    /**
     * super(in) must run first so the base fields are consumed before art_pic is read; this
     * matches writeToParcel, which calls super before writing art_pic.
     */
    protected PaintExpressionAnswer(Parcel in) {
        super(in);
        art_pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_pic);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances.
     */
    public static final Creator<PaintExpressionAnswer> CREATOR = new Creator<PaintExpressionAnswer>() {
        @Override
        public PaintExpressionAnswer createFromParcel(Parcel in) {
            return new PaintExpressionAnswer(in);
        }

        @Override
        public PaintExpressionAnswer[] newArray(int size) {
            return new PaintExpressionAnswer[size];
        }
    };
}
