/*
 * Maps ZoneMsgEntity objects to rows of the ZONE_MSG_ENTITY table for greenDAO's AbstractDao,
 * keyed by the Long _id column. Properties, the CREATE TABLE statement, the bind indices in
 * bindValues and the cursor offsets in readEntity all use one column order, and they must stay in
 * step: column i is Property ordinal i, cursor offset + i and bind parameter i + 1. Adding or
 * moving a column therefore means changing all four places. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity, so that later updates and deletes through this DAO
 * can find the row.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ZoneMsgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_MSG_ENTITY".
*/
public class ZoneMsgEntityDao extends AbstractDao<ZoneMsgEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ZONE_MSG_ENTITY";

    /**
     * Properties of entity ZoneMsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key and maps to _id; each ordinal
         * equals the cursor offset that readEntity reads and is one less than the bind index in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Student_name = new Property(3, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        /**
         * isRead and isActivity are primitive booleans with no null state, stored as INTEGER NOT
         * NULL holding 1 or 0.
         */
        public final static Property IsRead = new Property(6, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsActivity = new Property(7, boolean.class, "isActivity", false, "IS_ACTIVITY");
        public final static Property Evaluation_id = new Property(8, String.class, "evaluation_id", false, "EVALUATION_ID");
    }


    public ZoneMsgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneMsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id as INTEGER PRIMARY KEY is an alias of the rowid, so an insert with
        // parameter 1 left NULL makes SQLite assign the key; the text columns accept NULL, while
        // the two flag columns do not.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_MSG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TYPE\" TEXT," + // 2: type
                "\"STUDENT_NAME\" TEXT," + // 3: student_name
                "\"CONTENT\" TEXT," + // 4: content
                "\"TIME\" TEXT," + // 5: time
                "\"IS_READ\" INTEGER NOT NULL ," + // 6: isRead
                "\"IS_ACTIVITY\" INTEGER NOT NULL ," + // 7: isActivity
                "\"EVALUATION_ID\" TEXT);"); // 8: evaluation_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; the table's rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_MSG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneMsgEntity entity) {
        // Resetting every parameter to NULL first means a null field skipped below is stored as
        // NULL, not as a value left over from the statement's previous use.
        stmt.clearBindings();
 
        // Example: an entity whose id is null leaves parameter 1 NULL, so an insert gets a new
        // rowid from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(4, student_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        // The flags are always bound as 1 or 0, which fills the NOT NULL columns even when every
        // text field is null.
        stmt.bindLong(7, entity.isRead() ? 1L: 0L);
        stmt.bindLong(8, entity.isActivity() ? 1L: 0L);
 
        String evaluation_id = entity.getEvaluation_id();
        if (evaluation_id != null) {
            stmt.bindString(9, evaluation_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; a column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneMsgEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(4, student_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        stmt.bindLong(7, entity.isRead() ? 1L: 0L);
        stmt.bindLong(8, entity.isActivity() ? 1L: 0L);
 
        String evaluation_id = entity.getEvaluation_id();
        if (evaluation_id != null) {
            stmt.bindString(9, evaluation_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; isNull is checked first so that a NULL _id comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZoneMsgEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and each field is read at
        // offset + its Property ordinal; text and id columns become null when NULL.
        ZoneMsgEntity entity = new ZoneMsgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // student_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.getShort(offset + 6) != 0, // isRead
            cursor.getShort(offset + 7) != 0, // isActivity
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // evaluation_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZoneMsgEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any non-zero stored value reads as true.
        entity.setRead(cursor.getShort(offset + 6) != 0);
        entity.setActivity(cursor.getShort(offset + 7) != 0);
        entity.setEvaluation_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZoneMsgEntity entity, long rowId) {
        // Storing the SQLite row id in the entity makes hasKey true afterwards, so later updates
        // or deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZoneMsgEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZoneMsgEntity entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO issue UPDATE statements for existing rows of this table.
        return true;
    }
    
}
