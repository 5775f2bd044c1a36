/*
 * Response model with an outer String uid, an int is_confirm and a nested DataBean of account,
 * school, room and counter values. Every field is private and reached only through a plain getter
 * and setter pair with no checks or conversion. Unset int fields read as 0 and unset String fields
 * as null, so callers must tell a real zero from a missing value on their own. The outer uid is a
 * String while DataBean's uid is an int, so comparing the two needs a conversion first.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class LoginBean extends CallbackBaseResponse {

    /**
     * Outer uid is a String and is separate from the int uid inside DataBean, and nothing in this
     * class keeps the two in step.
     */
    private String uid;
    /**
     * An int rather than a boolean, and LoginResponse keeps its own separate is_confirm of the
     * same name.
     */
    private int is_confirm;
    public int getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }
    /**
     * Stays null until setData is called, and its place after the is_confirm accessors has no
     * effect on behaviour.
     */
    private DataBean data;

    /**
     * Returns null until setData is called, so a chain such as getData().getName() needs a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the outer String uid, which may be null even when data holds a non-zero int uid.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Static nested class, so it can be built without an outer LoginBean, and its fields mix int
     * and String for similar values, such as school_id as a String beside room_id as an int.
     */
    public static class DataBean {
        /**
         * An int defaulting to 0, unlike the outer String uid.
         */
        private int uid;
        private int art_admin_id;
        private String art_teacher_name;
        private int admin_id;
        private int semester;
        private String head_img;
        private int vip_id;
        private int gold_num;
        private int jkd_num;
        /**
         * grade and real_grade are separate ints set independently, and nothing here derives one
         * from the other.
         */
        private int real_grade;
        /**
         * uid, id and student_id are three separate int fields that this class never relates to
         * each other.
         */
        private int id;
        /**
         * Time values are held as Strings, so this class does no parsing, comparing or ordering of
         * them.
         */
        private String last_received_time;
        private String last_sign_time;
        private String name;
        /**
         * create_time is an int, unlike the String time fields above, so any conversion to a date
         * is left to callers.
         */
        private int create_time;
        private String room_name;
        private int room_id;
        /**
         * This client is an int, whereas the request classes carry client as the String android.
         */
        private int client;
        private String school_name;
        /**
         * school_id is a String even though the other ids here are ints.
         */
        private String school_id;
        private int grade;
        private String city_region;
        /**
         * A String despite the num suffix, so numeric use needs parsing and must handle null or
         * non-digit text.
         */
        private String children_num;
        /**
         * A String here, while the registration requests send sex as an int, so values must be
         * converted between the two forms.
         */
        private String sex;
        private String minzu;
        /**
         * grade_name is a String kept beside the int grade, and this class does not keep them
         * consistent.
         */
        private String grade_name;
        private int sign_times;
        private int student_id;
        private String student_no;
        private String birth;
        private String system_no;
        private int user_type;
        private String account;
        private int moving_target;
        private String bind_phone;
        private int biye_state;
        private int age;
        private int zx_take_jkd;
        private int free_num;
        /**
         * An int rather than a boolean, so callers test it against a number.
         */
        private int already_bind;
        private String teacher_name;
        /**
         * popup_url and popup_content are independent Strings, and nothing here requires one when
         * the other is set.
         */
        private String popup_url;
        private String popup_content;
        private String id_card;
        private String online_notify;
        /**
         * sg and tz are kept as Strings, so any numeric use needs parsing by the caller.
         */
        private String sg;
        private String tz;

        /**
         * Returns null until setTeacher_name is called, because no default name is supplied.
         */
        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public int getAlready_bind() {
            return already_bind;
        }

        public void setAlready_bind(int already_bind) {
            this.already_bind = already_bind;
        }

        public String getArt_teacher_name() {
            return art_teacher_name;
        }

        public void setArt_teacher_name(String art_teacher_name) {
            this.art_teacher_name = art_teacher_name;
        }

        public int getArt_admin_id() {
            return art_admin_id;
        }

        public void setArt_admin_id(int art_admin_id) {
            this.art_admin_id = art_admin_id;
        }

        /**
         * Returns the raw String, for example "2" rather than the int 2, so arithmetic needs
         * Integer.parseInt and a guard for null.
         */
        public String getChildren_num() {
            return children_num;
        }

        public void setChildren_num(String children_num) {
            this.children_num = children_num;
        }

        /**
         * Returns the int client as stored, with 0 meaning either a zero value or a field never
         * set.
         */
        public int getClient() {
            return client;
        }

        public void setClient(int client) {
            this.client = client;
        }

        /**
         * Returns the raw int create_time with no unit conversion applied.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getGold_num() {
            return gold_num;
        }

        public void setGold_num(int gold_num) {
            this.gold_num = gold_num;
        }

        public int getJkd_num() {
            return jkd_num;
        }

        public void setJkd_num(int jkd_num) {
            this.jkd_num = jkd_num;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getReal_grade() {
            return real_grade;
        }

        public void setReal_grade(int real_grade) {
            this.real_grade = real_grade;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLast_received_time() {
            return last_received_time;
        }

        public void setLast_received_time(String last_received_time) {
            this.last_received_time = last_received_time;
        }

        public String getLast_sign_time() {
            return last_sign_time;
        }

        public void setLast_sign_time(String last_sign_time) {
            this.last_sign_time = last_sign_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored String unchanged, since no masking or format check happens in this
         * class.
         */
        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        /**
         * Returns a String, so comparing it with int ids such as room_id needs a conversion first.
         */
        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getCity_region() {
            return city_region;
        }

        public void setCity_region(String city_region) {
            this.city_region = city_region;
        }

        public int getSemester() {
            return semester;
        }

        public void setSemester(int semester) {
            this.semester = semester;
        }

        /**
         * Returns the String sex as stored, so comparing it with the int sex used in requests
         * needs a conversion.
         */
        public String getSex() {
            return sex;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setSex(String sex) {
            this.sex =sex;
        }

        public int getSign_times() {
            return sign_times;
        }

        public void setSign_times(int sign_times) {
            this.sign_times = sign_times;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public String getStudent_no() {
            return student_no;
        }

        public void setStudent_no(String student_no) {
            this.student_no = student_no;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getSystem_no() {
            return system_no;
        }

        public void setSystem_no(String system_no) {
            this.system_no = system_no;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getVip_id() {
            return vip_id;
        }

        public void setVip_id(int vip_id) {
            this.vip_id = vip_id;
        }

        /**
         * Returns DataBean's int uid, not the outer LoginBean String uid of the same name.
         */
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getMoving_target() {
            return moving_target;
        }

        public void setMoving_target(int moving_target) {
            this.moving_target = moving_target;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getZx_take_jkd() {
            return zx_take_jkd;
        }

        public void setZx_take_jkd(int zx_take_jkd) {
            this.zx_take_jkd = zx_take_jkd;
        }

        public int getFree_num() {
            return free_num;
        }

        public void setFree_num(int free_num) {
            this.free_num = free_num;
        }

        public String getOnline_notify() {
            return online_notify;
        }

        public void setOnline_notify(String online_notify) {
            this.online_notify = online_notify;
        }

        public String getSg() {
            return sg;
        }

        public void setSg(String sg) {
            this.sg = sg;
        }

        public String getTz() {
            return tz;
        }

        public void setTz(String tz) {
            this.tz = tz;
        }

        public String getMinzu() {
            return minzu;
        }

        public void setMinzu(String minzu) {
            this.minzu = minzu;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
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

        /**
         * Like every setter in this class, it overwrites the field with no validation.
         */
        public void setPopup_content(String popup_content) {
            this.popup_content = popup_content;
        }
    }
}
