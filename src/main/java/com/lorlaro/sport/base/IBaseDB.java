/*
 * Declares a typed storage contract for BaseBean subtypes, covering writes, deletes, single and
 * list lookups and closing; every operation may throw SnappydbException.
 */
package com.lorlaro.sport.base;

import com.snappydb.SnappydbException;

import java.util.List;

public interface IBaseDB<T extends BaseBean> {

	void insert(T t) throws SnappydbException;

	void insertArray(String key, List<T> list) throws SnappydbException;

	void update(T t) throws SnappydbException;

	void delete(T t) throws SnappydbException;

	void close() throws SnappydbException;

	T query(T t) throws SnappydbException;

	List<T> queryListByCondition(T t) throws SnappydbException;
}
