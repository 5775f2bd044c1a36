/*
 * Maps HealthDeviceEntity objects to the twelve-column HEALTH_DEVICE_ENTITY table, with greenDAO's
 * AbstractDao calling these methods to write and read rows. createTable sets the column order; the
 * two bindValues overloads write fields into statement slots in that order, and readKey and the
 * two readEntity methods read them back from a cursor by offset. Numeric fields live in NOT NULL
 * integer columns and are always written, while text fields may be NULL and are written only when
 * set. The Long id is left for SQLite to assign on insert and is then copied back by
 * updateKeyAfterInsert.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.HealthDeviceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_DEVICE_ENTITY".
*/
public class HealthDeviceEntityDao extends AbstractDao<HealthDeviceEntity, Long> {

    /**
     * Must match the quoted table name literal repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_DEVICE_ENTITY";

    /**
     * Properties of entity HealthDeviceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the cursor offset and, plus one, the bind slot: Data at ordinal 11 is
         * read from offset + 11 and bound at slot 12. Id is the only primary key and maps to
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Device_id, User_id, Device_type, Sort and Check_id are primitives matching NOT NULL
         * columns; the String properties, including Create_time, map to nullable TEXT.
         */
        public final static Property Device_id = new Property(1, long.class, "device_id", false, "DEVICE_ID");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Device_type = new Property(3, int.class, "device_type", false, "DEVICE_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Mac = new Property(6, String.class, "mac", false, "MAC");
        public final static Property Temp_mac = new Property(7, String.class, "temp_mac", false, "TEMP_MAC");
        public final static Property Sort = new Property(8, int.class, "sort", false, "SORT");
        public final static Property Create_time = new Property(9, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Check_id = new Property(10, long.class, "check_id", false, "CHECK_ID");
        public final static Property Data = new Property(11, String.class, "data", false, "DATA");
    }


    public HealthDeviceEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor attaches the DAO to a DaoSession; the single-argument one uses only the
     * DaoConfig.
     */
    public HealthDeviceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so a second call is harmless; false makes CREATE throw if the
        // table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the SQLite rowid, so a NULL id on insert gets a new one;
        // CREATE_TIME is TEXT, so times are kept as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_DEVICE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 1: device_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: user_id
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 3: device_type
                "\"TITLE\" TEXT," + // 4: title
                "\"NAME\" TEXT," + // 5: name
                "\"MAC\" TEXT," + // 6: mac
                "\"TEMP_MAC\" TEXT," + // 7: temp_mac
                "\"SORT\" INTEGER NOT NULL ," + // 8: sort
                "\"CREATE_TIME\" TEXT," + // 9: create_time
                "\"CHECK_ID\" INTEGER NOT NULL ," + // 10: check_id
                "\"DATA\" TEXT);"); // 11: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; without IF EXISTS a missing table makes the
        // statement throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_DEVICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthDeviceEntity entity) {
        // Clearing first makes every skipped slot NULL, so an unset title or mac is written as
        // NULL rather than as the value left over from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three leading numbers are primitives and always bound, in slots 2 to 4 to follow the
        // column order.
        stmt.bindLong(2, entity.getDevice_id());
        stmt.bindLong(3, entity.getUser_id());
        stmt.bindLong(4, entity.getDevice_type());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
 
        String temp_mac = entity.getTemp_mac();
        // temp_mac is a separate column from mac and is bound only when non-null, at slot 8.
        if (temp_mac != null) {
            stmt.bindString(8, temp_mac);
        }
        // sort is bound between the string slots because slot numbers follow the column order, not
        // field type.
        stmt.bindLong(9, entity.getSort());
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }
        // check_id is a primitive, so it is written even when 0.
        stmt.bindLong(11, entity.getCheck_id());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(12, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthDeviceEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a change to one
        // must be made in the other, or inserts through the two paths will disagree.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevice_id());
        stmt.bindLong(3, entity.getUser_id());
        stmt.bindLong(4, entity.getDevice_type());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
 
        String temp_mac = entity.getTemp_mac();
        if (temp_mac != null) {
            stmt.bindString(8, temp_mac);
        }
        stmt.bindLong(9, entity.getSort());
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }
        stmt.bindLong(11, entity.getCheck_id());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(12, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthDeviceEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor and the column order; for example, if
        // SORT held 3 the constructor receives 3 from getInt(offset + 8), and a NULL TITLE gives
        // null.
        HealthDeviceEntity entity = new HealthDeviceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // device_id
            cursor.getLong(offset + 2), // user_id
            cursor.getInt(offset + 3), // device_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mac
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // temp_mac
            cursor.getInt(offset + 8), // sort
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_time
            cursor.getLong(offset + 10), // check_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthDeviceEntity entity, int offset) {
        // Writes every column into an existing object, so a cached instance can be refreshed
        // without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_id(cursor.getLong(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setDevice_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemp_mac(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.getInt(offset + 8));
        entity.setCreate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCheck_id(cursor.getLong(offset + 10));
        entity.setData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthDeviceEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthDeviceEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthDeviceEntity entity) {
        // Needs a non-null entity, since getId is called directly; true means the entity already
        // has a database id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update rows and refresh entities in place through the
        // three-argument readEntity.
        return true;
    }
    
}
