/*
 * Maps ZoneSupportDBEntity objects to rows of the ZONE_SUPPORT_DBENTITY SQLite table and back for
 * greenDAO, keyed by a text ID that the entity supplies itself. createTable and dropTable manage
 * the schema. The two bindValues overloads write the entity's six fields into statement parameters
 * 1 to 6, and readKey and the readEntity pair read them back from cursor columns starting at an
 * offset. The Properties ordinals, the column order in createTable, the bind indexes (ordinal plus
 * one) and the cursor offsets must stay in step, so adding or moving a column means changing all
 * of them together.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.ZoneSupportDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "ZONE_SUPPORT_DBENTITY".
*/
public class ZoneSupportDBEntityDao extends AbstractDao<ZoneSupportDBEntity, String> {

    public static final String TABLENAME = "ZONE_SUPPORT_DBENTITY";

    /**
     * Properties of entity ZoneSupportDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is this column's cursor position within the entity's columns and one less than
         * its bind index; the true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property M_student_id = new Property(1, String.class, "m_student_id", false, "M_STUDENT_ID");
        public final static Property Zone_id = new Property(2, String.class, "zone_id", false, "ZONE_ID");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property User_name = new Property(4, String.class, "user_name", false, "USER_NAME");
        public final static Property Support_id = new Property(5, int.class, "support_id", false, "SUPPORT_ID");
    }


    public ZoneSupportDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneSupportDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_SUPPORT_DBENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"M_STUDENT_ID\" TEXT," + // 1: m_student_id
                "\"ZONE_ID\" TEXT," + // 2: zone_id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"USER_NAME\" TEXT," + // 4: user_name
                "\"SUPPORT_ID\" INTEGER NOT NULL );"); // 5: support_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_SUPPORT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneSupportDBEntity entity) {
        // Statements are reused, and a null field binds nothing, so without this reset that
        // parameter would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the id
        // must be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String m_student_id = entity.getM_student_id();
        if (m_student_id != null) {
            stmt.bindString(2, m_student_id);
        }
 
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(3, zone_id);
        }
        // create_time and support_id are primitives, so they are bound without a null check; the
        // int support_id is widened to long by bindLong.
        stmt.bindLong(4, entity.getCreate_time());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }
        stmt.bindLong(6, entity.getSupport_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneSupportDBEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String m_student_id = entity.getM_student_id();
        if (m_student_id != null) {
            stmt.bindString(2, m_student_id);
        }
 
        String zone_id = entity.getZone_id();
        if (zone_id != null) {
            stmt.bindString(3, zone_id);
        }
        stmt.bindLong(4, entity.getCreate_time());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }
        stmt.bindLong(6, entity.getSupport_id());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZoneSupportDBEntity readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0 to 5; with offset 6 it reads columns 6 to 11, as when
        // these columns follow another entity's in a joined row. Only the text columns are
        // null-checked, since the two integer columns are NOT NULL.
        ZoneSupportDBEntity entity = new ZoneSupportDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // m_student_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zone_id
            cursor.getLong(offset + 3), // create_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_name
            cursor.getInt(offset + 5) // support_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneSupportDBEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setM_student_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZone_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setUser_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupport_id(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ZoneSupportDBEntity entity, long rowId) {
        // The key is the text id the entity already holds, so the SQLite rowId from the insert is
        // ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ZoneSupportDBEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ZoneSupportDBEntity entity) {
        // Requires a non-null entity, unlike getKey; greenDAO's save uses this result to choose
        // update over insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to refresh an existing entity in place through the three-argument
        // readEntity.
        return true;
    }
    
}
