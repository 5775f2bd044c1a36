/*
 * Contract for storing BaseBean objects in SnappyDB: single-object insert, delete, update and
 * query, a keyed list insert, a conditional list query, and close. Every method may throw
 * SnappydbException, so each caller must catch or declare it.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.base.BaseBean;
import com.snappydb.SnappydbException;

import java.util.List;

public interface DBOperations {
    <T extends BaseBean> void insert(T obj) throws SnappydbException;
    <T extends BaseBean> void delete(T obj) throws SnappydbException;
    <T extends BaseBean> void update(T obj) throws SnappydbException;
    <T extends BaseBean> T query(T obj, Class<T> className) throws SnappydbException;
    <T extends BaseBean> void insertArray(String key,List<T> objArray) throws SnappydbException;
    <T extends BaseBean> List<T> queryListByCondition(T obj, Class<T> className) throws SnappydbException;
    <T extends BaseBean> void close() throws SnappydbException;
}
