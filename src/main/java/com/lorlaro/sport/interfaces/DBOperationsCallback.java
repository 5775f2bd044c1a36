/*
 * Runs work against a given SnappyDB handle and returns a typed result.
 */
package com.lorlaro.sport.interfaces;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

public interface DBOperationsCallback<T> {
    T doInSnappyDB(DB snappyDB) throws SnappydbException;
}
