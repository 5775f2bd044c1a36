/*
 * Maps ZoneDBEntity objects to the 25-column ZONE_DBENTITY table and back for greenDAO's
 * AbstractDao. Each ordinal in Properties is the column's position in CREATE TABLE and its cursor
 * offset, and one more than the ordinal is its parameter in both bindValues overloads. The key is
 * a caller-supplied TEXT id rather than SQLite's row id, so updateKeyAfterInsert returns that id
 * unchanged. Seven columns are NOT NULL (ID, CREATE_TIME, LIMIT_TYPE, IS_SUPPORT, SOURCE,
 * ACTIVITY_ID and FINISH): the numeric and boolean ones are bound unconditionally and read without
 * null checks, and every other column is a nullable TEXT.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ZoneDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_DBENTITY".
*/
public class ZoneDBEntityDao extends AbstractDao<ZoneDBEntity, String> {

    public static final String TABLENAME = "ZONE_DBENTITY";

    /**
     * Properties of entity ZoneDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the String primary key in column "ID". Every other property is flagged
         * false as not the key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Zone_id = new Property(1, String.class, "zone_id", false, "ZONE_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "USER_NAME");
        public final static Property Login_user_id = new Property(4, String.class, "login_user_id", false, "LOGIN_USER_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Sub_type = new Property(6, String.class, "sub_type", false, "SUB_TYPE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        /**
         * create_time is a primitive long, so it can never be null, and it is stored as INTEGER
         * NOT NULL. It is read back with getLong, so the full 64-bit value is kept.
         */
        public final static Property Create_time = new Property(10, long.class, "create_time", false, "CREATE_TIME");
        /**
         * limit_type, is_support, source and activity_id are ints. They are bound with bindLong
         * (widened) and read back with getInt.
         */
        public final static Property Limit_type = new Property(11, int.class, "limit_type", false, "LIMIT_TYPE");
        public final static Property User_type = new Property(12, String.class, "user_type", false, "USER_TYPE");
        public final static Property Is_support = new Property(13, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Source = new Property(14, int.class, "source", false, "SOURCE");
        public final static Property Activity_id = new Property(15, int.class, "activity_id", false, "ACTIVITY_ID");
        public final static Property Admin_id = new Property(16, String.class, "admin_id", false, "ADMIN_ID");
        public final static Property Location = new Property(17, String.class, "location", false, "LOCATION");
        public final static Property Longitude = new Property(18, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(19, String.class, "latitude", false, "LATITUDE");
        public final static Property School_name = new Property(20, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Head_img = new Property(21, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Sex = new Property(22, String.class, "sex", false, "SEX");
        public final static Property Tag_name = new Property(23, String.class, "tag_name", false, "TAG_NAME");
        /**
         * The boolean finish is stored in an INTEGER NOT NULL column as 1 or 0. It is turned back
         * into a boolean by testing for non-zero.
         */
        public final static Property Finish = new Property(24, boolean.class, "finish", false, "FINISH");
    }


    public ZoneDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " lets this run against a database that already has the table without
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 24. The trailing comments pair each column
        // with its Properties ordinal, which the read offsets rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_DBENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ZONE_ID\" TEXT," + // 1: zone_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"USER_NAME\" TEXT," + // 3: user_name
                "\"LOGIN_USER_ID\" TEXT," + // 4: login_user_id
                "\"TYPE\" TEXT," + // 5: type
                "\"SUB_TYPE\" TEXT," + // 6: sub_type
                "\"CONTENT\" TEXT," + // 7: content
                "\"IMG\" TEXT," + // 8: img
                "\"VIDEO\" TEXT," + // 9: video
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 10: create_time
                "\"LIMIT_TYPE\" INTEGER NOT NULL ," + // 11: limit_type
                "\"USER_TYPE\" TEXT," + // 12: user_type
                "\"IS_SUPPORT\" INTEGER NOT NULL ," + // 13: is_support
                "\"SOURCE\" INTEGER NOT NULL ," + // 14: source
                "\"ACTIVITY_ID\" INTEGER NOT NULL ," + // 15: activity_id
                "\"ADMIN_ID\" TEXT," + // 16: admin_id
                "\"LOCATION\" TEXT," + // 17: location
                "\"LONGITUDE\" TEXT," + // 18: longitude
                "\"LATITUDE\" TEXT," + // 19: latitude
                "\"SCHOOL_NAME\" TEXT," + // 20: school_name
                "\"HEAD_IMG\" TEXT," + // 21: head_img
                "\"SEX\" TEXT," + // 22: sex
                "\"TAG_NAME\" TEXT," + // 23: tag_name
                "\"FINISH\" INTEGER NOT NULL );"); // 24: finish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneDBEntity entity) {
        // clearBindings resets all 25 parameters to NULL first. Without it, a null string field
        // would keep a value bound for an earlier entity on the reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and the insert then fails on the NOT NULL primary
        // key. The id has to be assigned before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(2, zone_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String login_user_id = entity.getLogin_user_id();
        if (login_user_id != null) {
            stmt.bindString(5, login_user_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String sub_type = entity.getSub_type();
        if (sub_type != null) {
            stmt.bindString(7, sub_type);
        }
 
        // Each nullable string is bound only when present, at its ordinal plus one. For example,
        // content has ordinal 7 and is bound at parameter 8.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
        // create_time and limit_type fill their NOT NULL columns every time; an unset primitive is
        // stored as 0.
        stmt.bindLong(11, entity.getCreate_time());
        stmt.bindLong(12, entity.getLimit_type());
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(13, user_type);
        }
        // is_support, source and activity_id are primitive ints and are always bound. This means
        // their NOT NULL columns never see NULL from this method.
        stmt.bindLong(14, entity.getIs_support());
        stmt.bindLong(15, entity.getSource());
        stmt.bindLong(16, entity.getActivity_id());
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(17, admin_id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(18, location);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(19, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(20, latitude);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(21, school_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(22, head_img);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(24, tag_name);
        }
        // The boolean becomes 1L for true and 0L for false, which is the encoding readEntity
        // decodes with getShort != 0.
        stmt.bindLong(25, entity.isFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneDBEntity entity) {
        // Same 25 bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. A
        // column added or moved must be changed in both methods with the same parameter number.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // As in the other overload, each string parameter is left NULL when the field is null;
        // zone_id uses parameter 2 because its ordinal is 1.
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(2, zone_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String login_user_id = entity.getLogin_user_id();
        if (login_user_id != null) {
            stmt.bindString(5, login_user_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String sub_type = entity.getSub_type();
        if (sub_type != null) {
            stmt.bindString(7, sub_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
        // create_time and limit_type are bound without a null check because their columns are NOT
        // NULL and their fields are primitives.
        stmt.bindLong(11, entity.getCreate_time());
        stmt.bindLong(12, entity.getLimit_type());
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(13, user_type);
        }
        // The three remaining primitive ints are widened to long for bindLong, which matches the
        // INTEGER columns they fill.
        stmt.bindLong(14, entity.getIs_support());
        stmt.bindLong(15, entity.getSource());
        stmt.bindLong(16, entity.getActivity_id());
 
        String admin_id = entity.getAdmin_id();
        if (admin_id != null) {
            stmt.bindString(17, admin_id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(18, location);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(19, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(20, latitude);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(21, school_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(22, head_img);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(23, sex);
        }
 
        // tag_name is the last nullable column (ordinal 23, parameter 24). After it, only finish
        // remains, at parameter 25.
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(24, tag_name);
        }
        // Stores finish as 1 or 0 in the FINISH column, mirroring the other overload.
        stmt.bindLong(25, entity.isFinish() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0, returning null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ZoneDBEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 24, so the entity constructor's parameter
        // order must match the column order exactly. NOT NULL columns skip the isNull check:
        // create_time uses getLong, the four int columns use getInt, and finish is true for any
        // non-zero value, so a stored 1 reads as true and 0 as false.
        ZoneDBEntity entity = new ZoneDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zone_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // login_user_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sub_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video
            cursor.getLong(offset + 10), // create_time
            cursor.getInt(offset + 11), // limit_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_type
            cursor.getInt(offset + 13), // is_support
            cursor.getInt(offset + 14), // source
            cursor.getInt(offset + 15), // activity_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // admin_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // location
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // longitude
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // latitude
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // school_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // head_img
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sex
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tag_name
            cursor.getShort(offset + 24) != 0 // finish
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZoneDBEntity entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the
        // constructor-based read. Columns that hold NULL set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZone_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogin_user_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSub_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The numeric columns are NOT NULL, so they are read directly. create_time keeps all 64
        // bits through getLong, while the others go through getInt.
        entity.setCreate_time(cursor.getLong(offset + 10));
        entity.setLimit_type(cursor.getInt(offset + 11));
        entity.setUser_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_support(cursor.getInt(offset + 13));
        entity.setSource(cursor.getInt(offset + 14));
        entity.setActivity_id(cursor.getInt(offset + 15));
        entity.setAdmin_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLocation(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLongitude(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLatitude(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSchool_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHead_img(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSex(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTag_name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Mirrors the encoding used in bindValues: 0 becomes false and any other value becomes
        // true.
        entity.setFinish(cursor.getShort(offset + 24) != 0);
     }
    
    /**
     * rowId is ignored because the TEXT key has no link to SQLite's row id. The key is whatever id
     * the entity carried when it was bound.
     */
    @Override
    protected final String updateKeyAfterInsert(ZoneDBEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ZoneDBEntity entity) {
        // A null entity and an entity without an id both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZoneDBEntity entity) {
        // getId is called without a null check, so the entity must not be null. The result is true
        // exactly when an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that instances of this type can be modified in place.
        return true;
    }
    
}
