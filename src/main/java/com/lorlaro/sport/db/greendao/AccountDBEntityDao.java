/*
 * Maps AccountDBEntity objects to rows of the ACCOUNT_DBENTITY table for greenDAO's AbstractDao,
 * using the string uid as primary key. bindValues writes an entity's five strings into statement
 * parameters, and readEntity reads them back from a cursor. getKey, hasKey and
 * updateKeyAfterInsert tell the base class how the key is found. The Properties order, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets must all agree, so adding or
 * reordering a column means changing all of them together.
 */
package com.lorlaro.sport.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlaro.sport.db.entity.AccountDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_DBENTITY".
*/
public class AccountDBEntityDao extends AbstractDao<AccountDBEntity, String> {

    public static final String TABLENAME = "ACCOUNT_DBENTITY";

    /**
     * Properties of entity AccountDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives a column's ordinal, Java type, property name, primary-key flag and
         * column name. Only Uid is flagged true, which matches the PRIMARY KEY in createTable.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Password = new Property(1, String.class, "password", false, "PASSWORD");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Head_image = new Property(4, String.class, "head_image", false, "HEAD_IMAGE");
    }


    public AccountDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AccountDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, this runs CREATE TABLE IF NOT EXISTS, so calling it when the
        // table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_DBENTITY\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"PASSWORD\" TEXT," + // 1: password
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"NAME\" TEXT," + // 3: name
                "\"HEAD_IMAGE\" TEXT);"); // 4: head_image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDBEntity entity) {
        // Clearing first means that a field skipped below because it is null binds as SQL NULL.
        // Without it, the slot would keep the value bound earlier on the same statement.
        stmt.clearBindings();
 
        // Bind indexes start at 1, so uid at ordinal 0 goes to index 1, password to 2, and so on
        // up to head_image at 5.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String head_image = entity.getHead_image();
        if (head_image != null) {
            stmt.bindString(5, head_image);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for an Android SQLiteStatement. Keep
     * both in step whenever columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDBEntity entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(2, password);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String head_image = entity.getHead_image();
        if (head_image != null) {
            stmt.bindString(5, head_image);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 3, for
        // example, uid is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AccountDBEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 4, so they must line up with the AccountDBEntity
        // constructor's parameter order. The isNull checks turn SQL NULL into Java null.
        AccountDBEntity entity = new AccountDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // account
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // head_image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountDBEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead_image(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AccountDBEntity entity, long rowId) {
        // The key is the uid supplied by the caller. rowId is ignored because the primary key is a
        // text column.
        return entity.getUid();
    }
    
    @Override
    public String getKey(AccountDBEntity entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountDBEntity entity) {
        // Unlike getKey, this reads entity without a null check, so the argument must not be null.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
