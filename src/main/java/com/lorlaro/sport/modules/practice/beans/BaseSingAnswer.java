/*
 * Extends BaseAnswer with start and end strings, background file names, sub-item fields and two
 * int flags, and parcels them after the parent's two strings. writeToParcel calls the parent first
 * and the Parcel constructor calls super(in) first. The resulting layout is the two parent
 * strings, then seven strings, then two ints, and subclasses append their fields after that.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSingAnswer extends BaseAnswer implements Parcelable{
    public String start;
    public String end;
    public String background_file;
    public String background_files;
    public String sub_title;
    public String sub_content;
    public String sub_id;

    public int sub_singed;
    public int sub_select;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(background_file);
        dest.writeString(background_files);
        dest.writeString(sub_title);
        dest.writeString(sub_content);
        dest.writeString(sub_id);
        dest.writeInt(sub_singed);
        dest.writeInt(sub_select);
    }
    protected BaseSingAnswer(Parcel in) {
        super(in);
        start = in.readString();
        end = in.readString();
        background_file = in.readString();
        background_files = in.readString();
        sub_title = in.readString();
        sub_content = in.readString();
        sub_id = in.readString();
        sub_singed = in.readInt();
        sub_select = in.readInt();
    }

    /**
     * Declaring its own CREATOR hides BaseAnswer's, so a parcel written from a BaseSingAnswer is
     * rebuilt as a BaseSingAnswer and not as the parent type.
     */
    public static final Creator<BaseSingAnswer> CREATOR = new Creator<BaseSingAnswer>() {
        @Override
        public BaseSingAnswer createFromParcel(Parcel in) {
            return new BaseSingAnswer(in);
        }

        @Override
        public BaseSingAnswer[] newArray(int size) {
            return new BaseSingAnswer[size];
        }
    };


}
