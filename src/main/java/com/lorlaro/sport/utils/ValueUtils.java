/*
 * Keeps key/value settings in the ValueEntity table through greenDAO, with a static HashMap in
 * front as a read cache. Reads check the map first, then query the row by key and cache what they
 * find. Writes update or insert the row, then update the map. Numbers go in the num column and
 * strings in the value column of the same row type. When GreenDBUtil has no DAO session, writes
 * reach only the map and reads fall back to defaults.
 */
package com.lorlaro.sport.utils;

import android.util.Log;

import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ValueEntity;
import com.lorlaro.sport.db.greendao.ValueEntityDao;

import java.util.HashMap;
import java.util.Map;

public class ValueUtils {
    private static Map<String, Object> valueMap = new HashMap<>();


    public static long getPrefsLong(String key, long defValue) {
        try {
            if (valueMap.containsKey(key)) {
                // The cast unboxes only a Long. A key cached as an Integer by the int methods
                // throws here, and the catch returns defValue, so use one numeric type per key.
                return (long) valueMap.get(key);
            }
            // A missing row gives defValue, which is then cached. Later calls return this first
            // default, even with a different defValue, until a set or delete.
            long v = getValueLong(key, defValue);
            valueMap.put(key, v);
            return v;

        } catch (Exception e) {


        }
        return defValue;
    }

    public static void setPrefsLong(String key, long value) {
        Log.e("setPrefsLong", key + ":" + value);
        // Without a DAO session the value is only put in the in-memory map, so it does not outlast
        // the process.
        if (GreenDBUtil.getDaoSession() != null) {
            ValueEntityDao valueEntityDao = GreenDBUtil.getDaoSession().getValueEntityDao();
            // limit(1) keeps unique() to at most one result even if the key has several rows;
            // unique() gives null when there is none.
            ValueEntity valueEntity = valueEntityDao.queryBuilder().where(ValueEntityDao.Properties.Key.eq(key)).limit(1).unique();
            if (valueEntity != null) {
                valueEntity.setNum(value);
                valueEntityDao.update(valueEntity);
            } else {
                valueEntity = new ValueEntity();
                valueEntity.setKey(key);
                valueEntity.setNum(value);
                valueEntityDao.insert(valueEntity);
            }
        }
        valueMap.put(key, value);

    }


    public static int getPrefsInt(String key, int defValue) {

        try {
            if (valueMap.containsKey(key)) {
                return (int) valueMap.get(key);
            }
            // The stored long is narrowed with an int cast, which keeps its low 32 bits.
            int v = (int) getValueLong(key, defValue);
            valueMap.put(key, v);
            return v;

        } catch (Exception e) {


        }
        return defValue;
    }

    public static void setPrefsInt(String key, int value) {
        Log.e("setPrefsLong", key + ":" + value);
        if (GreenDBUtil.getDaoSession() != null) {
            ValueEntityDao valueEntityDao = GreenDBUtil.getDaoSession().getValueEntityDao();
            ValueEntity valueEntity = valueEntityDao.queryBuilder().where(ValueEntityDao.Properties.Key.eq(key)).limit(1).unique();
            if (valueEntity != null) {
                valueEntity.setNum(value);
                valueEntityDao.update(valueEntity);
            } else {
                valueEntity = new ValueEntity();
                valueEntity.setKey(key);
                valueEntity.setNum(value);
                valueEntityDao.insert(valueEntity);
            }
        }
        valueMap.put(key, value);
    }

    public static String getPrefsString(String key) {

        try {
            if (valueMap.containsKey(key)) {
                return (String) valueMap.get(key);
            }
            // A missing row gives null, which is returned and not cached, so each miss queries the
            // table again; the empty string comes back only when an exception is caught.
            String v = getValueString(key);
            if (v != null) {
                valueMap.put(key, v);
            }
            return v;

        } catch (Exception e) {


        }
        return "";

    }


    public static String getPrefsString(String key, String defValue) {

        try {
            if (valueMap.containsKey(key)) {
                return (String) valueMap.get(key);
            }
            String v = getValueString(key);
            // With a missing row the default is returned and not cached, unlike the numeric
            // getters, which cache their default.
            if (v == null) {
                return defValue;
            } else {
                valueMap.put(key, v);
            }
            return v;

        } catch (Exception e) {


        }
        return defValue;
    }


    public static void setPrefsJson(String key, Object object) {
        // Serializes with the Gson from JsonUtils.buildGson and stores the text as a string entry,
        // which get reads back.
        setPrefsString(key, JsonUtils.buildGson().toJson(object));
    }

    public static void delete(String key) {
        if (GreenDBUtil.getDaoSession() != null) {
            // executeDeleteWithoutDetachingEntities runs the delete in SQL and leaves any entity
            // objects already loaded in the DAO's identity scope.
            GreenDBUtil.getDaoSession().getValueEntityDao().queryBuilder()
                    .where(ValueEntityDao.Properties.Key.eq(key))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        // The cache entry is removed even without a session, so the next read goes to the table
        // again.
        valueMap.remove(key);
    }


    public static void setPrefsString(String key, String value) {
        if (GreenDBUtil.getDaoSession() != null) {
            ValueEntityDao valueEntityDao = GreenDBUtil.getDaoSession().getValueEntityDao();
            ValueEntity valueEntity = valueEntityDao.queryBuilder().where(ValueEntityDao.Properties.Key.eq(key)).limit(1).unique();
            if (valueEntity != null) {
                valueEntity.setValue(value);
                valueEntityDao.update(valueEntity);
            } else {
                valueEntity = new ValueEntity();
                valueEntity.setKey(key);
                valueEntity.setValue(value);
                valueEntityDao.insert(valueEntity);
            }
        }
        valueMap.put(key, value);

    }


    private static long getValueLong(String key, long defValue) {
        if (GreenDBUtil.getDaoSession() != null) {
            ValueEntityDao valueEntityDao = GreenDBUtil.getDaoSession().getValueEntityDao();
            ValueEntity valueEntity = valueEntityDao.queryBuilder().where(ValueEntityDao.Properties.Key.eq(key)).limit(1).unique();
            if (valueEntity != null) {
                return valueEntity.getNum();
            }
        }
        return defValue;

    }

    private static String getValueString(String key) {

        if (GreenDBUtil.getDaoSession() != null) {
            ValueEntityDao valueEntityDao = GreenDBUtil.getDaoSession().getValueEntityDao();
            ValueEntity valueEntity = valueEntityDao.queryBuilder().where(ValueEntityDao.Properties.Key.eq(key)).limit(1).unique();
            if (valueEntity != null) {
                return valueEntity.getValue();
            }
        }
        return null;

    }

    public static <T> T get(String key, Class<T> cls) {
        // Returns null when StringUtils.isEmpty reports the stored text empty, and also when Gson
        // cannot parse it into cls.
        String valueString = getPrefsString(key);

        if (StringUtils.isEmpty(valueString)) {
            return null;
        } else {
            try {

                return JsonUtils.buildGson().fromJson(valueString, cls);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
    }
}
