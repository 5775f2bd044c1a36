// Stand-in for xUtils 2 DbUtils (com.lidroid.xutils), written from this app's calls.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small ORM over one SQLite database: each entity class is a table named by
 * {@link TableUtils#getTableName}, each field of a plain type (numbers, boolean, char, String,
 * Date, byte[]) a column. The key is the @Id field, else a field named "id" or "_id".
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** One instance per database name; a changed version runs the listener on an existing file. */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils db = INSTANCES.get(dbName);
        if (db == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            db = new DbUtils(app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, db);
        }
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            // With a changed version and no listener, this stub keeps the existing tables, while
            // xUtils 2 drops every table in that case before it sets the new version.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    /** With transactions allowed, saveOrUpdateAll writes its list in one transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        Table table = Table.of(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
        boolean first = true;
        for (ColumnInfo c : table.columns) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(quote(c.name)).append(' ').append(c.sqlType);
            if (c == table.id) {
                sql.append(" PRIMARY KEY");
                if (table.autoIncrement) sql.append(" AUTOINCREMENT");
            } else if (c.defaultValue != null) {
                sql.append(" DEFAULT '").append(c.defaultValue.replace("'", "''")).append('\'');
            }
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        Table table = Table.of(entityType);
        if (table.id == null) {
            throw new DbException(entityType.getName() + " has no id field");
        }
        if (idValue == null || !tableExists(table.name)) {
            return null;
        }
        Cursor cursor = query("SELECT * FROM " + quote(table.name) + " WHERE " + quote(table.id.name) + " = ? LIMIT 1",
                new String[]{String.valueOf(idValue)});
        try {
            return cursor.moveToFirst() ? table.read(cursor, entityType) : null;
        } finally {
            cursor.close();
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        Table table = Table.of(entityType);
        if (!tableExists(table.name)) {
            return null;
        }
        Cursor cursor = query("SELECT * FROM " + quote(table.name), null);
        try {
            List<T> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(table.read(cursor, entityType));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** Inserts the row, or replaces the row with the same id. A new auto-increment id is set on the entity. */
    public void saveOrUpdate(Object entity) throws DbException {
        Table table = Table.of(entity.getClass());
        createTableIfNotExist(entity.getClass());
        ContentValues values = new ContentValues();
        boolean newAutoId = false;
        for (ColumnInfo c : table.columns) {
            Object value = c.get(entity);
            if (c == table.id && table.autoIncrement && (value == null || ((Number) value).longValue() == 0)) {
                newAutoId = true;
                continue;
            }
            c.put(values, value);
        }
        long rowId;
        try {
            rowId = database.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            throw new DbException(e);
        }
        if (rowId == -1) {
            throw new DbException("could not save into " + table.name);
        }
        if (newAutoId) {
            table.id.setLong(entity, rowId);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        if (!allowTransaction) {
            for (Object entity : entities) saveOrUpdate(entity);
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) saveOrUpdate(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        String name = TableUtils.getTableName(entityType);
        if (tableExists(name)) {
            execNonQuery("DELETE FROM " + quote(name));
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        return query(sql, null);
    }

    private Cursor query(String sql, String[] args) throws DbException {
        try {
            return database.rawQuery(sql, args);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private boolean tableExists(String name) throws DbException {
        Cursor cursor = query("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /** One entity class's table: its columns and key. */
    private static final class Table {
        private static final Map<Class<?>, Table> CACHE = new HashMap<>();

        final String name;
        final List<ColumnInfo> columns = new ArrayList<>();
        ColumnInfo id;
        boolean autoIncrement;

        private Table(Class<?> type) throws DbException {
            name = TableUtils.getTableName(type);
            ColumnInfo byName = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    String sqlType = sqlType(f.getType());
                    if (sqlType == null) continue;
                    f.setAccessible(true);
                    Column column = f.getAnnotation(Column.class);
                    ColumnInfo info = new ColumnInfo(f, sqlType,
                            column != null && column.defaultValue().length() > 0 ? column.defaultValue() : null);
                    columns.add(info);
                    if (f.isAnnotationPresent(Id.class) && id == null) {
                        id = info;
                    } else if (byName == null && ("id".equals(info.name) || "_id".equals(info.name))) {
                        byName = info;
                    }
                }
            }
            if (id == null) id = byName;
            if (columns.isEmpty()) {
                throw new DbException(type.getName() + " has no storable fields");
            }
            if (id != null) {
                Class<?> t = id.field.getType();
                boolean integral = t == int.class || t == long.class || t == Integer.class || t == Long.class;
                autoIncrement = integral && !id.field.isAnnotationPresent(NoAutoIncrement.class);
            }
        }

        static synchronized Table of(Class<?> type) throws DbException {
            Table table = CACHE.get(type);
            if (table == null) {
                table = new Table(type);
                CACHE.put(type, table);
            }
            return table;
        }

        <T> T read(Cursor cursor, Class<T> type) throws DbException {
            T entity;
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
            for (ColumnInfo c : columns) {
                int index = cursor.getColumnIndex(c.name);
                if (index >= 0) c.read(cursor, index, entity);
            }
            return entity;
        }

        private static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                    || t == boolean.class || t == Boolean.class
                    || java.util.Date.class.isAssignableFrom(t)) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            if (t == String.class || t == char.class || t == Character.class) return "TEXT";
            if (t == byte[].class) return "BLOB";
            return null;
        }
    }

    /** One field mapped to one column. */
    private static final class ColumnInfo {
        final Field field;
        final String name;
        final String sqlType;
        final String defaultValue;

        ColumnInfo(Field field, String sqlType, String defaultValue) {
            this.field = field;
            this.name = field.getName();
            this.sqlType = sqlType;
            this.defaultValue = defaultValue;
        }

        Object get(Object entity) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setLong(Object entity, long value) throws DbException {
            Class<?> t = field.getType();
            try {
                if (t == int.class || t == Integer.class) field.set(entity, (int) value);
                else field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void put(ContentValues values, Object value) {
            if (value == null) values.putNull(name);
            else if (value instanceof Boolean) values.put(name, ((Boolean) value) ? 1 : 0);
            else if (value instanceof java.util.Date) values.put(name, ((java.util.Date) value).getTime());
            else if (value instanceof Character) values.put(name, value.toString());
            else if (value instanceof byte[]) values.put(name, (byte[]) value);
            else if (value instanceof Double || value instanceof Float) values.put(name, ((Number) value).doubleValue());
            else if (value instanceof Number) values.put(name, ((Number) value).longValue());
            else values.put(name, value.toString());
        }

        void read(Cursor cursor, int index, Object entity) throws DbException {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) set(entity, null);
                return;
            }
            Object value;
            if (t == int.class || t == Integer.class) value = cursor.getInt(index);
            else if (t == long.class || t == Long.class) value = cursor.getLong(index);
            else if (t == short.class || t == Short.class) value = cursor.getShort(index);
            else if (t == byte.class || t == Byte.class) value = (byte) cursor.getInt(index);
            else if (t == boolean.class || t == Boolean.class) value = cursor.getInt(index) != 0;
            else if (t == float.class || t == Float.class) value = cursor.getFloat(index);
            else if (t == double.class || t == Double.class) value = cursor.getDouble(index);
            else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                if (s.isEmpty()) return;
                value = s.charAt(0);
            } else if (t == byte[].class) value = cursor.getBlob(index);
            else if (t == java.sql.Date.class) value = new java.sql.Date(cursor.getLong(index));
            else if (java.util.Date.class.isAssignableFrom(t)) value = new java.util.Date(cursor.getLong(index));
            else value = cursor.getString(index);
            set(entity, value);
        }

        private void set(Object entity, Object value) throws DbException {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }
}
