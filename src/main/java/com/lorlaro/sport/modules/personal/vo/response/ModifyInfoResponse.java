/*
 * Profile reply whose Data payload holds the user's name, sex, grade, school, room, teacher names
 * and jkd counters. Data is Parcelable so it can travel inside an Intent or Bundle. writeToParcel
 * flattens the fields, and CREATOR rebuilds them through the Parcel constructor, which must read
 * them back in exactly the same order and with the same types.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.sport.base.CallbackBaseResponse;

import java.util.HashMap;

public class ModifyInfoResponse extends CallbackBaseResponse {



    public Data data;

    public static class Data implements Parcelable {
        public String name;
        public int sex;
        public int grade;
        public int semester;
        public String school_id;
        public String school_name;
        public HashMap<String, String> teacher_data;
        public String student_no;
        public int room_id;
        public String room_name;
        public String teacher_name;
        public String art_teacher_name;
        public String admin_id;
        public String art_admin_id;
        public String system_no;
        public int jkd_num;
        public int add_jkd_num;


        public Data() {
        }

        /**
         * Reads fields in the same sequence writeToParcel writes them. Moving or retyping any one
         * line shifts every later read and yields a corrupted object.
         */
        protected Data(Parcel in) {
            name = in.readString();
            sex = in.readInt();
            grade = in.readInt();
            semester = in.readInt();
            school_id = in.readString();
            school_name = in.readString();
            // Uses the String class loader to resolve the map's entries, matching the writeMap
            // call in writeToParcel.
            teacher_data = in.readHashMap(String.class.getClassLoader());
            student_no = in.readString();
            room_id = in.readInt();
            room_name = in.readString();
            teacher_name = in.readString();
            art_teacher_name = in.readString();
            admin_id = in.readString();
            art_admin_id = in.readString();
            system_no = in.readString();
            jkd_num = in.readInt();
            add_jkd_num = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(sex);
            dest.writeInt(grade);
            dest.writeInt(semester);
            dest.writeString(school_id);
            dest.writeString(school_name);
            dest.writeMap(teacher_data);
            dest.writeString(student_no);
            dest.writeInt(room_id);
            dest.writeString(room_name);
            dest.writeString(teacher_name);
            dest.writeString(art_teacher_name);
            dest.writeString(admin_id);
            dest.writeString(art_admin_id);
            dest.writeString(system_no);
            dest.writeInt(jkd_num);
            dest.writeInt(add_jkd_num);
        }

        /**
         * Zero declares that no file descriptors are among the contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract: createFromParcel delegates to the Parcel
         * constructor, and newArray supplies typed arrays.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
