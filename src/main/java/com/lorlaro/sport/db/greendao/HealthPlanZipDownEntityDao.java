/*
 * Maps HealthPlanZipDownEntity objects to the two-column HEALTH_PLAN_ZIP_DOWN_ENTITY table, keyed
 * by a String id with a zip_url text column. greenDAO's AbstractDao writes both through the
 * bindValues overloads and reads them back through readKey and readEntity at matching positions.
 * The key is never generated: it has to be set before insert and stays as given after it.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.HealthPlanZipDownEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_PLAN_ZIP_DOWN_ENTITY".
*/
public class HealthPlanZipDownEntityDao extends AbstractDao<HealthPlanZipDownEntity, String> {

    /**
     * Must match the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_PLAN_ZIP_DOWN_ENTITY";

    /**
     * Properties of entity HealthPlanZipDownEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the String primary key in column "ID" (bind slot 1, offset + 0); Zip_url uses slot
         * 2 and offset + 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Zip_url = new Property(1, String.class, "zip_url", false, "ZIP_URL");
    }


    public HealthPlanZipDownEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthPlanZipDownEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL, so an insert with a null id fails, and a
        // second row with the same id conflicts on the key; ZIP_URL may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_PLAN_ZIP_DOWN_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ZIP_URL\" TEXT);"); // 1: zip_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; with ifExists false, a missing table makes the
        // statement throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_PLAN_ZIP_DOWN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthPlanZipDownEntity entity) {
        // Clearing first makes an unset zip_url NULL instead of the previous entity's value on a
        // reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String zip_url = entity.getZip_url();
        if (zip_url != null) {
            stmt.bindString(2, zip_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthPlanZipDownEntity entity) {
        // Same two binds as the DatabaseStatement overload, for Android's SQLiteStatement; change
        // both together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String zip_url = entity.getZip_url();
        if (zip_url != null) {
            stmt.bindString(2, zip_url);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the string key from the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HealthPlanZipDownEntity readEntity(Cursor cursor, int offset) {
        // Both columns are null-checked, so a row with NULL ZIP_URL gives an entity with a null
        // zip_url.
        HealthPlanZipDownEntity entity = new HealthPlanZipDownEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // zip_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthPlanZipDownEntity entity, int offset) {
        // Overwrites both fields of an existing instance so it can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZip_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HealthPlanZipDownEntity entity, long rowId) {
        // The SQLite rowid is ignored and the caller-set string id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(HealthPlanZipDownEntity entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthPlanZipDownEntity entity) {
        // The entity must be non-null; true only once its id string is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates and in-place refresh through the three-argument readEntity.
        return true;
    }
    
}
