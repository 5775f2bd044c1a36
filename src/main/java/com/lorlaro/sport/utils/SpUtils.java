/*
 * Stores app settings in one private SharedPreferences file named "config", with static put/get
 * pairs for booleans, longs, strings, ints and floats, plus a string map saved as JSON text. All
 * methods share the static sharedPreferences field, and each opens the file itself if that field
 * is still null. Most methods open it with the static context saved by init, so
 * getInstance().init(ctx) must run before them. putLong, getLong and getListString use the Context
 * they are given instead. Each put commits at once.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpUtils {

    /**
     * Single shared instance, created on the first getInstance call; every other field is static,
     * so the instance itself holds no state.
     */
    private static SpUtils uniqueInstance;
    private static SharedPreferences sharedPreferences;
    private static String text;
    private static Context context;

    public static SpUtils getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new SpUtils();
        }
        return uniqueInstance;
    }

    /**
     * Saves ctx for later lazy opening but opens the file only once; a second call replaces the
     * stored context and keeps the preferences already opened.
     */
    public void init(Context ctx) {
        context = ctx;
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
    }

    public static void putBoolean(String key, boolean values) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // dropped here.
        sharedPreferences.edit().putBoolean(key, values).commit();
    }

    public static boolean getBoolean(String key, boolean default_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, default_value);
    }

    /**
     * The context parameter hides the static field, so when the file is not open yet it is opened
     * with this caller's Context.
     */
    public static void putLong(Context context, String key, long values) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, values).commit();
    }

    public static long getLong(Context context, String key, long default_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, default_value);
    }

    public static void putString(String key, String values) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putString(key, values).commit();
    }

    public static String getString(String key, String default_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, default_value);
    }


    public static void putInt(String key, int values) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, values).commit();

    }

    public static int getInt(String key, int default_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, default_value);
    }

    public static void putFloat(String key, float values) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putFloat(key, values).commit();
    }

    public static float getFloat(String key, float defautl_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, defautl_value);
    }

    /**
     * Reads the same string entry that getString reads, but opens the file with the given Context
     * when needed.
     */
    public static String getListString(Context context, String key, String default_value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, default_value);
    }

    /**
     * Puts every entry into one JSONObject, wraps it in a one-element JSONArray and saves the
     * array text under tag; for {a=1} the stored value is [{"a":"1"}].
     */
    public static void putHashMapData(String tag, Map<String, String> datas) {
        JSONArray mJsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> it = datas.entrySet().iterator();
        JSONObject object = new JSONObject();

        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            try {
                // An entry that put rejects is skipped by the empty catch, and a null value
                // removes its key instead of storing it, so neither comes back from
                // getHashMapData.
                object.put(entry.getKey(), entry.getValue());
            } catch (JSONException ex) {
                // Ignore
            }
        }
        mJsonArray.put(object);
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(tag, mJsonArray.toString());
        editor.commit();
    }

    /**
     * Reverses putHashMapData: parses the text under tag as a JSON array and merges the keys of
     * every object into one HashMap, so a later object overwrites an earlier duplicate key.
     */
    public static Map<String, String> getHashMapData(String tag) {
        Map<String, String> datas = new HashMap<String, String>();
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        // A missing entry yields the empty default, which the JSONArray parser rejects, so the
        // result is an empty map.
        String jsonString = sharedPreferences.getString(tag, "");
        JSONObject jsonObject;
        try {
            JSONArray mJsonArray = new JSONArray(jsonString);
            for (int i = 0; i < mJsonArray.length(); i++) {
                jsonObject = mJsonArray.getJSONObject(i);
                JSONArray names = jsonObject.names();
                if (names != null)
                    for (int j = 0; j < names.length(); j++) {
                        String key = names.getString(j);
                        String value = jsonObject.getString(key);
                        datas.put(key, value);
                    }

            }
        } catch (JSONException e) {
            // quiet
        }
        // Any parse failure stops reading and returns the entries gathered so far, possibly none.
        return datas;
    }

}
