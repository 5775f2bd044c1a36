/*
 * Holds the signed-in user's profile and school details, stored as a row through xUtils database
 * annotations and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move every field in one fixed sequence, reading ints with readInt and strings with
 * readString. The two lists must therefore stay in step. A few getters turn null into an empty
 * string for callers that display or compare values.
 */
package com.lorlaro.sport.modules.login.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

/**
 * 个人基本信息
 */
public class LoginInfo implements Parcelable {
    /**
     * String primary key for the xUtils table, and also the first value in the parcel sequence.
     */
    @Id
    public String uid;             // 主键

    /**
     * Declared ahead of its field; Java resolves fields regardless of position, so member order
     * here has no effect on behaviour.
     */
    public String getStudent_id() {
        return student_id;
    }

    public String account;              // 账号
    public String password;            // 密码
    public String name;

    public int grade;                  // 年级
    public int semester;               // 当前学期
    public int biye_state;
    public String zx_take_jkd;  //中学毕业生是否携带过健康档案

    public String shengao;//身高
    public String tizhong;//体重
    public String age;//年龄

    public String mobile;              // 手机号
    public String vip_id;
    public String head_img;            // 头像
    /**
     * defaultValue "0" sets the column default in the xUtils table; it does not initialise the
     * Java field, which still starts as null.
     */
    @Column(defaultValue = "0")
    public String admin_id;
    @Column(defaultValue = "0")
    public String art_admin_id;
    public String state;

    @Column(defaultValue = "0")
    public String student_no;

    @Column(defaultValue = "0")
    public String student_id;          // 学生ID

    @Column(defaultValue = "0")
    public String school_id;

    public String school_name;         // 学校名称

    /**
     * The "" initialisers only apply to the no-arg constructor; the Parcel constructor overwrites
     * them with whatever was written, which can be null.
     */
    public String teacher_name = "";   // 学生班主任
    public String art_teacher_name = "";   // 美术老师

    @Column(defaultValue = "0")
    public String room_id;
    public String room_name;
    @Column(defaultValue = "0")
    public int login_state;

    public String create_time;

    public String city_region;          //级联城市编号

    @Column(defaultValue = "0")
    public String sex;                 // 性别

    public int children_num;//孩子数量

    public int client;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public int paper_range;
    public String popup_url;
    public String popup_content;
    public int moving_target;

    public String online_notify;

    public void setOnline_notify(String online_notify) {
        this.online_notify = online_notify;
    }

    public String getOnline_notify() {
        return online_notify;
    }

    public String birth;

    public String bind_phone;

    public String school_health_record_id;
    public String school_health_record_name;

    /**
     * These null-safe getters return "" while the fields themselves may still hold null.
     */
    public String getAge() {
        return age == null ? "" : age;
    }

    public String getZx_take_jkd() {
        return zx_take_jkd == null ? "" : zx_take_jkd;
    }

    public String getFree_num() {
        return free_num == null ? "" : free_num;
    }

    public String free_num;

    public String real_grade;

    /**
     * Leaves fields at their declared defaults: teacher names as "" and everything else null or 0.
     */
    public LoginInfo() {}

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so moving, adding or removing an entry on only one side shifts every later value into
     * the wrong field and can pair an int read with a string write.
     */
    protected LoginInfo(Parcel in) {
        uid = in.readString();
        mobile = in.readString();
        name = in.readString();
        password = in.readString();
        sex = in.readString();
        school_id = in.readString();
        admin_id = in.readString();
        art_admin_id = in.readString();
        student_no = in.readString();
        student_id = in.readString();
        // grade and semester are ints in the middle of the string run; changing a field's type
        // needs the matching read and write methods on both sides.
        grade = in.readInt();
        semester = in.readInt();
        head_img = in.readString();
        state = in.readString();
        vip_id = in.readString();
        create_time = in.readString();
        school_name = in.readString();
        teacher_name = in.readString();
        art_teacher_name = in.readString();
        room_id = in.readString();
        room_name = in.readString();
        login_state = in.readInt();
        children_num = in.readInt();
        client = in.readInt();
        account = in.readString();
        paper_range = in.readInt();
        popup_url = in.readString();
        popup_content = in.readString();
        moving_target = in.readInt();
        city_region = in.readString();
        birth = in.readString();
        bind_phone = in.readString();
        biye_state = in.readInt();
        school_health_record_id = in.readString();
        school_health_record_name = in.readString();
        // When adding a field, append it at the end of both this list and writeToParcel to keep
        // positions aligned.
        age = in.readString();
        zx_take_jkd = in.readString();
        free_num = in.readString();
        online_notify = in.readString();
        real_grade = in.readString();
        shengao = in.readString();
        tizhong = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an empty array of the given
     * size.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(sex);
        dest.writeString(school_id);
        dest.writeString(admin_id);
        dest.writeString(art_admin_id);
        dest.writeString(student_no);
        dest.writeString(student_id);
        dest.writeInt(grade);
        dest.writeInt(semester);
        dest.writeString(head_img);
        dest.writeString(state);
        dest.writeString(vip_id);
        dest.writeString(create_time);
        dest.writeString(school_name);
        dest.writeString(teacher_name);
        dest.writeString(art_teacher_name);
        dest.writeString(room_id);
        dest.writeString(room_name);
        dest.writeInt(login_state);
        dest.writeInt(children_num);
        dest.writeInt(client);
        dest.writeString(account);
        dest.writeInt(paper_range);
        dest.writeString(popup_url);
        dest.writeString(popup_content);
        dest.writeInt(moving_target);
        dest.writeString(city_region);
        dest.writeString(birth);
        dest.writeString(bind_phone);
        dest.writeInt(biye_state);
        dest.writeString(school_health_record_id);
        dest.writeString(school_health_record_name);
        dest.writeString(age);
        dest.writeString(zx_take_jkd);
        dest.writeString(free_num);
        dest.writeString(online_notify);
        dest.writeString(real_grade);
        dest.writeString(shengao);
        dest.writeString(tizhong);
    }
}
