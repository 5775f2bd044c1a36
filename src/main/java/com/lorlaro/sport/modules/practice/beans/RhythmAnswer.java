/*
 * Parcelable rhythm answer: after BaseSingAnswer's fields, the parcel holds rhythm_file then bpm,
 * both as strings.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RhythmAnswer extends BaseSingAnswer implements Parcelable {
    /**
     * Reads rhythm_file then bpm after super(in), the same order in which writeToParcel writes
     * them.
     */
    protected RhythmAnswer(Parcel in) {
        super(in);
        rhythm_file = in.readString();
        bpm = in.readString();
    }

    public static final Creator<RhythmAnswer> CREATOR = new Creator<RhythmAnswer>() {
        @Override
        public RhythmAnswer createFromParcel(Parcel in) {
            return new RhythmAnswer(in);
        }

        @Override
        public RhythmAnswer[] newArray(int size) {
            return new RhythmAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared below the constructor; where a field sits in the class has no effect on parcel
     * order.
     */
    public String rhythm_file;
    public String bpm;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rhythm_file);
        dest.writeString(bpm);
    }
}
