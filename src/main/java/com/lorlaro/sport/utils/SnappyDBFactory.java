package com.lorlaro.sport.utils;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

/**
 * Opens the app's SnappyDB store; the caller closes it.
 */
public class SnappyDBFactory {

    private static final String DB_NAME = "lorlaro_snappydb";

    public static DB with(Context context) throws SnappydbException {
        return new SnappyDB.Builder(context).name(DB_NAME).build();
    }
}
