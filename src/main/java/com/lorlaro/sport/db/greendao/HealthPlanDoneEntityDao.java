/*
 * Maps HealthPlanDoneEntity objects to the HEALTH_PLAN_DONE_ENTITY table, whose five columns are
 * all text and whose key is a caller-supplied String. greenDAO's AbstractDao writes fields into
 * statement slots through the bindValues overloads and reads them back through readKey and the
 * readEntity pair, both in createTable's column order. Unlike a rowid key, the id is never
 * generated: it must be set before insert, and updateKeyAfterInsert keeps it as it is.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.HealthPlanDoneEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_PLAN_DONE_ENTITY".
*/
public class HealthPlanDoneEntityDao extends AbstractDao<HealthPlanDoneEntity, String> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_PLAN_DONE_ENTITY";

    /**
     * Properties of entity HealthPlanDoneEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a String in column "ID", so SQLite does not assign it; ordinal 0
         * means bind slot 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Every other property is a nullable String, so every column is null-checked on write and
         * on read.
         */
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Planid = new Property(2, String.class, "planid", false, "PLANID");
        public final static Property Taskid = new Property(3, String.class, "taskid", false, "TASKID");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
    }


    public HealthPlanDoneEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthPlanDoneEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "ID" is TEXT PRIMARY KEY NOT NULL: an entity inserted with a null id leaves slot 1 NULL
        // and the insert fails on that constraint, and two entities with the same id collide on
        // the key.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_PLAN_DONE_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"PLANID\" TEXT," + // 2: planid
                "\"TASKID\" TEXT," + // 3: taskid
                "\"DATE\" TEXT);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and its rows; with ifExists false, a missing table makes it throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_PLAN_DONE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthPlanDoneEntity entity) {
        // Clearing first makes each unset field NULL instead of a value left over from the
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // The id is bound as text into slot 1; if it is null the slot stays NULL, which the
            // NOT NULL key rejects.
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String planid = entity.getPlanid();
        if (planid != null) {
            stmt.bindString(3, planid);
        }
 
        String taskid = entity.getTaskid();
        if (taskid != null) {
            stmt.bindString(4, taskid);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthPlanDoneEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String planid = entity.getPlanid();
        if (planid != null) {
            stmt.bindString(3, planid);
        }
 
        String taskid = entity.getTaskid();
        if (taskid != null) {
            stmt.bindString(4, taskid);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's block at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HealthPlanDoneEntity readEntity(Cursor cursor, int offset) {
        // All five columns are checked with isNull, so a NULL PLANID, say, becomes a null planid
        // instead of an empty string.
        HealthPlanDoneEntity entity = new HealthPlanDoneEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthPlanDoneEntity entity, int offset) {
        // Refreshes an existing instance field by field from the same offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HealthPlanDoneEntity entity, long rowId) {
        // rowId is ignored because the key is the caller's string; the id already on the entity is
        // returned, for example "abc" stays "abc" whatever rowid SQLite used.
        return entity.getId();
    }
    
    @Override
    public String getKey(HealthPlanDoneEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthPlanDoneEntity entity) {
        // Requires a non-null entity; an entity whose string id has not been set reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates and in-place refresh through the three-argument readEntity.
        return true;
    }
    
}
