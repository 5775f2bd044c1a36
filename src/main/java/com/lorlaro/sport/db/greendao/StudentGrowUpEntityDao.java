/*
 * Maps StudentGrowUpEntity objects to the 29-column STUDENT_GROW_UP_ENTITY table for greenDAO. The
 * key is a caller-supplied String in "ID TEXT PRIMARY KEY NOT NULL", so the database never
 * generates it and updateKeyAfterInsert returns the existing id. Eight fields are Java primitives
 * (seven ints and one long) stored as INTEGER NOT NULL and always bound; the other twenty non-key
 * fields are nullable TEXT, bound only when non-null. Column positions must stay aligned across
 * Properties, the CREATE TABLE text, both bindValues overloads and both readEntity methods.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.StudentGrowUpEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_GROW_UP_ENTITY".
*/
public class StudentGrowUpEntityDao extends AbstractDao<StudentGrowUpEntity, String> {

    public static final String TABLENAME = "STUDENT_GROW_UP_ENTITY";

    /**
     * Properties of entity StudentGrowUpEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the text key in column ID. Since it is a PRIMARY KEY, a second plain insert
         * with the same id violates uniqueness, while greenDAO's insertOrReplace overwrites the
         * earlier row.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Record_id = new Property(2, String.class, "record_id", false, "RECORD_ID");
        /**
         * rt_type and type (ordinals 3 and 6) are both int values in INTEGER NOT NULL columns,
         * separate from the TEXT field stype at ordinal 5.
         */
        public final static Property Rt_type = new Property(3, int.class, "rt_type", false, "RT_TYPE");
        /**
         * time is the only long property. It is bound with bindLong at position 5 and read with
         * getLong at offset 4, keeping its full 64-bit range.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Stype = new Property(5, String.class, "stype", false, "STYPE");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Tag_name = new Property(7, String.class, "tag_name", false, "TAG_NAME");
        /**
         * create_time and class_time are TEXT, unlike the numeric time at ordinal 4, so they are
         * stored and compared as strings.
         */
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Class_time = new Property(9, String.class, "class_time", false, "CLASS_TIME");
        public final static Property Video = new Property(10, String.class, "video", false, "VIDEO");
        public final static Property Contents = new Property(11, String.class, "contents", false, "CONTENTS");
        public final static Property State = new Property(12, int.class, "state", false, "STATE");
        public final static Property Teacher_name = new Property(13, String.class, "teacher_name", false, "TEACHER_NAME");
        public final static Property Course = new Property(14, String.class, "course", false, "COURSE");
        /**
         * score is TEXT while total_score and homework_total_score are int, so score sorts
         * textually ("100" before "95") and the other two sort numerically.
         */
        public final static Property Score = new Property(15, String.class, "score", false, "SCORE");
        public final static Property Total_score = new Property(16, int.class, "total_score", false, "TOTAL_SCORE");
        public final static Property Exam_type = new Property(17, String.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Exam_name = new Property(18, String.class, "exam_name", false, "EXAM_NAME");
        public final static Property Name = new Property(19, String.class, "name", false, "NAME");
        public final static Property Homework_total_score = new Property(20, int.class, "homework_total_score", false, "HOMEWORK_TOTAL_SCORE");
        /**
         * accuracy is an int at ordinal 21, right after homework_total_score at 20; the two are
         * bound back to back at positions 21 and 22.
         */
        public final static Property Accuracy = new Property(21, int.class, "accuracy", false, "ACCURACY");
        public final static Property Level = new Property(22, String.class, "level", false, "LEVEL");
        /**
         * review_question_num and question_num are TEXT columns, so numeric-looking filters on
         * them compare strings.
         */
        public final static Property Review_question_num = new Property(23, String.class, "review_question_num", false, "REVIEW_QUESTION_NUM");
        public final static Property Title = new Property(24, String.class, "title", false, "TITLE");
        /**
         * activity_id is an int, while the other id-like fields admin_id, record_id and uid are
         * TEXT.
         */
        public final static Property Activity_id = new Property(25, int.class, "activity_id", false, "ACTIVITY_ID");
        public final static Property Admin_id = new Property(26, String.class, "admin_id", false, "ADMIN_ID");
        /**
         * img_arr is one string in one TEXT column; this DAO stores and reads it as is, with no
         * splitting or joining.
         */
        public final static Property Img_arr = new Property(27, String.class, "img_arr", false, "IMG_ARR");
        /**
         * question_num at ordinal 28 is the last column, giving 29 columns in all and bind
         * positions 1 to 29.
         */
        public final static Property Question_num = new Property(28, String.class, "question_num", false, "QUESTION_NUM");
    }


