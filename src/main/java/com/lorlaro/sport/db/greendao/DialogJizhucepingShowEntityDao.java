/*
 * Maps DialogJizhucepingShowEntity objects to a two-column table: a nullable Long uid stored in
 * the rowid-backed _id column and an int showed value. createTable and dropTable manage the
 * schema, the two bindValues methods write an entity into a prepared statement, and readKey and
 * the readEntity pair read the same columns back by cursor offset. When an entity is inserted
 * without a uid, updateKeyAfterInsert copies the rowid SQLite assigned back into it, after which
 * hasKey reports true.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.DialogJizhucepingShowEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIALOG_JIZHUCEPING_SHOW_ENTITY".
*/
public class DialogJizhucepingShowEntityDao extends AbstractDao<DialogJizhucepingShowEntity, Long> {

    public static final String TABLENAME = "DIALOG_JIZHUCEPING_SHOW_ENTITY";

    /**
     * Properties of entity DialogJizhucepingShowEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable, the cursor offsets offset+0
         * and offset+1, and statement positions 1 and 2; changing one without the others misreads
         * columns.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Showed = new Property(1, int.class, "showed", false, "SHOWED");
    }


    public DialogJizhucepingShowEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DialogJizhucepingShowEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and receives a value from
        // SQLite when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOG_JIZHUCEPING_SHOW_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"SHOWED\" INTEGER NOT NULL );"); // 1: showed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOG_JIZHUCEPING_SHOW_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogJizhucepingShowEntity entity) {
        // Bindings are cleared first because statements are reused; otherwise an entity with a
        // null uid would be inserted with the previous entity's uid instead of NULL.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        stmt.bindLong(2, entity.getShowed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogJizhucepingShowEntity entity) {
        // Mirrors the DatabaseStatement version for the plain Android statement type; both must
        // bind the same positions the same way.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        stmt.bindLong(2, entity.getShowed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DialogJizhucepingShowEntity readEntity(Cursor cursor, int offset) {
        DialogJizhucepingShowEntity entity = new DialogJizhucepingShowEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.getInt(offset + 1) // showed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DialogJizhucepingShowEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShowed(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DialogJizhucepingShowEntity entity, long rowId) {
        // Example: inserting an entity with a null uid into a table whose largest _id is 4 gives
        // rowId 5, which is stored into uid and returned as the key.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DialogJizhucepingShowEntity entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DialogJizhucepingShowEntity entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
