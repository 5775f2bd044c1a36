/*
 * Maps MusicEntity objects to the 25-column MUSIC_ENTITY table for greenDAO. The key is a nullable
 * Long stored in "_id INTEGER PRIMARY KEY", so SQLite assigns a row id when it is left null, and
 * updateKeyAfterInsert copies that id back into the entity. Column order is set by the Properties
 * ordinals and repeated in the CREATE TABLE text, in the 1-based bind positions of both bindValues
 * overloads, and in the cursor offsets of readEntity; adding or moving a column means changing
 * every one of them. Three int fields are NOT NULL integers, and every other non-key field is
 * nullable TEXT.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.MusicEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MUSIC_ENTITY".
*/
public class MusicEntityDao extends AbstractDao<MusicEntity, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out in their own quoted
     * strings; the strings are separate, so a rename has to touch all three.
     */
    public static final String TABLENAME = "MUSIC_ENTITY";

    /**
     * Properties of entity MusicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is named id but its column is "_id", so raw SQL must use "_id", while
         * QueryBuilder code can use Properties.Id. Ordinal 0 is cursor offset 0 and bind position
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * music_id is an ordinary int field, not the primary key. It sits in MUSIC_ID as INTEGER
         * NOT NULL and is always bound; since a Java int cannot be null, an unset value is saved
         * as 0, not NULL.
         */
        public final static Property Music_id = new Property(1, int.class, "music_id", false, "MUSIC_ID");
        public final static Property Music_theme = new Property(2, String.class, "music_theme", false, "MUSIC_THEME");
        public final static Property Music_name = new Property(3, String.class, "music_name", false, "MUSIC_NAME");
        public final static Property Music_url = new Property(4, String.class, "music_url", false, "MUSIC_URL");
        public final static Property Music_time = new Property(5, String.class, "music_time", false, "MUSIC_TIME");
        public final static Property Music_image = new Property(6, String.class, "music_image", false, "MUSIC_IMAGE");
        public final static Property Music_status = new Property(7, int.class, "music_status", false, "MUSIC_STATUS");
        /**
         * Counts such as play_num, collect_num and reply_num are stored as TEXT, so comparisons
         * and ORDER BY on them are textual: "10" sorts before "9".
         */
        public final static Property Play_num = new Property(8, String.class, "play_num", false, "PLAY_NUM");
        public final static Property Color = new Property(9, String.class, "color", false, "COLOR");
        public final static Property Cate_name = new Property(10, String.class, "cate_name", false, "CATE_NAME");
        public final static Property Fcate_name = new Property(11, String.class, "fcate_name", false, "FCATE_NAME");
        public final static Property Cs_id = new Property(12, String.class, "cs_id", false, "CS_ID");
        public final static Property Collect_num = new Property(13, String.class, "collect_num", false, "COLLECT_NUM");
        /**
         * is_collect is an int column like music_id and music_status. It is bound with bindLong at
         * position 15 and read with getInt at offset 14, with no null check.
         */
        public final static Property Is_collect = new Property(14, int.class, "is_collect", false, "IS_COLLECT");
        /**
         * The four wsfs_ fields at ordinals 15 to 18 are all nullable TEXT, including
         * wsfs_update_time, which is kept as a string rather than as a number.
         */
        public final static Property Wsfs_state = new Property(15, String.class, "wsfs_state", false, "WSFS_STATE");
        public final static Property Wsfs_id = new Property(16, String.class, "wsfs_id", false, "WSFS_ID");
        public final static Property Wsfs_day = new Property(17, String.class, "wsfs_day", false, "WSFS_DAY");
        public final static Property Wsfs_update_time = new Property(18, String.class, "wsfs_update_time", false, "WSFS_UPDATE_TIME");
        /**
         * Ordinals 19 to 24 finish the layout. c2_name at 24 is the last column, so a row has 25
         * columns and bind positions run from 1 to 25.
         */
        public final static Property Name = new Property(19, String.class, "name", false, "NAME");
        public final static Property Img = new Property(20, String.class, "img", false, "IMG");
        public final static Property Url = new Property(21, String.class, "url", false, "URL");
        public final static Property Time = new Property(22, String.class, "time", false, "TIME");
        public final static Property Reply_num = new Property(23, String.class, "reply_num", false, "REPLY_NUM");
        public final static Property C2_name = new Property(24, String.class, "c2_name", false, "C2_NAME");
    }


    /**
     * Constructor that takes no session; the two-argument form below also passes a DaoSession to
     * AbstractDao.
     */
    public MusicEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MusicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects the "IF NOT EXISTS " prefix. With false, creating a table that
        // already exists makes execSQL raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MUSIC_ID\" INTEGER NOT NULL ," + // 1: music_id
                "\"MUSIC_THEME\" TEXT," + // 2: music_theme
                "\"MUSIC_NAME\" TEXT," + // 3: music_name
                "\"MUSIC_URL\" TEXT," + // 4: music_url
                "\"MUSIC_TIME\" TEXT," + // 5: music_time
                "\"MUSIC_IMAGE\" TEXT," + // 6: music_image
                "\"MUSIC_STATUS\" INTEGER NOT NULL ," + // 7: music_status
                "\"PLAY_NUM\" TEXT," + // 8: play_num
                "\"COLOR\" TEXT," + // 9: color
                "\"CATE_NAME\" TEXT," + // 10: cate_name
                "\"FCATE_NAME\" TEXT," + // 11: fcate_name
                "\"CS_ID\" TEXT," + // 12: cs_id
                "\"COLLECT_NUM\" TEXT," + // 13: collect_num
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 14: is_collect
                "\"WSFS_STATE\" TEXT," + // 15: wsfs_state
                "\"WSFS_ID\" TEXT," + // 16: wsfs_id
                "\"WSFS_DAY\" TEXT," + // 17: wsfs_day
                "\"WSFS_UPDATE_TIME\" TEXT," + // 18: wsfs_update_time
                "\"NAME\" TEXT," + // 19: name
                "\"IMG\" TEXT," + // 20: img
                "\"URL\" TEXT," + // 21: url
                "\"TIME\" TEXT," + // 22: time
                "\"REPLY_NUM\" TEXT," + // 23: reply_num
                "\"C2_NAME\" TEXT);"); // 24: c2_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so dropping a missing table passes silently only when it is
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears old bindings, then binds each field at its ordinal plus one. A null id is left
     * unbound, so on insert SQLite fills the INTEGER PRIMARY KEY with a new row id; a null string
     * field likewise becomes SQL NULL. The three int fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Position 2 is bound unconditionally because music_id is a primitive and its column is
        // NOT NULL.
        stmt.bindLong(2, entity.getMusic_id());
 
        String music_theme = entity.getMusic_theme();
        if (music_theme != null) {
            stmt.bindString(3, music_theme);
        }
 
        String music_name = entity.getMusic_name();
        if (music_name != null) {
            stmt.bindString(4, music_name);
        }
 
        String music_url = entity.getMusic_url();
        if (music_url != null) {
            stmt.bindString(5, music_url);
        }
 
        String music_time = entity.getMusic_time();
        if (music_time != null) {
            stmt.bindString(6, music_time);
        }
 
        String music_image = entity.getMusic_image();
        if (music_image != null) {
            stmt.bindString(7, music_image);
        }
        // Position 8 is music_status, ordinal 7. Throughout this method each position is exactly
        // one more than the Properties ordinal.
        stmt.bindLong(8, entity.getMusic_status());
 
        String play_num = entity.getPlay_num();
        if (play_num != null) {
            stmt.bindString(9, play_num);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(11, cate_name);
        }
 
        String fcate_name = entity.getFcate_name();
        if (fcate_name != null) {
            stmt.bindString(12, fcate_name);
        }
 
        String cs_id = entity.getCs_id();
        if (cs_id != null) {
            stmt.bindString(13, cs_id);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(14, collect_num);
        }
        // Position 15 binds is_collect (ordinal 14), the last primitive column; positions 16 to 25
        // are all optional strings.
        stmt.bindLong(15, entity.getIs_collect());
 
        String wsfs_state = entity.getWsfs_state();
        if (wsfs_state != null) {
            stmt.bindString(16, wsfs_state);
        }
 
        String wsfs_id = entity.getWsfs_id();
        if (wsfs_id != null) {
            stmt.bindString(17, wsfs_id);
        }
 
        String wsfs_day = entity.getWsfs_day();
        if (wsfs_day != null) {
            stmt.bindString(18, wsfs_day);
        }
 
        String wsfs_update_time = entity.getWsfs_update_time();
        if (wsfs_update_time != null) {
            stmt.bindString(19, wsfs_update_time);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(20, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(21, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(22, url);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(23, time);
        }
 
        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(24, reply_num);
        }
 
        String c2_name = entity.getC2_name();
        if (c2_name != null) {
            stmt.bindString(25, c2_name);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. A change to one
     * must be copied into the other, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMusic_id());
 
        String music_theme = entity.getMusic_theme();
        if (music_theme != null) {
            stmt.bindString(3, music_theme);
        }
 
        String music_name = entity.getMusic_name();
        if (music_name != null) {
            stmt.bindString(4, music_name);
        }
 
        String music_url = entity.getMusic_url();
        if (music_url != null) {
            stmt.bindString(5, music_url);
        }
 
        String music_time = entity.getMusic_time();
        if (music_time != null) {
            stmt.bindString(6, music_time);
        }
 
        String music_image = entity.getMusic_image();
        if (music_image != null) {
            stmt.bindString(7, music_image);
        }
        stmt.bindLong(8, entity.getMusic_status());
 
        String play_num = entity.getPlay_num();
        if (play_num != null) {
            stmt.bindString(9, play_num);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(11, cate_name);
        }
 
        String fcate_name = entity.getFcate_name();
        if (fcate_name != null) {
            stmt.bindString(12, fcate_name);
        }
 
        String cs_id = entity.getCs_id();
        if (cs_id != null) {
            stmt.bindString(13, cs_id);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(14, collect_num);
        }
        stmt.bindLong(15, entity.getIs_collect());
 
        String wsfs_state = entity.getWsfs_state();
        if (wsfs_state != null) {
            stmt.bindString(16, wsfs_state);
        }
 
        String wsfs_id = entity.getWsfs_id();
        if (wsfs_id != null) {
            stmt.bindString(17, wsfs_id);
        }
 
        String wsfs_day = entity.getWsfs_day();
        if (wsfs_day != null) {
            stmt.bindString(18, wsfs_day);
        }
 
        String wsfs_update_time = entity.getWsfs_update_time();
        if (wsfs_update_time != null) {
            stmt.bindString(19, wsfs_update_time);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(20, name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(21, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(22, url);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(23, time);
        }
 
        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(24, reply_num);
        }
 
        String c2_name = entity.getC2_name();
        if (c2_name != null) {
            stmt.bindString(25, c2_name);
        }
    }

    /**
     * offset is the index of the entity's first column in the cursor, so with offset 3 the key is
     * read from cursor column 3. A NULL value gives null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new MusicEntity through its 25-argument constructor in ordinal order, so the
     * argument order must match the entity constructor's parameter order. Each nullable column is
     * tested with isNull first, so a NULL id comes back as null rather than a number; the three
     * NOT NULL int columns are read directly with getInt.
     */
    @Override
    public MusicEntity readEntity(Cursor cursor, int offset) {
        MusicEntity entity = new MusicEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // music_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // music_theme
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // music_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // music_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // music_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // music_image
            cursor.getInt(offset + 7), // music_status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // play_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // color
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cate_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fcate_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cs_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // collect_num
            cursor.getInt(offset + 14), // is_collect
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wsfs_state
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wsfs_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wsfs_day
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // wsfs_update_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // img
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // url
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // reply_num
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // c2_name
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place, setting all 25 fields from the same offsets as the
     * constructor call above; this in-place path is what isEntityUpdateable returning true allows.
     */
    @Override
    public void readEntity(Cursor cursor, MusicEntity entity, int offset) {
        // The id keeps its isNull check, so a NULL _id sets the field to null instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMusic_id(cursor.getInt(offset + 1));
        entity.setMusic_theme(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMusic_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMusic_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMusic_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMusic_image(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMusic_status(cursor.getInt(offset + 7));
        entity.setPlay_num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCate_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFcate_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCs_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCollect_num(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_collect(cursor.getInt(offset + 14));
        entity.setWsfs_state(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWsfs_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWsfs_day(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWsfs_update_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setImg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReply_num(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setC2_name(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Receives the row id SQLite assigned on insert. For example, an entity inserted with a null
     * id that lands in row 42 gets setId(42), and 42 is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MusicEntity entity, long rowId) {
        // Writing the key back onto the object lets later updates or deletes of that same object
        // find their row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates null: a null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(MusicEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert wrote it
     * back. A null entity throws NullPointerException here.
     */
    @Override
    public boolean hasKey(MusicEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Entities can be changed through their setters, which the in-place readEntity above depends
     * on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
