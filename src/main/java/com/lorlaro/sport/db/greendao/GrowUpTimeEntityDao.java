/*
 * Maps GrowUpTimeEntity objects to a table keyed by a String id, with one long time column. The
 * database never produces this key: the caller must set id before inserting, and
 * updateKeyAfterInsert simply hands back that id. Binding, reading and schema methods all use the
 * same column order, with id at ordinal 0 and time at 1.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.GrowUpTimeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROW_UP_TIME_ENTITY".
*/
public class GrowUpTimeEntityDao extends AbstractDao<GrowUpTimeEntity, String> {

    public static final String TABLENAME = "GROW_UP_TIME_ENTITY";

    /**
     * Properties of entity GrowUpTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public GrowUpTimeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GrowUpTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an insert with a null id fails on the NOT NULL
        // constraint, and a plain insert that reuses an existing id fails on uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"GROW_UP_TIME_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROW_UP_TIME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowUpTimeEntity entity) {
        // Bindings are cleared first because the statement is reused; with a null id, position 1
        // stays NULL and the column rejects the row instead of taking the previous id.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // time is bound unconditionally, matching its NOT NULL column; it has no null branch.
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowUpTimeEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GrowUpTimeEntity readEntity(Cursor cursor, int offset) {
        GrowUpTimeEntity entity = new GrowUpTimeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowUpTimeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GrowUpTimeEntity entity, long rowId) {
        // rowId is ignored because a TEXT key is not the rowid; an entity inserted with id "a1"
        // yields key "a1" whatever rowid SQLite used.
        return entity.getId();
    }
    
    @Override
    public String getKey(GrowUpTimeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowUpTimeEntity entity) {
        // Expects a non-null entity; this is true whenever id is set, since the key never comes
        // from the insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
