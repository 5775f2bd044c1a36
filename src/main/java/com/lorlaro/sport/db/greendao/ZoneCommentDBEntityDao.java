/*
 * Maps ZoneCommentDBEntity objects to rows of the ZONE_COMMENT_DBENTITY table and back for
 * greenDAO's AbstractDao. The nine Properties ordinals give each column's position in CREATE TABLE
 * and its cursor offset, and one more than the ordinal gives its bind parameter. The key is a TEXT
 * column, not SQLite's row id, so the caller must set the id before inserting;
 * updateKeyAfterInsert keeps that id and ignores the row id. comment_id is the only other NOT NULL
 * column, so it is always bound and read without a null check.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ZoneCommentDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_COMMENT_DBENTITY".
*/
public class ZoneCommentDBEntityDao extends AbstractDao<ZoneCommentDBEntity, String> {

    public static final String TABLENAME = "ZONE_COMMENT_DBENTITY";

    /**
     * Properties of entity ZoneCommentDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the String primary key in column "ID"; it is flagged true as the primary
         * key, and every other property is flagged false. For example, content has ordinal 5, so
         * it is read at offset + 5 and bound at parameter 6.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * int field stored in an INTEGER NOT NULL column. It is written with bindLong (the int is
         * widened) and read back with getInt.
         */
        public final static Property Comment_id = new Property(1, int.class, "comment_id", false, "COMMENT_ID");
        public final static Property Zone_id = new Property(2, String.class, "zone_id", false, "ZONE_ID");
        public final static Property Comment_user_id = new Property(3, String.class, "comment_user_id", false, "COMMENT_USER_ID");
        public final static Property Comment_user_name = new Property(4, String.class, "comment_user_name", false, "COMMENT_USER_NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Replay_user_id = new Property(7, String.class, "replay_user_id", false, "REPLAY_USER_ID");
        public final static Property Replay_user_name = new Property(8, String.class, "replay_user_name", false, "REPLAY_USER_NAME");
    }


    public ZoneCommentDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneCommentDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        // "IF NOT EXISTS " makes a repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared TEXT PRIMARY KEY NOT NULL, so a row must carry a non-null, unique id.
        // COMMENT_ID is the only other column that rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_COMMENT_DBENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMMENT_ID\" INTEGER NOT NULL ," + // 1: comment_id
                "\"ZONE_ID\" TEXT," + // 2: zone_id
                "\"COMMENT_USER_ID\" TEXT," + // 3: comment_user_id
                "\"COMMENT_USER_NAME\" TEXT," + // 4: comment_user_name
                "\"CONTENT\" TEXT," + // 5: content
                "\"TYPE\" TEXT," + // 6: type
                "\"REPLAY_USER_ID\" TEXT," + // 7: replay_user_id
                "\"REPLAY_USER_NAME\" TEXT);"); // 8: replay_user_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_COMMENT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneCommentDBEntity entity) {
        // clearBindings resets all nine parameters to NULL first, so each skipped null field stays
        // NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // If id is null, parameter 1 stays NULL and the insert fails on the NOT NULL primary key,
        // so the id has to be assigned before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // comment_id is a primitive, so it is bound unconditionally. An entity that never set it
        // stores 0.
        stmt.bindLong(2, entity.getComment_id());
 
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(3, zone_id);
        }
 
        String comment_user_id = entity.getComment_user_id();
        if (comment_user_id != null) {
            stmt.bindString(4, comment_user_id);
        }
 
        String comment_user_name = entity.getComment_user_name();
        if (comment_user_name != null) {
            stmt.bindString(5, comment_user_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        // The string columns are bound in Properties order: type has ordinal 6, so it goes to
        // parameter 7, and reordering Properties without changing these numbers would write values
        // into the wrong columns.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String replay_user_id = entity.getReplay_user_id();
        if (replay_user_id != null) {
            stmt.bindString(8, replay_user_id);
        }
 
        String replay_user_name = entity.getReplay_user_name();
        if (replay_user_name != null) {
            stmt.bindString(9, replay_user_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneCommentDBEntity entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. Both
        // must keep identical parameter numbers and null checks.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getComment_id());
 
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(3, zone_id);
        }
 
        String comment_user_id = entity.getComment_user_id();
        if (comment_user_id != null) {
            stmt.bindString(4, comment_user_id);
        }
 
        String comment_user_name = entity.getComment_user_name();
        if (comment_user_name != null) {
            stmt.bindString(5, comment_user_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String replay_user_id = entity.getReplay_user_id();
        if (replay_user_id != null) {
            stmt.bindString(8, replay_user_id);
        }
 
        String replay_user_name = entity.getReplay_user_name();
        if (replay_user_name != null) {
            stmt.bindString(9, replay_user_name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read here, which is the id; SQL NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ZoneCommentDBEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in Properties ordinal order, so the entity constructor's parameter
        // order must match the column order. comment_id uses getInt without isNull because its
        // column is NOT NULL.
        ZoneCommentDBEntity entity = new ZoneCommentDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // comment_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zone_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comment_user_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // comment_user_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // replay_user_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // replay_user_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZoneCommentDBEntity entity, int offset) {
        // Refreshes an existing instance with the same offsets as the constructor-based read.
        // Every field is overwritten, including with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setComment_id(cursor.getInt(offset + 1));
        entity.setZone_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComment_user_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComment_user_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReplay_user_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReplay_user_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The TEXT key is independent of SQLite's row id, so rowId is not used. The key is the id the
     * entity already held when it was bound.
     */
    @Override
    protected final String updateKeyAfterInsert(ZoneCommentDBEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ZoneCommentDBEntity entity) {
        // A null entity yields null instead of an exception. An entity whose id was never set also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZoneCommentDBEntity entity) {
        // The entity must not be null, because getId is called directly. The result is false only
        // when the id has not been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that instances of this type can have their fields changed in
        // place.
        return true;
    }
    
}
