/*
 * Maps LoginEntity objects to rows of the LOGIN_ENTITY SQLite table and back, for greenDAO's
 * AbstractDao, keyed by the uid string column. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the 0-based cursor
 * offsets in both readEntity methods all describe the same 43 columns in one order. A column that
 * is added, removed or moved must change in all of these places at once, or values land in the
 * wrong fields. The base class drives the flow: bindValues fills a statement for a write,
 * readEntity and readKey turn cursor rows into objects, and getKey, hasKey and
 * updateKeyAfterInsert tell it how identity works. createTable and dropTable are static, so they
 * can run on a Database with no DAO instance.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.LoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOGIN_ENTITY".
*/
public class LoginEntityDao extends AbstractDao<LoginEntity, String> {

    /**
     * This table name must stay equal to the quoted name written into the createTable and
     * dropTable SQL, because those strings spell the name out instead of using this constant.
     */
    public static final String TABLENAME = "LOGIN_ENTITY";

    /**
     * Properties of entity LoginEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name. Uid is the only entry whose flag is true, matching the PRIMARY KEY column
         * in createTable. Its ordinal 0 is cursor offset 0 in readEntity and bind index 1 in
         * bindValues.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property School_id = new Property(5, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Admin_id = new Property(6, String.class, "admin_id", false, "ADMIN_ID");
        public final static Property Art_admin_id = new Property(7, String.class, "art_admin_id", false, "ART_ADMIN_ID");
        public final static Property Student_no = new Property(8, String.class, "student_no", false, "STUDENT_NO");
        public final static Property Student_id = new Property(9, String.class, "student_id", false, "STUDENT_ID");
        /**
         * Grade is the first int.class property. Each primitive int property maps to an INTEGER
         * NOT NULL column, is always bound and is read without a null check. String properties map
         * to nullable TEXT columns instead.
         */
        public final static Property Grade = new Property(10, int.class, "grade", false, "GRADE");
        public final static Property Semester = new Property(11, int.class, "semester", false, "SEMESTER");
        public final static Property Paper_range = new Property(12, int.class, "paper_range", false, "PAPER_RANGE");
        public final static Property Head_img = new Property(13, String.class, "head_img", false, "HEAD_IMG");
        public final static Property State = new Property(14, String.class, "state", false, "STATE");
        public final static Property Vip_id = new Property(15, String.class, "vip_id", false, "VIP_ID");
        public final static Property Create_time = new Property(16, String.class, "create_time", false, "CREATE_TIME");
        public final static Property School_name = new Property(17, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Teacher_name = new Property(18, String.class, "teacher_name", false, "TEACHER_NAME");
        public final static Property Art_teacher_name = new Property(19, String.class, "art_teacher_name", false, "ART_TEACHER_NAME");
        public final static Property Room_id = new Property(20, String.class, "room_id", false, "ROOM_ID");
        public final static Property Room_name = new Property(21, String.class, "room_name", false, "ROOM_NAME");
        /**
         * The ordinal of each property is its position in the table, not a count within its type.
         * Login_state is ordinal 22 even though it is only the fourth int column.
         */
        public final static Property Login_state = new Property(22, int.class, "login_state", false, "LOGIN_STATE");
        public final static Property Children_num = new Property(23, int.class, "children_num", false, "CHILDREN_NUM");
        public final static Property Client = new Property(24, int.class, "client", false, "CLIENT");
        public final static Property Account = new Property(25, String.class, "account", false, "ACCOUNT");
        public final static Property Popup_url = new Property(26, String.class, "popup_url", false, "POPUP_URL");
        public final static Property Popup_content = new Property(27, String.class, "popup_content", false, "POPUP_CONTENT");
        public final static Property Moving_target = new Property(28, int.class, "moving_target", false, "MOVING_TARGET");
        public final static Property City_region = new Property(29, String.class, "city_region", false, "CITY_REGION");
        public final static Property Birth = new Property(30, String.class, "birth", false, "BIRTH");
        public final static Property Bind_phone = new Property(31, String.class, "bind_phone", false, "BIND_PHONE");
        public final static Property Biye_state = new Property(32, int.class, "biye_state", false, "BIYE_STATE");
        public final static Property School_health_record_id = new Property(33, String.class, "school_health_record_id", false, "SCHOOL_HEALTH_RECORD_ID");
        public final static Property School_health_record_name = new Property(34, String.class, "school_health_record_name", false, "SCHOOL_HEALTH_RECORD_NAME");
        public final static Property Age = new Property(35, String.class, "age", false, "AGE");
        public final static Property Zx_take_jkd = new Property(36, String.class, "zx_take_jkd", false, "ZX_TAKE_JKD");
        public final static Property Free_num = new Property(37, String.class, "free_num", false, "FREE_NUM");
        public final static Property Online_notify = new Property(38, String.class, "online_notify", false, "ONLINE_NOTIFY");
        public final static Property Real_grade = new Property(39, String.class, "real_grade", false, "REAL_GRADE");
        public final static Property Shengao = new Property(40, String.class, "shengao", false, "SHENGAO");
        public final static Property Tizhong = new Property(41, String.class, "tizhong", false, "TIZHONG");
        /**
         * Sys_plat is the last ordinal, 42, so the table has 43 columns. For any property, cursor
         * offset equals the ordinal and the bind index equals the ordinal plus one; for this one
         * that gives offset 42 and index 43.
         */
        public final static Property Sys_plat = new Property(42, int.class, "sys_plat", false, "SYS_PLAT");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session passed to the base class.
     */
    public LoginEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also passes the DaoSession to the base class.
     */
    public LoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the quoted table name is
        // appended directly after it. With true, running this on a database that already has the
        // table does nothing; with false, SQLite raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads go by position. UID
        // is TEXT PRIMARY KEY NOT NULL, so a row whose uid is NULL is rejected. Every int field
        // gets INTEGER NOT NULL, since a Java int can never be null. Every String field gets plain
        // TEXT, which allows NULL for an unset value.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_ENTITY\" (" +
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"NAME\" TEXT," + // 2: name
                "\"PASSWORD\" TEXT," + // 3: password
                "\"SEX\" TEXT," + // 4: sex
                "\"SCHOOL_ID\" TEXT," + // 5: school_id
                "\"ADMIN_ID\" TEXT," + // 6: admin_id
                "\"ART_ADMIN_ID\" TEXT," + // 7: art_admin_id
                "\"STUDENT_NO\" TEXT," + // 8: student_no
                "\"STUDENT_ID\" TEXT," + // 9: student_id
                "\"GRADE\" INTEGER NOT NULL ," + // 10: grade
                "\"SEMESTER\" INTEGER NOT NULL ," + // 11: semester
                "\"PAPER_RANGE\" INTEGER NOT NULL ," + // 12: paper_range
                "\"HEAD_IMG\" TEXT," + // 13: head_img
                "\"STATE\" TEXT," + // 14: state
                "\"VIP_ID\" TEXT," + // 15: vip_id
                "\"CREATE_TIME\" TEXT," + // 16: create_time
                "\"SCHOOL_NAME\" TEXT," + // 17: school_name
                "\"TEACHER_NAME\" TEXT," + // 18: teacher_name
                "\"ART_TEACHER_NAME\" TEXT," + // 19: art_teacher_name
                "\"ROOM_ID\" TEXT," + // 20: room_id
                "\"ROOM_NAME\" TEXT," + // 21: room_name
                "\"LOGIN_STATE\" INTEGER NOT NULL ," + // 22: login_state
                "\"CHILDREN_NUM\" INTEGER NOT NULL ," + // 23: children_num
                "\"CLIENT\" INTEGER NOT NULL ," + // 24: client
                "\"ACCOUNT\" TEXT," + // 25: account
                "\"POPUP_URL\" TEXT," + // 26: popup_url
                "\"POPUP_CONTENT\" TEXT," + // 27: popup_content
                "\"MOVING_TARGET\" INTEGER NOT NULL ," + // 28: moving_target
                "\"CITY_REGION\" TEXT," + // 29: city_region
                "\"BIRTH\" TEXT," + // 30: birth
                "\"BIND_PHONE\" TEXT," + // 31: bind_phone
                "\"BIYE_STATE\" INTEGER NOT NULL ," + // 32: biye_state
                "\"SCHOOL_HEALTH_RECORD_ID\" TEXT," + // 33: school_health_record_id
                "\"SCHOOL_HEALTH_RECORD_NAME\" TEXT," + // 34: school_health_record_name
                "\"AGE\" TEXT," + // 35: age
                "\"ZX_TAKE_JKD\" TEXT," + // 36: zx_take_jkd
                "\"FREE_NUM\" TEXT," + // 37: free_num
                "\"ONLINE_NOTIFY\" TEXT," + // 38: online_notify
                "\"REAL_GRADE\" TEXT," + // 39: real_grade
                "\"SHENGAO\" TEXT," + // 40: shengao
                "\"TIZHONG\" TEXT," + // 41: tizhong
                "\"SYS_PLAT\" INTEGER NOT NULL );"); // 42: sys_plat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes SQLite raise an error; with
        // it, the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_ENTITY\"";
        db.execSQL(sql);
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#bindValues(DatabaseStatement, Object)
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginEntity entity) {
        // Clearing first matters because null String fields are skipped, not bound. When one
        // statement is run for several entities, a skipped index would otherwise keep the last
        // entity's value. For example, binding an entity with mobile "a" and then one with a null
        // mobile would write "a" again; after clearBindings, index 2 is NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so uid, at ordinal 0, goes to index 1. A null uid leaves index
        // 1 NULL, which the NOT NULL primary key rejects on insert.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(6, school_id);
        }
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(7, admin_id);
        }
 
        String art_admin_id = entity.getArt_admin_id();
        if (art_admin_id != null) {
            stmt.bindString(8, art_admin_id);
        }
 
        String student_no = entity.getStudent_no();
        if (student_no != null) {
            stmt.bindString(9, student_no);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(10, student_id);
        }
        // Int fields are bound with no null check, widened to long by bindLong. A grade of 3 is
        // bound as 3L at index 11, one past its ordinal 10.
        stmt.bindLong(11, entity.getGrade());
        stmt.bindLong(12, entity.getSemester());
        stmt.bindLong(13, entity.getPaper_range());
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(14, head_img);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String vip_id = entity.getVip_id();
        if (vip_id != null) {
            stmt.bindString(16, vip_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(17, create_time);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(18, school_name);
        }
 
        String teacher_name = entity.getTeacher_name();
        if (teacher_name != null) {
            stmt.bindString(19, teacher_name);
        }
 
        String art_teacher_name = entity.getArt_teacher_name();
        if (art_teacher_name != null) {
            stmt.bindString(20, art_teacher_name);
        }
 
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(21, room_id);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(22, room_name);
        }
        // These three int columns sit together at ordinals 22 to 24, so they bind to indexes 23 to
        // 25 with no String bound between them.
        stmt.bindLong(23, entity.getLogin_state());
        stmt.bindLong(24, entity.getChildren_num());
        stmt.bindLong(25, entity.getClient());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(26, account);
        }
 
        String popup_url = entity.getPopup_url();
        if (popup_url != null) {
            stmt.bindString(27, popup_url);
        }
 
        String popup_content = entity.getPopup_content();
        if (popup_content != null) {
            stmt.bindString(28, popup_content);
        }
        // moving_target lies between String columns, so its index 29 follows popup_content's 28.
        // Indexes track column order, not type.
        stmt.bindLong(29, entity.getMoving_target());
 
        String city_region = entity.getCity_region();
        if (city_region != null) {
            stmt.bindString(30, city_region);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(31, birth);
        }
 
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(32, bind_phone);
        }
        // biye_state is the int column at ordinal 32; it is always bound at index 33, even when
        // its value is 0.
        stmt.bindLong(33, entity.getBiye_state());
 
        String school_health_record_id = entity.getSchool_health_record_id();
        if (school_health_record_id != null) {
            stmt.bindString(34, school_health_record_id);
        }
 
        String school_health_record_name = entity.getSchool_health_record_name();
        if (school_health_record_name != null) {
            stmt.bindString(35, school_health_record_name);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(36, age);
        }
 
        String zx_take_jkd = entity.getZx_take_jkd();
        if (zx_take_jkd != null) {
            stmt.bindString(37, zx_take_jkd);
        }
 
        String free_num = entity.getFree_num();
        if (free_num != null) {
            stmt.bindString(38, free_num);
        }
 
        String online_notify = entity.getOnline_notify();
        if (online_notify != null) {
            stmt.bindString(39, online_notify);
        }
 
        String real_grade = entity.getReal_grade();
        if (real_grade != null) {
            stmt.bindString(40, real_grade);
        }
 
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(41, shengao);
        }
 
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(42, tizhong);
        }
        // sys_plat is the last column. Index 43 is ordinal 42 plus one, so a statement for this
        // table carries 43 parameters.
        stmt.bindLong(43, entity.getSys_plat());
    }

    /**
     * This overload does the same binding on Android's SQLiteStatement instead of greenDAO's
     * DatabaseStatement wrapper. Both must keep identical indexes, or rows would be written
     * differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginEntity entity) {
        // Clears leftover parameters for the same reason as the other overload: null Strings are
        // skipped, so without this, a value from the last entity could stay bound.
        stmt.clearBindings();
 
        // uid again goes to index 1. If it is null the index stays NULL after the clear, and the
        // primary key constraint rejects the insert.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(6, school_id);
        }
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(7, admin_id);
        }
 
        String art_admin_id = entity.getArt_admin_id();
        if (art_admin_id != null) {
            stmt.bindString(8, art_admin_id);
        }
 
        String student_no = entity.getStudent_no();
        if (student_no != null) {
            stmt.bindString(9, student_no);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(10, student_id);
        }
        // Grade, semester and paper_range are ints at ordinals 10 to 12, bound unconditionally to
        // indexes 11 to 13 as in the DatabaseStatement overload.
        stmt.bindLong(11, entity.getGrade());
        stmt.bindLong(12, entity.getSemester());
        stmt.bindLong(13, entity.getPaper_range());
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(14, head_img);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String vip_id = entity.getVip_id();
        if (vip_id != null) {
            stmt.bindString(16, vip_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(17, create_time);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(18, school_name);
        }
 
        String teacher_name = entity.getTeacher_name();
        if (teacher_name != null) {
            stmt.bindString(19, teacher_name);
        }
 
        String art_teacher_name = entity.getArt_teacher_name();
        if (art_teacher_name != null) {
            stmt.bindString(20, art_teacher_name);
        }
 
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(21, room_id);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(22, room_name);
        }
        // Indexes 23 to 25 hold login_state, children_num and client, matching ordinals 22 to 24.
        stmt.bindLong(23, entity.getLogin_state());
        stmt.bindLong(24, entity.getChildren_num());
        stmt.bindLong(25, entity.getClient());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(26, account);
        }
 
        String popup_url = entity.getPopup_url();
        if (popup_url != null) {
            stmt.bindString(27, popup_url);
        }
 
        String popup_content = entity.getPopup_content();
        if (popup_content != null) {
            stmt.bindString(28, popup_content);
        }
        // moving_target at index 29 keeps column order between popup_content (28) and city_region
        // (30).
        stmt.bindLong(29, entity.getMoving_target());
 
        String city_region = entity.getCity_region();
        if (city_region != null) {
            stmt.bindString(30, city_region);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(31, birth);
        }
 
        String bind_phone = entity.getBind_phone();
        if (bind_phone != null) {
            stmt.bindString(32, bind_phone);
        }
        // biye_state is bound at index 33 whatever its value, because an int field has no null
        // case.
        stmt.bindLong(33, entity.getBiye_state());
 
        String school_health_record_id = entity.getSchool_health_record_id();
        if (school_health_record_id != null) {
            stmt.bindString(34, school_health_record_id);
        }
 
        String school_health_record_name = entity.getSchool_health_record_name();
        if (school_health_record_name != null) {
            stmt.bindString(35, school_health_record_name);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(36, age);
        }
 
        String zx_take_jkd = entity.getZx_take_jkd();
        if (zx_take_jkd != null) {
            stmt.bindString(37, zx_take_jkd);
        }
 
        String free_num = entity.getFree_num();
        if (free_num != null) {
            stmt.bindString(38, free_num);
        }
 
        String online_notify = entity.getOnline_notify();
        if (online_notify != null) {
            stmt.bindString(39, online_notify);
        }
 
        String real_grade = entity.getReal_grade();
        if (real_grade != null) {
            stmt.bindString(40, real_grade);
        }
 
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(41, shengao);
        }
 
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(42, tizhong);
        }
        // The final bind, index 43, must match the other overload and the 43rd column in
        // createTable.
        stmt.bindLong(43, entity.getSys_plat());
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#readKey(Cursor, int)
     */    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 0 because uid is the first column. The offset lets the
        // entity's columns start partway through a wider cursor row; with offset 5, uid is read
        // from cursor column 5. A NULL column gives a null key, not an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#readEntity(Cursor, int)
     */
    @Override
    public LoginEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from one cursor row, reading column offset+n for ordinal n. The
        // arguments are positional, so their order must match both the column order and
        // LoginEntity's constructor parameters. String columns go through isNull so SQL NULL
        // becomes Java null. Int columns are read directly, which relies on their NOT NULL
        // declaration.
        LoginEntity entity = new LoginEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // password
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // school_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // admin_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // art_admin_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // student_no
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // student_id
            cursor.getInt(offset + 10), // grade
            cursor.getInt(offset + 11), // semester
            cursor.getInt(offset + 12), // paper_range
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // head_img
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // state
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vip_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // create_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // school_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // teacher_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // art_teacher_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // room_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // room_name
            cursor.getInt(offset + 22), // login_state
            cursor.getInt(offset + 23), // children_num
            cursor.getInt(offset + 24), // client
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // account
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // popup_url
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // popup_content
            cursor.getInt(offset + 28), // moving_target
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // city_region
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // birth
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bind_phone
            cursor.getInt(offset + 32), // biye_state
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // school_health_record_id
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // school_health_record_name
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // age
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zx_take_jkd
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // free_num
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // online_notify
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // real_grade
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // shengao
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tizhong
            cursor.getInt(offset + 42) // sys_plat
        );
        // Returns a new instance each call. The in-place overload below is the one that reuses an
        // existing object.
        return entity;
    }
     
    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#readEntity(Cursor, Object, int)
     */
    @Override
    public void readEntity(Cursor cursor, LoginEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, uid included, using the same
        // offsets as the constructor-based readEntity. A field whose column is NULL is set to
        // null, not left unchanged.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchool_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdmin_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArt_admin_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudent_no(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStudent_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Int fields are set straight from getInt, as in the constructor path.
        entity.setGrade(cursor.getInt(offset + 10));
        entity.setSemester(cursor.getInt(offset + 11));
        entity.setPaper_range(cursor.getInt(offset + 12));
        entity.setHead_img(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVip_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreate_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSchool_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTeacher_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setArt_teacher_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRoom_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRoom_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Offsets 22 to 24 mirror ordinals 22 to 24; a shift here would put, for example, client's
        // value into children_num.
        entity.setLogin_state(cursor.getInt(offset + 22));
        entity.setChildren_num(cursor.getInt(offset + 23));
        entity.setClient(cursor.getInt(offset + 24));
        entity.setAccount(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPopup_url(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPopup_content(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMoving_target(cursor.getInt(offset + 28));
        entity.setCity_region(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBirth(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBind_phone(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBiye_state(cursor.getInt(offset + 32));
        entity.setSchool_health_record_id(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSchool_health_record_name(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAge(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZx_take_jkd(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFree_num(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOnline_notify(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setReal_grade(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setShengao(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTizhong(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // sys_plat at offset+42 is the last column. Every one of the 43 columns is copied, so no
        // field keeps a value from before the refresh.
        entity.setSys_plat(cursor.getInt(offset + 42));
     }
    
    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#updateKeyAfterInsert(Object, long)
     */
    @Override
    protected final String updateKeyAfterInsert(LoginEntity entity, long rowId) {
        // The rowId is ignored. The key is the uid string the caller set before inserting, not
        // SQLite's numeric rowid, so the entity's own uid is returned unchanged.
        return entity.getUid();
    }
    
    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#getKey(Object)
     */
    @Override
    public String getKey(LoginEntity entity) {
        // Null-tolerant: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#hasKey(Object)
     */
    @Override
    public boolean hasKey(LoginEntity entity) {
        // Unlike getKey, this reads entity.getUid() directly, so the entity must be non-null. The
        // result is true for any non-null uid, including an empty string.
        return entity.getUid() != null;
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDao#isEntityUpdateable()
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing LoginEntity objects may have their
        // fields overwritten in place, which the in-place readEntity overload supports.
        return true;
    }
    
}
