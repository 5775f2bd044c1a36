/*
 * Persists ZoneUpdateTimeEntity objects in the ZONE_UPDATE_TIME_ENTITY table through greenDAO,
 * keyed by a text ID that the caller supplies, with a nullable TYPE text column and a NOT NULL
 * integer TIME column. bindValues writes id, type and time to statement parameters 1 to 3, and the
 * readEntity pair reads them from cursor columns offset to offset+2. For that reason the column
 * order, the property ordinals and the bind indexes must be changed together.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ZoneUpdateTimeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "ZONE_UPDATE_TIME_ENTITY".
*/
public class ZoneUpdateTimeEntityDao extends AbstractDao<ZoneUpdateTimeEntity, String> {

    public static final String TABLENAME = "ZONE_UPDATE_TIME_ENTITY";

    /**
     * Properties of entity ZoneUpdateTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * A primitive int, so TIME is NOT NULL and both bindValues and readEntity handle it
         * without a null check.
         */
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
    }


    public ZoneUpdateTimeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneUpdateTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without ifNotExists, creating the table when it already exists raises an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_UPDATE_TIME_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_UPDATE_TIME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneUpdateTimeEntity entity) {
        // Resetting first keeps a null id or type from inheriting the value bound for a previously
        // written entity; unbound parameters are NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id puts NULL in the primary key column, which its NOT NULL constraint rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneUpdateTimeEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZoneUpdateTimeEntity readEntity(Cursor cursor, int offset) {
        // For example, offset 0 reads columns 0, 1 and 2; a larger offset skips columns that
        // belong to another entity in the same row.
        ZoneUpdateTimeEntity entity = new ZoneUpdateTimeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.getInt(offset + 2) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneUpdateTimeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ZoneUpdateTimeEntity entity, long rowId) {
        // The id comes from the entity itself, so the rowId that SQLite assigned is not used as
        // the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ZoneUpdateTimeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ZoneUpdateTimeEntity entity) {
        // Needs a non-null entity; getKey instead returns null for a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, so an existing entity can be reloaded in place through the three-argument
        // readEntity.
        return true;
    }
    
}
