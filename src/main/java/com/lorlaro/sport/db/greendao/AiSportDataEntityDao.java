/*
 * Maps AiSportDataEntity objects to rows of the AI_SPORT_DATA_ENTITY SQLite table, with greenDAO's
 * AbstractDao calling these methods as it inserts, updates and loads. Writes use the schema from
 * createTable and the two bindValues overloads, which put each field into a prepared statement by
 * position. Reads go through readKey and the two readEntity methods, which take the same positions
 * back out of a cursor. The Properties ordinals, the column order in createTable, the bind indices
 * and the cursor offsets must stay in step. If the id is left null on insert, SQLite assigns it
 * and updateKeyAfterInsert copies it back into the entity.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.AiSportDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AI_SPORT_DATA_ENTITY".
*/
public class AiSportDataEntityDao extends AbstractDao<AiSportDataEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, since those build their
     * SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "AI_SPORT_DATA_ENTITY";

    /**
     * Properties of entity AiSportDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: cursor reads use offset + ordinal and statement
         * binds use ordinal + 1, so Id (ordinal 0) binds at 1 and Record_id (ordinal 2) binds at
         * 3. Only Id is flagged as the primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive property types (long, int) pair with the NOT NULL columns in createTable,
         * while Long and String pair with the nullable ones; keep both sides in step when changing
         * a field.
         */
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Record_id = new Property(2, String.class, "record_id", false, "RECORD_ID");
        public final static Property Project_type = new Property(3, int.class, "project_type", false, "PROJECT_TYPE");
        public final static Property Init_result = new Property(4, String.class, "init_result", false, "INIT_RESULT");
        public final static Property Train_video = new Property(5, String.class, "train_video", false, "TRAIN_VIDEO");
        public final static Property Local_video = new Property(6, String.class, "local_video", false, "LOCAL_VIDEO");
        public final static Property State = new Property(7, int.class, "state", false, "STATE");
        public final static Property Luru_time = new Property(8, long.class, "luru_time", false, "LURU_TIME");
    }


    /**
     * The two-argument form links the DAO to a DaoSession; this form works from the DaoConfig
     * alone.
     */
    public AiSportDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AiSportDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing; with
        // false, the CREATE statement throws instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the id the SQLite rowid, so a NULL bound there on insert
        // gets a fresh rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_SPORT_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"RECORD_ID\" TEXT," + // 2: record_id
                "\"PROJECT_TYPE\" INTEGER NOT NULL ," + // 3: project_type
                "\"INIT_RESULT\" TEXT," + // 4: init_result
                "\"TRAIN_VIDEO\" TEXT," + // 5: train_video
                "\"LOCAL_VIDEO\" TEXT," + // 6: local_video
                "\"STATE\" INTEGER NOT NULL ," + // 7: state
                "\"LURU_TIME\" INTEGER NOT NULL );"); // 8: luru_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and every stored row; with ifExists false, a missing table makes the
        // statement throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_SPORT_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiSportDataEntity entity) {
        // Clearing first turns every slot into NULL, so a field skipped below (a null id or
        // string) is written as NULL instead of keeping the value bound for the previous entity on
        // a reused statement.
        stmt.clearBindings();
 
        // A null id stays unbound and so becomes NULL, which lets SQLite choose the rowid that
        // updateKeyAfterInsert then stores.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields cannot be null, so they are bound unconditionally, which satisfies the
        // NOT NULL columns.
        stmt.bindLong(2, entity.getUser_id());
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(3, record_id);
        }
        stmt.bindLong(4, entity.getProject_type());
 
        String init_result = entity.getInit_result();
        if (init_result != null) {
            stmt.bindString(5, init_result);
        }
 
        String train_video = entity.getTrain_video();
        if (train_video != null) {
            stmt.bindString(6, train_video);
        }
 
        String local_video = entity.getLocal_video();
        if (local_video != null) {
            stmt.bindString(7, local_video);
        }
        // The int state widens to long for binding; slots 8 and 9 are ordinals 7 and 8 plus one.
        stmt.bindLong(8, entity.getState());
        stmt.bindLong(9, entity.getLuru_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiSportDataEntity entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two overloads must be changed together or the two statement paths will write different
        // columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(3, record_id);
        }
        stmt.bindLong(4, entity.getProject_type());
 
        String init_result = entity.getInit_result();
        if (init_result != null) {
            stmt.bindString(5, init_result);
        }
 
        String train_video = entity.getTrain_video();
        if (train_video != null) {
            stmt.bindString(6, train_video);
        }
 
        String local_video = entity.getLocal_video();
        if (local_video != null) {
            stmt.bindString(7, local_video);
        }
        stmt.bindLong(8, entity.getState());
        stmt.bindLong(9, entity.getLuru_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset, so a joined
        // query can put other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AiSportDataEntity readEntity(Cursor cursor, int offset) {
        // Only nullable columns are checked with isNull; NOT NULL columns go straight to getLong
        // or getInt. For example, a row with RECORD_ID NULL gives record_id null, while USER_ID is
        // read from offset + 1 without a check.
        AiSportDataEntity entity = new AiSportDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // record_id
            cursor.getInt(offset + 3), // project_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // init_result
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // train_video
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // local_video
            cursor.getInt(offset + 7), // state
            cursor.getLong(offset + 8) // luru_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AiSportDataEntity entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, so a cached entity can
        // be refreshed in place instead of being replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setRecord_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProject_type(cursor.getInt(offset + 3));
        entity.setInit_result(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTrain_video(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocal_video(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.getInt(offset + 7));
        entity.setLuru_time(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AiSportDataEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AiSportDataEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiSportDataEntity entity) {
        // Unlike getKey there is no null check, so entity must be non-null; an entity whose id is
        // still unset reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update rows and refresh loaded entities through the in-place
        // readEntity.
        return true;
    }
    
}
