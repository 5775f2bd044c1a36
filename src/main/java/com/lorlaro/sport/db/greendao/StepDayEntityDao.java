/*
 * Persists StepDayEntity objects in STEP_DAY_ENTITY for greenDAO, each row holding a day string,
 * an hour string, a long time and an int step. The Long id lives in "_id INTEGER PRIMARY KEY": if
 * it is null on insert, SQLite generates it, and updateKeyAfterInsert stores it back on the
 * entity. The Properties ordinals, the column order in createTable, the bind positions (ordinal +
 * 1) and the cursor offsets (offset + ordinal) must all stay in step.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.StepDayEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STEP_DAY_ENTITY".
*/
public class StepDayEntityDao extends AbstractDao<StepDayEntity, Long> {

    public static final String TABLENAME = "STEP_DAY_ENTITY";

    /**
     * Properties of entity StepDayEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * day and hour are TEXT, so filters and ordering on them work on strings, not on dates or
         * numbers.
         */
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
        public final static Property Hour = new Property(2, String.class, "hour", false, "HOUR");
        /**
         * time is a primitive long in an INTEGER NOT NULL column. It is always bound with bindLong
         * and read with getLong, so a full 64-bit value round-trips without truncation.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Step = new Property(4, int.class, "step", false, "STEP");
    }


    public StepDayEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StepDayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag chooses whether "IF NOT EXISTS " is inserted; without it, an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_DAY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DAY\" TEXT," + // 1: day
                "\"HOUR\" TEXT," + // 2: hour
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"STEP\" INTEGER NOT NULL );"); // 4: step
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_DAY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * After clearing, id, day and hour are bound only when non-null, and a null id lets SQLite
     * assign a row id. time and step at positions 4 and 5 are always bound, which satisfies their
     * NOT NULL columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StepDayEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(3, hour);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStep());
    }

    /**
     * The same bindings on an Android SQLiteStatement; keep the two overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StepDayEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(3, hour);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStep());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * id, day and hour are tested with isNull, so NULLs come back as null. time and step are read
     * directly because their columns are NOT NULL.
     */
    @Override
    public StepDayEntity readEntity(Cursor cursor, int offset) {
        StepDayEntity entity = new StepDayEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // day
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hour
            cursor.getLong(offset + 3), // time
            cursor.getInt(offset + 4) // step
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StepDayEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHour(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setStep(cursor.getInt(offset + 4));
     }
    
    /**
     * For example, an entity inserted with a null id that SQLite stores as row 5 has its id set to
     * 5, and 5 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(StepDayEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StepDayEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, because getId is called without a check.
     */
    @Override
    public boolean hasKey(StepDayEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
