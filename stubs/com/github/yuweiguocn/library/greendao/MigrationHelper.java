// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao), written from this app's calls.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Brings each DAO's table to the DAO's current schema and keeps its rows: an existing table is
 * renamed aside, the DAO's static createTable makes the new one, the columns both share are
 * copied over (new NOT NULL columns get 0 or ''), and the old table is dropped. A missing table
 * is just created.
 */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_MIGRATE_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(temp));
            }
            createTable(db, daoClass);
            if (!existed) {
                continue;
            }
            Map<String, String[]> oldColumns = columns(db, temp);
            List<String> target = new ArrayList<>();
            List<String> select = new ArrayList<>();
            for (Map.Entry<String, String[]> column : columns(db, table).entrySet()) {
                String name = column.getKey();
                if (oldColumns.containsKey(name)) {
                    target.add(quote(name));
                    select.add(quote(name));
                } else if ("1".equals(column.getValue()[1]) && column.getValue()[2] == null) {
                    String type = column.getValue()[0].toUpperCase();
                    target.add(quote(name));
                    select.add(type.contains("INT") || type.contains("REAL") || type.contains("NUM") ? "0" : "''");
                }
            }
            if (!target.isEmpty()) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + join(target) + ") SELECT " + join(select) + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
            // The indexes went with the renamed table; make them again for the new one.
            createTable(db, daoClass);
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(daoClass.getName() + " has no static createTable(Database, boolean)", e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    /** Column name to {type, notnull flag, default value}. */
    private static Map<String, String[]> columns(Database db, String table) {
        Map<String, String[]> result = new LinkedHashMap<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int name = c.getColumnIndex("name"), type = c.getColumnIndex("type");
            int notNull = c.getColumnIndex("notnull"), dflt = c.getColumnIndex("dflt_value");
            while (c.moveToNext()) {
                result.put(c.getString(name), new String[]{c.getString(type), c.getString(notNull),
                        c.isNull(dflt) ? null : c.getString(dflt)});
            }
        } finally {
            c.close();
        }
        return result;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(p);
        }
        return sb.toString();
    }
}
