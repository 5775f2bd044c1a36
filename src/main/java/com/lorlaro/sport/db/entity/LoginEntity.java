/*
 * Carries a logged-in user's profile and account settings as public fields and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every field in one fixed sequence,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two lists must be edited together. The no-argument constructor seeds several
 * id-like strings with "0", the long constructor sets every field from its arguments, and a few
 * getters turn null into an empty string. Because the fields are public, callers can also bypass
 * the accessors entirely.
 */
package com.lorlaro.sport.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginEntity implements Parcelable {
    public String uid;
    public String mobile;
    public String name;
    public String password;
    public String sex;
    public String school_id;
    public int grade;
    public int semester;
    public String admin_id;
    public String art_admin_id;
    public String student_no;
    //见表student
    public String student_id;
    public String state;
    public String head_img;
    public String create_time;
    public String popup_url;
    public String popup_content;
    public String birth;
    // 户籍地
    public String city_region;
    // 备用手机，加密
    public String bind_phone;
    //奔跑目标  0=半圈，1=一圈，2=二圈.....语宠用的状态（百米及以下） 4多圈（超过百米）
    public int moving_target;
    //毕业状态 (0=未毕业，1=已毕业)
    public int biye_state;
    /**
     * shengao and tizhong are kept as strings, so any numeric use has to parse them at the caller.
     */
    public String shengao;
    public String tizhong;
    //晨跑体测年度ID
    public String school_health_record_id;
    public String school_health_record_name;
    //1=精测，0=普测
    public int paper_range;
    //切换志愿者的多圈模式 0=常规，1=靶向
    public int sys_plat;

    /**
     * Returns the raw field: an object built with the no-argument constructor reports "0" here
     * until setStudent_id is called, while one read from a Parcel reports whatever was written,
     * null included.
     */
    public String getStudent_id() {
        return student_id;
    }

    /**
     * client is declared further down, below setAccount; its getter and setter copy the int
     * without checking it against the codes noted on that field.
     */
    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public String getPopup_url() {
        return popup_url;
    }

    public void setPopup_url(String popup_url) {
        this.popup_url = popup_url;
    }

    public String getPopup_content() {
        return popup_content;
    }

    public void setPopup_content(String popup_content) {
        this.popup_content = popup_content;
    }

    /**
     * account is returned as stored, with no null substitution, unlike getAge, getZx_take_jkd and
     * getFree_num.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * android="12"， android_pq="13"
     * ios="1"
     */
    public int client;
    /**
     * 是 String 副账号（默认为0）
     */
    public String account;
    public int login_state;
    public int children_num;
    /**
     * Both teacher names start as "" in every constructor because field initializers run first,
     * but the Parcel and long constructors then overwrite them with read or passed values, so
     * either may still end up null.
     */
    public String teacher_name = "";
    public String art_teacher_name = "";
    public String room_id;
    public String room_name;

    /**
     * 成绩开关
     */
    public String online_notify;
    //限免次数
    public String free_num;
    //用户年龄
    public String age;
    //0=不唤醒APP ，1=唤醒APP
    public String zx_take_jkd;
    //学生真实年级
    public String real_grade;
    /**
     * Android looks up this static CREATOR when unparcelling; createFromParcel delegates to the
     * protected Parcel constructor, and newArray allocates an array of null slots of the requested
     * size.
     */
    public static final Creator<LoginEntity> CREATOR = new Creator<LoginEntity>() {

        @Override
        public LoginEntity[] newArray(int size) {

            return new LoginEntity[size];
        }

        @Override
        public LoginEntity createFromParcel(Parcel source) {

            return new LoginEntity(source);
        }
    };

    /**
     * Returns 0, meaning the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Writes all 43 instance fields, strings with writeString and ints with writeInt, in an order
     * that differs from the declaration order: for example grade and semester follow student_id,
     * head_img comes before state, and paper_range comes after account. The flags argument is
     * ignored. Parcel values carry no names, so the Parcel constructor must read each value with
     * the same type at the same position; swapping two writes, or adding a field on only one side,
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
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
        dest.writeInt(sys_plat);
    }

    /**
     * Seeds student_id, room_id, student_no, art_admin_id, admin_id, school_id and sex with "0" so
     * a fresh object has non-null values there; uid, mobile, name and the other strings stay null,
     * apart from the two teacher names, which start as "".
     */
    public LoginEntity() {
        student_id = "0";
        room_id = "0";
        student_no = "0";
        art_admin_id = "0";
        admin_id = "0";
        school_id = "0";
        sex = "0";
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; for example the tenth value is
     * student_id as a string and the eleventh is grade as an int. The "0" defaults of the
     * no-argument constructor are not applied here, and a string written as null comes back as
     * null.
     */
    protected LoginEntity(Parcel in) {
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
        age = in.readString();
        zx_take_jkd = in.readString();
        free_num = in.readString();
        online_notify = in.readString();
        real_grade = in.readString();
        shengao = in.readString();
        tizhong = in.readString();
        sys_plat = in.readInt();
    }

    /**
     * vip_id and school_name are declared here, after the constructors, yet are parcelled like the
     * rest, with vip_id as the fifteenth value and school_name as the seventeenth.
     */
    public String vip_id;
    public String school_name;

    /**
     * The parameter order matches neither the declaration order nor the parcel order: paper_range
     * comes right after semester here but after account in the parcel, so callers must follow this
     * signature. Every argument is stored unchanged, nulls included, so none of the "0" defaults
     * apply.
     */
    public LoginEntity(String uid, String mobile, String name, String password, String sex, String school_id,
            String admin_id, String art_admin_id, String student_no, String student_id, int grade, int semester,
            int paper_range, String head_img, String state, String vip_id, String create_time, String school_name,
            String teacher_name, String art_teacher_name, String room_id, String room_name,
            int login_state, int children_num, int client, String account, String popup_url, String popup_content,
            int moving_target, String city_region, String birth, String bind_phone, int biye_state,
            String school_health_record_id, String school_health_record_name, String age, String zx_take_jkd,
            String free_num, String online_notify, String real_grade, String shengao, String tizhong, int sys_plat) {

        super();
        this.uid = uid;
        this.mobile = mobile;
        this.name = name;
        this.password = password;
        this.sex = sex;
        this.school_id = school_id;
        this.admin_id = admin_id;
        this.art_admin_id = art_admin_id;
        this.student_no = student_no;
        this.student_id = student_id;
        this.grade = grade;
        this.semester = semester;
        this.paper_range = paper_range;
        this.head_img = head_img;
        this.state = state;
        this.vip_id = vip_id;
        this.create_time = create_time;
        this.school_name = school_name;
        this.teacher_name = teacher_name;
        this.art_teacher_name = art_teacher_name;
        this.room_id = room_id;
        this.room_name = room_name;
        this.login_state = login_state;
        this.children_num = children_num;
        this.client = client;
        this.account = account;
        this.popup_url = popup_url;
        this.popup_content = popup_content;
        this.moving_target = moving_target;
        this.city_region = city_region;
        this.birth = birth;
        this.bind_phone = bind_phone;
        this.biye_state = biye_state;
        this.school_health_record_id = school_health_record_id;
        this.school_health_record_name = school_health_record_name;
        this.age = age;
        this.zx_take_jkd = zx_take_jkd;
        this.free_num = free_num;
        this.online_notify = online_notify;
        this.real_grade = real_grade;
        this.shengao = shengao;
        this.tizhong = tizhong;
        this.sys_plat = sys_plat;

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOnline_notify(String online_notify) {
        this.online_notify = online_notify;
    }

    public String getOnline_notify() {
        return online_notify;
    }

    /**
     * Returns "" instead of null so callers can use the value without a null check; the field
     * itself keeps null, and direct reads of the public age field still see it. getZx_take_jkd and
     * getFree_num below work the same way.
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getArt_admin_id() {
        return art_admin_id;
    }

    public void setArt_admin_id(String art_admin_id) {
        this.art_admin_id = art_admin_id;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    /**
     * Nothing is defaulted on set: passing null here overrides the "0" seeded by the no-argument
     * constructor.
     */
    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSemester() {
        return semester;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }

    /**
     * Returned unchanged; the 1/0 meaning noted on the field is not enforced anywhere in this
     * class.
     */
    public int getPaper_range() {
        return paper_range;
    }

    public void setPaper_range(int paper_range) {
        this.paper_range = paper_range;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getArt_teacher_name() {
        return art_teacher_name;
    }

    public void setArt_teacher_name(String art_teacher_name) {
        this.art_teacher_name = art_teacher_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getLogin_state() {
        return login_state;
    }

    public void setLogin_state(int login_state) {
        this.login_state = login_state;
    }

    public int getChildren_num() {
        return children_num;
    }

    public void setChildren_num(int children_num) {
        this.children_num = children_num;
    }

    /**
     * Any int is accepted here; the target values listed on the field are not checked.
     */
    public int getMoving_target() {
        return moving_target;
    }

    public void setMoving_target(int moving_target) {
        this.moving_target = moving_target;
    }

    public String getCity_region() {
        return city_region;
    }

    public void setCity_region(String city_region) {
        this.city_region = city_region;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public int getBiye_state() {
        return biye_state;
    }

    public void setBiye_state(int biye_state) {
        this.biye_state = biye_state;
    }

    public String getSchool_health_record_id() {
        return school_health_record_id;
    }

    public void setSchool_health_record_id(String school_health_record_id) {
        this.school_health_record_id = school_health_record_id;
    }

    public String getSchool_health_record_name() {
        return school_health_record_name;
    }

    public void setSchool_health_record_name(String school_health_record_name) {
        this.school_health_record_name = school_health_record_name;
    }

    /**
     * The setters for age, zx_take_jkd and free_num store null as given; only their getters
     * substitute "".
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setZx_take_jkd(String zx_take_jkd) {
        this.zx_take_jkd = zx_take_jkd;
    }

    public void setFree_num(String free_num) {
        this.free_num = free_num;
    }

    public String getReal_grade() {
        return real_grade;
    }

    public void setReal_grade(String real_grade) {
        this.real_grade = real_grade;
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    /**
     * sys_plat is the last value written to and read from the parcel, so a new field appended
     * after it on both sides leaves every earlier position unchanged.
     */
    public int getSys_plat() {
        return sys_plat;
    }

    public void setSys_plat(int sys_plat) {
        this.sys_plat = sys_plat;
    }
}
