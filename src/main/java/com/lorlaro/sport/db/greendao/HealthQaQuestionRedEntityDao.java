/*
 * Maps HealthQaQuestionRedEntity objects to rows of one SQLite table for greenDAO's AbstractDao,
 * keyed by a text ID that the caller supplies rather than the database. The column list appears in
 * four places that must agree: the Properties ordinals, the CREATE TABLE column order, the 1-based
 * positions in both bindValues overloads, and the cursor offsets in readKey and both readEntity
 * methods. Writes go from entity through bindValues into a statement, and reads go from a cursor
 * row through readEntity back into an entity. Because the key is never generated,
 * updateKeyAfterInsert just hands back the ID the entity already carried.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_QA_QUESTION_RED_ENTITY".
*/
public class HealthQaQuestionRedEntityDao extends AbstractDao<HealthQaQuestionRedEntity, String> {

    public static final String TABLENAME = "HEALTH_QA_QUESTION_RED_ENTITY";

    /**
     * Properties of entity HealthQaQuestionRedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Each ordinal is also the cursor offset read in
         * readEntity and one less than its bind position, so Id binds at 1 and Qa_id at 6.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Note_id = new Property(3, String.class, "note_id", false, "NOTE_ID");
        /**
         * Num is the only primitive here, so its column is INTEGER NOT NULL and it is bound and
         * read without any null check; a Java int cannot be null, so an unset value is stored as
         * 0.
         */
        public final static Property Num = new Property(4, int.class, "num", false, "NUM");
        public final static Property Qa_id = new Property(5, String.class, "qa_id", false, "QA_ID");
    }


    public HealthQaQuestionRedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthQaQuestionRedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_QA_QUESTION_RED_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TYPE\" TEXT," + // 2: type
                "\"NOTE_ID\" TEXT," + // 3: note_id
                "\"NUM\" INTEGER NOT NULL ," + // 4: num
                "\"QA_ID\" TEXT);"); // 5: qa_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_QA_QUESTION_RED_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Earlier bindings are cleared first, so a null field stays unbound and is written as SQL NULL
     * instead of keeping the previous entity's value. The ID column is NOT NULL, so an entity
     * needs a non-null id before it is inserted.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthQaQuestionRedEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindString(4, note_id);
        }
        stmt.bindLong(5, entity.getNum());
 
        String qa_id = entity.getQa_id();
        if (qa_id != null) {
            stmt.bindString(6, qa_id);
        }
    }

    /**
     * Binds the same values at the same positions as the DatabaseStatement overload, but on a raw
     * Android SQLiteStatement; the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthQaQuestionRedEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindString(4, note_id);
        }
        stmt.bindLong(5, entity.getNum());
 
        String qa_id = entity.getQa_id();
        if (qa_id != null) {
            stmt.bindString(6, qa_id);
        }
    }

    /**
     * Reads only the key column at the given offset, so the key is available without building the
     * whole entity; a NULL column gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HealthQaQuestionRedEntity readEntity(Cursor cursor, int offset) {
        HealthQaQuestionRedEntity entity = new HealthQaQuestionRedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note_id
            cursor.getInt(offset + 4), // num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // qa_id
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an already loaded entity from the row, using the same offsets as
     * the constructor call above. isEntityUpdateable returning true is what permits this in-place
     * path.
     */
    @Override
    public void readEntity(Cursor cursor, HealthQaQuestionRedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNote_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.getInt(offset + 4));
        entity.setQa_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * rowId is ignored because the key is the caller's text ID; it is returned unchanged and the
     * entity is not modified.
     */
    @Override
    protected final String updateKeyAfterInsert(HealthQaQuestionRedEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(HealthQaQuestionRedEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a check, so callers must pass a non-null entity, whereas getKey
     * above returns null for a null entity.
     */
    @Override
    public boolean hasKey(HealthQaQuestionRedEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
