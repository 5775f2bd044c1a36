/*
 * Holds one practice question together with its answer and local state, and passes it between
 * Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two lists together form one layout. Adding, removing or
 * reordering a field on one side without the other shifts every value after it. clone gives a
 * separate instance, so one question can be edited without touching another instance's fields.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and read and written directly. The no-argument constructor leaves each field
 * at its Java default, except select, which starts as "-1", and isSubmit, which starts at 0.
 */
public class ArtPracticeBean implements Parcelable, Cloneable{
    public String id;

    public int practice_id;

    public String paper_id;

    public String real_score;

    public String qid;
    public String upload_answer;
    public String accuracy;
    public String used_time;
    public String question_answer;
    public String answer_range;
    public String correct;
    public String serial_number;
    public int question_type;
    public String content;
    public String grade;
    public String paper_range;
    public String create_time;
    public String answer;
    public String answer_parse;
    public String creator;
    public int state;
    public String semester;
    public String type;
    public String create_account;
    public int is_favorite;
    public int time;

    //自定义的
    public String select = "-1";
    public int index; //下标
    public int practice_type;
    public String knowledge_article;
    public int stype;
    public String duration;
    public String teacher_remark;
    public String teacher_image_remark;
    public String offline_type;
    public String instrument_type_name;
    public int set_score;
    public String local_wave_path; //本地生成的声音文件
    public String name;//自定义名称
    public String unit_name;
    public int isSubmit = 0;
    public int voice_low;
    public String detail;
    public String making_explain;

    public String textbook_id;
    public String question_score;

    public String custom_select;
    public String custom_select_id;
    public String custom_select_id2;
    public String custom_select_last_id2;
    public int custom_select_index;
    public String sub_id;
    public int error_choosed;
    public String full_content;
    public String ttype;
    public ArtPracticeBean() {
    }

    /**
     * Each String is read with readString and each int with readInt, following the order of
     * writeToParcel. Every declared field appears in both methods, so a round trip restores the
     * whole bean, and a null string that was written comes back as null.
     */
    protected ArtPracticeBean(Parcel in) {
        this.id = in.readString();
        this.practice_id = in.readInt();
        this.paper_id = in.readString();
        this.real_score = in.readString();
        this.qid = in.readString();
        this.upload_answer = in.readString();
        this.accuracy = in.readString();
        this.used_time = in.readString();
        this.question_answer = in.readString();
        this.answer_range = in.readString();
        this.correct = in.readString();
        this.serial_number = in.readString();
        this.question_type = in.readInt();
        this.content = in.readString();
        this.grade = in.readString();
        this.paper_range = in.readString();
        this.create_time = in.readString();
        this.answer = in.readString();
        this.answer_parse = in.readString();
        this.creator = in.readString();
        this.state = in.readInt();
        this.semester = in.readString();
        this.type = in.readString();
        this.create_account = in.readString();
        this.is_favorite = in.readInt();
        this.time = in.readInt();
        // Field initializers run before this body, so the "-1" for select is overwritten here by
        // whatever was parceled, null included.
        this.select = in.readString();
        this.index = in.readInt();
        this.practice_type = in.readInt();
        this.knowledge_article = in.readString();
        this.stype = in.readInt();
        this.teacher_remark = in.readString();
        this.teacher_image_remark = in.readString();
        this.offline_type = in.readString();
        this.instrument_type_name = in.readString();
        this.set_score = in.readInt();
        this.local_wave_path = in.readString();
        this.name = in.readString();
        this.unit_name = in.readString();
        this.isSubmit = in.readInt();
        this.voice_low = in.readInt();
        this.detail = in.readString();
        this.making_explain = in.readString();
        this.textbook_id = in.readString();
        this.question_score = in.readString();
        this.custom_select = in.readString();
        this.custom_select_id = in.readString();
        this.custom_select_id2 = in.readString();
        this.custom_select_last_id2 = in.readString();
        this.custom_select_index = in.readInt();
        this.sub_id = in.readString();
        this.error_choosed = in.readInt();
        this.full_content = in.readString();
        this.ttype = in.readString();
        // duration is declared among the later fields but travels last. writeToParcel also writes
        // it last, and both methods must keep it in that position.
        this.duration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.practice_id);
        dest.writeString(this.paper_id);
        dest.writeString(this.real_score);
        dest.writeString(this.qid);
        dest.writeString(this.upload_answer);
        dest.writeString(this.accuracy);
        dest.writeString(this.used_time);
        dest.writeString(this.question_answer);
        dest.writeString(this.answer_range);
        dest.writeString(this.correct);
        dest.writeString(this.serial_number);
        dest.writeInt(this.question_type);
        dest.writeString(this.content);
        dest.writeString(this.grade);
        dest.writeString(this.paper_range);
        dest.writeString(this.create_time);
        dest.writeString(this.answer);
        dest.writeString(this.answer_parse);
        dest.writeString(this.creator);
        dest.writeInt(this.state);
        dest.writeString(this.semester);
        dest.writeString(this.type);
        dest.writeString(this.create_account);
        dest.writeInt(this.is_favorite);
        dest.writeInt(this.time);
        dest.writeString(this.select);
        dest.writeInt(this.index);
        dest.writeInt(this.practice_type);
        dest.writeString(this.knowledge_article);
        dest.writeInt(this.stype);
        dest.writeString(this.teacher_remark);
        dest.writeString(this.teacher_image_remark);
        dest.writeString(this.offline_type);
        dest.writeString(this.instrument_type_name);
        dest.writeInt(this.set_score);
        dest.writeString(this.local_wave_path);
        dest.writeString(this.name);
        dest.writeString(this.unit_name);
        dest.writeInt(this.isSubmit);
        dest.writeInt(this.voice_low);
        dest.writeString(this.detail);
        dest.writeString(this.making_explain);
        dest.writeString(this.textbook_id);
        dest.writeString(this.question_score);
        dest.writeString(this.custom_select);
        dest.writeString(this.custom_select_id);
        dest.writeString(this.custom_select_id2);
        dest.writeString(this.custom_select_last_id2);
        dest.writeInt(this.custom_select_index);
        dest.writeString(this.sub_id);
        dest.writeInt(this.error_choosed);
        dest.writeString(this.full_content);
        dest.writeString(this.ttype);
        dest.writeString(this.duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds beans from a Parcel through this static field, for example when a bean or
     * an array of beans travels in an Intent or Bundle. newArray creates typed arrays of the
     * requested size.
     */
    public static final Creator<ArtPracticeBean> CREATOR = new Creator<ArtPracticeBean>() {
        @Override
        public ArtPracticeBean createFromParcel(Parcel in) {
            return new ArtPracticeBean(in);
        }

        @Override
        public ArtPracticeBean[] newArray(int size) {
            return new ArtPracticeBean[size];
        }
    };

    @Override
    public ArtPracticeBean clone() {
        ArtPracticeBean p = null;
        try {
            p = (ArtPracticeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return p;
    }
}
