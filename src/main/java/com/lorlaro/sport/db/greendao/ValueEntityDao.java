/*
 * Maps ValueEntity objects to rows of the VALUE_ENTITY table and back for greenDAO's AbstractDao.
 * Each field's ordinal in Properties is used in three places: its position in CREATE TABLE, its
 * cursor offset in the read methods, and its 1-based statement parameter in bindValues (ordinal
 * plus one). Because the id column is an INTEGER PRIMARY KEY, an entity inserted without an id
 * gets SQLite's new row id written back by updateKeyAfterInsert.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ValueEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VALUE_ENTITY".
*/
public class ValueEntityDao extends AbstractDao<ValueEntity, Long> {

    public static final String TABLENAME = "VALUE_ENTITY";

    /**
     * Properties of entity ValueEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in "_id", and key, value and num follow at ordinals
         * 1 to 3. For example, key is read at offset + 1 and bound at parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Num = new Property(3, long.class, "num", false, "NUM");
    }


    public ValueEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ValueEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VALUE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"NUM\" INTEGER NOT NULL );"); // 3: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALUE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL, so a null id, key or value leaves NULL
     * rather than a value bound for the previous entity. num is a primitive and is always bound,
     * which matches its NOT NULL column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ValueEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getNum());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so parameter numbers
     * and null handling must be changed in both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ValueEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Nullable columns go through isNull so that SQL NULL becomes null. num is read directly
     * because its column is NOT NULL.
     */
    @Override
    public ValueEntity readEntity(Cursor cursor, int offset) {
        ValueEntity entity = new ValueEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.getLong(offset + 3) // num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ValueEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.getLong(offset + 3));
     }
    
    /**
     * "_id" is an INTEGER PRIMARY KEY, so it is SQLite's row id, and the rowId returned by the
     * insert is the key itself. For example, inserting with id null into a table whose largest id
     * is 7 usually yields 8, which is stored into the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(ValueEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ValueEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this has no null check, so the entity must not be null. It returns false for
     * an entity that has no id yet.
     */
    @Override
    public boolean hasKey(ValueEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