    public StudentGrowUpEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StudentGrowUpEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag chooses whether "IF NOT EXISTS " is added; without it, creating over an
        // existing table raises an SQL error from execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_GROW_UP_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"RECORD_ID\" TEXT," + // 2: record_id
                "\"RT_TYPE\" INTEGER NOT NULL ," + // 3: rt_type
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"STYPE\" TEXT," + // 5: stype
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"TAG_NAME\" TEXT," + // 7: tag_name
                "\"CREATE_TIME\" TEXT," + // 8: create_time
                "\"CLASS_TIME\" TEXT," + // 9: class_time
                "\"VIDEO\" TEXT," + // 10: video
                "\"CONTENTS\" TEXT," + // 11: contents
                "\"STATE\" INTEGER NOT NULL ," + // 12: state
                "\"TEACHER_NAME\" TEXT," + // 13: teacher_name
                "\"COURSE\" TEXT," + // 14: course
                "\"SCORE\" TEXT," + // 15: score
                "\"TOTAL_SCORE\" INTEGER NOT NULL ," + // 16: total_score
                "\"EXAM_TYPE\" TEXT," + // 17: exam_type
                "\"EXAM_NAME\" TEXT," + // 18: exam_name
                "\"NAME\" TEXT," + // 19: name
                "\"HOMEWORK_TOTAL_SCORE\" INTEGER NOT NULL ," + // 20: homework_total_score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 21: accuracy
                "\"LEVEL\" TEXT," + // 22: level
                "\"REVIEW_QUESTION_NUM\" TEXT," + // 23: review_question_num
                "\"TITLE\" TEXT," + // 24: title
                "\"ACTIVITY_ID\" INTEGER NOT NULL ," + // 25: activity_id
                "\"ADMIN_ID\" TEXT," + // 26: admin_id
                "\"IMG_ARR\" TEXT," + // 27: img_arr
                "\"QUESTION_NUM\" TEXT);"); // 28: question_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_GROW_UP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears stale bindings, then binds each field at its ordinal plus one. A null id is left
     * unbound, and because ID is NOT NULL the insert then fails, so callers must assign an id
     * first. The eight primitive fields are bound unconditionally and each null string becomes SQL
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentGrowUpEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(3, record_id);
        }
        // rt_type (int) and time (long) are bound unconditionally at positions 4 and 5, matching
        // their NOT NULL columns.
        stmt.bindLong(4, entity.getRt_type());
        stmt.bindLong(5, entity.getTime());
 
        String stype = entity.getStype();
        if (stype != null) {
            stmt.bindString(6, stype);
        }
        // type at position 7 sits between the optional stype at 6 and tag_name at 8. Primitive and
        // string columns are interleaved, so each position has to be read from Properties, not
        // guessed from the field's type.
        stmt.bindLong(7, entity.getType());
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(8, tag_name);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String class_time = entity.getClass_time();
        if (class_time != null) {
            stmt.bindString(10, class_time);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, video);
        }
 
        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(12, contents);
        }
        stmt.bindLong(13, entity.getState());
 
        String teacher_name = entity.getTeacher_name();
        if (teacher_name != null) {
            stmt.bindString(14, teacher_name);
        }
 
        String course = entity.getCourse();
        if (course != null) {
            stmt.bindString(15, course);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(16, score);
        }
        stmt.bindLong(17, entity.getTotal_score());
 
        String exam_type = entity.getExam_type();
        if (exam_type != null) {
            stmt.bindString(18, exam_type);
        }
 
        String exam_name = entity.getExam_name();
        if (exam_name != null) {
            stmt.bindString(19, exam_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(20, name);
        }
        // Positions 21 and 22 are always bound: first homework_total_score, then accuracy.
        stmt.bindLong(21, entity.getHomework_total_score());
        stmt.bindLong(22, entity.getAccuracy());
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(23, level);
        }
 
        String review_question_num = entity.getReview_question_num();
        if (review_question_num != null) {
            stmt.bindString(24, review_question_num);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }
        // activity_id at position 26 is the last value bound unconditionally; positions 27 to 29
        // are optional strings.
        stmt.bindLong(26, entity.getActivity_id());
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(27, admin_id);
        }
 
        String img_arr = entity.getImg_arr();
        if (img_arr != null) {
            stmt.bindString(28, img_arr);
        }
 
        String question_num = entity.getQuestion_num();
        if (question_num != null) {
            stmt.bindString(29, question_num);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for a raw Android SQLiteStatement, with the same
     * positions and null rules. An edit to one must be made in the other, or rows written through
     * the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentGrowUpEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(3, record_id);
        }
        stmt.bindLong(4, entity.getRt_type());
        stmt.bindLong(5, entity.getTime());
 
        String stype = entity.getStype();
        if (stype != null) {
            stmt.bindString(6, stype);
        }
        stmt.bindLong(7, entity.getType());
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(8, tag_name);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String class_time = entity.getClass_time();
        if (class_time != null) {
            stmt.bindString(10, class_time);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(11, video);
        }
 
        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(12, contents);
        }
        stmt.bindLong(13, entity.getState());
 
        String teacher_name = entity.getTeacher_name();
        if (teacher_name != null) {
            stmt.bindString(14, teacher_name);
        }
 
        String course = entity.getCourse();
        if (course != null) {
            stmt.bindString(15, course);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(16, score);
        }
        stmt.bindLong(17, entity.getTotal_score());
 
        String exam_type = entity.getExam_type();
        if (exam_type != null) {
            stmt.bindString(18, exam_type);
        }
 
        String exam_name = entity.getExam_name();
        if (exam_name != null) {
            stmt.bindString(19, exam_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(20, name);
        }
        stmt.bindLong(21, entity.getHomework_total_score());
        stmt.bindLong(22, entity.getAccuracy());
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(23, level);
        }
 
        String review_question_num = entity.getReview_question_num();
        if (review_question_num != null) {
            stmt.bindString(24, review_question_num);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(25, title);
        }
        stmt.bindLong(26, entity.getActivity_id());
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(27, admin_id);
        }
 
        String img_arr = entity.getImg_arr();
        if (img_arr != null) {
            stmt.bindString(28, img_arr);
        }
 
        String question_num = entity.getQuestion_num();
        if (question_num != null) {
            stmt.bindString(29, question_num);
        }
    }

    /**
     * Returns the text key from the entity's first column at offset, or null if that column is
     * NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity through its 29-argument constructor, passing values in ordinal order, so
     * the argument order must match the entity constructor's parameter order. String columns go
     * through isNull so NULL becomes null; the eight primitive columns are read directly with
     * getInt or getLong because they are NOT NULL.
     */
    @Override
    public StudentGrowUpEntity readEntity(Cursor cursor, int offset) {
        StudentGrowUpEntity entity = new StudentGrowUpEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // record_id
            cursor.getInt(offset + 3), // rt_type
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stype
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tag_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // class_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // video
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contents
            cursor.getInt(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // teacher_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // course
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // score
            cursor.getInt(offset + 16), // total_score
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // exam_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // exam_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // name
            cursor.getInt(offset + 20), // homework_total_score
            cursor.getInt(offset + 21), // accuracy
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // level
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // review_question_num
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // title
            cursor.getInt(offset + 25), // activity_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // admin_id
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // img_arr
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // question_num
        );
        return entity;
    }
     
    /**
     * Updates an existing entity in place from the same offsets the constructor path uses, which
     * is the behavior isEntityUpdateable returning true permits.
     */
    @Override
    public void readEntity(Cursor cursor, StudentGrowUpEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecord_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRt_type(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setStype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setTag_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClass_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContents(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.getInt(offset + 12));
        entity.setTeacher_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCourse(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotal_score(cursor.getInt(offset + 16));
        entity.setExam_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExam_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHomework_total_score(cursor.getInt(offset + 20));
        entity.setAccuracy(cursor.getInt(offset + 21));
        entity.setLevel(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReview_question_num(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTitle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setActivity_id(cursor.getInt(offset + 25));
        entity.setAdmin_id(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImg_arr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setQuestion_num(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * rowId is discarded because the key is the caller's text id. For example, if SQLite places
     * the row at internal row id 12, the entity still keeps its own id and that id is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(StudentGrowUpEntity entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(StudentGrowUpEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId with no null check, so the entity must not be null; the result is true for any
     * non-null id.
     */
    @Override
    public boolean hasKey(StudentGrowUpEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Allows greenDAO to refresh loaded entities through their setters rather than only creating
     * new ones.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
